/*
 * The contract for a list whose elements carry timestamps. add refreshes the time of an element
 * that is already present, and getCount and remove work by index. A timer, started and stopped
 * explicitly, hands expired elements to the TimerRemoveCallback that was registered.
 */
package com.garvalix.common.collection;

public interface TimeList<E> {

    /**
     * 添加元素,若已存在，则更新其时间
     * @param e
     */
    public void add(E e);

    /**
     * 取得索引值
     * @param e
     * @return
     */
    public int getCount(E e);

    /**
     * 删除指定位置索引值
     */
    public void remove(int index);

    /**
     * 开始监听
     */
    public void startTimer();

    /**
     * 停止监听
     */
    public void stopTimer();

    /**
     * 清除所有记录
     */
    public void clear();

    /**
     * 设置超时处理
     * @param callback
     */
    public void setTimerRemoveCallback(TimerRemoveCallback<E> callback);
}
