/*
 * Shows one of several paged rankings or corps member lists in a dialog, chosen by the integer
 * "type" passed in the starting Intent, and for the corps-management types lets the user appoint
 * or remove a deputy, hand over leadership or expel a member. addContentView reads the type,
 * builds the pager, the optional column header and the list adapter; onCreate then subscribes to
 * the response classes for that type and requests page 1. Every page request goes through
 * loadPage, and each paged response copies its current and total page into currPage and totalPage
 * and refreshes the pager. Clicking a row stores the target member in mAssignLiegeId and opens a
 * confirmation whose request code onConfirm turns into the matching corps request; the success
 * response reloads page 1 or, for a leadership handover, closes the dialog with RESULT_OK.
 */
package net.garvalix.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.garvalix.common.country.po.MemberSortInfo;
import com.garvalix.common.country.vo.AchieveContributeSortMessageReq;
import com.garvalix.common.country.vo.AchieveContributeSortMessageResp;
import com.garvalix.common.country.vo.CorpsAssignDeputyMessageReq;
import com.garvalix.common.country.vo.CorpsAssignDeputyMessageResp;
import com.garvalix.common.country.vo.CorpsAssignHeadMessageReq;
import com.garvalix.common.country.vo.CorpsAssignHeadMessageResp;
import com.garvalix.common.country.vo.CorpsCheckMessageResp;
import com.garvalix.common.country.vo.CorpsFireDeputyMessageReq;
import com.garvalix.common.country.vo.CorpsFireDeputyMessageResp;
import com.garvalix.common.country.vo.CorpsMemberOutMessageReq;
import com.garvalix.common.country.vo.CorpsMemberOutMessageResp;
import com.garvalix.common.country.vo.CorpsMembersMessageReq;
import com.garvalix.common.country.vo.CorpsMembersMessageResp;
import com.garvalix.common.country.vo.CorpsRefuseMessageResp;
import com.garvalix.common.country.vo.CorpsSortMessageReq;
import com.garvalix.common.country.vo.CorpsSortMessageResp;
import com.garvalix.common.country.vo.CountryMemberSortMessageReq;
import com.garvalix.common.country.vo.CountryMemberSortMessageResp;
import com.garvalix.common.country.vo.CountrySortMessageReq;
import com.garvalix.common.country.vo.CountrySortMessageResp;
import com.garvalix.common.country.vo.IsJoinCorpsMessageReq;
import com.garvalix.common.message.Message;
import com.garvalix.common.po.CorpsMembersInfo;

import net.garvalix.activities.arguments.ArgumentLiege;
import net.garvalix.activities.base.DialogActivityBase;
import net.garvalix.adapter.AchieveContributeSortMessageAdapter;
import net.garvalix.adapter.CountryMemberSortMessageAdapter;
import net.garvalix.adapter.CountrySortMessageAdapter;
import net.garvalix.adapter.LegionMemberListMessageAdapter;
import net.garvalix.adapter.LegionSortForCountryMessageAdapter;
import net.garvalix.adapter.LegionSortForWorldMessageAdapter;
import net.garvalix.dangle.R;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.sg.world.po.RankItem;
import net.garvalix.view.CommonPagerView;
import net.garvalix.view.RankListItemView;

/**
 * 排名相关的列表
 * 调转应传入type值判断更改属性
 */
@SuppressWarnings("deprecation")
public class DialogActivityCountryRankList extends DialogActivityBase implements AdapterView.OnItemClickListener
{
	ListView list; // 列表视图
	/**
	 * currPage and totalPage are only overwritten from server responses; before the first reply
	 * the pager shows page 1 of 0.
	 */
	int currPage = 1;// 当前显示页
	int totalPage = 0;// 总共页
	/**
	 * Selects the list kind: 1 country ranking, 2 country members, 3 world corps, 4 corps in the
	 * player's country, 5 deputy assignment, 6 contribution ranking, 7 leadership handover, 8
	 * merit ranking, 9 member expulsion; any other value matches no branch, so no header, adapter
	 * or request is set up.
	 */
	private int mType; // 类型
	/**
	 * Set by onItemClick just before a confirmation opens and read in onConfirm, so it always
	 * names the row last clicked.
	 */
	private int mAssignLiegeId;
	private int mCountryID;
	private LinearLayout headerLayout;
	private CommonPagerView mPager; // 分页控件
	/**
	 * Holds the row last clicked; it is not cleared after the action completes.
	 */
	private Object obj;

