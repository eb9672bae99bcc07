/*
 * Builds one shared Netty 3 client connection layer and sends every game request through it. Class
 * loading builds the NIO channel factory and bootstrap, registers a RemoteMessageHandler per
 * response class (some paired with list adapter classes), sets little-endian buffers and TCP
 * options, starts the ExecutorThread and creates the login ConnHelper. All later calls are static
 * and act on mHelper, the current ConnHelper: connectTo swaps in a new one and resetConnection
 * points back to the login helper. Sends stamp session and login ids from RtUserData and first
 * empty the list adapters tied to the matching response, whose name comes from turning the
 * request's ...Req name into ...Resp.
 */
package net.garvalix.sg.net;

import android.util.Log;

import com.garvalix.common.country.vo.AbandonManorMessageResp;
import com.garvalix.common.country.vo.AchieveContributeSortMessageResp;
import com.garvalix.common.country.vo.AreaCityListMessageResp;
import com.garvalix.common.country.vo.ChangeCountryListMessageResp;
import com.garvalix.common.country.vo.ChangeCountryMessageResp;
import com.garvalix.common.country.vo.ChangeCountryNeedGoldMessageResp;
import com.garvalix.common.country.vo.CityDefenceMessageResp;
import com.garvalix.common.country.vo.CityDetailMessageResp;
import com.garvalix.common.country.vo.CityImposeTaxMessageResp;
import com.garvalix.common.country.vo.CityImposeTogetherMessageResp;
import com.garvalix.common.country.vo.CityMapMessageResp;
import com.garvalix.common.country.vo.CityMasterStepMessageResp;
import com.garvalix.common.country.vo.CityMessageResp;
import com.garvalix.common.country.vo.CorpsAssignDeputyMessageResp;
import com.garvalix.common.country.vo.CorpsAssignHeadMessageResp;
import com.garvalix.common.country.vo.CorpsCheckListMessageResp;
import com.garvalix.common.country.vo.CorpsCheckMessageResp;
import com.garvalix.common.country.vo.CorpsContributeMessageResp;
import com.garvalix.common.country.vo.CorpsContributionQueryMessageResp;
import com.garvalix.common.country.vo.CorpsCreateMessageResp;
import com.garvalix.common.country.vo.CorpsDeputyMembersMessageResp;
import com.garvalix.common.country.vo.CorpsDetailMessageResp;
import com.garvalix.common.country.vo.CorpsFireDeputyMessageResp;
import com.garvalix.common.country.vo.CorpsInfoMessageResp;
import com.garvalix.common.country.vo.CorpsJoinMessageResp;
import com.garvalix.common.country.vo.CorpsJoinTypeUpdateMessageResp;
import com.garvalix.common.country.vo.CorpsLeaveMessageResp;
import com.garvalix.common.country.vo.CorpsListMessageResp;
import com.garvalix.common.country.vo.CorpsManageMessageResp;
import com.garvalix.common.country.vo.CorpsMemberOutMessageResp;
import com.garvalix.common.country.vo.CorpsMembersLimitMessageResp;
import com.garvalix.common.country.vo.CorpsMembersMessageResp;
import com.garvalix.common.country.vo.CorpsRefuseMessageResp;
import com.garvalix.common.country.vo.CorpsRemoveMessageResp;
import com.garvalix.common.country.vo.CorpsSortMessageResp;
import com.garvalix.common.country.vo.CorpsTechnologyMessageResp;
import com.garvalix.common.country.vo.CountryContributeCommitMessageResp;
import com.garvalix.common.country.vo.CountryContributeMessageResp;
import com.garvalix.common.country.vo.CountryImposeTaxMessageResp;
import com.garvalix.common.country.vo.CountryListMessageResp;
import com.garvalix.common.country.vo.CountryMemberSortMessageResp;
import com.garvalix.common.country.vo.CountryMessageResp;
import com.garvalix.common.country.vo.CountryPersonalInfoMessageResp;
import com.garvalix.common.country.vo.CountryScienceContributeMessageResp;
import com.garvalix.common.country.vo.CountryScienceDetailMessageResp;
import com.garvalix.common.country.vo.CountryScienceListMessageResp;
import com.garvalix.common.country.vo.CountrySortMessageResp;
import com.garvalix.common.country.vo.CountryTreasuryMessageResp;
import com.garvalix.common.country.vo.EstablishCountryConditionJudgeMessageResp;
import com.garvalix.common.country.vo.EstablishCountryDetailInfoMessageResp;
import com.garvalix.common.country.vo.FgeneralSortMessageResp;
import com.garvalix.common.country.vo.GrantOfficialMessageResp;
import com.garvalix.common.country.vo.InfoLiegeMessageResp;
import com.garvalix.common.country.vo.LiegeByNameMessageResp;
import com.garvalix.common.country.vo.LiegeChartsMessageResp;
import com.garvalix.common.country.vo.LiegeDynamicMessageResp;
import com.garvalix.common.country.vo.LiegeMessageResp;
import com.garvalix.common.country.vo.LiegeRandNameMessageResp;
import com.garvalix.common.country.vo.LiegeSoldierListMessageResp;
import com.garvalix.common.country.vo.LiegeSortMessageResp;
import com.garvalix.common.country.vo.LiegeStationResourcesDetailMessageResp;
import com.garvalix.common.country.vo.LiegeStationResourcesMessageResp;
import com.garvalix.common.country.vo.LiegeStatusMessageResp;
import com.garvalix.common.country.vo.ManorCaptureMessageResp;
import com.garvalix.common.country.vo.ManorChangeCityMessageResp;
import com.garvalix.common.country.vo.ManorNewMessageResp;
import com.garvalix.common.country.vo.ManorNewNeedMessageResp;
import com.garvalix.common.country.vo.OtherLiegeMessageResp;
import com.garvalix.common.country.vo.QueryCountryImposeTaxMessageResp;
import com.garvalix.common.country.vo.RoadRepairMessageResp;
import com.garvalix.common.country.vo.RoleSelectMessageResp;
import com.garvalix.common.country.vo.StationSourceAbandonMessageResp;
import com.garvalix.common.country.vo.WallRepairMessageResp;
import com.garvalix.common.country.vo.WarScienceListMessageResp;
import com.garvalix.common.equipment.vo.EquipmentFirmQueryResp;
import com.garvalix.common.equipment.vo.EquipmentFirmResp;
import com.garvalix.common.equipment.vo.GeneralEquipmentLoadResp;
import com.garvalix.common.equipment.vo.GeneralEquipmentResp;
import com.garvalix.common.equipment.vo.GeneralEquipmentUnloadResp;
import com.garvalix.common.equipment.vo.LiegeEquipmentInfoMessageResp;
import com.garvalix.common.fight.vo.AttackCityMessageResp;
import com.garvalix.common.fight.vo.BarrierDetailMessageResp;
import com.garvalix.common.fight.vo.BarrierListMessageResp;
import com.garvalix.common.fight.vo.BlockMessageResp;
import com.garvalix.common.fight.vo.BossKillMessageResp;
import com.garvalix.common.fight.vo.BuyChallengeNumHintMessageResp;
import com.garvalix.common.fight.vo.BuyChallengeNumMessageResp;
import com.garvalix.common.fight.vo.ChapterListMessageResp;
import com.garvalix.common.fight.vo.ChapterOpenMessageResp;
import com.garvalix.common.fight.vo.CityChangeNoticeMessageResp;
import com.garvalix.common.fight.vo.CityDispatchMessageResp;
import com.garvalix.common.fight.vo.CompeteGeneralCrusadeMessageResp;
import com.garvalix.common.fight.vo.CompeteGeneralListMessageResp;
import com.garvalix.common.fight.vo.CompeteGiftMessageResp;
import com.garvalix.common.fight.vo.ContinueLoinsCancelMessageResp;
import com.garvalix.common.fight.vo.ContinueLoinsDayTimeMessageResp;
import com.garvalix.common.fight.vo.ContinueLoinsDialogMessageResp;
import com.garvalix.common.fight.vo.ContinueLoinsDispMessageResp;
import com.garvalix.common.fight.vo.ContinueLoinsMessageResp;
import com.garvalix.common.fight.vo.CropsMemberSignUpMessageResp;
import com.garvalix.common.fight.vo.CrossServiceBattlefieldMessageResp;
import com.garvalix.common.fight.vo.CrossServiceCompetitiveSortMessageResp;
import com.garvalix.common.fight.vo.CrossServiceCorpsFightApplyMessageResp;
import com.garvalix.common.fight.vo.CrossServiceCorpsFightMessageResp;
import com.garvalix.common.fight.vo.CrossServiceFightSortMessageResp;
import com.garvalix.common.fight.vo.CrossServiceTeamManagerMessageResp;
import com.garvalix.common.fight.vo.CutSourceMessageResp;
import com.garvalix.common.fight.vo.DefenceMessageResp;
import com.garvalix.common.fight.vo.DetectCancelMessageResp;
import com.garvalix.common.fight.vo.DetectMessageResp;
import com.garvalix.common.fight.vo.DispatchManorListMessageResp;
import com.garvalix.common.fight.vo.DispatchMessageResp;
import com.garvalix.common.fight.vo.FightAttackTargetMessageResp;
import com.garvalix.common.fight.vo.FightChangeMessageResp;
import com.garvalix.common.fight.vo.FightMarchBeginMessageResp;
import com.garvalix.common.fight.vo.FightMarchMessageResp;
import com.garvalix.common.fight.vo.FightMessageResp;
import com.garvalix.common.fight.vo.FightOutMessageResp;
import com.garvalix.common.fight.vo.FightRecallMessageResp;
import com.garvalix.common.fight.vo.FightResetMessageResp;
import com.garvalix.common.fight.vo.FightReturnSpeedNeedMessageResp;
import com.garvalix.common.fight.vo.FightRtnMessageResp;
import com.garvalix.common.fight.vo.FightRtnSceneMessageResp;
import com.garvalix.common.fight.vo.FightSelectAttackMessageResp;
import com.garvalix.common.fight.vo.FightStrategyMessageResp;
import com.garvalix.common.fight.vo.FightStrategyQueryMessageResp;
import com.garvalix.common.fight.vo.LiegeMarchBeginMessageResp;
import com.garvalix.common.fight.vo.MilitarySituationEndMessageResp;
import com.garvalix.common.fight.vo.MilitarySituationListMessageResp;
import com.garvalix.common.fight.vo.PlunderMessageResp;
import com.garvalix.common.fight.vo.SelectLiegeChallengeMessageResp;
import com.garvalix.common.fight.vo.SituationDetailMessageResp;
import com.garvalix.common.fight.vo.SourceListMessageResp;
import com.garvalix.common.fight.vo.StationDefenceListMessageResp;
import com.garvalix.common.fight.vo.StationListMessageResp;
import com.garvalix.common.fight.vo.WorldBossJoinBattleMessageResp;
import com.garvalix.common.fight.vo.WorldBossKillNumSortMessageResp;
import com.garvalix.common.fight.vo.WorldBossMonsterInfoMessageResp;
import com.garvalix.common.log.vo.ClientErrorLogMessageResp;
import com.garvalix.common.login.vo.ChannelsLoginMessageResp;
import com.garvalix.common.login.vo.DefultServerMessageResp;
import com.garvalix.common.login.vo.EditionQueryMessageResp;
import com.garvalix.common.login.vo.EditionUpdateMessageResp;
import com.garvalix.common.login.vo.EveryDaySignInMessageResp;
import com.garvalix.common.login.vo.EveryDaySignMessageResp;
import com.garvalix.common.login.vo.EveryDaySignProMessageResp;
import com.garvalix.common.login.vo.LoginServerMessageResp;
import com.garvalix.common.login.vo.OneKeyRegisterMessageResp;
import com.garvalix.common.login.vo.OneKeyRegisterOtherMessageResp;
import com.garvalix.common.login.vo.PayOrderNoMessageResp;
import com.garvalix.common.login.vo.RegisterMessageResp;
import com.garvalix.common.login.vo.RegisterOtherMessageResp;
import com.garvalix.common.login.vo.SelectServerMessageResp;
import com.garvalix.common.login.vo.SeletorServerMessageResp;
import com.garvalix.common.login.vo.ServerListMessageResp;
import com.garvalix.common.login.vo.ServerSeletorListMessageResp;
import com.garvalix.common.login.vo.UpdateAccountPasswordMessageResp;
import com.garvalix.common.mail.vo.ApplyResourceAgreeMessageResp;
import com.garvalix.common.mail.vo.ApplyResourceMailDetailMessageResp;
import com.garvalix.common.mail.vo.ApplyResourceRefuseMessageResp;
import com.garvalix.common.mail.vo.ChatInfoListMessageResp;
import com.garvalix.common.mail.vo.ClassRequestCheckMessageResp;
import com.garvalix.common.mail.vo.ClassRequestMessageResp;
import com.garvalix.common.mail.vo.ClassRequestRefuseMessageResp;
import com.garvalix.common.mail.vo.DefenceDispatchDetailMessageResp;
import com.garvalix.common.mail.vo.FightGeneralInfoMessageResp;
import com.garvalix.common.mail.vo.FightResultMessageResp;
import com.garvalix.common.mail.vo.JoinInNewCountryMessageResp;
import com.garvalix.common.mail.vo.ListNotReadCountMessageResp;
import com.garvalix.common.mail.vo.MailChatMessageResp;
import com.garvalix.common.mail.vo.MailContinueLoinsDetailMessageResp;
import com.garvalix.common.mail.vo.MailDetailMessageResp;
import com.garvalix.common.mail.vo.MailDetectDetailMessageResp;
import com.garvalix.common.mail.vo.MailInitMessageReq;
import com.garvalix.common.mail.vo.MailInitMessageResp;
import com.garvalix.common.mail.vo.MailListMessageResp;
import com.garvalix.common.mail.vo.MakeFriendMessageResp;
import com.garvalix.common.mail.vo.NoticeMessageResp;
import com.garvalix.common.mail.vo.OperateListMailMessageResp;
import com.garvalix.common.mail.vo.OperateSingleMailMessageResp;
import com.garvalix.common.mail.vo.RelationRemoveMessageResp;
import com.garvalix.common.mail.vo.RelationshipListMessageResp;
import com.garvalix.common.mail.vo.StudentExpelMessageResp;
import com.garvalix.common.mail.vo.StudentRemoveMessageResp;
import com.garvalix.common.mail.vo.TeacherRequestCheckMessageResp;
import com.garvalix.common.mail.vo.TeacherRequestMessageResp;
import com.garvalix.common.mail.vo.TeacherRequestRefuseMessageResp;
import com.garvalix.common.mail.vo.WarReportDetailMessageResp;
import com.garvalix.common.mail.vo.WarSpoilsDetailMessageResp;
import com.garvalix.common.mail.vo.WorldNewsMessageReq;
import com.garvalix.common.mail.vo.WorldNewsMessageResp;
import com.garvalix.common.message.Message;
import com.garvalix.common.message.MessageDispatchHandler;
import com.garvalix.common.message.MessageFactory;
import com.garvalix.common.prop.vo.LiegePackChangeMessageResp;
import com.garvalix.common.prop.vo.PackageOpenMessageResp;
import com.garvalix.common.prop.vo.PropAbandonMessageResp;
import com.garvalix.common.prop.vo.PropPackMessageResp;
import com.garvalix.common.prop.vo.PropUseListMessageResp;
import com.garvalix.common.prop.vo.PropUseMessageResp;
import com.garvalix.common.task.vo.ActivityLivenessMessageResp;
import com.garvalix.common.task.vo.DayActiveTaskListMessageResp;
import com.garvalix.common.task.vo.FundBuyMessageResp;
import com.garvalix.common.task.vo.FundRebatesDetailMessageResp;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.GuideMessageResp;
import com.garvalix.common.task.vo.KeyGiftReceiveMessageResp;
import com.garvalix.common.task.vo.LivenessTaskDoneListMessageResp;
import com.garvalix.common.task.vo.TaskDetailMessageResp;
import com.garvalix.common.task.vo.TaskListMessageResp;
import com.garvalix.common.task.vo.WelfareTaskDetailMessageResp;
import com.garvalix.common.task.vo.WelfareTaskListMessageResp;
import com.garvalix.common.transaction.vo.BidMessageResp;
import com.garvalix.common.transaction.vo.BidOrOneMouthClickMessageResp;
import com.garvalix.common.transaction.vo.BoundMobileMessageResp;
import com.garvalix.common.transaction.vo.GetGoodsMessageResp;
import com.garvalix.common.transaction.vo.MySaleMessageResp;
import com.garvalix.common.transaction.vo.OneMouthPriceMessageResp;
import com.garvalix.common.transaction.vo.ProductInfoEquipmentMessageResp;
import com.garvalix.common.transaction.vo.ProductInfoGeneralMessageResp;
import com.garvalix.common.transaction.vo.ResetSalePasswordMessageResp;
import com.garvalix.common.transaction.vo.SaleCancelMessageResp;
import com.garvalix.common.transaction.vo.SaleClickMessageResp;
import com.garvalix.common.transaction.vo.SaleEquipmentMessageResp;
import com.garvalix.common.transaction.vo.SaleGeneralListMessageResp;
import com.garvalix.common.transaction.vo.SaleGeneralMessageResp;
import com.garvalix.common.transaction.vo.SaleGetVerifCodeMessageResp;
import com.garvalix.common.transaction.vo.SaleProductMessageResp;
import com.garvalix.common.vo.AbandonGeneralMessageResp;
import com.garvalix.common.vo.BuildingCancelMessageResp;
import com.garvalix.common.vo.BuildingCreateMessageResp;
import com.garvalix.common.vo.BuildingInitMessageResp;
import com.garvalix.common.vo.BuildingMessageResp;
import com.garvalix.common.vo.BuildingRemoveAllMessageResp;
import com.garvalix.common.vo.BuildingRemoveCancelMessageResp;
import com.garvalix.common.vo.BuildingRemoveEndMessageResp;
import com.garvalix.common.vo.BuildingRemoveMessageResp;
import com.garvalix.common.vo.BuildingSpeedupMessageResp;
import com.garvalix.common.vo.BuildingUpdateEndMessageResp;
import com.garvalix.common.vo.BuildingUpdateMessageResp;
import com.garvalix.common.vo.BuyMarketResourceMessageResp;
import com.garvalix.common.vo.BuyPropMessageResp;
import com.garvalix.common.vo.CaptiveDetailMessageResp;
import com.garvalix.common.vo.CaptiveGeneralMessageResp;
import com.garvalix.common.vo.CaptiveListCreateMessageResp;
import com.garvalix.common.vo.CheckSessionMessageResp;
import com.garvalix.common.vo.CityCoordinateMessageResp;
import com.garvalix.common.vo.ConnectMessageResp;
import com.garvalix.common.vo.ConnectServerMessageResp;
import com.garvalix.common.vo.EventListMessageResp;
import com.garvalix.common.vo.GeneralArmyBatchUpdateMessageResp;
import com.garvalix.common.vo.GeneralArmyMessageResp;
import com.garvalix.common.vo.GeneralArmyUpdateMessageResp;
import com.garvalix.common.vo.GeneralAssignMessageResp;
import com.garvalix.common.vo.GeneralAttributeMessageResp;
import com.garvalix.common.vo.GeneralCreateMessageResp;
import com.garvalix.common.vo.GeneralDefenseMessageResp;
import com.garvalix.common.vo.GeneralFireMessageResp;
import com.garvalix.common.vo.GeneralInfoMessageResp;
import com.garvalix.common.vo.GeneralLoyaltyMessageResp;
import com.garvalix.common.vo.GeneralMessageResp;
import com.garvalix.common.vo.GeneralModifyNameMessageResp;
import com.garvalix.common.vo.GeneralPractiseCancelMessageResp;
import com.garvalix.common.vo.GeneralPractiseMessageResp;
import com.garvalix.common.vo.GeneralRecruitMessageResp;
import com.garvalix.common.vo.GeneralRemoveArmyMessageResp;
import com.garvalix.common.vo.HeartBeatMessageReq;
import com.garvalix.common.vo.HeartBeatMessageResp;
import com.garvalix.common.vo.IncreaseProductionMessageResp;
import com.garvalix.common.vo.IsChangeMessageResp;
import com.garvalix.common.vo.LiegeMarketInfoMessageResp;
import com.garvalix.common.vo.LiegeSalaryMessageResp;
import com.garvalix.common.vo.LiegeScienceCancelMessageResp;
import com.garvalix.common.vo.LiegeScienceEndMessageResp;
import com.garvalix.common.vo.LiegeScienceMessageResp;
import com.garvalix.common.vo.LiegeScienceSpeedupMessageResp;
import com.garvalix.common.vo.LiegeStatusCancelMessageResp;
import com.garvalix.common.vo.LogDayNoticeMessageResp;
import com.garvalix.common.vo.LoginInitMessageResp;
import com.garvalix.common.vo.LoginMessageResp;
import com.garvalix.common.vo.LogoutMessageResp;
import com.garvalix.common.vo.ManorListMessageResp;
import com.garvalix.common.vo.ManorMessageResp;
import com.garvalix.common.vo.ManorNameModifyMessageResp;
import com.garvalix.common.vo.OpenServerTimeMessageResp;
import com.garvalix.common.vo.QueueMakeSoldierMessageResp;
import com.garvalix.common.vo.QuickAssignArmyMessageResp;
import com.garvalix.common.vo.QuickGeneralLoyaltyMessageResp;
import com.garvalix.common.vo.RegMessageResp;
import com.garvalix.common.vo.ReleaseGeneralMessageResp;
import com.garvalix.common.vo.RescueGeneralMessageResp;
import com.garvalix.common.vo.RescueGeneralNeedMessageResp;
import com.garvalix.common.vo.ReselectCountryMessageResp;
import com.garvalix.common.vo.ResourceChangeMessageResp;
import com.garvalix.common.vo.SchoolSoldierMessageResp;
import com.garvalix.common.vo.ScienceMessageResp;
import com.garvalix.common.vo.ScienceRankMessageResp;
import com.garvalix.common.vo.ShoppingMallMessageResp;
import com.garvalix.common.vo.SingleSoldierMessageResp;
import com.garvalix.common.vo.SoldierCureMessageResp;
import com.garvalix.common.vo.SoldierCureNeedMessageResp;
import com.garvalix.common.vo.SoldierDisbandMessageResp;
import com.garvalix.common.vo.SoldierMakeCancelMessageResp;
import com.garvalix.common.vo.SoldierMakeEndMessageResp;
import com.garvalix.common.vo.SoldierMakeMessageResp;
import com.garvalix.common.vo.SoldierNumMessageResp;
import com.garvalix.common.vo.SoldierSpeedupMessageResp;
import com.garvalix.common.vo.SoldierUpdateNeedMessageResp;
import com.garvalix.common.vo.VipInfoMessageResp;

