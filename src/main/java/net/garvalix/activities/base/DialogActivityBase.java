/*
 * Base for dialog screens. onCreate applies the Transparent theme and builds the screen through
 * relayout, which inflates the subclass layout into the common frame and then calls
 * addContentView. Cancel finishes with RESULT_CANCELED. The enter button is hidden in the default
 * layout and left to subclasses, which can point getEnterBtn and getCancelBtn at other ids.
 */
package net.garvalix.activities.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;

/**
 * 对话框式界面的基类
 */
public abstract class DialogActivityBase extends AbstractActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.Transparent);

		relayout();
	}

	/**
	 * Sets the layout that overrideContentView names again, inside a frame sized as the other
	 * bases size theirs (adjustMainFrameSize, which also stores mWidth), and binds its views anew,
	 * so a subclass whose overrideContentView changed can switch layouts. The plain cancel is set
	 * first, so a cancel listener that a subclass sets in addContentView stands.
	 */
	protected void relayout() {
		setContentView(R.layout.dialog_common_frame);
		View.inflate(this, overrideContentView(), getMainFrame());
		adjustMainFrameSize();
		setupCancelBtn();
		addContentView();
	}

	/**
	 * 子类返回自己的布局
	 */
	protected int overrideContentView() {
		return R.layout.dialog_frame;
	}

	/**
	 * 让子类完成其相应的内容
	 */
	protected abstract void addContentView();

	@Override
	protected void destoryViews() {
		// Unbinds the views from R.id.rootView down when the views are torn down.
		unbindReferences(this, R.id.rootView);
	}

	private void setupCancelBtn() {
		DelayButton btn = getCancelBtn();
		// A layout without a cancel id gets no listener instead of failing.
		if (btn != null) {
			btn.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// RESULT_CANCELED lets the calling screen tell a cancel apart from a confirm.
					setResult(RESULT_CANCELED);
					finish();
				}
			});
		}
	}

	/**
	 * 默认布局中确定键是隐藏的
	 */
	protected void showLeftBtn() {
		getEnterBtn().setVisibility(View.VISIBLE);
	}

	protected ViewGroup getWrapper() {
		return (ViewGroup) findViewById(R.id.wrapper);
	}

	protected TextView getTitleView() {
		return (TextView) findViewById(R.id.title);
	}

	protected DelayButton getEnterBtn() {
		return (DelayButton) findViewById(R.id.enter);
	}

	protected DelayButton getCancelBtn() {
		return (DelayButton) findViewById(R.id.cancel);
	}

}