	// 按钮布局面板
	private LinearLayout getBtnPannel()
	{
		// The pager replaces whatever the common_page container held, so that container is the
		// only place the paging buttons live.
		return (LinearLayout) findViewById(R.id.common_page);
	}

	@Override
	protected void addContentView()
	{
		mCountryID = ModelLiege.getInstance().getCountryId();
		// A missing "type" extra falls back to 1, the country ranking.
		mType = getIntent().getIntExtra("type", 1);
		mPager = new CommonPagerView(this);
		getBtnPannel().removeAllViews();
		getBtnPannel().addView(mPager, MATCH_WRAP);
		// Turning the page only sends a request; currPage changes when the response arrives in
		// onRemoteMessageReceive, not here.
		mPager.setPageListener(new CommonPagerView.PageChangeListener()
		{

			@Override
			public void onPageChange(int page)
			{
				loadPage(page);
			}
		});

		// The pager's cancel button closes the dialog.
		mPager.setOnCancelListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		updatePageStatus();
		list = (ListView) findViewById(R.id.list);
		list.setCacheColorHint(0);
		headerLayout = (LinearLayout) findViewById(R.id.header_view);
		headerLayout.removeAllViews();
		headerLayout.setVisibility(View.VISIBLE);
		// Types 1, 2, 6 and 8 add a column-header row; the corps types leave the header container
		// empty although it is made visible. Each branch binds a shared adapter instance to this
		// list.
		if (mType == 1)// 国家
		{
			getTitleView().setText("排名");
			RankListItemView titleView = new RankListItemView(this,
					Color.WHITE, new RankItem("排名", 1), new RankItem("国家", 2),
					new RankItem("成员", 2), new RankItem("城池数", 2),
					new RankItem("科技", 2));

			headerLayout.addView(titleView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			list.setAdapter(CountrySortMessageAdapter.getInstance());
			CountrySortMessageAdapter.getInstance().addReferenceListView(list);
		} else if (mType == 2)// 国家成员列表
		{
			getTitleView().setText("成员");
			RankListItemView titleView = new RankListItemView(this,
					Color.WHITE, new RankItem("排名", 1), new RankItem("玩家名称",
							2), new RankItem("等级", 2), new RankItem("贡献", 2),
					new RankItem("战功", 2), new RankItem("官职", 2));
			headerLayout.addView(titleView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			list.setAdapter(CountryMemberSortMessageAdapter.getInstance());
			CountryMemberSortMessageAdapter.getInstance().addReferenceListView(
					list);
		} else if (mType == 3)// 世界军团资料
		{
			getTitleView().setText("军团排行");
			list.setAdapter(LegionSortForWorldMessageAdapter.getInstance());
			LegionSortForWorldMessageAdapter.getInstance().addReferenceListView(
					list);
		} else if (mType == 4)// 国内军团资料
		{
			getTitleView().setText("军团排行");
			list.setAdapter(LegionSortForCountryMessageAdapter.getInstance());
			LegionSortForCountryMessageAdapter.getInstance()
					.addReferenceListView(list);
		} else if (mType == 5) // 指定副将
		{
			getTitleView().setText("任命副团长");
			list.setAdapter(LegionMemberListMessageAdapter.getInstance());
			LegionMemberListMessageAdapter.getInstance().addReferenceListView(
					list);
		} else if (mType == 7) // 军团列表
		{
			getTitleView().setText("军团成员列表");
			list.setAdapter(LegionMemberListMessageAdapter.getInstance());
			LegionMemberListMessageAdapter.getInstance().addReferenceListView(
					list);
		} else if (mType == 6) // 国家战功贡献
		{
			getTitleView().setText("国家贡献排行");
			RankListItemView titleView = new RankListItemView(this,
					Color.WHITE, new RankItem("排名", 1), new RankItem("玩家名称",
							2), new RankItem("贡献值", 2));
			headerLayout.addView(titleView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			list.setAdapter(AchieveContributeSortMessageAdapter.getInstance());
			AchieveContributeSortMessageAdapter.getInstance()
					.addReferenceListView(list);
		} else if (mType == 8) // 国家战功排行
		{
			getTitleView().setText("国家战功排行");
			RankListItemView titleView = new RankListItemView(this,
					Color.WHITE, new RankItem("排名", 1), new RankItem("玩家名称",
							2), new RankItem("战功值", 2));
			headerLayout.addView(titleView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			list.setAdapter(AchieveContributeSortMessageAdapter.getInstance());
			AchieveContributeSortMessageAdapter.getInstance()
					.addReferenceListView(list);
		} else if (mType == 9) // 踢出军团成员
		{
			getTitleView().setText("踢出军团成员");
			list.setAdapter(LegionMemberListMessageAdapter.getInstance());
			LegionMemberListMessageAdapter.getInstance().addReferenceListView(
					list);
		}
		// All types share this activity's onItemClick, which branches on mType again.
		list.setOnItemClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// mType is assigned only in addContentView, so that must have run by this point; otherwise
		// the field is still 0, no branch matches and no response class is observed.
		if (mType == 1)// 国家排行
		{
			observeMessageType(CountrySortMessageResp.class);
			CountrySortMessageAdapter.getInstance().setContext(this);
		} else if (mType == 2)// 国家成员排行
		{
			observeMessageType(CountryMemberSortMessageResp.class);
			CountryMemberSortMessageAdapter.getInstance().setContext(this);
		} else if (mType == 3)// 世界军团排行
		{
			observeMessageType(CorpsSortMessageResp.class);
			LegionSortForWorldMessageAdapter.getInstance().setContext(this);
		} else if (mType == 4)// 国内军团资料
		{
			observeMessageType(CorpsSortMessageResp.class);
			LegionSortForCountryMessageAdapter.getInstance().setContext(this);
		} else if (mType == 5) // 指定副将
		{
			// Type 5 also observes the assign and fire responses so that a confirmed change can
			// trigger a reload; types 7 and 9 observe only their own action response.
			observeMessageType(CorpsMembersMessageResp.class);
			LegionMemberListMessageAdapter.getInstance().setContext(this);
			observeMessageType(CorpsAssignDeputyMessageResp.class);
			observeMessageType(CorpsFireDeputyMessageResp.class);
		} else if (mType == 7) // 指定主将
		{
			observeMessageType(CorpsMembersMessageResp.class);
			LegionMemberListMessageAdapter.getInstance().setContext(this);
			observeMessageType(CorpsAssignHeadMessageResp.class);
		} else if (mType == 6 || mType == 8)// 国家资料排行
		{
			observeMessageType(AchieveContributeSortMessageResp.class);
			AchieveContributeSortMessageAdapter.getInstance().setContext(this);
		} else if (mType == 9) // 踢出军团成员
		{
			observeMessageType(CorpsMembersMessageResp.class);
			LegionMemberListMessageAdapter.getInstance().setContext(this);
			observeMessageType(CorpsMemberOutMessageResp.class);
		}
		// The first page is requested once at creation; later pages come from the pager listener
		// or from reloads after an action.
		loadPage(1);
	}

	/*
	 * 加载页面，1，2...
	 */
	void loadPage(int page)
	{
		// Each branch builds the request for its type and puts the page number into
		// setCurPageSize; for example, pressing next on page 2 of a type-3 list sends a
		// CorpsSortMessageReq with query type 0 and value 3.
		if (mType == 1)// 国家排行
		{
			CountrySortMessageReq req = new CountrySortMessageReq();
			req.setCurPageSize(page);
			sendAndWait(req);
		} else if (mType == 2)// 国家成员排行
		{
			CountryMemberSortMessageReq req = new CountryMemberSortMessageReq();
			req.setCountryId(mCountryID);
			req.setCurPageSize(page);
			sendAndWait(req);
		} else if (mType == 3)// 世界军团排行
		{
			CorpsSortMessageReq req = new CorpsSortMessageReq();
			req.setCorpQueryType((short) 0);
			req.setCurPageSize(page);
			sendAndWait(req);
		} else if (mType == 4)// 国内军团资料
		{
			CorpsSortMessageReq req = new CorpsSortMessageReq();
			// Types 3 and 4 share the request and response classes; only query type 1 plus the
			// country id narrows the list to the player's own country.
			req.setCorpQueryType((short) 1);
			req.setCurPageSize(page);
			req.setCountryId(mCountryID);
			sendAndWait(req);
		} else if (mType == 5) // 指定副团长
		{
			CorpsMembersMessageReq req = new CorpsMembersMessageReq();
			req.setCurPageSize(page);
			// The corps id comes from the static MenuActivityJuntuan.LEGION_ID, so that value must
			// already be set when types 5, 7 or 9 are opened.
			req.setCorpsId(MenuActivityJuntuan.LEGION_ID);
			req.setLiegeId(RtUserData.getLiegeId());
			// Type 5 sends query type 1, while types 7 and 9 send identical requests with query
			// type 0.
			req.setQueryType((short) 1);
			sendAndWait(req);
		} else if (mType == 7) // 指定主将
		{
			CorpsMembersMessageReq req = new CorpsMembersMessageReq();
			req.setCurPageSize(page);
			req.setCorpsId(MenuActivityJuntuan.LEGION_ID);
			req.setLiegeId(RtUserData.getLiegeId());
			req.setQueryType((short) 0);
			sendAndWait(req);
		} else if (mType == 6) // 国家贡献排行请求
		{
			AchieveContributeSortMessageReq req = new AchieveContributeSortMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setCurPageSize(page);
			// Types 6 and 8 differ only in this sort type, 0 for contribution and 1 for merit, and
			// share one adapter and response class.
			req.setSortType((short) 0);
			sendAndWait(req);
		} else if (mType == 8) // 国家战功排行请求
		{
			AchieveContributeSortMessageReq req = new AchieveContributeSortMessageReq();
			req.setLiegeId(RtUserData.getLiegeId());
			req.setCurPageSize(page);
			req.setSortType((short) 1);
			sendAndWait(req);
		} else if (mType == 9) // 踢出军团成员
		{
			CorpsMembersMessageReq req = new CorpsMembersMessageReq();
			req.setCurPageSize(page);
			req.setCorpsId(MenuActivityJuntuan.LEGION_ID);
			req.setLiegeId(RtUserData.getLiegeId());
			req.setQueryType((short) 0);
			sendAndWait(req);
		}
	}

	/**
	 * 更新当前页显示
	 */
	void updatePageStatus()
	{
		mPager.setCurrentPage(currPage);
		mPager.setTotalPage(totalPage);
	}

	@Override
	protected int overrideContentView()
	{
		return R.layout.activity_dialog_liege_rank_list;
	}

	@Override
	public void onRemoteMessageReceive(Message msg)
	{
		// Responses that fail responseOK are dropped without any message or reload.
		if (responseOK(msg))
		{
			// 国家排行
			if (msg instanceof CountrySortMessageResp)
			{
				CountrySortMessageResp countrySortResp = (CountrySortMessageResp) msg;
				currPage = countrySortResp.getCurPageSize();
				totalPage = countrySortResp.getTotalPageSize();
				// Only the country ranking and the contribution or merit ranking pass the page to
				// their adapter; the other list types update just the pager.
				CountrySortMessageAdapter.getInstance().setPage(currPage);
				updatePageStatus();
			} else if (msg instanceof CountryMemberSortMessageResp)// 国家成员排行
			{
				CountryMemberSortMessageResp countryMemberSortResp = (CountryMemberSortMessageResp) msg;
				currPage = countryMemberSortResp.getCurPageSize();
				totalPage = countryMemberSortResp.getTotalPageSize();
				updatePageStatus();
			}
			// 世界军团排行
			else if (msg instanceof CorpsSortMessageResp)
			{
				CorpsSortMessageResp corpsSortResp = (CorpsSortMessageResp) msg;
				currPage = corpsSortResp.getCurPageSize();
				totalPage = corpsSortResp.getTotalPageSize();
				updatePageStatus();
			}
			// 成员列表
			else if (msg instanceof CorpsMembersMessageResp)
			{
				CorpsMembersMessageResp corpsMemberResp = (CorpsMembersMessageResp) msg;
				currPage = corpsMemberResp.getCurPageSize();
				totalPage = corpsMemberResp.getTotalPageSize();
				updatePageStatus();
			}
			// 任命副将
			else if (msg instanceof CorpsAssignDeputyMessageResp)
			{
				// After a deputy is appointed or removed the list returns to page 1 rather than
				// the page that was showing, so the changed position is visible.
				loadPage(1);
				Toast.makeText(this, "任命成功", Toast.LENGTH_SHORT).show();
			} else if (msg instanceof CorpsFireDeputyMessageResp)// 解除副将
			{
				loadPage(1);

				Toast.makeText(this, "解除成功", Toast.LENGTH_SHORT).show();
			} else if (msg instanceof CorpsCheckMessageResp)
			{
				loadPage(1);
				Toast.makeText(this, "其成功加入军团!", Toast.LENGTH_SHORT).show();
			} else if (msg instanceof CorpsRefuseMessageResp)
			{
				loadPage(1);
				Toast.makeText(this, "拒绝操作成功!", Toast.LENGTH_SHORT).show();
			} else if (msg instanceof CorpsAssignHeadMessageResp)
			{
				// A successful leadership handover ends the dialog with RESULT_OK instead of
				// reloading, so the caller can react to the new leadership.
				setResult(RESULT_OK);
				finish();
			}
			// 贡献排行
			else if (msg instanceof AchieveContributeSortMessageResp)// 国家贡献排行
			{
				AchieveContributeSortMessageResp achieveContributeResp = (AchieveContributeSortMessageResp) msg;
				currPage = achieveContributeResp.getCurPageSize();
				totalPage = achieveContributeResp.getTotalPageSize();
				AchieveContributeSortMessageAdapter.getInstance().setPage(
						currPage);
				updatePageStatus();
			} else if (msg instanceof CorpsMemberOutMessageResp)// 踢出成员
			{
				// After an expulsion the member list is reloaded from page 1 and a page-1
				// IsJoinCorpsMessageReq is also sent for the current player and country.
				loadPage(1);
				Toast.makeText(this, "踢出操作成功!", Toast.LENGTH_SHORT).show();
				IsJoinCorpsMessageReq req = new IsJoinCorpsMessageReq();
				req.setLiegeId(RtUserData.getLiegeId());
				req.setCountryId(mCountryID);
				req.setCurPageSize(1);
				sendAndWait(req);
			}
		}
	}

	// 操作如下：
	// 解除副团长 任命副团长 踢出军团成员
	@Override
	protected void onConfirm(int request)
	{
		// Request codes match those passed to confirmDialog in onItemClick: 1 removes a deputy, 2
		// appoints one, 4 hands over leadership, 5 expels a member; other codes do nothing.
		if (request == 1) // 解除副将
		{
			Log.i("tan", "解除副团长");
			relieveDeputyHead();

		} else if (request == 2) // 任命副将
		{
			appointDeputyHead();
		} else if (request == 4) // 设置主将
		{
			CorpsAssignHeadMessageReq req = new CorpsAssignHeadMessageReq();
			req.setCorpsId(MenuActivityJuntuan.LEGION_ID);
			req.setLiegeId(RtUserData.getLiegeId());
			req.setAssignLiegeId(mAssignLiegeId);
			sendAndWait(req);
		} else if (request == 5)// 踢出成员
		{
			CorpsMemberOutMessageReq req = new CorpsMemberOutMessageReq();
			// For expulsion mAssignLiegeId holds the member record's getId(), set in the type-9
			// branch of onItemClick, not a liege id.
			req.setCordsMemberId(mAssignLiegeId);
			req.setLiegeId(RtUserData.getLiegeId());
			sendAndWait(req);
		}
	}

	/**
	 * 解除副团长
	 */
	private void relieveDeputyHead()
	{
		// Targets mAssignLiegeId, which onItemClick set from the clicked row's liege id.
		CorpsFireDeputyMessageReq req = new CorpsFireDeputyMessageReq();
		req.setCorpsId(MenuActivityJuntuan.LEGION_ID);
		req.setLiegeId(RtUserData.getLiegeId());
		req.setAssignLiegeId(mAssignLiegeId);
		sendAndWait(req);
	}

	/**
	 * 任命副团长
	 */
	private void appointDeputyHead()
	{
		CorpsAssignDeputyMessageReq req = new CorpsAssignDeputyMessageReq();
		req.setCorpsId(MenuActivityJuntuan.LEGION_ID);
		req.setLiegeId(RtUserData.getLiegeId());
		req.setAssignLiegeId(mAssignLiegeId);
		sendAndWait(req);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// Rows whose item is an Integer are ignored below, so only member or ranking records lead
		// to an action.
		obj = parent.getItemAtPosition(position);
		if (obj instanceof Integer)
		{
			return;
		}
		// Clicking in a type-2 country member list opens that player's profile, passing the id,
		// name, rank narrowed to short and the current player's single name.
		if (mType == 2) // 国家成员排行
		{
			MemberSortInfo countryMember = (MemberSortInfo) obj;
			Intent it = new Intent(this, DialogActivityOtherLiegeInfo.class);
			ArgumentLiege args = new ArgumentLiege();
			args.setLiegeId(countryMember.getLiegeId());
			args.setLiegeName(countryMember.getLiegeName());
			args.setRank(countryMember.getRank().shortValue());
			args.setSingleName(ModelLiege.getInstance().getSingleName());
			it.putExtra("start_arguments", args);
			startActivity(it);

		} else if (mType == 5) // 指定副将
		{
			CorpsMembersInfo corpsInfo = (CorpsMembersInfo) obj;
			int tag = corpsInfo.getPosition();
			mAssignLiegeId = corpsInfo.getLiegeId();
			// Position 1 offers removal and position 2 offers appointment; position 0, the corps
			// head, and any other value open no dialog.
			switch (tag)
			{

			case 1:
				confirmDialog("是否解除其职务", 1);
				break;
			case 2:
				confirmDialog("是否任命其为副团长", 2);
				break;
			}

		} else if (mType == 7)// 指定主将
		{
			// corpsInfo中的position是个重要参数，0、1、2分别表示军团长、副团长、军团成员
			CorpsMembersInfo corpsInfo = (CorpsMembersInfo) obj;
			mAssignLiegeId = corpsInfo.getLiegeId();
			int tag = corpsInfo.getPosition();
			// Clicking the current head, position 0, does nothing; any other member gets a
			// handover confirmation with request code 4.
			if (tag != 0)
			{
				confirmDialog("确定把团长让给" + corpsInfo.getLiegeName() + "?", 4);
			}

		} else if (mType == 9) // 踢出军团成员
		{
			CorpsMembersInfo corpsInfo = (CorpsMembersInfo) obj;
			Log.i("tan", "info.ID:" + corpsInfo.getLiegeId());
			// Unlike types 5 and 7, this stores the record's getId(), which onConfirm sends as the
			// member id in CorpsMemberOutMessageReq.
			mAssignLiegeId = corpsInfo.getId();
				int tag = corpsInfo.getPosition();
				if (tag == 0)
				{
					Toast.makeText(this, "该人是军团长，不能进行操作！",
							Toast.LENGTH_SHORT).show();
				} else
				{
					confirmDialog("确定要踢出" + corpsInfo.getLiegeName() + "?", 5);
				}
		}
	}
}