import java.lang.reflect.Method;
import java.nio.ByteOrder;
import java.util.Timer;
import java.util.concurrent.Executors;

import net.garvalix.adapter.AchieveContributeSortMessageAdapter;
import net.garvalix.adapter.ApplyForManagementAdapter;
import net.garvalix.adapter.BagMessageAdapter;
import net.garvalix.adapter.BuildingMessageAdapter;
import net.garvalix.adapter.BzzsRankMessageAdapter;
import net.garvalix.adapter.CaptiveGeneralDetailAdapter;
import net.garvalix.adapter.CaptiveGeneralMessageAdapter;
import net.garvalix.adapter.CityDefenceMessageAdapter;
import net.garvalix.adapter.CorpsTechnologyMessageAdapter;
import net.garvalix.adapter.CountryListAdapter;
import net.garvalix.adapter.CountryMemberSortMessageAdapter;
import net.garvalix.adapter.CountrySortMessageAdapter;
import net.garvalix.adapter.CrusadeBanditAdapter;
import net.garvalix.adapter.DispatchManorListMessageAdapter;
import net.garvalix.adapter.EquipmentAdapter;
import net.garvalix.adapter.FgeneralRankMessageAdapter;
import net.garvalix.adapter.FightCorpsMessageLiegeAdapter;
import net.garvalix.adapter.FightCorpsMessageSelLiegeAdapter;
import net.garvalix.adapter.FirstBzzsAdapter;
import net.garvalix.adapter.FirstTxwsAdapter;
import net.garvalix.adapter.FuBenMessageAdater;
import net.garvalix.adapter.GeneralDefenseMessageAdapter;
import net.garvalix.adapter.GeneralMessageAdapter;
import net.garvalix.adapter.GeneralMessageAdapter2;
import net.garvalix.adapter.GeneralMessagePickupAdapter;
import net.garvalix.adapter.GeneralRecruitMessageAdapter;
import net.garvalix.adapter.IncreaseProductionMessageAdapter;
import net.garvalix.adapter.LegionMemberListMessageAdapter;
import net.garvalix.adapter.LegionMessageAdapter;
import net.garvalix.adapter.LegionSortForCountryMessageAdapter;
import net.garvalix.adapter.LegionSortForWorldMessageAdapter;
import net.garvalix.adapter.LiegeChartsMessageAdapter;
import net.garvalix.adapter.LiegeEquipmentInfoMessageAdapter;
import net.garvalix.adapter.LiegeSoldierListMessageAdapter;
import net.garvalix.adapter.LiegeSortMessageAdapter;
import net.garvalix.adapter.LiegeStationResourcesMessageAdapter;
import net.garvalix.adapter.LiegeStatusMessageAdapter;
import net.garvalix.adapter.MailListMessageAdapter;
import net.garvalix.adapter.ManorCaptureMessageAdapter;
import net.garvalix.adapter.ManorListMessageAdapter;
import net.garvalix.adapter.ManorListMessageAdapterOtherLiege;
import net.garvalix.adapter.ManorMessageAdapter;
import net.garvalix.adapter.PaiMaiMessageAdapter;
import net.garvalix.adapter.RemoteListAdapter;
import net.garvalix.adapter.SaleEquipmentMessageAdapter;
import net.garvalix.adapter.SaleGeneralListMessageAdapter;
import net.garvalix.adapter.SaleGeneralMessageAdapter;
import net.garvalix.adapter.SchoolSoldierMessageAdapter;
import net.garvalix.adapter.ScienceMessageAdapter;
import net.garvalix.adapter.ServerMessageAdapter;
import net.garvalix.adapter.ShejiaoMessageAdapter;
import net.garvalix.adapter.ShopMessageAdapter;
import net.garvalix.adapter.SoldierNumMessageAdapter;
import net.garvalix.adapter.SourceListMessageAdapter;
import net.garvalix.adapter.StationDefenceListMessageAdapter;
import net.garvalix.adapter.SwitchManorListMessageAdapter;
import net.garvalix.adapter.TaskListMessageAdapter;
import net.garvalix.adapter.TxwsRankMessageAdapter;
import net.garvalix.adapter.UesablePropMessageAdapter;
import net.garvalix.adapter.VipInfoMessageAdapter;
import net.garvalix.adapter.WarSituationListAdapter;
import net.garvalix.adapter.WorldBossKillNumSortMessageAdapter;
import net.garvalix.rt.RtUserData;
import net.garvalix.sg.handler.RemoteMessageHandler;
import net.garvalix.sg.utils.ExecutorThread;
import net.garvalix.sg.utils.LogUtil;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.buffer.HeapChannelBufferFactory;
import org.jboss.netty.channel.ChannelFactory;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;

