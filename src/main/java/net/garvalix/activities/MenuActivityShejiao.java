/*
 * Shows the player's social lists (friends, strangers, master and disciples, enemies) one page at
 * a time, and lets the player add, delete, view, expel or leave by sending server requests. A tap
 * on a left-bar button sets the shared static section state and sends a list request whose
 * relation type is that section's constant. The list response is routed by that same state to
 * update the section's page counters, the info panel and the button labels. Tapping a row stores
 * it as the current entry and opens a three-button dialog whose ok button is relabeled per
 * section, and that label decides which confirmation follows. Each confirmed action sends a
 * request, and its response triggers a list reload.
 */
package net.garvalix.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garvalix.common.country.vo.LiegeByNameMessageReq;
import com.garvalix.common.country.vo.LiegeByNameMessageResp;
import com.garvalix.common.mail.po.LiegeInfo;
import com.garvalix.common.mail.vo.RelationRemoveMessageReq;
import com.garvalix.common.mail.vo.RelationRemoveMessageResp;
import com.garvalix.common.mail.vo.RelationshipListMessageReq;
import com.garvalix.common.mail.vo.RelationshipListMessageResp;
import com.garvalix.common.mail.vo.StudentExpelMessageReq;
import com.garvalix.common.mail.vo.StudentExpelMessageResp;
import com.garvalix.common.mail.vo.StudentRemoveMessageReq;
import com.garvalix.common.mail.vo.StudentRemoveMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;

import java.util.List;

import net.garvalix.activities.arguments.ArgumentLiege;
import net.garvalix.activities.base.ConfirmDialogBase;
import net.garvalix.activities.base.MenuActivityBase;
import net.garvalix.adapter.ShejiaoMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.view.ButtonListView;
import net.garvalix.view.DelayButton;
import net.garvalix.view.MenuShejiao;

public class MenuActivityShejiao extends MenuActivityBase implements AdapterView.OnItemClickListener {
	// 社交的各个分段间的状态
	private static final int SECSION_HAOYOU = 0;  	//好友
	private static final int SECSION_MOSHENGREN = 1;
	private static final int SECSION_SHITU = 2;
	private static final int SECSION_CHOUREN = 4;
	/**
	 * Static, so it is shared by every instance and outlives the activity; onCreate resets it to
	 * friends. Its value is also sent as the relation type in list and remove requests.
	 */
	public static int SECSION_STATUS = SECSION_HAOYOU; //当前查看社交的状态
	
	/**
	 * Page numbers start at 1 and are overwritten from each list response; paging sends these plus
	 * or minus one rather than changing them directly.
	 */
	int iCurrentPageHaoyou = 1; // 当前第几页
	int iCurrentPageMoshengren = 1;
	int iCurrentPageChouren = 1;
	int iCurrentPageShiTu = 1;
	/**
	 * Totals are stored from responses, but the paging buttons read the totals from the response
	 * itself.
	 */
	int iTotalPageHaoyou = 1 ; // 好友所有页数
	int iTotalPageMoshengren = 1;
	int iTotalPageChouren = 1;
	int iTotalPageShiTu = 1;
	private ButtonListView btnList;// 左边的bar按钮
	/**
	 * btn_delete is the confirm dialog's ok button, not a view of the page; its label selects the
	 * action in onClick. Newbtn_AddFriend likewise switches between adding a friend and leaving
	 * the master.
	 */
	DelayButton btn_delete,Newbtn_AddFriend;
	private View addFriends;
	ConfirmDialogBase confirm;
	
