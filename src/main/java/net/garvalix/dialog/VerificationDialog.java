/*
 * Full-screen dialog that asks the user to type the code drawn by a VerificationCodeView. Cancel
 * reports CANCLE and closes. A typed code equal to the generated one reports OK and closes. Empty
 * or wrong input keeps the dialog open without calling the listener.
 */
package net.garvalix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import net.garvalix.dangle.R;
import net.garvalix.view.DelayButton;
import net.garvalix.view.VerificationCodeView;

public class VerificationDialog extends Dialog{
	
	VerificationCodeView mVerificationView;
	DelayButton mCancel;
	DelayButton mSure;
	EditText mEdit;
	OnResultListener mListener ;
	/**
	 * Result codes passed to OnResultListener.onResult.
	 */
	public static final int CANCLE = 0,ERROR = -1,OK = 1;
	
	public VerificationDialog(final Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		setContentView(R.layout.confirm_dialog_ask_user_question);
		mVerificationView = (VerificationCodeView)findViewById(R.id.genCode);
		mCancel = (DelayButton)findViewById(R.id.cancel);
		mSure = (DelayButton)findViewById(R.id.ok);
		mEdit = (EditText)findViewById(R.id.editcode);
		mCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener!=null)
				mListener.onResult(CANCLE);
				dismiss();
			}
		});
		mSure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String text = mEdit.getText().toString();
				// Exact, case-sensitive match. Empty input only prompts and keeps the same code,
				// while a wrong entry also regenerates it, so the next try faces a new code.
				if(text.equals(mVerificationView.getCode())){
					if(mListener!=null)
					mListener.onResult(OK);
					dismiss();
				}else{
					if(text.length() ==0){
						Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(getContext(), "验证码不正确", Toast.LENGTH_SHORT).show();
						mVerificationView.regen();
					}
				}
			}
		});
	}
	@Override
	public void show(){
		// The code view is redrawn before every show, so a reopened dialog does not show a stale
		// image.
		mVerificationView.forceRedraw();
		super.show();
	}
	public interface OnResultListener{
		void onResult(int result);
	}
	public void setOnResultListener(OnResultListener listener){
		mListener = listener;
	}
}