/**
 * Used only through static members: every method reads or replaces the static helpers, executor
 * and counter below, so all callers in the process share one connection state and one current
 * target.
 */
public class Conn {

	/**
	 * Created once in the static block from two cached thread pools handed to
	 * NioClientSocketChannelFactory; the bootstrap takes every client channel from this factory.
	 */
	static ChannelFactory factory = null;
	/**
	 * One background worker shared by every ConnHelper. The static block starts it,
	 * resetConnection and reconnect queue work on it through exec, and quit stops it.
	 */
	static ExecutorThread executor = new ExecutorThread();
	/**
	 * Fallback connection settings. Fields of an interface are implicitly public static final, so
	 * these are constants read by the two property lookups below.
	 */
	static interface Config {

		String LOGIN_SERVER_IP_PUBLIC = "203.0.113.70";
		String LOGIN_SERVER_IP_LOCAL = "192.168.1.91";
		/**
		 * Port used when the system property sg.login.port is missing or unparsable; see curPort.
		 */
		int LOGIN_PORT = 8888;
	}

	/**
	 * Read once, during class initialization. System.getProperty returns the second argument when
	 * sg.login.host is not set, so the public constant is the default. Setting the property after
	 * the class has loaded has no effect, because the value has already been read.
	 */
	static String LOGIN_SERVER_IP = System.getProperty("sg.login.host", Config.LOGIN_SERVER_IP_PUBLIC);
	/**
	 * Host of the target chosen last. It starts as the login host, and only connectTo assigns it
	 * afterwards; mLoginHelper keeps the host it was built with whatever happens to this field.
	 */
	public static String curServerIp = LOGIN_SERVER_IP;

	/**
	 * Next value given out by sendWithSequenceId, which uses post-increment: the first call stamps
	 * 10000 and leaves 10001 here, the second stamps 10001, and so on.
	 */
	static int sInitSequenceId = 10000;    //消息序列,初始值
	/**
	 * Integer.getInteger returns the default when the property is missing or is not a valid
	 * decimal integer, so a value such as "abc" falls back to the constant port. connectTo
	 * overwrites this with the port it is given.
	 */
	static public int curPort = Integer.getInteger("sg.login.port", Config.LOGIN_PORT);

	/**
	 * Callback handed to a ConnHelper, through its constructor in connectTo or through
	 * setOnConnnectListener in resetConnection; ConnHelper decides when it is called.
	 */
	public interface OnConnntedListener {
		void onConnected();   
	}

