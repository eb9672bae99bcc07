/*
 * Callback interface with one method, signalling that an animation has stopped.
 */
package net.garvalix.activities.base;

public interface OnAnimationStoppedListener {
	public void AnimationStopped();
}