	public static final int SUCCESS_ADD_FRINENDS = 100 ;
	private Dialog mInputNameDialog ;
	public static final int CONFIRM_DELETE = 1024; //删除
	public static final int CONFIRM_StudentRemove = 1025; //退出师门
	public static final int CONFIRM_StudentExpel = 1026; //逐出师门
	EditText et ;
	/**
	 * Identifies the tapped section by comparing the button text with string resources, sets
	 * header and button visibility, then requests that section's remembered page, so returning to
	 * a section shows the page last seen.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			String text = ((TextView) v).getText().toString();
			if (resEqStr(R.string.shejiao_haoyou, text)) {
				hideListHeader();
				SECSION_STATUS = SECSION_HAOYOU;
				btn_delete.setVisibility(View.VISIBLE);//显示删除按钮
				
				RelationshipListMessageReq req = new RelationshipListMessageReq() ;
				req.setLiegeId(RtUserData.getLiegeId()) ;
				req.setRelationType((short)MenuActivityShejiao.SECSION_HAOYOU) ;
				req.setCurPageSize(iCurrentPageHaoyou) ;
				sendAndWait(req) ;
			} else if (resEqStr(R.string.shejiao_chouren, text)) {
				hideListHeader();
				SECSION_STATUS = SECSION_CHOUREN;
				btn_delete.setVisibility(View.VISIBLE);//显示删除按钮
				// Restores the delete label, since the master-student view may have relabeled this
				// button to expel.
				btn_delete.setText(getResources().getString(R.string.delect));
				addFriends.setVisibility(View.INVISIBLE);
				RelationshipListMessageReq req = new RelationshipListMessageReq() ;
				req.setLiegeId(RtUserData.getLiegeId()) ;
				req.setRelationType((short)MenuActivityShejiao.SECSION_CHOUREN) ;
				req.setCurPageSize(iCurrentPageChouren) ;
				sendAndWait(req);
			} else if (resEqStr(R.string.shejiao_mosehngren, text)) {
				hideListHeader();
				btn_delete.setVisibility(View.GONE); //隐藏删除按钮 
				addFriends.setVisibility(View.INVISIBLE);
				
				SECSION_STATUS = SECSION_MOSHENGREN;
				RelationshipListMessageReq req = new RelationshipListMessageReq() ;
				req.setLiegeId(RtUserData.getLiegeId()) ;
				// Literal 1 equals SECSION_MOSHENGREN.
				req.setRelationType((short)1) ;
				req.setCurPageSize(iCurrentPageMoshengren) ;
				sendAndWait(req);
			} else if (resEqStr(R.string.shejiao_shitu, text)) {
				// The header is shown only for master-student, and hidden again if the response
				// list is empty.
				showListHeader();
				btn_delete.setVisibility(View.GONE); //隐藏删除按钮 
				
				SECSION_STATUS = SECSION_SHITU;
				RelationshipListMessageReq req = new RelationshipListMessageReq() ;
				req.setLiegeId(RtUserData.getLiegeId()) ;
				req.setRelationType((short)MenuActivityShejiao.SECSION_SHITU) ;
				req.setCurPageSize(iCurrentPageShiTu) ;
				sendAndWait(req);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Reset before super.onCreate because the static state may still hold a section from an
		// earlier visit, while the first request below is for friends.
		SECSION_STATUS = SECSION_HAOYOU;
		super.onCreate(savedInstanceState);
		
		// Registers each response type that onRemoteMessageReceive handles.
		observeMessageType(RelationshipListMessageResp.class);// 观察社交列表的服务器返回
		observeMessageType(LiegeByNameMessageResp.class);
		observeMessageType(RelationRemoveMessageResp.class);
		
		observeMessageType(StudentRemoveMessageResp.class);
		observeMessageType(StudentExpelMessageResp.class);
		observeMessageType(GiftReceiveMessageResp.class);
		
		RelationshipListMessageReq req = new RelationshipListMessageReq() ;
		req.setLiegeId(RtUserData.getLiegeId()) ;
		req.setRelationType((short)MenuActivityShejiao.SECSION_HAOYOU) ;
		req.setCurPageSize(iCurrentPageHaoyou) ;
		
		sendAndWait(req);
		
		getInfoPannel().setVisibility(View.GONE);
		initConfirmDialgo();
	}
	/**
	 * Builds the row dialog once. The other button gets the label 查看资料, which onClick matches to
	 * open a profile. btn_delete is assigned here, and the section listener and list response
	 * later change its text and visibility.
	 */
	private void initConfirmDialgo(){
		 confirm = ConfirmDialogBase.create(this, R.layout.common_vertrical_withbotton, this);
	        DelayButton  btn=(DelayButton)confirm.findViewById(R.id.other);
	        btn.setText("查看资料");
	       btn.setOnClickListener(this);
			
	     btn_delete =(DelayButton)confirm.findViewById(R.id.ok);
		 btn_delete.setText(getResources().getString(R.string.delect));
		 
		DelayButton  btn_back=(DelayButton)confirm.findViewById(R.id.cancel);
		btn_back.setText("返回");
	}
	
