/*
 * Generic confirm dialog activity built from an ArgumentConfirmIntents passed under KEY_ARG.
 * onCreate inflates the layout through the overridable changeContentView and wires cancel and
 * sure. It then shows and labels the optional extra buttons only when the argument supplies their
 * text, and last fills title, icon, info and detail. Each button sets its own result code and
 * finishes the activity. While the task state machine is at task.bar.recruit, the sure button is
 * masked, and pressing it moves the state to task.bar.recruitDone.
 */
package net.garvalix.activities.base;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.garvalix.activities.arguments.ArgumentConfirmIntents;
import net.garvalix.dangle.R;
import net.garvalix.sg.world.ModelSM;
import net.garvalix.view.DelayButton;

public class ConfirmDialogAcivity extends DialogActivityBase {

	ArgumentConfirmIntents arg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Every later step dereferences arg, so the starting intent must carry this extra.
		arg = (ArgumentConfirmIntents) getIntent().getParcelableExtra(KEY_ARG);
		changeContentView();
		setupCancelBtn();
		setupEnterBtn();
		// Runs only if at least one of the sure, btn1 or btn2 labels is set. When all three are
		// null, the layout's default sure text and hidden button wrappers stay as they are.
		if( arg.getSure() != null || arg.getBtn1() != null || arg.getBtn2() != null ){
			setupBtnList();
		}

		loadIntentInfo();
	}

	@Override
	protected void updateTaskStatus() {
		// Masking needs both the task path and this exact title text. A confirm dialog with any
		// other title hides the mask even during that task state.
		if (ModelSM.getTaskSM().getActiveStatePath().equals("task.bar.recruit")
				&& getTitleView().getText().toString().equals("招募武将")) {
			maskView(getEnterBtn(), Gravity.NO_GRAVITY, "招募将领");
		} else {
			hideMask();
		}

	}

	/**
	 * Subclasses override this to swap the layout. The replacement must define every id this class
	 * looks up: title, desc, icon, confirm_info, cancel, sure, wrapper, btn1, btn2 and their
	 * wrappers.
	 */
	protected void changeContentView() {
		setContentView(R.layout.confirm_dialog_frame);
	}

	private void setupBtnList() {

		if( arg.getSure() != null ){
			getEnterBtn().setText(arg.getSure());
		}
		if( arg.getBtn1() != null ){
			displayBtn1();
			getBtn1().setText(arg.getBtn1());
			getBtn1().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					setResult(RESULT_BUTTON1);
					ConfirmDialogAcivity.this.finish();
				}
			});
		}

		if( arg.getBtn2() != null ){
			displayBtn2();
			getBtn2().setText(arg.getBtn2());
			getBtn2().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					setResult(RESULT_BUTTON2);
					ConfirmDialogAcivity.this.finish();
				}
			});
		}
	}

	private void loadIntentInfo() {
		String title 	= arg.getTitle();
		int icon 		= arg.getIcon();
		String info 	= arg.getInfo();
		String detail 	= arg.getDetail();
		// title, info and detail go through Html.fromHtml, so they may carry markup. icon is used
		// directly as a drawable resource id.
		getTitleView().setText(Html.fromHtml(title));
		getIconView().setBackgroundResource(icon);
		getInfoView().setText(Html.fromHtml(info));
		getDetailView().setText(Html.fromHtml(detail));
	}

	private void displayBtn1(){

		View view = findViewById(R.id.btn1_wrapper);
		view.setVisibility(View.VISIBLE);

	}
	private void displayBtn2(){

		View view = findViewById(R.id.btn2_wrapper);
		view.setVisibility(View.VISIBLE);
	}
	private DelayButton getBtn1(){
		return (DelayButton)findViewById(R.id.btn1);
	}
	private DelayButton getBtn2(){
		return (DelayButton)findViewById(R.id.btn2);
	}

	private void setupCancelBtn() {

		DelayButton btn = getCancelBtn();
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setResult(RESULT_BTN_CANCEL);
				ConfirmDialogAcivity.this.finish();
			}
		});
	}

	private void setupEnterBtn() {
		DelayButton btn = getEnterBtn();

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setResult(RESULT_BTN_SURE);
				// The result is set first, so the caller receives RESULT_BTN_SURE whether or not
				// the task state advances.
				if (ModelSM.getTaskSM().getActiveStatePath().equals("task.bar.recruit")) {
					ModelSM.getTaskSM().setState("task.bar.recruitDone");
				}
				ConfirmDialogAcivity.this.finish();
			}
		});
	}


	@Override
	protected void addContentView() {
	}

	@Override
	protected ViewGroup getWrapper() {
		return (ViewGroup) findViewById(R.id.wrapper);
	}

	@Override
	protected TextView getTitleView() {
		return (TextView) findViewById(R.id.title);
	}

	protected TextView getInfoView() {
		return (TextView) findViewById(R.id.desc);
	}

	protected ImageView getIconView() {
		return (ImageView) findViewById(R.id.icon);
	}

	protected TextView getDetailView() {
		return (TextView) findViewById(R.id.confirm_info);
	}

	@Override
	protected DelayButton getCancelBtn() {
		return (DelayButton) findViewById(R.id.cancel);
	}

	@Override
	protected DelayButton getEnterBtn() {
		return (DelayButton) findViewById(R.id.sure);
	}

}
