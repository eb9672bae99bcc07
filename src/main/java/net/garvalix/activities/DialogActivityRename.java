/*
 * Shows one rename-style dialog whose mode comes from the intent's "type" extra: 0 renames a
 * general, 1 renames the manor, 2 moves the manor to a named city, and 3 hands the city lord role
 * to a named liege. addContentView picks the labels, title and hint for the mode, then setupViews
 * fills in the current name and wires the two buttons. On confirm, getEditorText trims and
 * length-checks the input, sqlSafe screens it, and one mode-specific request goes out through
 * sendAndWait. onRemoteMessageReceive handles the four observed responses, showing a toast and
 * closing the dialog on success.
 */
package net.garvalix.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.vo.CityMasterStepMessageReq;
import com.garvalix.common.country.vo.CityMasterStepMessageResp;
import com.garvalix.common.country.vo.ManorChangeCityMessageReq;
import com.garvalix.common.country.vo.ManorChangeCityMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.vo.GeneralModifyNameMessageReq;
import com.garvalix.common.vo.GeneralModifyNameMessageResp;
import com.garvalix.common.vo.ManorNameModifyMessageReq;
import com.garvalix.common.vo.ManorNameModifyMessageResp;

import net.garvalix.activities.arguments.ArgumentGeneral;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelManor;
import net.garvalix.view.DelayButton;

/**
 * 改名和迁封活动
 */
public class DialogActivityRename extends DialogActivityBase {

	/**
	 * Start arguments from the "start_arguments" parcelable extra; mode 0 reads the general's id
	 * and current name from it.
	 */
	ArgumentGeneral mArg;

	public static final int ACTION_GOLD = 56;
	public static final int ACTION_COIN = 57;
	
	/**
	 * Dialog mode, 0 to 3 as above; it stays 0 when the bundle is missing or its "type" is 0,
	 * which selects general renaming.
	 */
	private int mType=0;
	private Bundle mBundle;
	/**
	 * From the "buy" extra; only mode 2 reads it, and when true the city-change request gets type
	 * 2.
	 */
	private boolean buy=false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Both extras are read before super.onCreate, so they are already set if the base class
		// builds the content during that call.
		mArg=getIntent().getParcelableExtra("start_arguments");

		mBundle=getIntent().getExtras();

		super.onCreate(savedInstanceState);