	@Override
	    protected void onDestroy() {
	        super.onDestroy();
	        // Closes the row dialog so it does not outlive the activity's window.
	        if(confirm!=null){
	        	confirm.cancel();
	        }
	    }

	@Override
	protected void addContentView() {
		setContentView(new MenuShejiao(this));

		// Starts with the info panel and list header hidden until a master-student response shows
		// them.
		initAdapters();
		setTitleView();
		setLeftPannet();// 建立左边徒弟等世界
		setContentPannel();
		setBottomButtonPannel();
		setBottonButton();
		setInfoPannel();
		hideListHeader();
	}
	private void setInfoPannel(){
		getInfoPannel().setVisibility(View.GONE);
	}
	private void setBottonButton(){
		DelayButton btnBack = (DelayButton) findViewById(R.id.pageup);
		btnBack.setOnClickListener(this);
		DelayButton btnNext = (DelayButton) findViewById(R.id.pagedown);
		btnNext.setOnClickListener(this);
		// more_wrapper holds the add/leave button and is toggled per section.
		addFriends=findViewById(R.id.more_wrapper);
	}

	private void setBottomButtonPannel() {
		getBtnPannel().removeAllViews() ;
		View V = View.inflate(this, R.layout.common_page_with_two_button, null) ;
		getBtnPannel().addView(V, MATCH_WRAP) ;
		Newbtn_AddFriend = (DelayButton)V.findViewById(R.id.newbtn_withpage);
		Newbtn_AddFriend.setOnClickListener(this);
		// This label is what onClick matches to open the name input dialog.
		Newbtn_AddFriend.setText("添加好友");
	}

