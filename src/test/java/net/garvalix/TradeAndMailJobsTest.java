/*
 * Walks the in-game menus from the main screen: bag and prop use, shop, recharge and VIP, market
 * trades and resource buying, the equipment auction, mail and war reports, chats, and social
 * screens. Each test starts entered by the Before method and holds canned reply fields by message
 * type on GameHost's server. It taps through screens with helpers that wait on GameHost.screen,
 * list contents and toasts, then checks the requests sent and what the screens show. The amounts
 * chosen make the prices, caps and refusals visible as worked numbers, and OTHER_LORD ties
 * lookups, mail and profile replies to one other lord.
 */
package net.garvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.downjoy.Downjoy;
import com.garvalix.common.fight.po.FightSnapshotInfo;
import com.garvalix.common.fight.vo.FightMessageResp;
import com.garvalix.common.fight.vo.FightReplayMessageReq;
import com.garvalix.common.country.vo.LiegeByNameMessageReq;
import com.garvalix.common.country.vo.LiegeByNameMessageResp;
import com.garvalix.common.country.vo.LiegeMessageReq;
import com.garvalix.common.country.vo.LiegeMessageResp;
import com.garvalix.common.country.vo.OtherLiegeMessageReq;
import com.garvalix.common.country.vo.OtherLiegeMessageResp;
import com.garvalix.common.equipment.vo.LiegeEquipmentInfoMessageResp;
import com.garvalix.common.fight.vo.FightMessageReq;
import com.garvalix.common.login.vo.PayOrderNoMessageReq;
import com.garvalix.common.mail.po.LiegeInfo;
import com.garvalix.common.mail.po.MailInfo;
import com.garvalix.common.mail.vo.ChatInfoListMessageReq;
import com.garvalix.common.mail.vo.MailChatMessageReq;
import com.garvalix.common.mail.vo.MailDetailMessageReq;
import com.garvalix.common.mail.vo.MailDetailMessageResp;
import com.garvalix.common.mail.vo.MailListMessageReq;
import com.garvalix.common.mail.vo.MailListMessageResp;
import com.garvalix.common.mail.vo.MakeFriendMessageReq;
import com.garvalix.common.mail.vo.OperateSingleMailMessageReq;
import com.garvalix.common.mail.vo.RelationshipListMessageReq;
import com.garvalix.common.mail.vo.RelationshipListMessageResp;
import com.garvalix.common.mail.vo.StudentRemoveMessageReq;
import com.garvalix.common.mail.vo.WarReportDetailMessageResp;
import com.garvalix.common.mail.vo.WarSpoilsDetailMessageReq;
import com.garvalix.common.mail.vo.WarSpoilsDetailMessageResp;
import com.garvalix.common.mail.vo.WorldNewsMessageReq;
import com.garvalix.common.mail.vo.WorldNewsMessageResp;
import com.garvalix.common.po.LiegeEquipmentInfo;
import com.garvalix.common.po.LiegeGoldSilverInfo;
import com.garvalix.common.po.ManorInfo;
import com.garvalix.common.po.ShoppingMallInfo;
import com.garvalix.common.po.VipInfo;
import com.garvalix.common.prop.po.PropInfo;
import com.garvalix.common.prop.vo.PropPackMessageReq;
import com.garvalix.common.prop.vo.PropPackMessageResp;
import com.garvalix.common.prop.vo.PropUseListMessageResp;
import com.garvalix.common.prop.vo.PropUseMessageReq;
import com.garvalix.common.transaction.po.SaleEquipmentInfo;
import com.garvalix.common.transaction.vo.ProductInfoMessageReq;
import com.garvalix.common.transaction.vo.SaleClickMessageReq;
import com.garvalix.common.transaction.vo.SaleClickMessageResp;
import com.garvalix.common.transaction.vo.SaleEquipmentMessageResp;
import com.garvalix.common.transaction.vo.SaleProductMessageReq;
import com.garvalix.common.vo.BuyMarketResourceMessageReq;
import com.garvalix.common.vo.BuyPropMessageReq;
import com.garvalix.common.vo.BuyPropMessageResp;
import com.garvalix.common.vo.LiegeMarketInfoMessageResp;
import com.garvalix.common.vo.ManorListMessageReq;
import com.garvalix.common.vo.ManorListMessageResp;
import com.garvalix.common.vo.OpenServerTimeMessageResp;
import com.garvalix.common.vo.ResourceChangeMessageReq;
import com.garvalix.common.vo.ShoppingMallMessageReq;
import com.garvalix.common.vo.ShoppingMallMessageResp;
import com.garvalix.common.vo.VipInfoMessageReq;
import com.garvalix.common.vo.VipInfoMessageResp;

import net.garvalix.activities.DialogAcitivityPropUse;
import net.garvalix.activities.DialogAcitvityBuyResouse;
import net.garvalix.activities.DialogAcitvitySaleComfire;
import net.garvalix.activities.DialogActivityChat;
import net.garvalix.activities.DialogActivityChatKefu;
import net.garvalix.activities.DialogActivityDocument;
import net.garvalix.activities.DialogActivityEditTrade;
import net.garvalix.activities.DialogActivityOtherLiegeFengdiliebiao;
import net.garvalix.activities.DialogActivityOtherLiegeInfo;
import net.garvalix.activities.DialogActivityPickEquipment;
import net.garvalix.activities.DialogActivityPickGeneral;
import net.garvalix.activities.DialogActivitySituation;
import net.garvalix.activities.MenuActivityBag;
import net.garvalix.activities.FakeGameArea;
import net.garvalix.activities.MenuActivityMail;
import net.garvalix.activities.MenuActivityPayment;
import net.garvalix.activities.MenuActivityShejiao;
import net.garvalix.activities.MenuActivityShiChang;
import net.garvalix.activities.MenuActivityShop;
import net.garvalix.activities.MenuActivityVip;
import net.garvalix.activities.MenuActivityWorldChannel;
import net.garvalix.activities.arguments.ArgumentLiege;
import net.garvalix.activities.arguments.ArgumentPickGeneral;
import net.garvalix.activities.arguments.ArgumentUseableProp;
import net.garvalix.activities.base.AbstractActivity;
import net.garvalix.adapter.MixAdapter;
import net.garvalix.dangle.R;
import net.garvalix.nface.Proxy;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.world.ModelLiege;
import net.garvalix.sg.world.po.ChatItem;
import net.garvalix.view.PullDownView;

