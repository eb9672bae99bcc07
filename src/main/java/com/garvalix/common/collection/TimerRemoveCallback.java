/*
 * A callback that receives each timed-out element and its expiry time so it can be removed.
 */
package com.garvalix.common.collection;

public interface TimerRemoveCallback<E> {

    /**
     * 调用此函数移除时间已超时的元素
     * @param e 元素
     * @param time 元素过期时间
     */
    public void remove(E e,long time);
}