	private void setContentPannel() {

		getContentPannel().setBackgroundResource(
				 R.drawable.common_menu_left_bg);

		// The adapter is a singleton. initAdapters points it at this activity, and the list is
		// registered with it so its data changes reach this screen.
		getList().setAdapter(ShejiaoMessageAdapter.getInstance());
		ShejiaoMessageAdapter.getInstance().addReferenceListView(getList());
		getList().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	private void initAdapters() {
		ShejiaoMessageAdapter.getInstance().setContext(this);

		getList().setOnItemClickListener(this);
	}

	private ListView getList() {
		return (ListView)getContentPannel().findViewById(R.id.list) ;
	}

	private void setTitleView() {
		getTitleView().setText("社交");
	}

	private void setLeftPannet() {
		btnList = (ButtonListView) findViewById(R.id.button_list);
		String[] nameRes = getResources().getStringArray(R.array.shejiao_array);
		// One button per entry in shejiao_array, all sharing listener; its text matching needs
		// these entries to equal the four section strings.
		btnList.addBtns(this, nameRes, listener);
	}

	private void hideListHeader() {
		findViewById(R.id.listHeader).setVisibility(View.GONE);
	}

	private void showListHeader() {
		findViewById(R.id.listHeader).setVisibility(View.VISIBLE);
	}
	/**
	 * Same request as loadList; used by the page up and down buttons.
	 */
	private void reFreshList(int sendType,int curTypePage){
		RelationshipListMessageReq req = new RelationshipListMessageReq() ;
		req.setLiegeId(RtUserData.getLiegeId()) ;
		req.setRelationType((short)sendType) ;
		req.setCurPageSize(curTypePage) ;
		sendAndWait(req);
	}
	
	@Override
	public void onRemoteMessageReceive(Message msg) {
		// Responses failing responseOK are ignored here.
		if(responseOK(msg)) {

			if(msg instanceof RelationRemoveMessageResp) {
				// After a delete, reloads the section shown now at its current page; the relation
				// type is SECSION_STATUS itself.
				RelationshipListMessageReq req = new RelationshipListMessageReq() ;
				req.setLiegeId(RtUserData.getLiegeId()) ;
				req.setRelationType((short)MenuActivityShejiao.SECSION_STATUS) ;
				if(MenuActivityShejiao.SECSION_STATUS==SECSION_HAOYOU){
					req.setCurPageSize(iCurrentPageHaoyou) ;
				}else if(MenuActivityShejiao.SECSION_STATUS==SECSION_CHOUREN){
					req.setCurPageSize(iCurrentPageChouren) ;
				}else if(MenuActivityShejiao.SECSION_STATUS==SECSION_MOSHENGREN){
					req.setCurPageSize(iCurrentPageMoshengren) ;
				}else if(MenuActivityShejiao.SECSION_STATUS==SECSION_SHITU){
					req.setCurPageSize(iCurrentPageShiTu) ;
				}
				sendAndWait(req) ;
			} else if(msg instanceof GiftReceiveMessageResp){
				GiftReceiveMessageResp resp = (GiftReceiveMessageResp)msg;
				showPackage(resp);
			}else if(msg instanceof LiegeByNameMessageResp) {
				LiegeByNameMessageResp resp = (LiegeByNameMessageResp)msg;
				// The name lookup result opens the profile screen for a result; RESULT_OK then
				// reloads friends in onActivityResult.
				Intent i = new Intent(this, DialogActivityOtherLiegeInfo.class);
				ArgumentLiege liege = new ArgumentLiege();
				liege.setLiegeId(resp.getLiegeId()) ;
				liege.setLiegeName(resp.getLiegeName()) ;
				liege.setSingleName(resp.getSingleName());
				i.putExtra("start_arguments", liege);
				startActivityForResult(i, SUCCESS_ADD_FRINENDS);
			}else if(msg instanceof StudentRemoveMessageResp){
				// Literal 2 equals SECSION_SHITU; reloads the same page after leaving or
				// expelling.
				loadList(2, iCurrentPageShiTu);
			}else if(msg instanceof StudentExpelMessageResp){
				//将徒弟逐出师门
				loadList(2, iCurrentPageShiTu);
			}else if(msg instanceof RelationshipListMessageResp) {
				log("社交详细消息返回 ");
				RelationshipListMessageResp resp = (RelationshipListMessageResp)msg ;
				// Routed by SECSION_STATUS when the response arrives, not by the request's type,
				// so the counters updated are those of the section selected now.
				if(MenuActivityShejiao.SECSION_STATUS == MenuActivityShejiao.SECSION_HAOYOU){
					this.iCurrentPageHaoyou=resp.getCurPageSize();
					iTotalPageHaoyou=resp.getTotalPageSize();
					getInfoPannel().setVisibility(View.GONE);
					// Re-fetches the dialog's ok button and restores the delete label, undoing any
					// expel label.
					btn_delete =(DelayButton)confirm.findViewById(R.id.ok);
					btn_delete.setText(getResources().getString(R.string.delect));
					addFriends.setVisibility(View.VISIBLE);
					Newbtn_AddFriend.setText("添加好友");
					}else if(MenuActivityShejiao.SECSION_STATUS==MenuActivityShejiao.SECSION_CHOUREN){
					this.iCurrentPageChouren=resp.getCurPageSize();
					iTotalPageChouren=resp.getTotalPageSize();
					getInfoPannel().setVisibility(View.GONE);
					
					}else if(MenuActivityShejiao.SECSION_STATUS==MenuActivityShejiao.SECSION_MOSHENGREN){
					this.iCurrentPageMoshengren=resp.getCurPageSize();
					iTotalPageMoshengren=resp.getTotalPageSize();
					getInfoPannel().setVisibility(View.GONE);
					}else if(MenuActivityShejiao.SECSION_STATUS==MenuActivityShejiao.SECSION_SHITU){
						
				   if(resp.getLiegeInfoList()==null||resp.getLiegeInfoList().size()==0){
					   hideListHeader();
				   }
					this.iCurrentPageShiTu=resp.getCurPageSize();
					iTotalPageShiTu=resp.getTotalPageSize();
						// A 0 in either flag enters the panel view. isTeacher is tested first, so
						// when both are 0 only the disciples view shows. If neither is 0, the
						// panel and add button hide and the method returns before the paging
						// controls are updated.
						if(resp.getIsStudent().shortValue()==0||resp.getIsTeacher().shortValue()==0){
							getInfoPannel().setVisibility(View.VISIBLE);
							
							
							if(resp.getIsTeacher().shortValue()==0){//显示徒弟列表
								LinearLayout l= (LinearLayout)findViewById(R.id.info_shejiao);
								l.setBackgroundResource(R.drawable.tudiinfo);
								// Panel height 30 dp; at density 2.0, Dp2Px gives 30*2+0.5 = 60.5,
								// cast to 60 px.
								LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(  
										LinearLayout.LayoutParams.FILL_PARENT,Dp2Px(this,30)); 
									l.setLayoutParams(params);
								TextView tv=(TextView)findViewById(R.id.info_shifu);
								tv.setText("徒弟");
								getInfoPannel().findViewById(R.id.titleHeader).setVisibility(View.GONE);
								// Relabels the dialog's ok button, so a row tap now offers expel
								// instead of delete.
								btn_delete.setText("逐出师门");
								btn_delete.setVisibility(View.VISIBLE);
								addFriends.setVisibility(View.INVISIBLE);
								
							}else if(resp.getIsStudent().shortValue()==0){//显示师父与同门
								log("是徒弟");
								// Reads the adapter's shared data list directly. Its first entry
								// is shown as the master, saved for the detail click, and removed
								// so the list shows only fellow students.
								List<LiegeInfo> list=ShejiaoMessageAdapter.getInstance().data;
								getInfoPannel().findViewById(R.id.titleHeader).setVisibility(View.VISIBLE);
								LinearLayout l= (LinearLayout)findViewById(R.id.info_shejiao);
								l.setBackgroundResource(R.drawable.shifuinfo);
								LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(  
				               LinearLayout.LayoutParams.FILL_PARENT,Dp2Px(this,73)); 
								l.setLayoutParams(params);
								TextView tvd=(TextView)findViewById(R.id.info_shifudetailmsg);
								TextView t1=(TextView)getInfoPannel().findViewById(R.id.info1);
								TextView t2=(TextView)getInfoPannel().findViewById(R.id.info2);
								t1.setVisibility(View.VISIBLE);
								t2.setVisibility(View.VISIBLE);
								TextView tv=(TextView)findViewById(R.id.info_shifu);
								tv.setText("同门");
								if(list.size()>0){
									LiegeInfo sfumsg=list.get(0);
								
									t1.setText(sfumsg.getLiegeName());
									t2.setText(sfumsg.getRankId()+"级");
									tvd.setText(sfumsg.getSingleName());
									
									shifuLiegeID = sfumsg.getLiegeId() ;
									shifuliegeName = sfumsg.getLiegeName();
									shifuSingleName = sfumsg.getSingleName();
									list.remove(0);
								}
								// Needed after list.remove(0) so the list view drops the master
								// row.
								ShejiaoMessageAdapter.getInstance().notifyDataSetChanged();
								addFriends.setVisibility(View.VISIBLE);
								// Relabels the bottom button so its click in onClick leaves the
								// master instead of adding a friend.
								Newbtn_AddFriend.setText("退出师门");
								btn_delete.setVisibility(View.INVISIBLE);
							}
						}else{
							getInfoPannel().setVisibility(View.GONE);
							addFriends.setVisibility(View.INVISIBLE);
							return;
						}
				}
				 DelayButton btnup = (DelayButton) findViewById(R.id.pageup);
				 // Example: page 2 of 2 enables up, disables down and shows 2/2. Page 1 with a
				 // total of 0 disables both.
				 if(resp.getCurPageSize() <=1) {
					 btnup.setEnabled(false) ;
				 } else {
					 btnup.setEnabled(true) ;
				 }
				 DelayButton btndown = (DelayButton) findViewById(R.id.pagedown);
				 if(resp.getCurPageSize() >= resp.getTotalPageSize()) {
					 btndown.setEnabled(false) ;
				 } else {
					 btndown.setEnabled(true) ;
				 }
				
				TextView tv = (TextView) findViewById(R.id.pagenum);
				tv.setText(resp.getCurPageSize() + "/" + resp.getTotalPageSize()) ;
			}
			
		}

	}
	   public int Dp2Px(Context context , float dp){
	         final float scale = context.getResources().getDisplayMetrics().density;
	         // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 73 dp
	         // at density 1.5 is 109.5+0.5 = 110 px.
	         return (int)( dp * scale + 0.5f);
	    } 
	@Override
	public void onClick(View v) {
		
		 // Every click target handled here is a TextView. The id checks come first, so page and
		 // detail clicks never reach the text matches below.
		 TextView tv = (TextView) v;
		 String btnText = (String) tv.getText();
		if (v.getId() == R.id.pageup) {
			if (MenuActivityShejiao.SECSION_STATUS == MenuActivityShejiao.SECSION_HAOYOU) {
				// Literal types 0, 4, 1, 2 match the section constants. The counter itself changes
				// only when the response arrives, and the button enabling keeps requests within 1
				// to total.
				reFreshList(0, iCurrentPageHaoyou-1);
			} else if (MenuActivityShejiao.SECSION_STATUS == MenuActivityShejiao.SECSION_CHOUREN) {
				reFreshList(4, iCurrentPageChouren-1);
			} else if (MenuActivityShejiao.SECSION_STATUS == MenuActivityShejiao.SECSION_MOSHENGREN) {
				reFreshList(1, iCurrentPageMoshengren-1);
			} else if (MenuActivityShejiao.SECSION_STATUS == MenuActivityShejiao.SECSION_SHITU) {
				reFreshList(2, iCurrentPageShiTu-1);
			}
		}
		else if (v.getId() == R.id.pagedown) {
			if (MenuActivityShejiao.SECSION_STATUS == MenuActivityShejiao.SECSION_HAOYOU) {
				reFreshList(0, this.iCurrentPageHaoyou+1);
				
			} else if (MenuActivityShejiao.SECSION_STATUS == MenuActivityShejiao.SECSION_CHOUREN) {
				reFreshList(4, iCurrentPageChouren+1);
			}  else if (MenuActivityShejiao.SECSION_STATUS == MenuActivityShejiao.SECSION_MOSHENGREN) {
				reFreshList(1, iCurrentPageMoshengren+1);
			}  else if (MenuActivityShejiao.SECSION_STATUS == MenuActivityShejiao.SECSION_SHITU) {
				reFreshList(2, iCurrentPageShiTu+1);
			}
		}
		else if(v.getId() == R.id.info_shifudetailmsg){
			// 0 means no master has been recorded from a master-student response yet.
			if(shifuLiegeID!=0){
				Intent i = new Intent(this, DialogActivityOtherLiegeInfo.class);
				ArgumentLiege liege = new ArgumentLiege();
				liege.setLiegeId(shifuLiegeID) ;
				liege.setLiegeName(shifuliegeName) ;
				liege.setSingleName(shifuSingleName);
				i.putExtra("start_arguments", liege);
				startActivity(i);
				
			}
		}
		
		//when user click the delete function,alter show the confirm Dialog
			//if the user choose the OK,then reFrush the List!
		 else if(btnText.equals(getResources().getString(R.string.delect))){
			 confirm.dismiss();
			 confirmDialog("你确定要删除"+currInfo.getLiegeName(),CONFIRM_DELETE);
			 log("delete");
			
	     }else if(btnText.equals("查看资料")){
	    	 confirm.dismiss();
	    	 if(currInfo!=null){
		    	 Intent i = new Intent(this, DialogActivityOtherLiegeInfo.class);
					ArgumentLiege liege = new ArgumentLiege();
					liege.setLiegeId(currInfo.getLiegeId()) ;
					liege.setLiegeName(currInfo.getLiegeName()) ;
					liege.setSingleName(currInfo.getSingleName());
					i.putExtra("start_arguments", liege);
					startActivity(i);
	    	 }
	    	 }else if(btnText.equals("添加好友")){
	    		 // The input dialog's confirm button label 添加 comes back to this method.
	    		 mInputNameDialog =	ConfirmDialogBase.confirmDialogWithInput(this, this);
		    	 mInputNameDialog .show() ;
		    	
	    	 }else if(btnText.equals("添加")){
	    		if(mInputNameDialog!=null){
	    			 et = (EditText)mInputNameDialog.findViewById(R.id.legion_name_edt) ;
	    			// The trimmed name is sent and the dialog closes right after sending, whatever
	    			// the reply.
	    			String  name = et.getText().toString().trim() ;
	    			Log.i("tan", "名称为："+name);
	    			LiegeByNameMessageReq req = new LiegeByNameMessageReq() ;
	    			req.setLiegeName(name) ;
	    			sendAndWait(req);
	    			mInputNameDialog.dismiss();
	    		}
	    		
	    	 }else if(btnText.equals("退出师门")){
	    		 confirm.dismiss();
	    		 confirmDialog("你确定要退出师门吗？",CONFIRM_StudentRemove);
	    	 }else if(btnText.equals("逐出师门")){
	    		 confirm.dismiss();
	    		 confirmDialog("你确定要将"+currInfo.getLiegeName()+"逐出师门吗？",CONFIRM_StudentExpel);
	    	 }
	}
	/**
	 * Dispatches on the request code given to confirmDialog in onClick.
	 */
	protected void onConfirm(int request) {
		if(request == CONFIRM_DELETE) {
			RelationRemoveMessageReq req = new RelationRemoveMessageReq() ;
			req.setLiegeId(RtUserData.getLiegeId()) ;
			req.setObjectLiegeId(currInfo.getLiegeId()) ;
			// The relationship is the current section, so deleting an enemy sends 4.
			req.setRelationship((short) MenuActivityShejiao.SECSION_STATUS);
			sendAndWait(req) ;
		}else if(request==CONFIRM_StudentRemove){
			StudentRemoveMessageReq req= new StudentRemoveMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			sendAndWait(req) ;
		}else if(request==CONFIRM_StudentExpel){
			StudentExpelMessageReq  req= new StudentExpelMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setObjectLiegeId(currInfo.getLiegeId());
			sendAndWait(req) ;
		}
	}
	@Override
	protected DelayButton getBtnRight() {
		return (DelayButton)findViewById(R.id.btnRight);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a profile screen opened from a name lookup uses this code; success reloads friends
		// at their current page.
		if(resultCode == RESULT_OK && requestCode == SUCCESS_ADD_FRINENDS) {
			loadList(0, iCurrentPageHaoyou);
		}
	}
	
	private void loadList(int type, int curPage) {
		RelationshipListMessageReq req = new RelationshipListMessageReq() ;
		req.setLiegeId(RtUserData.getLiegeId()) ;
		req.setRelationType((short)type) ;
		req.setCurPageSize(curPage) ;
		sendAndWait(req);
	}
		/**
		 * The shifu fields are set only from a master-student response; currInfo is replaced on
		 * each row tap.
		 */
		private int shifuLiegeID = 0;
		private String shifuliegeName = "";
		private String shifuSingleName = "";
		private LiegeInfo currInfo = null;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Object obj= parent.getItemAtPosition(position);
		// Integer items are skipped: no dialog opens and currInfo keeps its previous value.
		if(obj instanceof Integer)return;
			currInfo=(LiegeInfo)obj;
			// Shows only while the activity is alive; an exception from show is logged instead of
			// propagating.
			if(!isActivityFinished() ) {
						try {
							confirm.show();
						} catch (Exception e) {
							log("----------confirm.show()..出错了。。。。");
							e.printStackTrace();
						} 
					}
		Log.i("tan", "");
	
	}

}