@RunWith(RobolectricTestRunner.class)
public class TradeAndMailJobsTest {

	/**
	 * The other lord's id, held in lookup, mail and profile replies and expected back in the
	 * requests they lead to.
	 */
	private static final int OTHER_LORD = 321;

	@Before
	public void enter() throws Exception {
		// Every test starts on the main screen of an entered game.
		GameHost.enterGame();
	}

	@Test
	public void bagUsesAnItem() throws Exception {
		// Prop 31, with 5 owned, is the bag's only item.
		GameHost.server.hold(PropPackMessageResp.class, "PropInfoList", Arrays.asList(prop(31, "加速令", 5)));
		open(MenuActivityBag.class, R.id.xitong);
		// Switching to the production tab asks for prop class 1.
		PropPackMessageReq pack = GameHost.request(PropPackMessageReq.class, () -> GameHost.tab(GameHost.screen, "生产"));
		assertEquals(1, pack.getPropClass().intValue());
		clickRow(R.id.baglist, PropInfo.class, 0);
		Dialog item = ShadowDialog.getLatestDialog();
		((EditText) item.findViewById(R.id.buynumber_input)).setText("3");
		PropUseMessageReq use = GameHost.request(PropUseMessageReq.class, () -> item.findViewById(R.id.btn1).performClick());
		assertEquals(31, use.getPropId().intValue());
		assertEquals(3, use.getUserNum().intValue());
		assertEquals(RtUserData.getLiegeId(), use.getLiegeId().intValue());
		waitToast("道具使用成功！");
	}

	@Test
	public void propUseRefusesZeroAndMoreThanOwnedAndSendsTheCount() throws Exception {
		// Prop 40 with 2 owned at gold price 20, so counts above 2 must be refused.
		PropInfo prop = prop(40, "加速令", 2);
		prop.setGoldPrice(20);
		GameHost.server.hold(PropUseListMessageResp.class, "PropInfoList", Arrays.asList(prop));
		ArgumentUseableProp arg = new ArgumentUseableProp();
		// Object id 77 and module 13 travel through the screen arguments into the use request.
		arg.setType(8);
		arg.setDesc("道具使用");
		arg.setObjectId(77);
		arg.setModuleType(13);
		Intent intent = new Intent(GameHost.area, DialogAcitivityPropUse.class).putExtra("start_arguments", arg);
		DialogAcitivityPropUse screen = GameHost.start(DialogAcitivityPropUse.class, intent);
		GameHost.follow(() -> screen.listView.getItemAtPosition(0) instanceof PropInfo);
		screen.listView.performItemClick(screen.listView.getAdapter().getView(0, null, screen.listView), 0, 0);
		Dialog confirm = ShadowDialog.getLatestDialog();
		EditText amount = (EditText) confirm.findViewById(R.id.buynumber_input);
		amount.setText("3");
		// The total follows the count: 3 times 20 gives 60.
		assertEquals("60", GameHost.text(confirm.findViewById(R.id.totalprice)));
		GameHost.tap(confirm.findViewById(R.id.btn1));
		// 3 is more than the 2 owned, and 0 is refused next; neither sends anything, which the
		// count after the mark confirms.
		waitToast("道具不足，无法使用！");
		amount.setText("0");
		GameHost.tap(confirm.findViewById(R.id.btn1));
		waitToast("数量为零，无法使用");
		int from = GameHost.server.received.size();
		amount.setText("2");
		// Waits for the button to take taps again before the real use.
		GameHost.follow(confirm.findViewById(R.id.btn1)::isEnabled);
		PropUseMessageReq use = GameHost.request(PropUseMessageReq.class, () -> confirm.findViewById(R.id.btn1).performClick());
		assertEquals(1, GameHost.count(from, PropUseMessageReq.class));
		assertEquals(2, use.getUserNum().intValue());
		assertEquals(77, use.getObjectId().intValue());
		assertEquals(13, use.getModuleType().intValue());
		GameHost.follow(screen::isFinishing);
		// The screen finishes with RESULT_OK after a use.
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}

	@Test
	public void shopBuysAnItem() throws Exception {
		// 250 gold and no silver; after the buy, the purse reply reports 160, which is 250 minus 3
		// times 30.
		holdShop(250, 0);
		GameHost.server.hold(BuyPropMessageResp.class, "LiegeGoldSilverInfo", purse(160, 0));
		MenuActivityShop shop = open(MenuActivityShop.class, R.id.sale_icon);
		clickRow(R.id.baglist, ShoppingMallInfo.class, 0);
		Dialog buy = ShadowDialog.getLatestDialog();
		((EditText) buy.findViewById(R.id.buynumber_input)).setText("3");
		// 3 at gold price 30 gives 90.
		assertEquals("90", GameHost.text(buy.findViewById(R.id.totalprice)));
		BuyPropMessageReq req = GameHost.request(BuyPropMessageReq.class, () -> buy.findViewById(R.id.ok).performClick());
		assertEquals(501, req.getPropId().intValue());
		assertEquals(3, req.getBuyNum().intValue());
		assertEquals(0, req.getType().intValue());
		waitToast("购买成功");
		// The money shown comes from the purse in the buy reply.
		assertEquals("160", GameHost.text(shop.findViewById(R.id.add_money_tv)));
	}

	@Test
	public void shopCapsTheCountByTheBalanceAndRefusesZero() throws Exception {
		ShoppingMallInfo item = holdShop(250, 5000);
		open(MenuActivityShop.class, R.id.sale_icon);
		int from = GameHost.server.received.size();
		clickRow(R.id.baglist, ShoppingMallInfo.class, 0);
		Dialog buy = ShadowDialog.getLatestDialog();
		// The slider's top is what the gold buys: 250 / 30 = 8, as 8 times 30 is 240 and 9 would
		// need 270.
		assertEquals(8, ((SeekBar) buy.findViewById(R.id.seekbar)).getMax());
		// The slider starts at zero, so OK is refused without a request.
		buy.findViewById(R.id.ok).performClick();
		waitToast("数量为零无法购买");
		// priced in silver alone
		item.setGold_price(0);
		ShoppingMallMessageReq silver = GameHost.request(ShoppingMallMessageReq.class, () -> GameHost.tab(GameHost.screen, "白银商城"));
		assertEquals(5, silver.getType().intValue());
		assertEquals(0, GameHost.count(from, BuyPropMessageReq.class));
		clickRow(R.id.baglist, ShoppingMallInfo.class, 0);
		// 5000 silver at price 10 would buy 500, yet 99 is expected, so the count is capped below
		// the balance.
		assertEquals(99, ((SeekBar) buy.findViewById(R.id.seekbar)).getMax());
	}