		// Each response class handled in onRemoteMessageReceive is registered here.
		observeMessageType(GeneralModifyNameMessageResp.class);
		observeMessageType(ManorNameModifyMessageResp.class);
		observeMessageType(ManorChangeCityMessageResp.class);
		observeMessageType(CityMasterStepMessageResp.class);
	} 

	protected void addContentView() {

		// Labels are only customised when a nonzero "type" is present; otherwise the layout's own
		// texts stay and mType keeps 0.
		if(mBundle!=null && mBundle.getInt("type")!=0)
		{
			mType=mBundle.getInt("type");
			buy=mBundle.getBoolean("buy");
			if(mType==1)
			{
				getOriginalNameText().setText(setAttributeTextColor("现封地名称:",""));
				getNewNameText().setText(setAttributeTextColor("新封地名称","["));
				getTitleView().setText("封地改名");
				getNewName().setHint("名称最长为4个字");
			}
			else if(mType==2)
			{
				getOriginalNameText().setText(setAttributeTextColor("现所在城池名:",""));
				getNewNameText().setText(setAttributeTextColor("迁入城池名","["));
				getTitleView().setText("封地迁封");
				getNewName().setHint("名称最长为4个字");
			}
			else if(mType==3)
			{
				getOriginalNameText().setText(setAttributeTextColor("现城主姓名:",""));
				getNewNameText().setText(setAttributeTextColor("让贤城主姓名","["));
				getTitleView().setText("城主让贤");
				getNewName().setHint("名称最长为6个字");
			}
			else if(mType==0)
			{
				getOriginalNameText().setText(setAttributeTextColor("武将当前姓名:",""));
				getNewNameText().setText(setAttributeTextColor("武将新姓名","["));
				getTitleView().setText("武将改名");
				getNewName().setHint("名称最长为4个字");
			}
		}
		// Runs for every mode, including when no bundle was passed.
		setupViews();
	}

	@Override
	protected int overrideContentView() {
		return R.layout.activity_wujiang_rename;
	}

	/**
	 * 布置控件.
	 */
	private void setupViews()
	{
		/* 显示原名称. */
		if(mType==0)
			getOriginalName().setText(mArg.getGeneralName());
		else if(mType==1)
			getOriginalName().setText(ModelManor.getInstane().getManorName());
		else if(mType==2)
			getOriginalName().setText(ModelManor.getInstane().getCityName());
		else if(mType==3)
			getOriginalName().setText(mBundle.getString("liegeName"));

		getCancelBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		/* 获取新姓名. */
		getEnterBtn().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Null means getEditorText has already written the reason into the error text, so
				// nothing is sent.
				String name = getEditorText();

				if(name == null){
					return;
				}
				if(!sqlSafe(name))
				{
					alertMessage("文字中包含非法字符，请重新输入。");
					return;
				}
				else if(mType==0)
				{
					GeneralModifyNameMessageReq req = new GeneralModifyNameMessageReq();
					req.setGeneralId(mArg.getGeneralId());
					req.setGeneralName(name);
					sendAndWait(req);
				}
				else if(mType==1)
				{
					ManorNameModifyMessageReq req = new ManorNameModifyMessageReq();
					req.setManorId(ModelManor.getInstane().getId());
					req.setLiegeId(RtUserData.getLiegeId());
					req.setManorName(name);
					sendAndWait(req);
				}
				else if(mType==2)
				{
					ManorChangeCityMessageReq req = new ManorChangeCityMessageReq();
					// Only the buy path sets a type; the prop id extra is narrowed to short before
					// sending.
					if(buy==true)
						req.setType((short)2);
					req.setCityName(name);
					req.setLiegeId(RtUserData.getLiegeId());
					req.setPropId((short)mBundle.getInt("propId"));
					req.setManorId(ModelManor.getInstane().getId());
					sendAndWait(req);
				}
				else if(mType==3)
				{
					CityMasterStepMessageReq req = new CityMasterStepMessageReq();
					req.setCityId(mBundle.getInt("cityId"));
					req.setLiegeId(RtUserData.getLiegeId());
					req.setLiegeName(name);
					sendAndWait(req);
				}
			}
		});
	}

	@Override
	public void onRemoteMessageReceive(Message msg)
	{
		if(responseOK(msg))
		{
			// General renaming is the only success that sets RESULT_OK without an intent; manor
			// renaming sets no result, while the city change and the abdication return the
			// starting intent with RESULT_OK.
			if(msg instanceof GeneralModifyNameMessageResp)
			{
				Toast.makeText(this,"改名成功",Toast.LENGTH_SHORT).show();
				setResult(Activity.RESULT_OK);
				finish();
			}
			else if(msg instanceof ManorNameModifyMessageResp)
			{
				Toast.makeText(this,"改名成功",Toast.LENGTH_SHORT).show();
				finish();
			}
			else if(msg instanceof ManorChangeCityMessageResp)
			{
				Toast.makeText(this,"迁封成功",Toast.LENGTH_SHORT).show();
				setResult(Activity.RESULT_OK,getIntent());
				finish();
			}
			else if(msg instanceof CityMasterStepMessageResp)
			{
				Toast.makeText(this,"让贤成功!",Toast.LENGTH_SHORT).show();
				setResult(Activity.RESULT_OK,getIntent());
				finish();
			}
		}
	}

	/**
	 * 从输入框取出文字并进行长度检查后, 直接返回文字串. 如果非法, 输出相应的消息.
	 * 
	 * @return 合法的文字串, 非法时为null.
	 */
	private String getEditorText()
	{
		String text = getNewName().getText().toString();
		text=text.trim();
		
		// Input is trimmed first, so "  ab  " becomes "ab" (length 2), and all-space input counts
		// as empty.
		if(text.length() == 0){
			if(mType==0)
				getErrorText().setText("姓名不能为空");
			else
				getErrorText().setText("名称不能为空");
			text = null;
		}
		else if ((text.length() > 4 && mType==0) || (text.length() > 4 && mType==1) || (text.length() > 4 && mType==2) || (text.length() > 6 && mType==3))
		{
			// Limits are 4 characters for modes 0 to 2 and 6 for mode 3; for example, a
			// 5-character name passes in mode 3 but is rejected in mode 1.
			if(mType==0)
				getErrorText().setText("姓名最长为4个字");
			else if(mType==1)
				getErrorText().setText("名称最长为4个字");
			else if(mType==2)
				getErrorText().setText("名称最长为4个字");
			else if(mType==3)
				getErrorText().setText("名称最长为6个字");
			text = null;
		}
		else getErrorText().setText("");

		// A valid name also clears any earlier error message before it is returned.
		return text;
	}

	/**
	 * 显示措辞的控件返回, 控件应该有R.id.errorText的id.
	 * 
	 * @return 控件句柄.
	 */
	public TextView getErrorText()
	{
		return (TextView) findViewById(R.id.errorText);
	}

	/**
	 * 显示原名称的控件返回, 控件应该有R.id.originName的id.
	 * 
	 * @return 控件句柄
	 */
	public TextView getOriginalName()
	{
		return (TextView) findViewById(R.id.originName);
	}

	/**
	 * Caption beside the current name; addContentView rewrites it per mode.
	 */
	public TextView getOriginalNameText()
	{
		return (TextView) findViewById(R.id.originNameText);
	}

	/**
	 * Caption beside the input box; addContentView rewrites it per mode.
	 */
	public TextView getNewNameText()
	{
		return (TextView) findViewById(R.id.newNameText);
	}

	/**
	 * 显示输入新名称的编辑框, 控件应该有R.id.newName的id.
	 * 
	 * @return 控件句柄
	 */
	public EditText getNewName()
	{
		return (EditText) findViewById(R.id.newName);
	}

	/**
	 * 改名按钮.
	 */
	@Override
	public DelayButton getEnterBtn()
	{
		// The rename button in this layout serves as the confirm button that setupViews wires.
		return (DelayButton) findViewById(R.id.rename);
	}
}