	/**
	 * Shared java.util.Timer passed to every ConnHelper. The no-argument constructor starts one
	 * non-daemon background thread right here, at class load, before any connection is made.
	 */
	static Timer timer = new Timer();
	/**
	 * The one bootstrap that every ConnHelper receives, so all helpers share the pipeline factory
	 * and socket options set at the end of the static block.
	 */
	static ClientBootstrap bootstrap;
	/**
	 * Helper for the login host and port as they stood at class load. It is created once and never
	 * replaced, which lets resetConnection always return to it.
	 */
	static ConnHelper mLoginHelper;
	/**
	 * Helper behind every send, receive, heartbeat, test and isConnected call. It starts as the
	 * login helper; connectTo replaces it and resetConnection restores the login helper.
	 */
	static ConnHelper mHelper;
	static {
		// The initializer above sets factory to null, and static initializers run in textual
		// order, so this branch runs once, when the class is first initialized.
		if (factory == null) {
			// Netty 3 takes its boss threads from the first pool and its I/O worker threads from
			// the second; cached pools make threads on demand and reuse idle ones.
			factory = new NioClientSocketChannelFactory(Executors.newCachedThreadPool(),
					Executors.newCachedThreadPool());

			// The pipeline factory and options are applied to this bootstrap only at the end of
			// the block, after every handler below is registered.
			bootstrap = new ClientBootstrap(factory);
			// This same MessageFactory instance is installed as the pipeline factory further down,
			// so the dispatcher it returns is the one every call below fills.
			MessageFactory fac = new MessageFactory();
			// Each addUpMessageHandler call keys a response class to a handler. A
			// RemoteMessageHandler gets the response class and, for list screens, one or more
			// RemoteListAdapter subclasses; clearAdapterData asks
			// RemoteMessageHandler.getAdaptersByMessageName for adapters by the response's full
			// class name.
			MessageDispatchHandler dispatcher = fac.getMessageDispatcher();			
			dispatcher.addUpMessageHandler(GiftReceiveMessageResp.class, new RemoteMessageHandler(
					GiftReceiveMessageResp.class));
			dispatcher.addUpMessageHandler(GuideMessageResp.class, new RemoteMessageHandler(GuideMessageResp.class));
			dispatcher.addUpMessageHandler(QuickGeneralLoyaltyMessageResp.class, new RemoteMessageHandler(
					QuickGeneralLoyaltyMessageResp.class));
			dispatcher.addUpMessageHandler(QuickAssignArmyMessageResp.class, new RemoteMessageHandler(
					QuickAssignArmyMessageResp.class));
			dispatcher.addUpMessageHandler(ChapterOpenMessageResp.class, new RemoteMessageHandler(
					ChapterOpenMessageResp.class));
			// FuBenMessageAdater, passed after the response class, is the adapter paired with this
			// response. A request whose derived name is
			// com.garvalix.common.fight.vo.ChapterListMessageResp would have that adapter's data
			// cleared before it is sent.
			dispatcher.addUpMessageHandler(ChapterListMessageResp.class, new RemoteMessageHandler(
					ChapterListMessageResp.class, FuBenMessageAdater.class));

			// Handlers built with the response class alone, like this one, receive no adapter
			// classes as arguments; only registrations that list adapters feed the adapter loop in
			// clearAdapterData.
			dispatcher.addUpMessageHandler(SelectServerMessageResp.class, new RemoteMessageHandler(
					SelectServerMessageResp.class));
			dispatcher.addUpMessageHandler(BarrierListMessageResp.class, new RemoteMessageHandler(
					BarrierListMessageResp.class)); 
			dispatcher.addUpMessageHandler(BarrierDetailMessageResp.class, new RemoteMessageHandler(
					BarrierDetailMessageResp.class));
			dispatcher.addUpMessageHandler(FightReturnSpeedNeedMessageResp.class, new RemoteMessageHandler(
					FightReturnSpeedNeedMessageResp.class));

			dispatcher.addUpMessageHandler(FightReturnSpeedNeedMessageResp.class, new RemoteMessageHandler(
					FightReturnSpeedNeedMessageResp.class));

			dispatcher.addUpMessageHandler(LogDayNoticeMessageResp.class, new RemoteMessageHandler(
					LogDayNoticeMessageResp.class));
			dispatcher.addUpMessageHandler(ClientErrorLogMessageResp.class, new RemoteMessageHandler(
					ClientErrorLogMessageResp.class));
			dispatcher.addUpMessageHandler(StudentExpelMessageResp.class, new RemoteMessageHandler(
					StudentExpelMessageResp.class));
			dispatcher.addUpMessageHandler(StudentRemoveMessageResp.class, new RemoteMessageHandler(
					StudentRemoveMessageResp.class));
			dispatcher.addUpMessageHandler(OneKeyRegisterMessageResp.class, new RemoteMessageHandler(
					OneKeyRegisterMessageResp.class));
			dispatcher.addUpMessageHandler(OneKeyRegisterOtherMessageResp.class, new RemoteMessageHandler(
					OneKeyRegisterOtherMessageResp.class));
			dispatcher.addUpMessageHandler(SaleCancelMessageResp.class, new RemoteMessageHandler(
					SaleCancelMessageResp.class));
			dispatcher.addUpMessageHandler(BidMessageResp.class, new RemoteMessageHandler(
					BidMessageResp.class)); 
			dispatcher.addUpMessageHandler(OneMouthPriceMessageResp.class, new RemoteMessageHandler(
					OneMouthPriceMessageResp.class));
			dispatcher.addUpMessageHandler(ProductInfoGeneralMessageResp.class, new RemoteMessageHandler(
					ProductInfoGeneralMessageResp.class));
			dispatcher.addUpMessageHandler(ProductInfoEquipmentMessageResp.class, new RemoteMessageHandler(
					ProductInfoEquipmentMessageResp.class));
			dispatcher.addUpMessageHandler(LiegePackChangeMessageResp.class, new RemoteMessageHandler(
					LiegePackChangeMessageResp.class));
			dispatcher.addUpMessageHandler(ContinueLoinsCancelMessageResp.class, new RemoteMessageHandler(
					ContinueLoinsCancelMessageResp.class));
			dispatcher.addUpMessageHandler(CountryContributeCommitMessageResp.class, new RemoteMessageHandler(
					CountryContributeCommitMessageResp.class));
			dispatcher.addUpMessageHandler(CountryContributeMessageResp.class, new RemoteMessageHandler(
					CountryContributeMessageResp.class));
			dispatcher.addUpMessageHandler(ReselectCountryMessageResp.class, new RemoteMessageHandler(
					ReselectCountryMessageResp.class));
			dispatcher.addUpMessageHandler(LiegeSalaryMessageResp.class, new RemoteMessageHandler(
					LiegeSalaryMessageResp.class));
			dispatcher.addUpMessageHandler(BuyMarketResourceMessageResp.class, new RemoteMessageHandler(
					BuyMarketResourceMessageResp.class));
			dispatcher.addUpMessageHandler(LiegeMarketInfoMessageResp.class, new RemoteMessageHandler(
					LiegeMarketInfoMessageResp.class));
			dispatcher.addUpMessageHandler(LiegeRandNameMessageResp.class, new RemoteMessageHandler(
					LiegeRandNameMessageResp.class));
			dispatcher.addUpMessageHandler(BuyPropMessageResp.class, new RemoteMessageHandler(
					BuyPropMessageResp.class));
			dispatcher.addUpMessageHandler(GeneralArmyBatchUpdateMessageResp.class, new RemoteMessageHandler(
					GeneralArmyBatchUpdateMessageResp.class));
			dispatcher.addUpMessageHandler(ReleaseGeneralMessageResp.class, new RemoteMessageHandler(
					ReleaseGeneralMessageResp.class));
			dispatcher.addUpMessageHandler(EveryDaySignProMessageResp.class, new RemoteMessageHandler(
					EveryDaySignProMessageResp.class));
			dispatcher.addUpMessageHandler(EveryDaySignMessageResp.class, new RemoteMessageHandler(
					EveryDaySignMessageResp.class));
			dispatcher.addUpMessageHandler(EveryDaySignInMessageResp.class, new RemoteMessageHandler(
					EveryDaySignInMessageResp.class));
			dispatcher.addUpMessageHandler(FightAttackTargetMessageResp.class, new RemoteMessageHandler(
					FightAttackTargetMessageResp.class));
			dispatcher.addUpMessageHandler(CityChangeNoticeMessageResp.class, new RemoteMessageHandler(
					CityChangeNoticeMessageResp.class));
			dispatcher.addUpMessageHandler(NoticeMessageResp.class, new RemoteMessageHandler(
					NoticeMessageResp.class));
			dispatcher.addUpMessageHandler(LiegeScienceCancelMessageResp.class, new RemoteMessageHandler(
					LiegeScienceCancelMessageResp.class));
			dispatcher.addUpMessageHandler(CityCoordinateMessageResp.class, new RemoteMessageHandler(
					CityCoordinateMessageResp.class));
			// Login and register responses live in com.garvalix.common.login.vo; clearAdapterData
			// keeps the request's package, so only requests in that same package map onto these
			// names.
			dispatcher.addUpMessageHandler(LoginServerMessageResp.class, new RemoteMessageHandler(
					LoginServerMessageResp.class));
			dispatcher.addUpMessageHandler(RegisterMessageResp.class, new RemoteMessageHandler(
					RegisterMessageResp.class));
			dispatcher.addUpMessageHandler(RegisterOtherMessageResp.class, new RemoteMessageHandler(
					RegisterOtherMessageResp.class));

			// 商城列表
			dispatcher.addUpMessageHandler(ShoppingMallMessageResp.class,
					new RemoteMessageHandler(ShoppingMallMessageResp.class, ShopMessageAdapter.class));
			// 服务器选择
			dispatcher.addUpMessageHandler(ServerSeletorListMessageResp.class,
					new RemoteMessageHandler(ServerSeletorListMessageResp.class, ServerMessageAdapter.class));
			// Both this response and ServerSeletorListMessageResp name ServerMessageAdapter, so a
			// request mapping to either one empties the same adapter before it goes out.
			dispatcher.addUpMessageHandler(ServerListMessageResp.class,
							new RemoteMessageHandler(ServerListMessageResp.class, ServerMessageAdapter.class));	
			dispatcher.addUpMessageHandler(DefultServerMessageResp.class, new RemoteMessageHandler(
					DefultServerMessageResp.class));
			// PaiMaiMessageAdapter is paired with this response from
			// com.garvalix.common.transaction.vo; a request in that package named MySaleMessageReq
			// would map onto it.
			dispatcher.addUpMessageHandler(MySaleMessageResp.class,
					new RemoteMessageHandler(MySaleMessageResp.class, PaiMaiMessageAdapter.class));
			dispatcher.addUpMessageHandler(SeletorServerMessageResp.class, new RemoteMessageHandler(
					SeletorServerMessageResp.class));
			dispatcher.addUpMessageHandler(ConnectServerMessageResp.class, new RemoteMessageHandler(
					ConnectServerMessageResp.class));
			dispatcher.addUpMessageHandler(FightMarchMessageResp.class, new RemoteMessageHandler(
					FightMarchMessageResp.class));
			dispatcher.addUpMessageHandler(BossKillMessageResp.class, new RemoteMessageHandler(
					BossKillMessageResp.class));
			dispatcher.addUpMessageHandler(FightRtnSceneMessageResp.class, new RemoteMessageHandler(
					FightRtnSceneMessageResp.class));
			// 登陆初始化列表
			dispatcher.addUpMessageHandler(LoginMessageResp.class, new RemoteMessageHandler(
					LoginMessageResp.class));
			dispatcher.addUpMessageHandler(RegMessageResp.class, new RemoteMessageHandler(
					RegMessageResp.class));
			dispatcher.addUpMessageHandler(LoginInitMessageResp.class, new RemoteMessageHandler(
					LoginInitMessageResp.class));
			dispatcher.addUpMessageHandler(GeneralInfoMessageResp.class, new RemoteMessageHandler(
					GeneralInfoMessageResp.class));
			// 国家列表
			dispatcher.addUpMessageHandler(
					CountryListMessageResp.class,
					new RemoteMessageHandler(CountryListMessageResp.class, CountryListAdapter.class));

			// 领地列表
			dispatcher.addUpMessageHandler(ManorMessageResp.class, new RemoteMessageHandler(
					ManorMessageResp.class, ManorMessageAdapter.class));
			// Three adapter classes are paired with this one response. With a request named
			// ManorListMessageReq in com.garvalix.common.vo, clearAdapterData would run
			// getInstance and then clearData on each of the three in the order returned by
			// getAdaptersByMessageName.
			dispatcher.addUpMessageHandler(
					ManorListMessageResp.class,
					new RemoteMessageHandler(ManorListMessageResp.class, ManorListMessageAdapter.class,ManorListMessageAdapterOtherLiege.class,SwitchManorListMessageAdapter.class));
			dispatcher.addUpMessageHandler(AbandonManorMessageResp.class, new RemoteMessageHandler(
					AbandonManorMessageResp.class));
			dispatcher.addUpMessageHandler(ContinueLoinsDialogMessageResp.class, new RemoteMessageHandler(
					ContinueLoinsDialogMessageResp.class));
			dispatcher.addUpMessageHandler(ContinueLoinsMessageResp.class, new RemoteMessageHandler(
					ContinueLoinsMessageResp.class));
			dispatcher.addUpMessageHandler(ContinueLoinsDispMessageResp.class, new RemoteMessageHandler(
					ContinueLoinsDispMessageResp.class));
			dispatcher.addUpMessageHandler(MailContinueLoinsDetailMessageResp.class, new RemoteMessageHandler(
					MailContinueLoinsDetailMessageResp.class));

			// BuildingMessageAdapter is the adapter paired with this response. The pairing is made
			// only through this argument list, so an adapter left out here is not emptied before a
			// matching request.
			dispatcher.addUpMessageHandler(BuildingMessageResp.class, new RemoteMessageHandler(
					BuildingMessageResp.class, BuildingMessageAdapter.class));
			// Three adapters share this response: GeneralMessageAdapter, GeneralMessageAdapter2
			// and GeneralMessagePickupAdapter. A failure inside one adapter's invoke is printed
			// and the loop still moves on to the next one.
			dispatcher.addUpMessageHandler(
					GeneralMessageResp.class,
					new RemoteMessageHandler(GeneralMessageResp.class, GeneralMessageAdapter.class,
							GeneralMessageAdapter2.class, GeneralMessagePickupAdapter.class));  
			dispatcher.addUpMessageHandler(GeneralAttributeMessageResp.class, new RemoteMessageHandler(
					GeneralAttributeMessageResp.class));
			dispatcher.addUpMessageHandler(GeneralArmyMessageResp.class, new RemoteMessageHandler(
					GeneralArmyMessageResp.class));
			dispatcher.addUpMessageHandler(GeneralFireMessageResp.class, new RemoteMessageHandler(
					GeneralFireMessageResp.class));
			dispatcher.addUpMessageHandler(GeneralArmyUpdateMessageResp.class, new RemoteMessageHandler(
					GeneralArmyUpdateMessageResp.class));
			dispatcher.addUpMessageHandler(GeneralRemoveArmyMessageResp.class, new RemoteMessageHandler(
					GeneralRemoveArmyMessageResp.class));
			dispatcher.addUpMessageHandler(GeneralPractiseMessageResp.class, new RemoteMessageHandler(
					GeneralPractiseMessageResp.class));
			dispatcher.addUpMessageHandler(GeneralLoyaltyMessageResp.class, new RemoteMessageHandler(
					GeneralLoyaltyMessageResp.class));
			dispatcher.addUpMessageHandler(LiegeStatusCancelMessageResp.class, new RemoteMessageHandler(
					LiegeStatusCancelMessageResp.class));
			dispatcher.addUpMessageHandler(RoleSelectMessageResp.class, new RemoteMessageHandler(
					RoleSelectMessageResp.class));
			dispatcher.addUpMessageHandler(GeneralModifyNameMessageResp.class, new RemoteMessageHandler(
					GeneralModifyNameMessageResp.class));
			dispatcher.addUpMessageHandler(WorldBossMonsterInfoMessageResp.class, new RemoteMessageHandler(
					WorldBossMonsterInfoMessageResp.class));
			dispatcher.addUpMessageHandler(GeneralAssignMessageResp.class, new RemoteMessageHandler(
					GeneralAssignMessageResp.class));
			dispatcher.addUpMessageHandler(CountryScienceContributeMessageResp.class, new RemoteMessageHandler(
					CountryScienceContributeMessageResp.class));
			dispatcher.addUpMessageHandler(WarScienceListMessageResp.class, new RemoteMessageHandler(
					WarScienceListMessageResp.class));
			dispatcher.addUpMessageHandler(ContinueLoinsDayTimeMessageResp.class, new RemoteMessageHandler(
					ContinueLoinsDayTimeMessageResp.class));
			dispatcher.addUpMessageHandler(InfoLiegeMessageResp.class, new RemoteMessageHandler(
					InfoLiegeMessageResp.class));
			dispatcher.addUpMessageHandler(IsChangeMessageResp.class, new RemoteMessageHandler(
					IsChangeMessageResp.class));
			// SoldierNumMessageAdapter is tied to this response; a request whose simple name is
			// SoldierNumMessageReq in com.garvalix.common.vo becomes
			// com.garvalix.common.vo.SoldierNumMessageResp in clearAdapterData and hits this
			// pairing.
			dispatcher.addUpMessageHandler(SoldierNumMessageResp.class, new RemoteMessageHandler(
					SoldierNumMessageResp.class, SoldierNumMessageAdapter.class));   
			// SaleGeneralListMessageResp sits in com.garvalix.common.transaction.vo, so the
			// package of the request decides whether clearAdapterData finds
			// SaleGeneralListMessageAdapter: a request with the right simple name in another
			// package maps to a different full name.
			dispatcher.addUpMessageHandler(SaleGeneralListMessageResp.class, new RemoteMessageHandler(
					SaleGeneralListMessageResp.class, SaleGeneralListMessageAdapter.class));   //我的拍卖，拍卖武将列表获取
			dispatcher.addUpMessageHandler(GeneralDefenseMessageResp.class, new RemoteMessageHandler(
					GeneralDefenseMessageResp.class, GeneralDefenseMessageAdapter.class));  
			dispatcher.addUpMessageHandler(WorldBossKillNumSortMessageResp.class, new RemoteMessageHandler(
					WorldBossKillNumSortMessageResp.class, WorldBossKillNumSortMessageAdapter.class)); 
			dispatcher.addUpMessageHandler(BuildingCreateMessageResp.class, new RemoteMessageHandler(
					BuildingCreateMessageResp.class));
			dispatcher.addUpMessageHandler(CrossServiceFightSortMessageResp.class, new RemoteMessageHandler(
					CrossServiceFightSortMessageResp.class));
			// SchoolSoldierMessageAdapter is paired with a response from com.garvalix.common.vo;
			// the pairing is by full class name, not by the response object that later arrives.
			dispatcher.addUpMessageHandler(SchoolSoldierMessageResp.class, new RemoteMessageHandler(
					SchoolSoldierMessageResp.class, SchoolSoldierMessageAdapter.class));  //拍卖，拍卖兵种列表获取
			// SaleEquipmentMessageAdapter is the adapter for this response; clearAdapterData
			// empties it before any request that maps to
			// com.garvalix.common.transaction.vo.SaleEquipmentMessageResp is sent.
			dispatcher.addUpMessageHandler(SaleEquipmentMessageResp.class, new RemoteMessageHandler(
					SaleEquipmentMessageResp.class, SaleEquipmentMessageAdapter.class));  //拍卖，拍卖装备列表获取
			
			dispatcher.addUpMessageHandler(BuildingUpdateMessageResp.class, new RemoteMessageHandler(
					BuildingUpdateMessageResp.class));
			dispatcher.addUpMessageHandler(BuildingSpeedupMessageResp.class, new RemoteMessageHandler(
					BuildingSpeedupMessageResp.class));
			dispatcher.addUpMessageHandler(FundBuyMessageResp.class, new RemoteMessageHandler(
					FundBuyMessageResp.class));
			dispatcher.addUpMessageHandler(LivenessTaskDoneListMessageResp.class, new RemoteMessageHandler(
					LivenessTaskDoneListMessageResp.class));
			dispatcher.addUpMessageHandler(BuildingUpdateEndMessageResp.class, new RemoteMessageHandler(
					BuildingUpdateEndMessageResp.class));
			dispatcher.addUpMessageHandler(BuildingCancelMessageResp.class, new RemoteMessageHandler(
					BuildingCancelMessageResp.class));
			dispatcher.addUpMessageHandler(BuildingRemoveMessageResp.class, new RemoteMessageHandler(
					BuildingRemoveMessageResp.class));
			dispatcher.addUpMessageHandler(BuildingRemoveEndMessageResp.class, new RemoteMessageHandler(
					BuildingRemoveEndMessageResp.class));
			dispatcher.addUpMessageHandler(BuildingRemoveCancelMessageResp.class, new RemoteMessageHandler(
					BuildingRemoveCancelMessageResp.class));
			dispatcher.addUpMessageHandler(BuildingRemoveAllMessageResp.class, new RemoteMessageHandler(
					BuildingRemoveAllMessageResp.class));
			// ScienceMessageAdapter is bound to this response; the adapter must expose a public
			// getInstance that clearAdapterData can invoke, and clearData is then called on the
			// instance it returns.
			dispatcher.addUpMessageHandler(ScienceMessageResp.class, new RemoteMessageHandler(
					ScienceMessageResp.class, ScienceMessageAdapter.class));
			dispatcher.addUpMessageHandler(ScienceRankMessageResp.class, new RemoteMessageHandler(
					ScienceRankMessageResp.class));
			dispatcher.addUpMessageHandler(ChangeCountryNeedGoldMessageResp.class, new RemoteMessageHandler(
					ChangeCountryNeedGoldMessageResp.class));
			dispatcher.addUpMessageHandler(LiegeScienceMessageResp.class, new RemoteMessageHandler(
					LiegeScienceMessageResp.class));
			dispatcher.addUpMessageHandler(WorldBossJoinBattleMessageResp.class, new RemoteMessageHandler(   //世界BOSS,参加世界BOSS
					WorldBossJoinBattleMessageResp.class));
			dispatcher.addUpMessageHandler(LiegeScienceCancelMessageResp.class, new RemoteMessageHandler(
					LiegeScienceCancelMessageResp.class));
			dispatcher.addUpMessageHandler(LiegeScienceSpeedupMessageResp.class, new RemoteMessageHandler(
					LiegeScienceSpeedupMessageResp.class));
			dispatcher.addUpMessageHandler(LiegeScienceEndMessageResp.class, new RemoteMessageHandler(
					LiegeScienceEndMessageResp.class));
			dispatcher.addUpMessageHandler(ChangeCountryMessageResp.class, new RemoteMessageHandler(
					ChangeCountryMessageResp.class));
			dispatcher.addUpMessageHandler(BuildingInitMessageResp.class, new RemoteMessageHandler(
					BuildingInitMessageResp.class));
			// GeneralRecruitMessageAdapter follows the response class here, so its data is cleared
			// whenever a request is sent whose ...Req name turns into this ...Resp name.
			dispatcher.addUpMessageHandler(GeneralRecruitMessageResp.class, new RemoteMessageHandler(
					GeneralRecruitMessageResp.class, GeneralRecruitMessageAdapter.class));
			dispatcher.addUpMessageHandler(SoldierCureMessageResp.class, new RemoteMessageHandler(
					SoldierCureMessageResp.class));
			dispatcher.addUpMessageHandler(SoldierCureNeedMessageResp.class, new RemoteMessageHandler(
					SoldierCureNeedMessageResp.class));
			dispatcher.addUpMessageHandler(SoldierDisbandMessageResp.class, new RemoteMessageHandler(
					SoldierDisbandMessageResp.class));
			dispatcher.addUpMessageHandler(GeneralCreateMessageResp.class, new RemoteMessageHandler(
					GeneralCreateMessageResp.class));
			dispatcher.addUpMessageHandler(LiegeByNameMessageResp.class, new RemoteMessageHandler(
					LiegeByNameMessageResp.class));
			dispatcher.addUpMessageHandler(SoldierUpdateNeedMessageResp.class, new RemoteMessageHandler(
					SoldierUpdateNeedMessageResp.class));
			dispatcher.addUpMessageHandler(SoldierMakeMessageResp.class, new RemoteMessageHandler(
					SoldierMakeMessageResp.class));
			dispatcher.addUpMessageHandler(CityImposeTogetherMessageResp.class, new RemoteMessageHandler(
					CityImposeTogetherMessageResp.class));
			dispatcher.addUpMessageHandler(SoldierMakeEndMessageResp.class, new RemoteMessageHandler(
					SoldierMakeEndMessageResp.class));
			dispatcher.addUpMessageHandler(SoldierMakeCancelMessageResp.class, new RemoteMessageHandler(
					SoldierMakeCancelMessageResp.class));
			dispatcher.addUpMessageHandler(SoldierSpeedupMessageResp.class, new RemoteMessageHandler(
					SoldierSpeedupMessageResp.class));
			dispatcher.addUpMessageHandler(CountryScienceListMessageResp.class, new RemoteMessageHandler(
					CountryScienceListMessageResp.class));
			dispatcher.addUpMessageHandler(LiegeMessageResp.class, new RemoteMessageHandler(
					LiegeMessageResp.class));
			dispatcher.addUpMessageHandler(LiegeStationResourcesDetailMessageResp.class, new RemoteMessageHandler(
					LiegeStationResourcesDetailMessageResp.class));
			dispatcher.addUpMessageHandler(LiegeDynamicMessageResp.class, new RemoteMessageHandler(
					LiegeDynamicMessageResp.class));
			// LiegeSortMessageResp comes from com.garvalix.common.country.vo, so a matching
			// request must also live in that package for LiegeSortMessageAdapter to be cleared on
			// send.
			dispatcher.addUpMessageHandler(LiegeSortMessageResp.class,
					new RemoteMessageHandler(LiegeSortMessageResp.class, LiegeSortMessageAdapter.class));
			// IncreaseProductionMessageAdapter is tied to this response from
			// com.garvalix.common.vo; the lookup in clearAdapterData uses exactly that package.
			dispatcher.addUpMessageHandler(IncreaseProductionMessageResp.class,
					new RemoteMessageHandler(IncreaseProductionMessageResp.class, IncreaseProductionMessageAdapter.class));
			

			// LiegeSoldierListMessageAdapter is the adapter for this response. When getInstance on
			// it is not static, the invoke call receives a Class object as the receiver, throws,
			// and the exception is printed rather than passed up.
			dispatcher.addUpMessageHandler(LiegeSoldierListMessageResp.class, new RemoteMessageHandler(
					LiegeSoldierListMessageResp.class, LiegeSoldierListMessageAdapter.class));
			// SaleGeneralMessageAdapter pairs with this response; it differs from
			// SaleGeneralListMessageResp, so each response empties only its own adapter.
			dispatcher.addUpMessageHandler(SaleGeneralMessageResp.class, new RemoteMessageHandler(
					SaleGeneralMessageResp.class, SaleGeneralMessageAdapter.class));
			dispatcher.addUpMessageHandler(OtherLiegeMessageResp.class, new RemoteMessageHandler(
					OtherLiegeMessageResp.class));
			dispatcher.addUpMessageHandler(QueryCountryImposeTaxMessageResp.class, new RemoteMessageHandler(
					QueryCountryImposeTaxMessageResp.class));
			dispatcher.addUpMessageHandler(CountryImposeTaxMessageResp.class, new RemoteMessageHandler(
					CountryImposeTaxMessageResp.class));
			// TaskListMessageAdapter is paired with this response from
			// com.garvalix.common.task.vo; requests outside that package never reach it through
			// clearAdapterData.
			dispatcher.addUpMessageHandler(
					TaskListMessageResp.class,
					new RemoteMessageHandler(TaskListMessageResp.class, TaskListMessageAdapter.class));
			dispatcher.addUpMessageHandler(TaskDetailMessageResp.class, new RemoteMessageHandler(
					TaskDetailMessageResp.class));
			dispatcher.addUpMessageHandler(CountryScienceDetailMessageResp.class, new RemoteMessageHandler(
					CountryScienceDetailMessageResp.class));
			// UesablePropMessageAdapter is the adapter name as written; it is tied to this
			// response from com.garvalix.common.prop.vo.
			dispatcher.addUpMessageHandler(PropUseListMessageResp.class, new RemoteMessageHandler(
					PropUseListMessageResp.class, UesablePropMessageAdapter.class));
			dispatcher.addUpMessageHandler(GiftReceiveMessageResp.class, new RemoteMessageHandler(
					GiftReceiveMessageResp.class));
			dispatcher.addUpMessageHandler(ChangeCountryListMessageResp.class, new RemoteMessageHandler(
					ChangeCountryListMessageResp.class));
			dispatcher.addUpMessageHandler(BidOrOneMouthClickMessageResp.class, new RemoteMessageHandler(
					BidOrOneMouthClickMessageResp.class));
			// 背包
			dispatcher.addUpMessageHandler(PropPackMessageResp.class,
					new RemoteMessageHandler(PropPackMessageResp.class, BagMessageAdapter.class));
			dispatcher.addUpMessageHandler(PropUseMessageResp.class, new RemoteMessageHandler(
					PropUseMessageResp.class));
			dispatcher.addUpMessageHandler(PackageOpenMessageResp.class, new RemoteMessageHandler(
					PackageOpenMessageResp.class));
			dispatcher.addUpMessageHandler(PropAbandonMessageResp.class, new RemoteMessageHandler(
					PropAbandonMessageResp.class));
			dispatcher.addUpMessageHandler(KeyGiftReceiveMessageResp.class, new RemoteMessageHandler(
					KeyGiftReceiveMessageResp.class));
			dispatcher.addUpMessageHandler(UpdateAccountPasswordMessageResp.class, new RemoteMessageHandler(
					UpdateAccountPasswordMessageResp.class));
			// 社交
			dispatcher.addUpMessageHandler(RelationshipListMessageResp.class,
					new RemoteMessageHandler(RelationshipListMessageResp.class, ShejiaoMessageAdapter.class));
			dispatcher.addUpMessageHandler(MakeFriendMessageResp.class, new RemoteMessageHandler(
					MakeFriendMessageResp.class));
			dispatcher.addUpMessageHandler(RelationRemoveMessageResp.class, new RemoteMessageHandler(
					RelationRemoveMessageResp.class));
			// Two captive responses each have their own adapter, CaptiveGeneralMessageAdapter here
			// and CaptiveGeneralDetailAdapter for the detail response, so clearing one leaves the
			// other alone.
			dispatcher.addUpMessageHandler(
					CaptiveGeneralMessageResp.class,
					new RemoteMessageHandler(CaptiveGeneralMessageResp.class, CaptiveGeneralMessageAdapter.class));
			dispatcher.addUpMessageHandler(
					CaptiveDetailMessageResp.class,
					new RemoteMessageHandler(CaptiveDetailMessageResp.class, CaptiveGeneralDetailAdapter.class));
			dispatcher.addUpMessageHandler(CaptiveListCreateMessageResp.class, new RemoteMessageHandler(
					CaptiveListCreateMessageResp.class));
			dispatcher.addUpMessageHandler(ResourceChangeMessageResp.class, new RemoteMessageHandler(
					ResourceChangeMessageResp.class));
			dispatcher.addUpMessageHandler(RescueGeneralMessageResp.class, new RemoteMessageHandler(
					RescueGeneralMessageResp.class));
			dispatcher.addUpMessageHandler(WelfareTaskDetailMessageResp.class, new RemoteMessageHandler(
					WelfareTaskDetailMessageResp.class));
			dispatcher.addUpMessageHandler(FundRebatesDetailMessageResp.class, new RemoteMessageHandler(
					FundRebatesDetailMessageResp.class));
			dispatcher.addUpMessageHandler(SingleSoldierMessageResp.class, new RemoteMessageHandler(
					SingleSoldierMessageResp.class));
			dispatcher.addUpMessageHandler(QueueMakeSoldierMessageResp.class, new RemoteMessageHandler(
					QueueMakeSoldierMessageResp.class));
			dispatcher.addUpMessageHandler(AreaCityListMessageResp.class, new RemoteMessageHandler(
					AreaCityListMessageResp.class));
			dispatcher.addUpMessageHandler(CityMapMessageResp.class, new RemoteMessageHandler(
					CityMapMessageResp.class));
			// MailListMessageAdapter is the adapter for this response; sending a request that maps
			// to com.garvalix.common.mail.vo.MailListMessageResp empties it first.
			dispatcher.addUpMessageHandler(MailListMessageResp.class,
					new RemoteMessageHandler(MailListMessageResp.class, MailListMessageAdapter.class));
			dispatcher.addUpMessageHandler(MailDetailMessageResp.class, new RemoteMessageHandler(
					MailDetailMessageResp.class));
			dispatcher.addUpMessageHandler(ListNotReadCountMessageResp.class, new RemoteMessageHandler(
					ListNotReadCountMessageResp.class));
			dispatcher.addUpMessageHandler(ManorNewNeedMessageResp.class, new RemoteMessageHandler(
					ManorNewNeedMessageResp.class));
			dispatcher.addUpMessageHandler(WarSpoilsDetailMessageResp.class, new RemoteMessageHandler(
					WarSpoilsDetailMessageResp.class));
			dispatcher.addUpMessageHandler(FightResultMessageResp.class, new RemoteMessageHandler(
					FightResultMessageResp.class));
			dispatcher.addUpMessageHandler(FightGeneralInfoMessageResp.class, new RemoteMessageHandler(
					FightGeneralInfoMessageResp.class));
			dispatcher.addUpMessageHandler(DefenceDispatchDetailMessageResp.class, new RemoteMessageHandler(
					DefenceDispatchDetailMessageResp.class));
			dispatcher.addUpMessageHandler(FightMarchBeginMessageResp.class, new RemoteMessageHandler(
					FightMarchBeginMessageResp.class));
			dispatcher.addUpMessageHandler(WarReportDetailMessageResp.class, new RemoteMessageHandler(
					WarReportDetailMessageResp.class));
			dispatcher.addUpMessageHandler(RescueGeneralNeedMessageResp.class, new RemoteMessageHandler(
					RescueGeneralNeedMessageResp.class));
			dispatcher.addUpMessageHandler(AbandonGeneralMessageResp.class, new RemoteMessageHandler(
					AbandonGeneralMessageResp.class));
			dispatcher.addUpMessageHandler(OperateSingleMailMessageResp.class, new RemoteMessageHandler(
					OperateSingleMailMessageResp.class));
			dispatcher.addUpMessageHandler(OperateListMailMessageResp.class, new RemoteMessageHandler(
					OperateListMailMessageResp.class));
			dispatcher.addUpMessageHandler(ChatInfoListMessageResp.class, new RemoteMessageHandler(
					ChatInfoListMessageResp.class));
			dispatcher.addUpMessageHandler(MailChatMessageResp.class, new RemoteMessageHandler(
					MailChatMessageResp.class));
			// This is the response named by the WorldNewsMessageReq that reInitMailAndNews sends;
			// both classes are in com.garvalix.common.mail.vo, so clearAdapterData maps that
			// request onto this class.
			dispatcher.addUpMessageHandler(WorldNewsMessageResp.class, new RemoteMessageHandler(
					WorldNewsMessageResp.class));
			dispatcher.addUpMessageHandler(CountryMessageResp.class, new RemoteMessageHandler(
					CountryMessageResp.class));
			dispatcher.addUpMessageHandler(CountryPersonalInfoMessageResp.class, new RemoteMessageHandler(
					CountryPersonalInfoMessageResp.class));
			dispatcher.addUpMessageHandler(CountryTreasuryMessageResp.class, new RemoteMessageHandler(
					CountryTreasuryMessageResp.class));
			// CountrySortMessageAdapter and, just below, CountryMemberSortMessageAdapter belong to
			// two different responses, so each sort request clears only its own list.
			dispatcher.addUpMessageHandler(
					CountrySortMessageResp.class,
					new RemoteMessageHandler(CountrySortMessageResp.class, CountrySortMessageAdapter.class));
			dispatcher.addUpMessageHandler(
					CountryMemberSortMessageResp.class,
					new RemoteMessageHandler(CountryMemberSortMessageResp.class, CountryMemberSortMessageAdapter.class));
			// LegionMessageAdapter is paired with CorpsListMessageResp; adapter names need not
			// match the response name, because the tie is made only by this argument list.
			dispatcher.addUpMessageHandler(
					CorpsListMessageResp.class,
					new RemoteMessageHandler(CorpsListMessageResp.class, LegionMessageAdapter.class));
			// LiegeStationResourcesMessageAdapter is tied to this response; the detail response
			// registered elsewhere without adapters does not clear it.
			dispatcher.addUpMessageHandler(
					LiegeStationResourcesMessageResp.class,
					new RemoteMessageHandler(LiegeStationResourcesMessageResp.class,
							LiegeStationResourcesMessageAdapter.class));
			dispatcher.addUpMessageHandler(CorpsDetailMessageResp.class, new RemoteMessageHandler(
					CorpsDetailMessageResp.class));
			dispatcher.addUpMessageHandler(CorpsCreateMessageResp.class, new RemoteMessageHandler(
					CorpsCreateMessageResp.class));
			dispatcher.addUpMessageHandler(EventListMessageResp.class, new RemoteMessageHandler(
					EventListMessageResp.class));
			dispatcher.addUpMessageHandler(TeacherRequestMessageResp.class, new RemoteMessageHandler(
					TeacherRequestMessageResp.class));
			dispatcher.addUpMessageHandler(TeacherRequestCheckMessageResp.class, new RemoteMessageHandler(
					TeacherRequestCheckMessageResp.class));
			dispatcher.addUpMessageHandler(TeacherRequestRefuseMessageResp.class, new RemoteMessageHandler(
					TeacherRequestRefuseMessageResp.class));
			dispatcher.addUpMessageHandler(ClassRequestMessageResp.class, new RemoteMessageHandler(
					ClassRequestMessageResp.class));
			dispatcher.addUpMessageHandler(ClassRequestCheckMessageResp.class, new RemoteMessageHandler(
					ClassRequestCheckMessageResp.class));
			dispatcher.addUpMessageHandler(PayOrderNoMessageResp.class, new RemoteMessageHandler(
					PayOrderNoMessageResp.class));
			dispatcher.addUpMessageHandler(ClassRequestRefuseMessageResp.class, new RemoteMessageHandler(
					ClassRequestRefuseMessageResp.class));
			dispatcher.addUpMessageHandler(CorpsCheckMessageResp.class, new RemoteMessageHandler(
					CorpsCheckMessageResp.class));
			dispatcher.addUpMessageHandler(CorpsRefuseMessageResp.class, new RemoteMessageHandler(
					CorpsRefuseMessageResp.class));
			dispatcher.addUpMessageHandler(CorpsJoinTypeUpdateMessageResp.class, new RemoteMessageHandler(
					CorpsJoinTypeUpdateMessageResp.class));
			dispatcher.addUpMessageHandler(CorpsManageMessageResp.class, new RemoteMessageHandler(
					CorpsManageMessageResp.class));
			dispatcher.addUpMessageHandler(CorpsMembersLimitMessageResp.class, new RemoteMessageHandler(
					CorpsMembersLimitMessageResp.class));
			dispatcher.addUpMessageHandler(CorpsInfoMessageResp.class, new RemoteMessageHandler(
					CorpsInfoMessageResp.class));
			dispatcher.addUpMessageHandler(CorpsDetailMessageResp.class, new RemoteMessageHandler(
					CorpsDetailMessageResp.class));
			dispatcher.addUpMessageHandler(CorpsContributeMessageResp.class, new RemoteMessageHandler(
					CorpsContributeMessageResp.class));
			dispatcher.addUpMessageHandler(CorpsAssignDeputyMessageResp.class, new RemoteMessageHandler(
					CorpsAssignDeputyMessageResp.class));
			dispatcher.addUpMessageHandler(CorpsFireDeputyMessageResp.class, new RemoteMessageHandler(
					CorpsFireDeputyMessageResp.class));
			dispatcher.addUpMessageHandler(CorpsRemoveMessageResp.class, new RemoteMessageHandler(
					CorpsRemoveMessageResp.class));
			dispatcher.addUpMessageHandler(CorpsLeaveMessageResp.class, new RemoteMessageHandler(
					CorpsLeaveMessageResp.class));
			dispatcher.addUpMessageHandler(CorpsContributionQueryMessageResp.class, new RemoteMessageHandler(
					CorpsContributionQueryMessageResp.class));
			dispatcher.addUpMessageHandler(CorpsMemberOutMessageResp.class, new RemoteMessageHandler(
					CorpsMemberOutMessageResp.class));
			// LegionMemberListMessageAdapter is paired with CorpsMembersMessageResp from
			// com.garvalix.common.country.vo.
			dispatcher.addUpMessageHandler(
					CorpsMembersMessageResp.class,
					new RemoteMessageHandler(CorpsMembersMessageResp.class, LegionMemberListMessageAdapter.class));
			// CorpsTechnologyMessageAdapter is the adapter for this response; a request mapping
			// here empties it before being sent.
			dispatcher.addUpMessageHandler(
					CorpsTechnologyMessageResp.class,
					new RemoteMessageHandler(CorpsTechnologyMessageResp.class, CorpsTechnologyMessageAdapter.class));

			dispatcher.addUpMessageHandler(CorpsDeputyMembersMessageResp.class, new RemoteMessageHandler(
					CorpsDeputyMembersMessageResp.class));
			dispatcher.addUpMessageHandler(CorpsAssignHeadMessageResp.class, new RemoteMessageHandler(
					CorpsAssignHeadMessageResp.class));
			// Two adapters, LegionSortForWorldMessageAdapter and
			// LegionSortForCountryMessageAdapter, share this response, so one matching request
			// empties both lists.
			dispatcher.addUpMessageHandler(
					CorpsSortMessageResp.class,
					new RemoteMessageHandler(CorpsSortMessageResp.class, LegionSortForWorldMessageAdapter.class,
							LegionSortForCountryMessageAdapter.class));
			// ApplyForManagementAdapter is paired with CorpsCheckListMessageResp; the adapter name
			// and response name differ, and only this registration links them.
			dispatcher.addUpMessageHandler(
					CorpsCheckListMessageResp.class,
					new RemoteMessageHandler(CorpsCheckListMessageResp.class, ApplyForManagementAdapter.class));
			dispatcher.addUpMessageHandler(CorpsJoinMessageResp.class, new RemoteMessageHandler(
					CorpsJoinMessageResp.class));
			dispatcher.addUpMessageHandler(CrossServiceTeamManagerMessageResp.class, new RemoteMessageHandler(
					CrossServiceTeamManagerMessageResp.class));
			// CrusadeBanditAdapter is the adapter for StationListMessageResp from
			// com.garvalix.common.fight.vo.
			dispatcher.addUpMessageHandler(
					StationListMessageResp.class,
					new RemoteMessageHandler(StationListMessageResp.class, CrusadeBanditAdapter.class));
			dispatcher.addUpMessageHandler(DefenceMessageResp.class, new RemoteMessageHandler(
					DefenceMessageResp.class));
			dispatcher.addUpMessageHandler(DispatchMessageResp.class, new RemoteMessageHandler(
					DispatchMessageResp.class));
			// DispatchManorListMessageAdapter is tied to this response from
			// com.garvalix.common.fight.vo; a request named DispatchManorListMessageReq in that
			// package would map onto it.
			dispatcher.addUpMessageHandler(DispatchManorListMessageResp.class, new RemoteMessageHandler(
					DispatchManorListMessageResp.class, DispatchManorListMessageAdapter.class));
			// WarSituationListAdapter pairs with MilitarySituationListMessageResp; its clearData
			// runs before any request whose derived name is this response.
			dispatcher.addUpMessageHandler(
					MilitarySituationListMessageResp.class,
					new RemoteMessageHandler(MilitarySituationListMessageResp.class, WarSituationListAdapter.class));
			dispatcher.addUpMessageHandler(CutSourceMessageResp.class, new RemoteMessageHandler(
					CutSourceMessageResp.class));
			// SourceListMessageAdapter is the adapter for this response from
			// com.garvalix.common.fight.vo.
			dispatcher.addUpMessageHandler(SourceListMessageResp.class, new RemoteMessageHandler(
					SourceListMessageResp.class, SourceListMessageAdapter.class));
			dispatcher.addUpMessageHandler(StationSourceAbandonMessageResp.class, new RemoteMessageHandler(
					StationSourceAbandonMessageResp.class));
			// LiegeStatusMessageAdapter is tied to LiegeStatusMessageResp in
			// com.garvalix.common.country.vo, not to the cancel response in
			// com.garvalix.common.vo.
			dispatcher.addUpMessageHandler(
					LiegeStatusMessageResp.class,
					new RemoteMessageHandler(LiegeStatusMessageResp.class, LiegeStatusMessageAdapter.class));
			// StationDefenceListMessageAdapter is paired with this response; the defence response
			// registered just above it has no adapter argument.
			dispatcher.addUpMessageHandler(
					StationDefenceListMessageResp.class,
					new RemoteMessageHandler(StationDefenceListMessageResp.class, StationDefenceListMessageAdapter.class));
			dispatcher.addUpMessageHandler(SituationDetailMessageResp.class, new RemoteMessageHandler(
					SituationDetailMessageResp.class));
			dispatcher.addUpMessageHandler(PlunderMessageResp.class, new RemoteMessageHandler(
					PlunderMessageResp.class));
			dispatcher.addUpMessageHandler(FightRecallMessageResp.class, new RemoteMessageHandler(
					FightRecallMessageResp.class));
			dispatcher.addUpMessageHandler(BlockMessageResp.class, new RemoteMessageHandler(
					BlockMessageResp.class));
			dispatcher.addUpMessageHandler(CityDetailMessageResp.class, new RemoteMessageHandler(
					CityDetailMessageResp.class));
			dispatcher.addUpMessageHandler(AttackCityMessageResp.class, new RemoteMessageHandler(
					AttackCityMessageResp.class));
			// ManorCaptureMessageAdapter is the adapter for this response from
			// com.garvalix.common.country.vo.
			dispatcher.addUpMessageHandler(
					ManorCaptureMessageResp.class,
					new RemoteMessageHandler(ManorCaptureMessageResp.class, ManorCaptureMessageAdapter.class));
			dispatcher.addUpMessageHandler(MilitarySituationEndMessageResp.class, new RemoteMessageHandler(
					MilitarySituationEndMessageResp.class));
			dispatcher.addUpMessageHandler(RoadRepairMessageResp.class, new RemoteMessageHandler(
					RoadRepairMessageResp.class));
			dispatcher.addUpMessageHandler(WallRepairMessageResp.class, new RemoteMessageHandler(
					WallRepairMessageResp.class));
			dispatcher.addUpMessageHandler(CityMessageResp.class, new RemoteMessageHandler(
					CityMessageResp.class));
			dispatcher.addUpMessageHandler(ManorNameModifyMessageResp.class, new RemoteMessageHandler(
					ManorNameModifyMessageResp.class));
			dispatcher.addUpMessageHandler(CityMasterStepMessageResp.class, new RemoteMessageHandler(
					CityMasterStepMessageResp.class));
			dispatcher.addUpMessageHandler(ManorChangeCityMessageResp.class, new RemoteMessageHandler(
					ManorChangeCityMessageResp.class));
			// CityDefenceMessageAdapter is tied to CityDefenceMessageResp; the other city
			// responses around it list no adapters.
			dispatcher.addUpMessageHandler(
					CityDefenceMessageResp.class,
					new RemoteMessageHandler(CityDefenceMessageResp.class, CityDefenceMessageAdapter.class));
			// LiegeEquipmentInfoMessageAdapter pairs with this response from
			// com.garvalix.common.equipment.vo.
			dispatcher.addUpMessageHandler(
					LiegeEquipmentInfoMessageResp.class,
					new RemoteMessageHandler(LiegeEquipmentInfoMessageResp.class, LiegeEquipmentInfoMessageAdapter.class));
			// AchieveContributeSortMessageAdapter is the adapter for this response from
			// com.garvalix.common.country.vo.
			dispatcher.addUpMessageHandler(
					AchieveContributeSortMessageResp.class,
					new RemoteMessageHandler(AchieveContributeSortMessageResp.class,
							AchieveContributeSortMessageAdapter.class));
			dispatcher.addUpMessageHandler(CityImposeTaxMessageResp.class, new RemoteMessageHandler(
					CityImposeTaxMessageResp.class)); 
			// Responses from here on are registered on one line each; only the calls that name
			// adapter classes take part in adapter clearing.
			dispatcher.addUpMessageHandler(DetectMessageResp.class, new RemoteMessageHandler(DetectMessageResp.class));
			dispatcher.addUpMessageHandler(DetectCancelMessageResp.class, new RemoteMessageHandler(DetectCancelMessageResp.class));
			dispatcher.addUpMessageHandler(FightMessageResp.class, new RemoteMessageHandler(FightMessageResp.class));
			dispatcher.addUpMessageHandler(FightChangeMessageResp.class, new RemoteMessageHandler(FightChangeMessageResp.class));
			dispatcher.addUpMessageHandler(FightResetMessageResp.class, new RemoteMessageHandler(FightResetMessageResp.class));
			dispatcher.addUpMessageHandler(FightStrategyMessageResp.class, new RemoteMessageHandler(FightStrategyMessageResp.class));
			dispatcher.addUpMessageHandler(FightStrategyQueryMessageResp.class, new RemoteMessageHandler(FightStrategyQueryMessageResp.class));
			dispatcher.addUpMessageHandler(FightSelectAttackMessageResp.class, new RemoteMessageHandler(FightSelectAttackMessageResp.class));
			dispatcher.addUpMessageHandler(FightRtnMessageResp.class, new RemoteMessageHandler(FightRtnMessageResp.class));
			
			dispatcher.addUpMessageHandler(GeneralEquipmentLoadResp.class, new RemoteMessageHandler(GeneralEquipmentLoadResp.class));
			dispatcher.addUpMessageHandler(GeneralEquipmentUnloadResp.class, new RemoteMessageHandler(GeneralEquipmentUnloadResp.class));
			// EquipmentAdapter is paired with GeneralEquipmentResp; the load and unload responses
			// above it pass no adapters.
			dispatcher.addUpMessageHandler(
					GeneralEquipmentResp.class,
					new RemoteMessageHandler(GeneralEquipmentResp.class, EquipmentAdapter.class));
			dispatcher.addUpMessageHandler(EquipmentFirmQueryResp.class, new RemoteMessageHandler(EquipmentFirmQueryResp.class));
			dispatcher.addUpMessageHandler(EquipmentFirmResp.class, new RemoteMessageHandler(EquipmentFirmResp.class));
			dispatcher.addUpMessageHandler(ManorNewMessageResp.class, new RemoteMessageHandler(ManorNewMessageResp.class));
			// Response for the MailInitMessageReq that reInitMailAndNews sends; both live in
			// com.garvalix.common.mail.vo, so the name mapping lands on this class.
			dispatcher.addUpMessageHandler(MailInitMessageResp.class, new RemoteMessageHandler(MailInitMessageResp.class));
			dispatcher.addUpMessageHandler(CheckSessionMessageResp.class, new RemoteMessageHandler(CheckSessionMessageResp.class));
			// LiegeChartsMessageAdapter and, on the next registration, FgeneralRankMessageAdapter
			// are each tied to a single response.
			dispatcher.addUpMessageHandler(
					LiegeChartsMessageResp.class,
					new RemoteMessageHandler(LiegeChartsMessageResp.class, LiegeChartsMessageAdapter.class));
			dispatcher.addUpMessageHandler(
					FgeneralSortMessageResp.class,
					new RemoteMessageHandler(FgeneralSortMessageResp.class, FgeneralRankMessageAdapter.class));
			dispatcher.addUpMessageHandler(EditionQueryMessageResp.class, new RemoteMessageHandler(EditionQueryMessageResp.class));
			dispatcher.addUpMessageHandler(EditionUpdateMessageResp.class, new RemoteMessageHandler(EditionUpdateMessageResp.class));
			dispatcher.addUpMessageHandler(ChannelsLoginMessageResp.class, new RemoteMessageHandler(ChannelsLoginMessageResp.class));
			// heartbeat() sends HeartBeatMessageReq without calling clearAdapterData, so this
			// response's handler is reached only through the dispatcher.
			dispatcher.addUpMessageHandler(HeartBeatMessageResp.class, new RemoteMessageHandler(HeartBeatMessageResp.class));

			dispatcher.addUpMessageHandler(ActivityLivenessMessageResp.class, new RemoteMessageHandler(ActivityLivenessMessageResp.class));
			dispatcher.addUpMessageHandler(DayActiveTaskListMessageResp.class, new RemoteMessageHandler(DayActiveTaskListMessageResp.class));

			dispatcher.addUpMessageHandler(WelfareTaskListMessageResp.class, new RemoteMessageHandler(WelfareTaskListMessageResp.class));
			
			dispatcher.addUpMessageHandler(LogoutMessageResp.class, new RemoteMessageHandler(LogoutMessageResp.class));
			dispatcher.addUpMessageHandler(MailDetectDetailMessageResp.class, new RemoteMessageHandler(MailDetectDetailMessageResp.class));
			dispatcher.addUpMessageHandler(GeneralPractiseCancelMessageResp.class, new RemoteMessageHandler(GeneralPractiseCancelMessageResp.class));
			
			dispatcher.addUpMessageHandler(ApplyResourceMailDetailMessageResp.class, new RemoteMessageHandler(ApplyResourceMailDetailMessageResp.class));
			dispatcher.addUpMessageHandler(ApplyResourceAgreeMessageResp.class, new RemoteMessageHandler(ApplyResourceAgreeMessageResp.class));
			dispatcher.addUpMessageHandler(ApplyResourceRefuseMessageResp.class, new RemoteMessageHandler(ApplyResourceRefuseMessageResp.class));
			dispatcher.addUpMessageHandler(CityDispatchMessageResp.class, new RemoteMessageHandler(CityDispatchMessageResp.class));
			// VipInfoMessageAdapter is the adapter for VipInfoMessageResp in
			// com.garvalix.common.vo.
			dispatcher.addUpMessageHandler(VipInfoMessageResp.class,new RemoteMessageHandler(VipInfoMessageResp.class, VipInfoMessageAdapter.class));
			
			
			dispatcher.addUpMessageHandler(SaleProductMessageResp.class, new RemoteMessageHandler(SaleProductMessageResp.class));
			dispatcher.addUpMessageHandler(SaleGetVerifCodeMessageResp.class, new RemoteMessageHandler(SaleGetVerifCodeMessageResp.class));
			dispatcher.addUpMessageHandler(BoundMobileMessageResp.class, new RemoteMessageHandler(BoundMobileMessageResp.class));
			dispatcher.addUpMessageHandler(ResetSalePasswordMessageResp.class, new RemoteMessageHandler(ResetSalePasswordMessageResp.class));
			dispatcher.addUpMessageHandler(SaleClickMessageResp.class, new RemoteMessageHandler(SaleClickMessageResp.class));
			dispatcher.addUpMessageHandler(GetGoodsMessageResp.class, new RemoteMessageHandler(GetGoodsMessageResp.class));
			dispatcher.addUpMessageHandler(FightOutMessageResp.class, new RemoteMessageHandler(FightOutMessageResp.class));
			dispatcher.addUpMessageHandler(OpenServerTimeMessageResp.class, new RemoteMessageHandler(OpenServerTimeMessageResp.class));
			
			dispatcher.addUpMessageHandler(CrossServiceBattlefieldMessageResp.class, new RemoteMessageHandler(CrossServiceBattlefieldMessageResp.class));
			// Two adapters share this response, FightCorpsMessageSelLiegeAdapter first and
			// FightCorpsMessageLiegeAdapter second.
			dispatcher.addUpMessageHandler(
					CrossServiceCorpsFightMessageResp.class,
					new RemoteMessageHandler(CrossServiceCorpsFightMessageResp.class, FightCorpsMessageSelLiegeAdapter.class, 
							FightCorpsMessageLiegeAdapter.class));//军团战出征
			dispatcher.addUpMessageHandler(CrossServiceCorpsFightApplyMessageResp.class, new RemoteMessageHandler(CrossServiceCorpsFightApplyMessageResp.class));//军团战报名
			dispatcher.addUpMessageHandler(CropsMemberSignUpMessageResp.class, new RemoteMessageHandler(CropsMemberSignUpMessageResp.class));//成员报名
			
			// Registered with null instead of a RemoteMessageHandler, so no handler object or
			// adapter list is built for this response here.
			dispatcher.addUpMessageHandler(ConnectMessageResp.class, null);
			
			// 跨服竞技模块
			dispatcher.addUpMessageHandler(
					CompeteGeneralListMessageResp.class,
					new RemoteMessageHandler(CompeteGeneralListMessageResp.class, 
					FirstTxwsAdapter.class, FirstBzzsAdapter.class ));
			dispatcher.addUpMessageHandler(CompeteGeneralCrusadeMessageResp.class, new RemoteMessageHandler(CompeteGeneralCrusadeMessageResp.class));
			dispatcher.addUpMessageHandler(SelectLiegeChallengeMessageResp.class, new RemoteMessageHandler(SelectLiegeChallengeMessageResp.class));
			dispatcher.addUpMessageHandler(LiegeMarchBeginMessageResp.class, new RemoteMessageHandler(LiegeMarchBeginMessageResp.class));//(跨服竞技---从城池出发)
			// TxwsRankMessageAdapter and BzzsRankMessageAdapter share
			// CrossServiceCompetitiveSortMessageResp in the same way.
			dispatcher.addUpMessageHandler(
					CrossServiceCompetitiveSortMessageResp.class,
					new RemoteMessageHandler(CrossServiceCompetitiveSortMessageResp.class, TxwsRankMessageAdapter.class, BzzsRankMessageAdapter.class));//跨服比武排名
			dispatcher.addUpMessageHandler(BuyChallengeNumHintMessageResp.class, new RemoteMessageHandler(BuyChallengeNumHintMessageResp.class));//购买挑战次数提示信息
			dispatcher.addUpMessageHandler(BuyChallengeNumMessageResp.class, new RemoteMessageHandler(BuyChallengeNumMessageResp.class));//购买挑战次数
			dispatcher.addUpMessageHandler(CompeteGiftMessageResp.class, new RemoteMessageHandler(CompeteGiftMessageResp.class));//礼包领取
			
			//创建国家
			dispatcher.addUpMessageHandler(EstablishCountryConditionJudgeMessageResp.class, new RemoteMessageHandler(EstablishCountryConditionJudgeMessageResp.class));//创建国家条件判断
			dispatcher.addUpMessageHandler(EstablishCountryDetailInfoMessageResp.class, new RemoteMessageHandler(EstablishCountryDetailInfoMessageResp.class));//查看创建国家详细信息
			dispatcher.addUpMessageHandler(GrantOfficialMessageResp.class, new RemoteMessageHandler(GrantOfficialMessageResp.class));//任命官员
			dispatcher.addUpMessageHandler(JoinInNewCountryMessageResp.class, new RemoteMessageHandler(JoinInNewCountryMessageResp.class)); //加入新国家
			
			// setPipelineFactory takes a ChannelPipelineFactory, so the MessageFactory, with the
			// dispatcher filled above, builds the pipeline of every channel this bootstrap opens.
			bootstrap.setPipelineFactory(fac);
			// Channel buffers are little-endian, so multi-byte numbers go low byte first: the int
			// 1 is sent as bytes 01 00 00 00, which a big-endian reader would take as 16777216.
			bootstrap.setOption("bufferFactory", new HeapChannelBufferFactory(ByteOrder.LITTLE_ENDIAN));
			// tcpNoDelay turns off Nagle's algorithm so small request frames leave at once instead
			// of waiting to be merged; keepAlive turns on TCP keepalive probes on idle sockets.
			bootstrap.setOption("tcpNoDelay", true);
			bootstrap.setOption("keepAlive", true);
			bootstrap.setOption("child.tcpNoDelay", true);
			bootstrap.setOption("child.keepAlive", true);

			// Started before any ConnHelper is built, so the helpers are handed a running
			// executor.
			executor.start();
			// Takes curServerIp and curPort as they are now, the property or constant defaults,
			// with no connect listener.
			mLoginHelper = new ConnHelper(executor, timer, bootstrap, curServerIp, curPort, null);
			// Both references hold one object until connectTo or resetConnection changes mHelper;
			// quit cancels each reference that is non-null.
			mHelper = mLoginHelper;
		}
		// Runs on every class initialization after the branch above, logged at error level.
		Log.e("------------conn---------------", "end loading");
	}

