/*
 * A Runnable callback that a timeout queue runs once its delay expires.
 */
package net.garvalix.task.to;

public interface TimeoutEvent extends Runnable {

}
