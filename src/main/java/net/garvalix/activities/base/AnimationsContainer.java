/*
 * Builds frame-by-frame animations on an ImageView. A shared instance hands out
 * FramesSequenceAnimation objects, and each one steps through drawable ids on a Handler at a fixed
 * delay, then calls its stop listener once the frames run out or the view has been collected.
 */
package net.garvalix.activities.base;

import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import net.garvalix.dangle.R;

/**
 * 逐帧动画：按固定帧率把一组图片依次放进ImageView，播完一遍后通知监听者
 */
public class AnimationsContainer {

	private static final int[] LEVEL_UP_FRAMES = { R.drawable.levelup_ani };
	private static final int LEVEL_UP_FPS = 10;

	private static AnimationsContainer sInstance;

	public static AnimationsContainer getInstance() {
		if (sInstance == null) {
			sInstance = new AnimationsContainer();
		}
		return sInstance;
	}

	/**
	 * 升级动画
	 */
	public FramesSequenceAnimation createProgressDialogAnim(ImageView imageView) {
		return new FramesSequenceAnimation(imageView, LEVEL_UP_FRAMES, LEVEL_UP_FPS);
	}

	public static class FramesSequenceAnimation {
		private int[] mFrames;
		private int mIndex;
		private long mDelay;
		private WeakReference<ImageView> mImageView;
		private Handler mHandler = new Handler();
		private OnAnimationStoppedListener mStopListener;

		public FramesSequenceAnimation(ImageView imageView, int[] frames, int fps) {
			mImageView = new WeakReference<ImageView>(imageView);
			mFrames = frames;
			// Integer division: 10 fps gives a 100 ms delay; fps must be positive, since 0 throws
			// ArithmeticException.
			mDelay = 1000 / fps;
			// Shows the first frame at once, so frames must hold at least one id.
			imageView.setImageResource(frames[0]);
		}

		public void setStopListener(OnAnimationStoppedListener listener) {
			mStopListener = listener;
		}

		public void start() {
			mIndex = 0;
			mHandler.post(new Runnable() {

				public void run() {
					ImageView imageView = mImageView.get();
					// Stops after the last frame, or when the view is gone.
					if (imageView == null || mIndex >= mFrames.length) {
						if (mStopListener != null) {
							mStopListener.AnimationStopped();
						}
						return;
					}
					imageView.setImageResource(mFrames[mIndex++]);
					// With the single level-up frame, start shows it and waits 100 ms; the next
					// run then finds mIndex at 1 and calls the listener.
					mHandler.postDelayed(this, mDelay);
				}
			});
		}
	}
}