	/**
	 * Sends two follow-up requests on the current helper: world news first, then mail init. It
	 * does nothing when RtUserData.getLiegeId() returns -1, and any exception thrown while
	 * building or sending is caught here, so callers such as reconnect never see one.
	 */
	public static void reInitMailAndNews() {
		try {
			
			// getLiegeId is read again for each request below, so both carry the value current
			// when each is built.
			if (RtUserData.getLiegeId() != -1) {
				/********补发消息，补推世界消息和邮件消息*******/
				WorldNewsMessageReq rmr=new WorldNewsMessageReq();		//世界消息
				rmr.setLiegeId(RtUserData.getLiegeId());				//领主id
				// Init type and message type are both set to 0 and the text to an empty string;
				// the server decides what these values mean.
				rmr.setInitType((short) 0);
				rmr.setMessageType((short) 0);
				
				rmr.setMessage("");
				// sendDirectly stamps the session and login ids and clears adapters for
				// WorldNewsMessageResp before handing the request to mHelper.
				Conn.sendDirectly(rmr);									   //发送请求，
				
				MailInitMessageReq mirr=new MailInitMessageReq();		//初始化邮件
				mirr.setLiegeId(RtUserData.getLiegeId());
				
				// Sent after the news request on the same helper; whether both arrive in that
				// order depends on ConnHelper.send.
				Conn.sendDirectly(mirr);
     		}
		}catch (Exception e) {
		}
	}

