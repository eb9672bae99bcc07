/*
 * Declares which server responses make the client fetch the liege or manor data again. The static
 * block fills one shared CascadeTrigger with routes from a response class to LiegeMessageResp or
 * ManorMessageResp, and installs a handler. RemoteMessageHandler passes each received message's
 * class to trigger, and for each fired route the handler sends a fresh LiegeMessageReq or
 * ManorMessageReq through Conn. The routes are added during class initialisation, so the first
 * access to instance also runs this setup.
 */
package net.garvalix.sg.net;

import android.util.Log;

import com.garvalix.common.country.vo.AbandonManorMessageResp;
import com.garvalix.common.country.vo.ChangeCountryMessageResp;
import com.garvalix.common.country.vo.CityImposeTaxMessageResp;
import com.garvalix.common.country.vo.CityImposeTogetherMessageResp;
import com.garvalix.common.country.vo.CorpsCreateMessageResp;
import com.garvalix.common.country.vo.CorpsJoinMessageResp;
import com.garvalix.common.country.vo.CorpsLeaveMessageResp;
import com.garvalix.common.country.vo.CorpsRemoveMessageResp;
import com.garvalix.common.country.vo.CountryContributeCommitMessageResp;
import com.garvalix.common.country.vo.CountryImposeTaxMessageResp;
import com.garvalix.common.country.vo.LiegeMessageReq;
import com.garvalix.common.country.vo.LiegeMessageResp;
import com.garvalix.common.country.vo.ManorChangeCityMessageResp;
import com.garvalix.common.country.vo.RoadRepairMessageResp;
import com.garvalix.common.country.vo.StationSourceAbandonMessageResp;
import com.garvalix.common.country.vo.WallRepairMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.prop.vo.PropUseMessageResp;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.vo.BuildingCancelMessageResp;
import com.garvalix.common.vo.BuildingCreateMessageResp;
import com.garvalix.common.vo.BuildingRemoveAllMessageResp;
import com.garvalix.common.vo.BuildingRemoveCancelMessageResp;
import com.garvalix.common.vo.BuildingRemoveEndMessageResp;
import com.garvalix.common.vo.BuildingRemoveMessageResp;
import com.garvalix.common.vo.BuildingSpeedupMessageResp;
import com.garvalix.common.vo.BuildingUpdateEndMessageResp;
import com.garvalix.common.vo.BuildingUpdateMessageResp;
import com.garvalix.common.vo.BuyMarketResourceMessageResp;
import com.garvalix.common.vo.CaptiveListCreateMessageResp;
import com.garvalix.common.vo.GeneralCreateMessageResp;
import com.garvalix.common.vo.GeneralLoyaltyMessageResp;
import com.garvalix.common.vo.GeneralPractiseMessageResp;
import com.garvalix.common.vo.GoldResourceChangeMessageResp;
import com.garvalix.common.vo.LiegeSalaryMessageResp;
import com.garvalix.common.vo.LiegeScienceCancelMessageResp;
import com.garvalix.common.vo.LiegeScienceEndMessageResp;
import com.garvalix.common.vo.LiegeScienceMessageResp;
import com.garvalix.common.vo.LiegeScienceSpeedupMessageResp;
import com.garvalix.common.vo.ManorMessageReq;
import com.garvalix.common.vo.ManorMessageResp;
import com.garvalix.common.vo.ManorNameModifyMessageResp;
import com.garvalix.common.vo.ResourceChangeMessageResp;
import com.garvalix.common.vo.SoldierCureMessageResp;
import com.garvalix.common.vo.SoldierDisbandMessageResp;
import com.garvalix.common.vo.SoldierMakeCancelMessageResp;
import com.garvalix.common.vo.SoldierMakeMessageResp;
import com.garvalix.common.vo.SoldierSpeedupMessageResp;

import net.garvalix.rt.RtUserData;
import net.garvalix.sg.utils.CascadeHandler;
import net.garvalix.sg.utils.CascadeTrigger;

