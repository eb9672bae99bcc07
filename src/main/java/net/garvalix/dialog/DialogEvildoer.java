/*
 * Full-screen translucent dialog that shows one message and closes when its layout is clicked. The
 * two-argument constructor renders the string as HTML and hides the click-hint image. The
 * three-argument constructor runs that setup first, then sets the same string again as plain text
 * and shows the image only when the flag is true.
 */
package net.garvalix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garvalix.dangle.R;

public class DialogEvildoer extends Dialog implements android.view.View.OnClickListener{

	Context mContext; 


	
	public DialogEvildoer(Context activity, String string) {
		super(activity,  android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		mContext = activity;
		init(string);
	}
	
	private void init(String string) {
		// The content view must be set before any findViewById call, or those lookups find
		// nothing.
		this.setContentView(R.layout.dialog_evildoer_layout);
		TextView textView = (TextView) findViewById(R.id.text);
		textView.setText(Html.fromHtml(string));
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
		layout.setOnClickListener(this);
		View needClick = (View) this.findViewById(R.id.new_click_image);
		needClick.setVisibility(View.INVISIBLE);
	}

	
	/**
	 * 以纯文本显示，并可选择是否显示点击提示图片。
	 * @param activity
	 * @param string
	 * @param needShowClickImage
	 */
	public DialogEvildoer(Context activity, String string, boolean needShowClickImage) {
		// Runs init first so the views exist; the HTML text it set is then overwritten with plain
		// text.
		this(activity, string);
		
		TextView textView = (TextView) this.findViewById(R.id.text);
		textView.setText(string);
		
		View needClick = (View) this.findViewById(R.id.new_click_image);
		if(needShowClickImage) {
			needClick.setVisibility(View.VISIBLE);
		} else {
			needClick.setVisibility(View.INVISIBLE);
	} 
	}


	
	@Override
	public void onClick(View v) {
		if(this != null) {
			this.dismiss();
		}
	}


}