	/**
	 * Points mHelper back at the login helper, gives it the listener, then queues the reconnect on
	 * the executor thread so the caller is not blocked by it. The runnable reads mHelper when it
	 * runs, not when it is queued, so a connectTo call in between would make it reconnect the
	 * newer helper.
	 */
	public static void resetConnection(final OnConnntedListener onConnListener) {
		mHelper = mLoginHelper;
		mHelper.setOnConnnectListener(onConnListener);
		executor.exec(new Runnable() {
			public void run() {
				mHelper.reconnect();
			}
		});
	}

	/**
	 * 重连到默认网关
	 */
	public static void resetConnection() {
		// Passes null through to setOnConnnectListener on the login helper.
		resetConnection(null);
	}

	/**
	 * Reports only the state of the current helper; when connectTo has replaced it, the login
	 * helper's state is not consulted.
	 */
	public static boolean isConnected() {
		return mHelper.isConnnected();
	}

	/**
	 * Records the target first, so curServerIp and curPort describe the helper made last, then
	 * builds a new ConnHelper on the shared executor, timer and bootstrap. mLoginHelper is left as
	 * it is, so resetConnection can later return to the login host.
	 */
	public static void connectTo(String ip, int port, OnConnntedListener onConnected) {
		curPort = port;
		curServerIp = ip;
		mHelper = new ConnHelper(executor, timer, bootstrap, ip, port, onConnected);
	}