	@Test
	public void shopOffersARechargeWhenTheGoldRunsShort() throws Exception {
		holdShop(250, 0);
		// Status -99 on the buy makes the screen offer a recharge.
		GameHost.server.hold(BuyPropMessageResp.class, "RespStatus", -99);
		open(MenuActivityShop.class, R.id.sale_icon);
		clickRow(R.id.baglist, ShoppingMallInfo.class, 0);
		Dialog buy = ShadowDialog.getLatestDialog();
		((EditText) buy.findViewById(R.id.buynumber_input)).setText("1");
		GameHost.request(BuyPropMessageReq.class, () -> buy.findViewById(R.id.ok).performClick());
		// The shortfall dialog is a new one, not the buy dialog that is still the latest at first.
		GameHost.follow(() -> ShadowDialog.getLatestDialog() != buy
				&& "当前君主的黄金不够".equals(GameHost.text(ShadowDialog.getLatestDialog().findViewById(R.id.text))));
		Dialog shortfall = ShadowDialog.getLatestDialog();
		assertEquals("充值", GameHost.text(shortfall.findViewById(R.id.ok)));
		shortfall.findViewById(R.id.ok).performClick();
		GameHost.follow(() -> GameHost.screen instanceof MenuActivityPayment);
	}

	@Test
	public void rechargeIsRefusedUnpaidAndVipShowsTheTotal() throws Exception {
		// The payment call is set to fail, so the recharge ends in the failure toast.
		Downjoy.setPaid(false);
		// Open flag 0 lets the recharge screen stay; flag 1 closes it in the next test.
		GameHost.server.hold(OpenServerTimeMessageResp.class, "OpenFlag", (short) 0);
		// The total recharged gold, 320, heads the VIP progress text.
		GameHost.server.hold(VipInfoMessageResp.class, "SumGoldInput", 320);
		VipInfo tier = new VipInfo();
		// A single tier needing 100 gold, shown as the step from VIP0 to VIP1.
		tier.setNeedGoldNum(100);
		GameHost.server.hold(VipInfoMessageResp.class, "VipInfoList", Arrays.asList(tier));
		MenuActivityPayment pay = open(MenuActivityPayment.class, R.id.shopbtn);
		GameHost.follow(() -> "活动已结束".equals(GameHost.text(pay.findViewById(R.id.leftTime))));
		AdapterView<?> tiers = (AdapterView<?>) pay.findViewById(R.id.paylist);
		// Row 9 of the tier list is the one priced 10元, whose button orders a payment.
		View row = tiers.getAdapter().getView(9, null, tiers);
		assertEquals("10元", GameHost.text(row.findViewById(R.id.rmb)));
		PayOrderNoMessageReq order = GameHost.request(PayOrderNoMessageReq.class, () -> row.findViewById(R.id.btn).performClick());
		assertEquals(12, order.getChannelId().intValue());
		waitToast("霸战充值失败！");
		GameHost.request(VipInfoMessageReq.class, () -> pay.findViewById(R.id.vip_btn).performClick());
		MenuActivityVip vip = (MenuActivityVip) GameHost.screen;
		GameHost.follow(() -> GameHost.text(vip.findViewById(R.id.vip_exp_text)).startsWith("320/"));
		AdapterView<?> grid = (AdapterView<?>) vip.findViewById(R.id.vip_infos);
		GameHost.follow(() -> grid.getItemAtPosition(0) instanceof VipInfo);
		assertEquals("VIP0充值100黄金成为VIP1", GameHost.text(grid.getAdapter().getView(0, null, grid).findViewById(R.id.vip_level_title)));
	}

	@Test
	public void rechargeClosesWhenTheServerHasNotOpenedIt() throws Exception {
		// Open flag 1 makes the screen show a notice whose OK finishes it.
		GameHost.server.hold(OpenServerTimeMessageResp.class, "OpenFlag", (short) 1);
		MenuActivityPayment pay = open(MenuActivityPayment.class, R.id.shopbtn);
		GameHost.follow(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& "该功能尚未开启".equals(GameHost.text(ShadowDialog.getLatestDialog().findViewById(R.id.text))));
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		assertTrue(pay.isFinishing());
	}

	@Test
	public void marketTradesFoodForCoins() throws Exception {
		// The lord's food is set to 1000 and the model is given time to take it, because the trade
		// screen starts from the food held.
		GameHost.server.hold(LiegeMessageResp.class, "FoodNum", 1000);
		GameHost.request(LiegeMessageReq.class, () -> GameHost.area.updateLiegeInfo());
		GameHost.follow(() -> ModelLiege.getInstance().getFoodNum() == 1000);
		MenuActivityShiChang market = openMarket();
		clickRow(R.id.list, Object.class, 0);
		DialogActivityEditTrade trade = (DialogActivityEditTrade) GameHost.screen;
		EditText amount = (EditText) trade.findViewById(R.id.inputNumber);
		// The amount starts at all the food held.
		assertEquals("1000", amount.getText().toString());
		amount.setText("100");
		trade.findViewById(R.id.sure).performClick();
		// The confirm states the exchange: 100 food for 30 coins.
		assertEquals("您确定要用100粮食换取30铜钱？", GameHost.text(ShadowDialog.getLatestDialog().findViewById(R.id.text)));
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		// The change request goes out only once the trade screen hands back to the market.
		ResourceChangeMessageReq change = GameHost.request(ResourceChangeMessageReq.class, () -> GameHost.back(market, trade));
		assertEquals(1, change.getChangeType().intValue());
		assertEquals(100, change.getChangeNum().intValue());
		waitToast("转换成功");
	}