public class CascadeMessageTrigger {
	/**
	 * Public and static so the network handler can fire it without holding a reference; routes are
	 * keyed by response class, not by message instance.
	 */
	public static CascadeTrigger<Class<? extends Message>> instance = new CascadeTrigger<Class<? extends Message>>();
	static {
		// 君主消息级联
		instance.addRoute(BuildingCreateMessageResp.class, LiegeMessageResp.class);
		// Responses that change buildings, science, generals, soldiers, resources, corps, taxes or
		// country membership route to LiegeMessageResp, so the liege data is requested again after
		// each of them.
		instance.addRoute(BuildingUpdateEndMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(BuildingUpdateMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(BuildingRemoveMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(BuildingRemoveCancelMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(BuildingRemoveEndMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(LiegeScienceMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(LiegeScienceEndMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(LiegeScienceSpeedupMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(LiegeScienceCancelMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(GeneralCreateMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(CaptiveListCreateMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(ResourceChangeMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(GoldResourceChangeMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(RoadRepairMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(WallRepairMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(GiftReceiveMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(BuildingCancelMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(BuildingSpeedupMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(BuildingRemoveAllMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(SoldierMakeMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(SoldierSpeedupMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(SoldierMakeCancelMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(SoldierDisbandMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(SoldierCureMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(CorpsRemoveMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(CorpsLeaveMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(CorpsCreateMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(CorpsJoinMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(CountryContributeCommitMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(GeneralPractiseMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(GeneralLoyaltyMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(PropUseMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(CityImposeTaxMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(LiegeSalaryMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(AbandonManorMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(CountryImposeTaxMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(CityImposeTogetherMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(BuyMarketResourceMessageResp.class, LiegeMessageResp.class);
		// ChangeCountry is routed here and again in the manor group below; each of its two routes,
		// when fired, sends its own request.
		instance.addRoute(ChangeCountryMessageResp.class, LiegeMessageResp.class);
		instance.addRoute(StationSourceAbandonMessageResp.class, LiegeMessageResp.class);

		// 领地消息级联
		instance.addRoute(PropUseMessageResp.class, ManorMessageResp.class);
		// Responses that alter the manor route to ManorMessageResp. All building responses, every
		// soldier response except SoldierSpeedup, PropUse and ChangeCountry appear in both groups,
		// while ManorNameModify and ManorChangeCity appear only here.
		instance.addRoute(BuildingCreateMessageResp.class, ManorMessageResp.class);
		instance.addRoute(BuildingUpdateEndMessageResp.class, ManorMessageResp.class);
		instance.addRoute(BuildingUpdateMessageResp.class, ManorMessageResp.class);
		instance.addRoute(BuildingRemoveMessageResp.class, ManorMessageResp.class);
		instance.addRoute(BuildingRemoveCancelMessageResp.class, ManorMessageResp.class);
		instance.addRoute(BuildingCancelMessageResp.class, ManorMessageResp.class);
		instance.addRoute(BuildingSpeedupMessageResp.class, ManorMessageResp.class);
		instance.addRoute(BuildingRemoveAllMessageResp.class, ManorMessageResp.class);
		instance.addRoute(SoldierMakeMessageResp.class, ManorMessageResp.class);
		instance.addRoute(SoldierMakeCancelMessageResp.class, ManorMessageResp.class);
		instance.addRoute(SoldierDisbandMessageResp.class, ManorMessageResp.class);
		instance.addRoute(SoldierCureMessageResp.class, ManorMessageResp.class);
		instance.addRoute(ManorNameModifyMessageResp.class, ManorMessageResp.class);
		instance.addRoute(ManorChangeCityMessageResp.class, ManorMessageResp.class);
		instance.addRoute(BuildingRemoveEndMessageResp.class, ManorMessageResp.class);
		// Neither LiegeMessageResp nor ManorMessageResp is registered as a source, so the replies
		// to the requests sent below add no routes of their own.
		instance.addRoute(ChangeCountryMessageResp.class, ManorMessageResp.class);

		// The handler receives both ends of a route but acts only on the target, so a new source
		// needs just an addRoute line, while a new target also needs its own branch here.
		instance.setHandler(new CascadeHandler<Class<? extends Message>>() {

			@Override
			public void onTrigger(Class<? extends Message> from, Class<? extends Message> to) {
				Log.e("级联事件", "来自" + from.getSimpleName() + " -> " + to.getSimpleName());

				// Reads the liege id from RtUserData at the moment the route fires, so the request
				// names whichever liege is held there then.
				if (to == LiegeMessageResp.class) {
					LiegeMessageReq req = new LiegeMessageReq();
					req.setLiegeId(RtUserData.getLiegeId());
					Conn.sendWithSequenceId(req);
				}
				// Same for the manor, using RtUserData's manor id through setId; a target other
				// than these two classes sends nothing.
				if (to == ManorMessageResp.class) {
					ManorMessageReq r = new ManorMessageReq();
					r.setId(RtUserData.getManorId());
					Conn.sendWithSequenceId(r);
				}
			}
		});
	}
}