	/**
	 * Queues work on the executor thread that reconnects the current helper and then sends the
	 * mail and world news requests.
	 */
	public static void reconnect() {
		executor.exec(new Runnable() {
			public void run() {
				mHelper.reconnect();
				// Runs only after mHelper.reconnect() returns on the same thread, so the follow-up
				// requests go to the helper just reconnected.
				reInitMailAndNews();  //连接上后立即补发邮件和世界消息
			}
		});
	}

	/**
	 * Forwards a message to the current helper; the dispatcher registrations above are separate
	 * from this path.
	 */
	public static void receiveMessage(Message msg) {
		mHelper.receive(msg);
	}

	public static void test() {
		mHelper.test();
	}

	/**
	 * Stops the executor before cancelling the helpers, then cancels mHelper and mLoginHelper when
	 * they are non-null.
	 */
	public static void quit() {
		executor.quit();
		if (mHelper != null) {
			mHelper.cancel();
		}
		if (mLoginHelper != null) {
			mLoginHelper.cancel();
		}
	}

	/**
	 * Every call overwrites whatever session and login ids the caller set, using the values
	 * RtUserData holds at send time.
	 */
	public static void sendDirectly(Message msg) {
		msg.setSessionId(RtUserData.getSessionId());
		msg.setLoginId(RtUserData.getLoginId());
		// Runs before the send, so adapters tied to the expected response are emptied before the
		// request leaves.
		clearAdapterData(msg);
		// Delivery, queueing and failure handling are left to ConnHelper.send.
		mHelper.send(msg);
	}