	@Test
	public void tradeRefusesZeroAndMoreThanHeld() throws Exception {
		GameHost.server.hold(LiegeMessageResp.class, "FoodNum", 1000);
		GameHost.request(LiegeMessageReq.class, () -> GameHost.area.updateLiegeInfo());
		GameHost.follow(() -> ModelLiege.getInstance().getFoodNum() == 1000);
		openMarket();
		clickRow(R.id.list, Object.class, 0);
		Activity trade = GameHost.screen;
		EditText amount = (EditText) trade.findViewById(R.id.inputNumber);
		amount.setText("0");
		// Zero disables the button with an error text, 1001 is one more than held, and exactly
		// 1000 is allowed.
		assertEquals("粮食不能为零", GameHost.text(trade.findViewById(R.id.errorText)));
		assertFalse(trade.findViewById(R.id.sure).isEnabled());
		amount.setText("1001");
		assertEquals("粮食不足", GameHost.text(trade.findViewById(R.id.errorText)));
		assertFalse(trade.findViewById(R.id.sure).isEnabled());
		amount.setText("1000");
		assertTrue(trade.findViewById(R.id.sure).isEnabled());
	}

	@Test
	public void buyingResourcesRoundsThePriceUpAndRefusesOverTheQuota() throws Exception {
		// The daily buy quota is 5000, which also fills the amount at first.
		GameHost.server.hold(LiegeMarketInfoMessageResp.class, "EveDayBuyNum", 5000);
		openMarket();
		GameHost.tab(GameHost.screen, "资源购买");
		clickRow(R.id.list, Object.class, 0);
		DialogAcitvityBuyResouse buy = (DialogAcitvityBuyResouse) GameHost.screen;
		EditText amount = (EditText) buy.findViewById(R.id.inputNumber);
		GameHost.follow(() -> "5000".equals(amount.getText().toString()));
		// An empty amount counts as zero and is refused by toast.
		amount.setText("");
		buy.findViewById(R.id.sure).performClick();
		assertEquals("数量不能为0", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button takes taps again
		amount.setText("5001");
		// 5001, one over the quota, disables the button.
		assertEquals("数量超过上限", GameHost.text(buy.findViewById(R.id.errorText)));
		assertFalse(buy.findViewById(R.id.sure).isEnabled());
		amount.setText("120");
		// The two buttons price the same 120 coins in silver and in gold, each with its own
		// confirm.
		buy.findViewById(R.id.disband).performClick();
		assertEquals("您确定花费24白银购买120铜钱？", GameHost.text(ShadowDialog.getLatestDialog().findViewById(R.id.text)));
		buy.findViewById(R.id.sure).performClick();
		assertEquals("您确定花费3黄金购买120铜钱？", GameHost.text(ShadowDialog.getLatestDialog().findViewById(R.id.text)));
		BuyMarketResourceMessageReq req = GameHost.request(BuyMarketResourceMessageReq.class,
				() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick());
		assertEquals(0, req.getType().intValue());
		assertEquals(0, req.getBuyType().intValue());
		assertEquals(120, req.getBuyNum().intValue());
		waitToast("购买120铜钱成功！");
		GameHost.follow(buy::isFinishing);
	}

	@Test
	public void auctionSellsEquipmentAndOpensAnItemToBid() throws Exception {
		Dialog sale = openEquipmentSale();
		MenuActivityShiChang market = (MenuActivityShiChang) GameHost.screen;
		// The sale count left comes from SaleTime 3 in the click reply.
		assertEquals("今日剩余次数：3次", GameHost.text(sale.findViewById(R.id.sale_time)));
		// Bid 60, buyout 100 and a six-digit code pass every check.
		fillSale(sale, "60", "100", "123456");
		SaleProductMessageReq req = GameHost.request(SaleProductMessageReq.class, () -> sale.findViewById(R.id.sure_sale).performClick());
		assertEquals(0, req.getType().intValue());
		assertEquals(701, req.getObjectId().intValue());
		assertEquals(60, req.getCurPrice().intValue());
		assertEquals(100, req.getPrice().intValue());
		assertEquals("123456", req.getPassword());
		waitToast("拍卖成功");
		SaleEquipmentInfo lot = new SaleEquipmentInfo();
		lot.setId(801);
		lot.setLiegeId(OTHER_LORD);
		lot.setEquipmentName("青釭剑");
		GameHost.server.hold(SaleEquipmentMessageResp.class, "SaleEquipmentInfoList", Arrays.asList(lot));
		// GameHost.screen is pointed back at the market, so the tab and row below act on it.
		GameHost.screen = market;
		GameHost.tab(GameHost.screen, "装备拍卖");
		int from = GameHost.server.received.size();
		// Tapping another lord's lot asks for product 801 and opens the confirm screen.
		clickRow(R.id.list, SaleEquipmentInfo.class, 0);
		ProductInfoMessageReq info = GameHost.sent(from, ProductInfoMessageReq.class);
		assertTrue(GameHost.screen instanceof DialogAcitvitySaleComfire);
		assertEquals(801, info.getProductId().intValue());
	}

	@Test
	public void auctionSaleRefusesMissingOrBadPricesAndCodes() throws Exception {
		Dialog sale = openEquipmentSale();
		int from = GameHost.server.received.size();
		// A missing buyout, a buyout equal to the bid, a bid of 49 and a five-digit code are each
		// refused by toast without a request.
		fillSale(sale, "60", "", "123456");
		GameHost.tap(sale.findViewById(R.id.sure_sale));
		waitToast("请提交完整信息");
		fillSale(sale, "100", "100", "123456");
		GameHost.tap(sale.findViewById(R.id.sure_sale));
		waitToast("一口价要大于竞价");
		fillSale(sale, "49", "100", "123456");
		GameHost.tap(sale.findViewById(R.id.sure_sale));
		waitToast("竞价的价格必须不小于50黄金。");
		fillSale(sale, "50", "100", "12345");
		GameHost.tap(sale.findViewById(R.id.sure_sale));
		waitToast("交易码为6位数。");
		// Bid 50, the lowest allowed, with a higher buyout and six digits, is the one sale sent
		// after the mark.
		fillSale(sale, "50", "100", "123456");
		GameHost.follow(sale.findViewById(R.id.sure_sale)::isEnabled);
		GameHost.request(SaleProductMessageReq.class, () -> sale.findViewById(R.id.sure_sale).performClick());
		assertEquals(1, GameHost.count(from, SaleProductMessageReq.class));
	}

	@Test
	public void mailboxReadsAndDeletesADocument() throws Exception {
		// Mail 77 of business type 0; the detail reply gives its content and agree flag 1.
		MailInfo mail = mail(77, "拜师申请", 0);
		GameHost.server.hold(MailListMessageResp.class, "MailInfoList", Arrays.asList(mail));
		GameHost.server.hold(MailDetailMessageResp.class, "MailContent", "请收我为徒");
		GameHost.server.hold(MailDetailMessageResp.class, "AgreeFlag", (short) 1);
		MenuActivityMail box = open(MenuActivityMail.class, R.id.global_mail);
		// Switching to that tab lists mail type 1.
		MailListMessageReq list = GameHost.request(MailListMessageReq.class, () -> GameHost.tab(GameHost.screen, "内政公文"));
		assertEquals(1, list.getMailType().intValue());
		int from = GameHost.server.received.size();
		clickRow(R.id.list, MailInfo.class, 0);
		// Opening a mail marks it with operate type 0 and asks for its detail.
		OperateSingleMailMessageReq read = GameHost.sent(from, OperateSingleMailMessageReq.class);
		assertEquals(0, read.getOperateSingleType().intValue());
		MailDetailMessageReq detail = GameHost.sent(from, MailDetailMessageReq.class);
		assertEquals(77, detail.getId().intValue());
		DialogActivityDocument doc = (DialogActivityDocument) GameHost.screen;
		GameHost.follow(() -> GameHost.text(doc.findViewById(R.id.text)).equals("请收我为徒"));
		// This mail's refuse button is labelled for deleting.
		assertEquals("删除", GameHost.text(doc.findViewById(R.id.refuse)));
		OperateSingleMailMessageReq delete = GameHost.request(OperateSingleMailMessageReq.class,
				() -> doc.findViewById(R.id.refuse).performClick());
		assertEquals(77, delete.getId().intValue());
		// Deleting uses operate type 1 on the same id.
		assertEquals(1, delete.getOperateSingleType().intValue());
		waitToast("删除邮件成功");
		GameHost.follow(doc::isFinishing);
		// Returning to the mailbox asks for the same list type again.
		list = GameHost.request(MailListMessageReq.class, () -> GameHost.back(box, doc));
		assertEquals(1, list.getMailType().intValue());
	}

	/** A war report shows its spoils, and its replay opens the battlefield. */
	@Test
	public void warReportShowsTheSpoilsAndItsReplayOpensTheBattlefield() throws Exception {
		// Mail 88 of business type 5 opens a war report; business id 555 flows into the spoils
		// request and the replay.
		GameHost.server.hold(MailListMessageResp.class, "MailInfoList", Arrays.asList(mail(88, "战报", 5)));
		GameHost.server.hold(WarReportDetailMessageResp.class, "BusinessId", 555);
		GameHost.server.hold(WarSpoilsDetailMessageResp.class, "Coin", 100);
		GameHost.server.hold(WarSpoilsDetailMessageResp.class, "Food", 200);
		GameHost.server.hold(WarSpoilsDetailMessageResp.class, "Repute", 3);
		GameHost.server.hold(FightMessageResp.class, "FightId", 90);
		GameHost.server.hold(FightMessageResp.class, "FightSnapshotInfoList", Arrays.asList(new FightSnapshotInfo()));
		AbstractActivity.mWidth = 0; // a fresh session: no menu screen has sized its frame yet
		MenuActivityMail box = open(MenuActivityMail.class, R.id.global_mail);
		clickRow(R.id.list, MailInfo.class, 0);
		GameHost.follow(() -> GameHost.screen instanceof DialogActivitySituation);
		DialogActivitySituation report = (DialogActivitySituation) GameHost.screen;
		// The replay button is enabled once the report has loaded.
		GameHost.follow(() -> report.findViewById(R.id.replay).isEnabled());
		WarSpoilsDetailMessageReq spoils = GameHost.request(WarSpoilsDetailMessageReq.class,
				() -> report.findViewById(R.id.booty_tv).performClick());
		assertEquals(555, spoils.getBusinessId().intValue());
		ViewGroup pages = (ViewGroup) report.findViewById(R.id.situation_content_layout);
		// The spoils page lists coin, food and repute from the held reply: 100, 200 and 3.
		GameHost.follow(() -> GameHost.text(pages.getChildAt(1)).equals("铜钱+100\n粮食+200\n声望+3"));
		// The report's first page is as wide as its frame, which must have been sized.
		int frame = report.findViewById(R.id.mainFrame).getWidth();
		assertTrue(frame > 0);
		assertEquals(frame, pages.getChildAt(0).getWidth());
		// The agree button is hidden while the spoils page shows and comes back when cancel slides
		// back.
		assertEquals(View.INVISIBLE, report.findViewById(R.id.agree).getVisibility());
		report.findViewById(R.id.cancel).performClick(); // back slides to the tabs
		assertFalse(report.isFinishing());
		assertEquals(View.VISIBLE, report.findViewById(R.id.agree).getVisibility());
		report.findViewById(R.id.replay).performClick();
		// The replay request goes out when the report hands back to the mailbox, which then
		// finishes.
		FightReplayMessageReq replay = GameHost.request(FightReplayMessageReq.class, () -> GameHost.back(box, report));
		assertEquals(555, replay.getMarchId().intValue());
		assertTrue(box.isFinishing());
		// The replay runs on the main screen as fight 90 from the held reply, with the strategy
		// button hidden.
		GameHost.follow(() -> FakeGameArea.CurrentScene == 3L && GameHost.area.getFightId() == 90);
		assertFalse(GameHost.area.findViewById(R.id.btn_strategy).isShown());
		// the engine ends the replay; the player goes back to the manor
		Proxy.notifyEvent(16385L);
		GameHost.follow(() -> GameHost.dialogView(R.id.text) != null && GameHost.text(GameHost.dialogView(R.id.text)).equals("战斗结束"));
		// Cancel on the battle-end dialog returns the main screen to scene 1.
		GameHost.dialog(R.id.text).findViewById(R.id.cancel).performClick();
		GameHost.follow(() -> FakeGameArea.CurrentScene == 1L);
	}

	@Test
	public void writingToALordByNameOpensAChatAndSendsTheLine() throws Exception {
		GameHost.server.hold(LiegeByNameMessageResp.class, "LiegeId", OTHER_LORD);
		open(MenuActivityMail.class, R.id.global_mail);
		GameHost.tab(GameHost.screen, "好友邮件");
		GameHost.screen.findViewById(R.id.btnLeft1).performClick();
		Dialog write = ShadowDialog.getLatestDialog();
		((EditText) write.findViewById(R.id.legion_name_edt)).setText(" 对手君主 ");
		int from = GameHost.server.received.size();
		LiegeByNameMessageReq byName = GameHost.request(LiegeByNameMessageReq.class, () -> write.findViewById(R.id.ok).performClick());
		assertEquals("对手君主", byName.getLiegeName());
		assertFalse(write.isShowing());
		// The found lord's chat history is asked for with mail type 3.
		ChatInfoListMessageReq history = GameHost.sent(from, ChatInfoListMessageReq.class);
		assertEquals(OTHER_LORD, history.getFromLiegeId().intValue());
		assertEquals(3, history.getMailType().intValue());
		// The line goes to the id the lookup returned.
		assertSays((DialogActivityChat) GameHost.screen, "明日攻城", OTHER_LORD);
	}

	// a lord's name in chat opens his card; a battle report opens the battle on the main screen
	@Test
	public void worldChannelSendsToTheCountryChannel() throws Exception {
		// The held name is the test lord's own, so its link below asks for the player's card.
		GameHost.server.hold(WorldNewsMessageResp.class, "Message2", "测试君主");
		MenuActivityWorldChannel chat = open(MenuActivityWorldChannel.class, R.id.world_channel);
		chat.getChannelBtn().performClick();
		// The second button of the channel dialog selects the country channel.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
		assertEquals("国家", chat.getChannelBtn().getText().toString());
		chat.getInput().setText("  同盟速来 ");
		// The message is trimmed and sent with init type 1 and message type 1.
		WorldNewsMessageReq say = GameHost.request(WorldNewsMessageReq.class, () -> chat.getSendBtn().performClick());
		assertEquals(1, say.getInitType().intValue());
		assertEquals(1, say.getMessageType().intValue());
		assertEquals("同盟速来", say.getMessage());
		// Send is disabled right after sending and is enabled again later.
		assertFalse(chat.getSendBtn().isEnabled());
		chat.findViewById(R.id.channel_country).performClick();
		AdapterView<?> lines = (AdapterView<?>) ((ViewGroup) chat.findViewById(R.id.contentPanel)).getChildAt(0);
		GameHost.follow(() -> lines.getCount() > 0
				&& ((String) lines.getItemAtPosition(lines.getCount() - 1)).contains("同盟速来"));
		assertTrue(((String) lines.getItemAtPosition(lines.getCount() - 1)).contains("[国家]"));
		OtherLiegeMessageReq card = GameHost.request(OtherLiegeMessageReq.class, () -> tapLink(lines, "测试君主"));
		assertEquals(RtUserData.getLiegeId(), card.getLiegeId().intValue());
		assertTrue(GameHost.screen instanceof DialogActivityOtherLiegeInfo);
		GameHost.follow(() -> chat.getSendBtn().isEnabled());
		// A line of business type 3 with id 77 carries a link that opens that battle.
		GameHost.server.hold(WorldNewsMessageResp.class, "BusinessType", (short) 3);
		GameHost.server.hold(WorldNewsMessageResp.class, "BusinessId", 77);
		GameHost.server.hold(WorldNewsMessageResp.class, "Message2", "襄阳之战");
		chat.getInput().setText("战报");
		chat.getSendBtn().performClick();
		GameHost.follow(() -> ((String) lines.getItemAtPosition(lines.getCount() - 1)).contains("战报"));
		FightMessageReq fight = GameHost.request(FightMessageReq.class, () -> tapLink(lines, "襄阳之战"));
		// The link asks for situation 77 and stays on the main screen.
		assertEquals(77, fight.getSituationId().intValue());
		assertSame(GameHost.area, GameHost.screen);
		GameHost.follow(() -> FakeGameArea.CurrentScene == 3L);
		// The world-back button returns to scene 1.
		GameHost.area.findViewById(R.id.btn_worldback).performClick();
		GameHost.follow(() -> FakeGameArea.CurrentScene == 1L && chat.getSendBtn().isEnabled());
		// A message of spaces only is refused by toast.
		chat.getInput().setText("   ");
		chat.getSendBtn().performClick();
		waitToast("不能发送空消息");
	}

	@Test
	public void customerServiceChatSendsTheLine() throws Exception {
		open(MenuActivityMail.class, R.id.global_mail);
		GameHost.tab(GameHost.screen, "客服邮件");
		ChatInfoListMessageReq history = GameHost.request(ChatInfoListMessageReq.class,
				() -> GameHost.screen.findViewById(R.id.btnLeft1).performClick());
		DialogActivityChatKefu kefu = (DialogActivityChatKefu) GameHost.screen;
		assertEquals("客服邮件", GameHost.text(kefu.findViewById(R.id.title)));
		// The customer-service chat is with id 7 and uses mail type 2.
		assertEquals(7, history.getFromLiegeId().intValue());
		assertEquals(2, history.getMailType().intValue());
		assertSays(kefu, "充值未到账", 7);
	}

	@Test
	public void socialAddsAFriendFoundByName() throws Exception {
		holdOtherLord();
		MenuActivityShejiao social = open(MenuActivityShejiao.class, R.id.global_shejiao);
		social.findViewById(R.id.newbtn_withpage).performClick();
		Dialog input = ShadowDialog.getLatestDialog();
		((EditText) input.findViewById(R.id.legion_name_edt)).setText("对手君主");
		int from = GameHost.server.received.size();
		// The name lookup is followed by a profile request for the id it returned.
		LiegeByNameMessageReq byName = GameHost.request(LiegeByNameMessageReq.class, () -> input.findViewById(R.id.ok).performClick());
		assertEquals("对手君主", byName.getLiegeName());
		assertFalse(input.isShowing());
		OtherLiegeMessageReq profile = GameHost.sent(from, OtherLiegeMessageReq.class);
		assertEquals(OTHER_LORD, profile.getLiegeId().intValue());
		DialogActivityOtherLiegeInfo lord = (DialogActivityOtherLiegeInfo) GameHost.screen;
		AdapterView<?> rows = (AdapterView<?>) lord.findViewById(R.id.list);
		// The profile list is ready once it holds its 8 rows, the first naming the lord.
		GameHost.follow(() -> rows.getAdapter() != null && rows.getCount() == 8);
		assertTrue(((MixAdapter.ItemEventPair) rows.getItemAtPosition(0)).text.contains("对手君主"));
		// Adding a friend sends the lord's name; the profile screen then finishes.
		MakeFriendMessageReq friend = GameHost.request(MakeFriendMessageReq.class, () -> lord.findViewById(R.id.jiahouyou).performClick());
		assertEquals("对手君主", friend.getObjectLiegeName());
		waitToast("成功添加对手君主为好友");
		GameHost.follow(lord::isFinishing);
		// Back on the social screen, relation type 0 is listed again.
		RelationshipListMessageReq list = GameHost.request(RelationshipListMessageReq.class, () -> GameHost.back(social, lord));
		assertEquals(0, list.getRelationType().intValue());
	}

	@Test
	public void otherLordsFiefsNeedOneToPlunder() throws Exception {
		holdOtherLord();
		ArgumentLiege arg = new ArgumentLiege();
		arg.setLiegeId(OTHER_LORD);
		arg.setLiegeName("对手君主");
		arg.setSingleName("蜀");
		DialogActivityOtherLiegeInfo lord = GameHost.start(DialogActivityOtherLiegeInfo.class,
				new Intent(GameHost.area, DialogActivityOtherLiegeInfo.class).putExtra("start_arguments", arg));
		AdapterView<?> rows = (AdapterView<?>) lord.findViewById(R.id.list);
		GameHost.follow(() -> rows.getAdapter() != null && rows.getCount() == 8);
		// Row 6 of the profile list opens the lord's fiefs and asks for them by his id.
		ManorListMessageReq manors = GameHost.request(ManorListMessageReq.class,
				() -> rows.performItemClick(rows.getAdapter().getView(6, null, rows), 6, 6));
		assertEquals(OTHER_LORD, manors.getLiegeId().intValue());
		DialogActivityOtherLiegeFengdiliebiao fiefs = (DialogActivityOtherLiegeFengdiliebiao) GameHost.screen;
		fiefs.findViewById(R.id.plunder).performClick();
		// Plunder with no fief selected is refused by dialog.
		assertEquals("没有选中封地", GameHost.text(ShadowDialog.getLatestDialog().findViewById(R.id.text)));
		ManorInfo manor = new ManorInfo();
		manor.setManorId(901);
		manor.setManorName("北山庄");
		manor.setRank((short) 3);
		// One fief, 901, is held before the list is reopened.
		GameHost.server.hold(ManorListMessageResp.class, "ManorInfoList", Arrays.asList(manor));
		fiefs.finish();
		GameHost.request(ManorListMessageReq.class, () -> rows.performItemClick(rows.getAdapter().getView(6, null, rows), 6, 6));
		clickRow(R.id.list, ManorInfo.class, 0);
		GameHost.screen.findViewById(R.id.plunder).performClick();
		GameHost.follow(() -> GameHost.screen instanceof DialogActivityPickGeneral);
		ArgumentPickGeneral pick = GameHost.screen.getIntent().getParcelableExtra("start_arguments");
		// Plunder opens the general picker with action 0 aimed at fief 901 of the other lord.
		assertEquals(0, pick.getAction());
		assertEquals(901, pick.getTargetCityId());
		assertEquals(OTHER_LORD, pick.getTargetLiegeID());
	}

	@Test
	public void schoolShowsTheMasterApartAndLeavesTheSchool() throws Exception {
		GameHost.server.hold(RelationshipListMessageResp.class, "LiegeInfoList",
				Arrays.asList(lord(601, "师父君主"), lord(602, "同门君主")));
		// The teacher and student flags decide who is shown apart: here the master 601 sits in the
		// info line and only 602 stays in the list.
		GameHost.server.hold(RelationshipListMessageResp.class, "IsTeacher", (short) 1);
		GameHost.server.hold(RelationshipListMessageResp.class, "IsStudent", (short) 0);
		MenuActivityShejiao social = open(MenuActivityShejiao.class, R.id.global_shejiao);
		RelationshipListMessageReq school = GameHost.request(RelationshipListMessageReq.class, () -> GameHost.tab(GameHost.screen, "师徒"));
		assertEquals(2, school.getRelationType().intValue());
		GameHost.follow(() -> "师父君主".equals(GameHost.text(social.findViewById(R.id.info1))));
		AdapterView<?> list = (AdapterView<?>) social.findViewById(R.id.list);
		assertEquals(1, list.getCount());
		assertEquals(602, ((LiegeInfo) list.getItemAtPosition(0)).getLiegeId().intValue());
		// With a master, the page button offers to leave the school, and leaving sends the
		// player's own id.
		assertEquals("退出师门", GameHost.text(social.findViewById(R.id.newbtn_withpage)));
		social.findViewById(R.id.newbtn_withpage).performClick();
		StudentRemoveMessageReq leave = GameHost.request(StudentRemoveMessageReq.class,
				() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick());
		assertEquals(RtUserData.getLiegeId(), leave.getLiegeId().intValue());
	}

	/** Taps the main screen's menu button and follows until the screen it opens shows. */
	private static <T extends Activity> T open(Class<T> type, int button) throws Exception {
		// Taps the button and waits until the screen it opens is the current one.
		GameHost.area.findViewById(button).performClick();
		GameHost.follow(() -> type.isInstance(GameHost.screen));
		settle();
		return type.cast(GameHost.screen);
	}

	/** Idles until the server has received nothing new for a while, so a screen's first loads are done. */
	private static void settle() throws Exception {
		// seen holds the last count and how many polls in a row it stayed the same. It starts at
		// -1, so the first poll never counts. Counts 4, 4, 4, 4, 4, 4 reach 5 on the sixth poll.
		int[] seen = { -1, 0 };
		GameHost.follow(() -> {
			int n = GameHost.server.received.size();
			seen[1] = n == seen[0] ? seen[1] + 1 : 0;
			seen[0] = n;
			return seen[1] >= 5;
		});
	}

	/** The engine's tap on the market's building slot (2). */
	private static MenuActivityShiChang openMarket() throws Exception {
		// Waits for the market and its first loads.
		Proxy.notifyEvent(2);
		GameHost.follow(() -> GameHost.screen instanceof MenuActivityShiChang);
		settle();
		return (MenuActivityShiChang) GameHost.screen;
	}

	/** Sells equipment 701 from the market up to its price dialog. */
	private static Dialog openEquipmentSale() throws Exception {
		// The click reply says the account is bound, with three sales left.
		GameHost.server.hold(SaleClickMessageResp.class, "IsBound", (short) 1);
		GameHost.server.hold(SaleClickMessageResp.class, "Tel", "13800001111");
		GameHost.server.hold(SaleClickMessageResp.class, "SaleTime", 3);
		LiegeEquipmentInfo sword = new LiegeEquipmentInfo();
		sword.setEquipment_id(701);
		sword.setEquipment_name("青龙刀");
		// Equipment 701 is the only item on the pick screen.
		GameHost.server.hold(LiegeEquipmentInfoMessageResp.class, "LiegeEquipmentInfos", Arrays.asList(sword));
		MenuActivityShiChang market = openMarket();
		GameHost.tab(GameHost.screen, "装备拍卖");
		SaleClickMessageReq click = GameHost.request(SaleClickMessageReq.class, () -> market.findViewById(R.id.sale_saleBtn).performClick());
		// The sale click is of type 0.
		assertEquals(0, click.getType());
		GameHost.follow(() -> GameHost.screen instanceof DialogActivityPickEquipment);
		clickRow(R.id.baglist, LiegeEquipmentInfo.class, 0);
		// The price dialog shows once the pick screen hands back to the market.
		GameHost.back(market, GameHost.screen);
		return ShadowDialog.getLatestDialog();
	}

	private static void fillSale(Dialog sale, String bid, String buyout, String code) {
		((EditText) sale.findViewById(R.id.jingjia)).setText(bid);
		((EditText) sale.findViewById(R.id.yikoujia)).setText(buyout);
		((EditText) sale.findViewById(R.id.edit_cityname)).setText(code);
	}

	/** Sends a line in the open chat and waits for it to show as the player's own. */
	private static void assertSays(DialogActivityChat chat, String line, int to) throws Exception {
		((EditText) chat.findViewById(R.id.input)).setText(line);
		// Checks the request's receiver and content, then waits for the line as the list's last
		// item, from 我.
		MailChatMessageReq say = GameHost.request(MailChatMessageReq.class, () -> chat.findViewById(R.id.sendBtn).performClick());
		assertEquals(to, say.getToLiegeId().intValue());
		assertEquals(line, say.getContext());
		AdapterView<?> lines = ((PullDownView) chat.findViewById(R.id.pull_down_view)).getListView();
		GameHost.follow(() -> lines.getCount() > 0 && line.equals(((ChatItem) lines.getItemAtPosition(lines.getCount() - 1)).getMessage()));
		assertEquals("我", ((ChatItem) lines.getItemAtPosition(lines.getCount() - 1)).getFromUserName());
	}

	/** Waits until the row holds an item of the type, then taps it. */
	private static void clickRow(int listId, Class<?> itemType, int row) throws Exception {
		// A row whose item is an Integer does not count as loaded, even when the type is Object.
		Callable<Boolean> loaded = () -> GameHost.list(listId) != null && GameHost.list(listId).getCount() > row
				&& itemType.isInstance(GameHost.list(listId).getItemAtPosition(row))
				&& !(GameHost.list(listId).getItemAtPosition(row) instanceof Integer);
		GameHost.follow(loaded);
		AdapterView<?> list = GameHost.list(listId);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getItemIdAtPosition(row));
		// A condition true at once, given to follow after the click.
		GameHost.follow(() -> true);
	}

