/*
 * Shows another liege's profile in a dialog and offers social actions on it. The target comes from
 * the "start_arguments" extra or, failing that, from the intent URI path, and is kept in mArg.
 * addContentView picks one of two layouts by comparing mArg's single name with the player's own,
 * and onCreate then requests the liege info. The info response fills the list and the icon, and it
 * stores the name and player id that the friend and pizi buttons need, so those buttons depend on
 * it having arrived. The teacher and class responses only show a toast, while the friend response
 * also closes the dialog with RESULT_OK.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.garvalix.common.country.vo.OtherLiegeMessageReq;
import com.garvalix.common.country.vo.OtherLiegeMessageResp;
import com.garvalix.common.mail.vo.ClassRequestMessageReq;
import com.garvalix.common.mail.vo.ClassRequestMessageResp;
import com.garvalix.common.mail.vo.MakeFriendMessageReq;
import com.garvalix.common.mail.vo.MakeFriendMessageResp;
import com.garvalix.common.mail.vo.TeacherRequestMessageReq;
import com.garvalix.common.mail.vo.TeacherRequestMessageResp;
import com.garvalix.common.message.Message;

import java.util.List;

import net.garvalix.activities.arguments.ArgumentLiege;
import net.garvalix.activities.arguments.ArgumentMail;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.MixAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.utils.LogUtil;
import net.garvalix.sg.utils.TextUtils;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.view.DelayButton;

public class DialogActivityOtherLiegeInfo extends DialogActivityBase implements AdapterView.OnItemClickListener {
	public static final String KEY_COUNTRY = "key_country";

	interface Action{
		/**
		 * Event code attached only to the manor row built in onRemoteMessageReceive; onItemClick
		 * matches it to open the manor list.
		 */
		int fengdi = 123;
	}
	
	ImageView mLiegeIcon;
	DelayButton mCancelBtn;
	DelayButton mJiahouyouBtn;
	DelayButton mMailBtn;
	DelayButton mShoutuBtn;//收徒
	DelayButton mBaishiBtn;//拜师
	DelayButton mPiziBtn;//劈咨
	ListView mListView;
	private String mObjectLiegeName = null;
	private String singleNameString = null;
	int liegeId;
    /**
     * Stays -1 until OtherLiegeMessageResp arrives, and -1 is what the pizi button passes on if it
     * is pressed earlier.
     */
    private int playerId=-1;//劈咨的玩家id
	String singleCountryName;
	/**
	 * status is STATUS_MYSELF when the target's single name equals the player's own; that status
	 * chooses the layout with the extra shoutu, baishi and pizi buttons.
	 */
	static final int STATUS_MYSELF = 0;
	static final int STATUS_OTHERS = 1;
	int status;
	/**
	 * Target description; its single name is overwritten by the info response before it is
	 * forwarded to the manor list screen.
	 */
	ArgumentLiege mArg;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// parseUri runs before super.onCreate so that mArg can already be built from the URI
		// before any base-class setup, since addContentView dereferences mArg without a null
		// check.
		parseUri();
		super.onCreate(savedInstanceState);
		observeMessageType(OtherLiegeMessageResp.class);
		observeMessageType(MakeFriendMessageResp.class);
		observeMessageType(TeacherRequestMessageResp.class);
		observeMessageType(ClassRequestMessageResp.class);
		// Uses the liegeId field, which addContentView copies from mArg.
		loadLiegeInfo();
	}
	public void parseUri()
	{
		// The path is expected to hold three segments: liege id, liege name and country id, so
		// /42/name/3 gives id 42 and country 3; a missing segment throws IndexOutOfBoundsException
		// and a non-numeric id throws NumberFormatException.
		Uri uri = getIntent().getData();
		if (uri != null) {
			LogUtil.log("host", uri.getHost());
			List<String> proms = uri.getPathSegments();
			int liegeId = Integer.parseInt(proms.get(0));
			String liegeName = proms.get(1);
			int countryId = Integer.parseInt(proms.get(2));
			// The single name is only known for the player's own country; otherwise
			// singleNameString stays null, the new ArgumentLiege gets a null single name, and
			// addContentView picks STATUS_OTHERS because equals(null) is false.
			if (countryId == ModelLiege.getInstance().getCountryId()) {
				singleNameString = ModelLiege.getInstance().getSingleName();
			} else {
				singleCountryName = "";
			}
			// An argument passed as an extra takes priority; the URI values only fill a new
			// ArgumentLiege when none was passed.
			mArg = (ArgumentLiege) (getIntent().getParcelableExtra("start_arguments"));
			if(mArg==null)
			{
				mArg = new ArgumentLiege();
				mArg.setLiegeId(liegeId);
				mArg.setLiegeName(liegeName);
				mArg.setSingleName(singleNameString);
			}
		}
	}
	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Responses that fail responseOK are ignored, so the list stays empty and the liege name
		// stays null.
		if (responseOK(msg)) {
			if (msg instanceof OtherLiegeMessageResp) {
				OtherLiegeMessageResp info = (OtherLiegeMessageResp) msg;
				// These two fields gate the pizi and friend buttons in onClick; the country name
				// replaces mArg's single name, so the manor list screen receives it.
				playerId = info.getOtherLiegeId();
				mObjectLiegeName = info.getLiegeName();
				mArg.setSingleName(info.getCountryName());
				mLiegeIcon.setImageResource(getIconDrawableByCode(info.getLiegeFaceId().shortValue()));
				// Eight label/value rows with numbers turned into text: rank 12 shows as
				// name(12级), and 3 of 10 resource places shows as 3/10. Only the manor row carries
				// an event code.
				MixAdapter.ItemEventPair[] datas = {
						new MixAdapter.ItemEventPair(TextUtils.itemPairRaw("君主姓名",info.getLiegeName()+"("+info.getLiegeRank()+"级)")),
						new MixAdapter.ItemEventPair(TextUtils.itemPairRaw("排名",""+info.getTopSort())),
						new MixAdapter.ItemEventPair(TextUtils.itemPairRaw("国家",info.getCountryName())),
						new MixAdapter.ItemEventPair(TextUtils.itemPairRaw("官职",info.getOfficialName())),
						new MixAdapter.ItemEventPair(TextUtils.itemPairRaw("军团",info.getCorpsName())),
						new MixAdapter.ItemEventPair(TextUtils.itemPairRaw("资源点",info.getResourcePlaceNum()+"/"+info.getResourcePlaceLimit())),
						new MixAdapter.ItemEventPair(TextUtils.itemPairRaw("封地", info.getManorNum()+"/"+info.getManorNumLimit()),Action.fengdi),
						new MixAdapter.ItemEventPair(TextUtils.itemPairRaw("城池:", ""+info.getCityNum()))
				};
				MixAdapter adapter = new MixAdapter(this, datas);
				this.mListView.setAdapter(adapter);
				// Item clicks are wired only once the rows exist.
				mListView.setOnItemClickListener(this);
			}
			else if(msg instanceof MakeFriendMessageResp)
			{
				Toast.makeText(this, "成功添加"+mObjectLiegeName+"为好友", Toast.LENGTH_SHORT).show();
				// Only the friend response closes the dialog and reports RESULT_OK to the caller;
				// the teacher and class responses leave it open.
				setResult(RESULT_OK);
				finish();
			}else if(msg instanceof TeacherRequestMessageResp)
			{
				Toast.makeText(this, "已经请求拜"+mObjectLiegeName+"为师", Toast.LENGTH_SHORT).show();
			}else if(msg instanceof ClassRequestMessageResp)
			{
				Toast.makeText(this, "已经请求添加"+mObjectLiegeName+"为徒弟", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.jiahouyou:
			// The name is null until the info response has arrived, so an early click sends
			// nothing.
			if(mObjectLiegeName!=null)
			{
				MakeFriendMessageReq req = new MakeFriendMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setObjectLiegeName(mObjectLiegeName);
				sendAndWait(req);				
			}
			break;
		// The shoutu and baishi buttons only get listeners in the STATUS_MYSELF layout; both
		// requests send the liegeId field as the receiving liege.
		case R.id.shoutu:
			ClassRequestMessageReq req = new ClassRequestMessageReq();
			req.setFromLiegeId(RtUserData.getLiegeId());
			req.setToLiegeId(liegeId);
			sendAndWait(req);				
			break;
		case R.id.mail:
			sendMail();
			break;
		case R.id.pizi:
			// Passes the playerId taken from the info response under the key "playid".
			Bundle mBundle = new Bundle();   
			mBundle.putInt("playid", playerId);
			Intent i = new Intent(this,DialgAcitvityPiZhi.class);
			i.putExtras(mBundle);
			startActivity(i);
			break;
		case R.id.baishi:
			TeacherRequestMessageReq req2 = new TeacherRequestMessageReq();
			req2.setFromLiegeId(RtUserData.getLiegeId());
			req2.setToLiegeId(liegeId);
			sendAndWait(req2);				
			break;
		default:
			break;
		}
	}

	private void sendMail() {
	// Builds an empty mail with id 0 and the viewed liege as sender, then hands it to the chat
	// dialog under the same "start_arguments" key this class reads.
	ArgumentMail arg = new ArgumentMail();
	arg.setTitle("");
	arg.setSendAt("");
	arg.setSendFrom("");
	arg.setContent("");
	arg.setMailId(0);
	arg.setMailFromLiegeId(liegeId);
	Intent intent = new Intent(this, DialogActivityChat.class);
	intent.putExtra("start_arguments", arg);
	startActivity(intent);
	}

	private void loadLiegeInfo() {
		OtherLiegeMessageReq req = new OtherLiegeMessageReq();
		req.setLiegeId(liegeId);
		sendAndWait(req);
	}

	@Override
	protected void addContentView() {
		// Same priority as in parseUri: a passed argument replaces any mArg built there.
		Parcelable p = getIntent().getParcelableExtra("start_arguments");
		if(p!=null)
			mArg = (ArgumentLiege) p;
		liegeId = mArg.getLiegeId();
		singleCountryName = mArg.getSingleName();
		// A null or different single name gives STATUS_OTHERS.
		if (ModelLiege.getInstance().getSingleName().equals(singleCountryName)) {
			status = STATUS_MYSELF;
		} else {
			status = STATUS_OTHERS;
		}
		// Viewing one's own liege opens MenuActivityJunzhuxinxi instead and closes this dialog.
		if (liegeId == RtUserData.getLiegeId()){
			launchActivity(MenuActivityJunzhuxinxi.class);
			finish();
		}
		
		if (status == STATUS_MYSELF) {
			setContentView(R.layout.activity_other_liege_myself);
			addContentMyself();
		} else {
			setContentView(R.layout.activity_other_liege_others);
		}
		// Both layouts must hold the list, cancel, jiahouyou, mail and icon views, since these are
		// used without null checks.
		mListView = (ListView) findViewById(R.id.list);
		mCancelBtn = (DelayButton) findViewById(R.id.cancel);
		mJiahouyouBtn = (DelayButton) findViewById(R.id.jiahouyou);
		mMailBtn = (DelayButton) findViewById(R.id.mail);
		mLiegeIcon = (ImageView) findViewById(R.id.icon);
		
		mCancelBtn.setOnClickListener(this);
		mJiahouyouBtn.setOnClickListener(this);
		mMailBtn.setOnClickListener(this);
	}

	/**
	 * Only valid after the STATUS_MYSELF layout is set, because that layout holds these three
	 * buttons.
	 */
	private void addContentMyself() {
		mShoutuBtn = (DelayButton) findViewById(R.id.shoutu);
		mBaishiBtn = (DelayButton) findViewById(R.id.baishi);
		mPiziBtn = (DelayButton) findViewById(R.id.pizi);
		mShoutuBtn.setOnClickListener(this);
		mBaishiBtn.setOnClickListener(this);
		mPiziBtn.setOnClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows come from MixAdapter as ItemEventPair; the event code picks the action, and any
		// other code is ignored.
		MixAdapter.ItemEventPair pair = (MixAdapter.ItemEventPair) parent.getItemAtPosition(position);
		switch (pair.event) {
		case Action.fengdi:
			Intent intent = new Intent(this,DialogActivityOtherLiegeFengdiliebiao.class);
			// Opens the manor list for mArg's liege with onlyThisCity set to false.
			intent.putExtra("onlyThisCity", false);
			intent.putExtra("start_arguments", mArg);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

}