	/**
	 * Same stamping and adapter clearing as sendDirectly; only the final call differs, going
	 * through sendOneByOne on the current helper.
	 */
	public static void sendOneAfterOne(Message msg) {
		msg.setSessionId(RtUserData.getSessionId());
		msg.setLoginId(RtUserData.getLoginId());
		clearAdapterData(msg);
		mHelper.sendOneByOne(msg);
	}

	/**
	 * 心跳消息
	 */
	public static void heartbeat() {
		// A new heartbeat object is built per call and stamped with session and login ids; unlike
		// the send methods it skips clearAdapterData.
		HeartBeatMessageReq message = new HeartBeatMessageReq();
		message.setSessionId(RtUserData.getSessionId());
		message.setLoginId(RtUserData.getLoginId());
		// Goes through ConnHelper.heartbeat rather than send, on whichever helper is current.
		mHelper.heartbeat(message);
	}

	// Clears the list adapters bound to the response type of the given request
	private static void clearAdapterData(Message msg) {
		// The dot is escaped because split takes a regex. For
		// com.garvalix.common.vo.HeartBeatMessageReq the tokens are com, garvalix, common, vo and
		// HeartBeatMessageReq; the last is the simple name.
		String[] classTokens = msg.getClass().getCanonicalName().split("\\.");
		String className = classTokens[classTokens.length - 1];
		// Drops the last three characters and appends "Resp". This assumes the request name ends
		// in "Req". For example, com.garvalix.common.vo.HeartBeatMessageReq becomes
		// com.garvalix.common.vo.HeartBeatMessageResp. A simple name shorter than three characters
		// would make substring throw.
		className = className.substring(0, className.length() - 3) + "Resp";
		// Only the last token changes, so the response name keeps the request's package, and
		// lookup finds adapters only when request and response share a package.
		classTokens[classTokens.length - 1] = className;
		new ManorListMessageResp();
		try {
			// Rebuilds the full dotted name, the key getAdaptersByMessageName is asked for.
			className = joinString(classTokens);
			LogUtil.log("clearAdapterData", "类名称为" + className);
			// Returns the adapter classes for that response name, or null when there are none;
			// null is only logged below.
			Class<? extends RemoteListAdapter>[] adapterType = RemoteMessageHandler.getAdaptersByMessageName(className);
			if (adapterType == null) {
				LogUtil.log("clearAdapterData", "类" + className + "没有对应的Adapter");
			} else {
				// Each adapter class is cleared in turn; failures inside invoke are printed and
				// the loop goes on to the next adapter.
				for (Class<? extends RemoteListAdapter> adapter : adapterType) {
					// getMethod finds public methods, inherited ones included, and throws
					// NoSuchMethodException when none matches; that exception is caught at the
					// outer catch, which ends the loop for the remaining adapters.
					Method getInstance = adapter.getMethod("getInstance");
					Method clearData = adapter.getMethod("clearData");
					if (getInstance == null) {
						throw new RuntimeException("getInstance of " + adapter.getSimpleName() + " not found!");
					} else if (clearData == null) {
						throw new RuntimeException("clearData of " + adapter.getSimpleName() + " not found!");
					} else {
						try {
							// The adapter class is passed as the receiver; Method.invoke ignores
							// the receiver for a static method, so getInstance must be static, and
							// clearData then runs on the instance it returns.
							clearData.invoke(getInstance.invoke(adapter));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}
			}
		} catch (NoSuchMethodException e) {
			// Only a missing getInstance or clearData reaches here; the message is logged and the
			// send goes on.
			LogUtil.log("getResponseMessageTypeofARequest-nosuchMethod", e.getMessage());
		}
	}

	/**
	 * Joins the pieces with dots: {"a", "b", "c"} gives "a.b.c", a single piece is returned alone,
	 * and an empty array gives "".
	 */
	static String joinString(String[] pieces) {
		StringBuffer sb = new StringBuffer();
		int size = pieces.length;
		if (size == 0)
			return "";
		// Appends a dot after every piece but the last, which is added after the loop without one.
		for (int i = 0; i < size - 1; i++) {
			sb.append(pieces[i]);
			sb.append(".");
		}
		sb.append(pieces[size - 1]);
		return sb.toString();
	}

	public static void clearSendBuffer() {

	}

	/**
	 * 发送一条带有序列号的消息
	 * @param msg
	 */
	public static void sendWithSequenceId(Message msg) {
		// Post-increment stamps the current counter and then advances it: with the counter at
		// 10000, this message gets 10000 and the next gets 10001.
		msg.setSequenceId(sInitSequenceId++);
		clearAdapterData(msg); 
		// sendDirectly then stamps the session and login ids and sends on the current helper.
		sendDirectly(msg);
	}

}
