/*
 * Lets the player either hand over the ruler position or appoint a general and a chancellor by
 * name, then sends one grant request to the server. Tapping one of three option rows records the
 * role being edited in count and opens a shared name-entry dialog. Confirming a name stores it,
 * shows it in that row and locks the rows that conflict with it. The OK button builds the request
 * from the stored names, and the response handler closes the screen with a toast chosen by the
 * last role tapped.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvalix.common.country.vo.GrantOfficialMessageReq;
import com.garvalix.common.country.vo.GrantOfficialMessageResp;
import com.garvalix.common.message.Message;

import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.DelayButton;

/**
 * 封官弹出类
 */
public class DialogActivityFengGuan extends DialogActivityBase implements
		AdapterView.OnItemClickListener {

	/**
	 * 官职的三个选项框
	 */
	private LinearLayout LayoutBtn1;
	private LinearLayout LayoutBtn2;
	private LinearLayout LayoutBtn3;
	/**
	 * 确定按钮
	 */
	private DelayButton btnOk;
	/**
	 * 官职箭头
	 */
	private ImageView jiantou1;
	private ImageView jiantou2;
	private ImageView jiantou3;
	/**
	 * 封官名称
	 */
	private TextView liegelNameTextView;
	private TextView generalNameTextView;
	private TextView ministerNameTextView;

	/**
	 * 标记: 转让君主: 1 将军: 2 丞相: 3
	 */
	private int count = 0;

	/**
	 * Set only by the entry dialog; null means the role was never confirmed, and the OK handler
	 * tests for null rather than for an empty string.
	 */
	String newKingName = null;

	String generalNameString = null;

	String chancellorNameString = null;

	@Override
	protected void addContentView() {
		// 注册消息
		observeMessageType(GrantOfficialMessageResp.class);

		// 布局
		LayoutBtn1 = (LinearLayout) findViewById(R.id.fengguan_Liegel);
		LayoutBtn2 = (LinearLayout) findViewById(R.id.Fengguan_General);
		LayoutBtn3 = (LinearLayout) findViewById(R.id.Fengguan_minister);
		// 按钮
		btnOk = (DelayButton) findViewById(R.id.ok);
		// 箭头
		jiantou1 = (ImageView) findViewById(R.id.ImageView03);
		jiantou2 = (ImageView) findViewById(R.id.ImageView01);
		jiantou3 = (ImageView) findViewById(R.id.ImageView02);
		// 文本
		liegelNameTextView = (TextView) findViewById(R.id.textView2);
		generalNameTextView = (TextView) findViewById(R.id.textView3);
		ministerNameTextView = (TextView) findViewById(R.id.textView4);

		// 监听
		LayoutBtn1.setOnClickListener(this);
		LayoutBtn2.setOnClickListener(this);
		LayoutBtn3.setOnClickListener(this);
		btnOk.setOnClickListener(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onRemoteMessageReceive(Message msg) {
		if (responseOK(msg)) {
			if (msg instanceof GrantOfficialMessageResp) {
				// 提示信息
				if (count == 1) {
					Toast.makeText(this, "转让君主成功", Toast.LENGTH_SHORT).show();
					this.setResult(RESULT_OK);
					finish();
				} else {
					Toast.makeText(this, "封官成功", Toast.LENGTH_SHORT).show();
					finish();
				}

			}

		}

	}

	@Override
	protected int overrideContentView() {
		return R.layout.act_dialog_fengguan;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fengguan_Liegel:
			count = 1;
			Inputnames();
			break;
		case R.id.Fengguan_General:
			count = 2;
			Inputnames();
			break;
		case R.id.Fengguan_minister:
			count = 3;
			Inputnames();

			break;

		case R.id.ok:
			// All three names are null only when no dialog was ever confirmed, so no request is
			// sent.
			if(newKingName == null && generalNameString == null && chancellorNameString == null) {
				Toast.makeText(this, "未输入", Toast.LENGTH_SHORT).show();
				break;
			}
			GrantOfficialMessageReq req = new GrantOfficialMessageReq();

			req.setKingId(RtUserData.getLiegeId());// 君主

			// A new ruler name takes priority: when it is set, the general and chancellor names
			// are left out of the request. The row locking in Inputnames keeps the two paths from
			// being filled together.
			if (newKingName != null) {
				req.setNewKingName(newKingName);// 选择的君主名字
			} else {
				if (generalNameString != null) {
					req.setGeneralName(generalNameString);// 将军名字
				}

				if (chancellorNameString != null) {
					req.setChancellorName(chancellorNameString);// 丞相名字
				}
			}
			sendAndWait(req);

			break;
		default:
			break;
		}

	}

	/**
	 * 弹出一个对话框，填写名字
	 */
	Dialog goldRecharge;
	EditText inputLigelName;
	TextView tishi;

	public void Inputnames() {
		// The dialog is built once and reused. The views and listeners below are looked up and set
		// on every call, and each new listener replaces the previous one, so they act on the
		// current count.
		if (goldRecharge == null) {
			goldRecharge = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			goldRecharge.setContentView(R.layout.act_dailog_fengguan_inputname);

		}
		inputLigelName = (EditText) goldRecharge.findViewById(R.id.input_name);
		tishi = (TextView) goldRecharge.findViewById(R.id.textView1);
		// The prompt title follows count; any other value leaves the previous text.
		if (count == 1) {
			tishi.setText("转让君主");
		} else if (count == 2) {
			tishi.setText("分封将军");
		} else if (count == 3) {
			tishi.setText("分封丞相");
		}
		DelayButton cancel = (DelayButton) goldRecharge.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goldRecharge.dismiss();
			}
		});

		DelayButton sure = (DelayButton) goldRecharge.findViewById(R.id.ensure);
		sure.setText("确定");
		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String name = inputLigelName.getText().toString().trim();
				// The input is trimmed first, so a name of only spaces counts as empty and the
				// dialog stays open.
				if (name.length() <= 0) {
					Toast.makeText(DialogActivityFengGuan.this, "请输入名称",
							Toast.LENGTH_SHORT).show();
				} else {
					// A name that sqlSafe rejects is not stored, and the dialog stays open for
					// another try.
					if (!sqlSafe(name.trim())) {
						Toast.makeText(DialogActivityFengGuan.this,
								"名字中包含非法字符，请重新输入。", Toast.LENGTH_SHORT)
								.show();
					}else{
						if (count == 1) {
							newKingName = name;
							liegelNameTextView.setText(newKingName);

							// Choosing a new ruler locks the general and minister rows, hides
							// their arrows and relabels the OK button, since a transfer is sent
							// without appointments.
							if (newKingName.length() > 0) {
								LayoutBtn2.setClickable(false);
								LayoutBtn3.setClickable(false);

								jiantou2.setVisibility(View.INVISIBLE);
								jiantou3.setVisibility(View.INVISIBLE);

								btnOk.setText("让贤");
							} else {
								LayoutBtn2.setClickable(true);
								LayoutBtn3.setClickable(true);
								jiantou2.setVisibility(View.VISIBLE);
								jiantou3.setVisibility(View.VISIBLE);
								btnOk.setText("封官");
							}
						} else if (count == 2) {
							generalNameString = name;
							generalNameTextView.setText(generalNameString);
							// Filling either appointment locks the ruler row, so a transfer cannot
							// be mixed with appointments.
							if (generalNameString.length() > 0) {
								LayoutBtn1.setClickable(false);

								jiantou1.setVisibility(View.INVISIBLE);

							} else {
								LayoutBtn1.setClickable(true);
								jiantou1.setVisibility(View.VISIBLE);

							}

						} else if (count == 3) {
							chancellorNameString = name;
							ministerNameTextView.setText(chancellorNameString);
							if (chancellorNameString.length() > 0) {
								LayoutBtn1.setClickable(false);
								jiantou1.setVisibility(View.INVISIBLE);
							} else {
								LayoutBtn1.setClickable(true);
								jiantou1.setVisibility(View.VISIBLE);
							}
						}
						// Only a valid name dismisses the dialog; empty or rejected input keeps it
						// showing.
						goldRecharge.dismiss();
					}

				}
			}
		});
		goldRecharge.show();
	}
}