	private static void waitToast(String text) throws Exception {
		// Only the latest toast counts, so an earlier toast with the same text does not end the
		// wait.
		GameHost.follow(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static ShoppingMallInfo holdShop(int gold, int silver) {
		// Item 501 at gold price 30 and silver price 10, as a one-page list with the given purse.
		ShoppingMallInfo item = new ShoppingMallInfo();
		item.setId(501);
		item.setProp_name("高级加速令");
		item.setGold_price(30);
		item.setGold_old_price(30);
		item.setSilver_price(10);
		item.setSilver_old_price(10);
		GameHost.server.hold(ShoppingMallMessageResp.class, "ShoppingMallInfoList", Arrays.asList(item));
		GameHost.server.hold(ShoppingMallMessageResp.class, "LiegeGoldSilverInfo", purse(gold, silver));
		GameHost.server.hold(ShoppingMallMessageResp.class, "TotalPageSize", 1);
		return item;
	}

	private static LiegeGoldSilverInfo purse(int gold, int silver) {
		LiegeGoldSilverInfo purse = new LiegeGoldSilverInfo();
		purse.setGold_num(gold);
		purse.setSivler_num(silver);
		return purse;
	}

	private static PropInfo prop(int id, String name, int num) {
		// The use and batch flags are set to 1 for every prop.
		PropInfo prop = new PropInfo();
		prop.setPropId((short) id);
		prop.setPropName(name);
		prop.setPropNum(num);
		prop.setUseFlag((short) 1);
		prop.setBatchFlag((short) 1);
		return prop;
	}

	private static MailInfo mail(int id, String title, int businessType) {
		MailInfo mail = new MailInfo();
		mail.setId(id);
		mail.setMailTitle(title);
		// Every mail comes from the other lord.
		mail.setFromLiegeId(OTHER_LORD);
		mail.setBusinessType((short) businessType);
		return mail;
	}

	private static LiegeInfo lord(int id, String name) {
		LiegeInfo lord = new LiegeInfo();
		lord.setLiegeId(id);
		lord.setLiegeName(name);
		return lord;
	}

	/** Taps the link of this text in the list's last line. */
	private static void tapLink(AdapterView<?> lines, String text) {
		// Scans the URL spans of the last line's text and clicks the one whose covered text equals
		// the given text; throws an AssertionError when no span matches.
		TextView line = (TextView) lines.getAdapter().getView(lines.getCount() - 1, null, lines).findViewById(R.id.info_item_text);
		Spanned shown = (Spanned) line.getText();
		for (URLSpan link : shown.getSpans(0, shown.length(), URLSpan.class)) {
			if (text.equals(shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString())) {
				link.onClick(line);
				return;
			}
		}
		throw new AssertionError("no link " + text);
	}

	private static void holdOtherLord() {
		// The name lookup and the profile reply agree on the lord's id, name and country, so the
		// screens they lead to show one lord.
		GameHost.server.hold(LiegeByNameMessageResp.class, "LiegeId", OTHER_LORD);
		GameHost.server.hold(LiegeByNameMessageResp.class, "LiegeName", "对手君主");
		GameHost.server.hold(LiegeByNameMessageResp.class, "SingleName", "蜀");
		GameHost.server.hold(OtherLiegeMessageResp.class, "OtherLiegeId", OTHER_LORD);
		GameHost.server.hold(OtherLiegeMessageResp.class, "LiegeName", "对手君主");
		GameHost.server.hold(OtherLiegeMessageResp.class, "CountryName", "蜀");
	}
}
