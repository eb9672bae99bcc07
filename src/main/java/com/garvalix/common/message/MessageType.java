/*
 * Gives each message class a fixed numeric id and keeps a registry of MessageType objects looked
 * up by that id. The static block fills a table keyed by Class.getName() with ids from 0 to 699,
 * and it runs before any static method of the class. registry(Class) turns a class into a
 * MessageType the first time it is asked for and stores it in a concurrent map. get(short) and
 * get(Class) only read that map. A class must be registered before either get returns anything but
 * null. A class whose name is missing from the table can be neither registered nor looked up.
 */
package com.garvalix.common.message;

import com.garvalix.common.country.vo.AbandonManorMessageReq;
import com.garvalix.common.country.vo.AbandonManorMessageResp;
import com.garvalix.common.country.vo.AchieveContributeSortMessageReq;
import com.garvalix.common.country.vo.AchieveContributeSortMessageResp;
import com.garvalix.common.country.vo.AllianceCountryMessageReq;
import com.garvalix.common.country.vo.AllianceCountryMessageResp;
import com.garvalix.common.country.vo.AreaCityListMessageReq;
import com.garvalix.common.country.vo.AreaCityListMessageResp;
import com.garvalix.common.country.vo.ChangeCountryListMessageReq;
import com.garvalix.common.country.vo.ChangeCountryListMessageResp;
import com.garvalix.common.country.vo.ChangeCountryMessageReq;
import com.garvalix.common.country.vo.ChangeCountryMessageResp;
import com.garvalix.common.country.vo.ChangeCountryNeedGoldMessageReq;
import com.garvalix.common.country.vo.ChangeCountryNeedGoldMessageResp;
import com.garvalix.common.country.vo.CityDefenceMessageReq;
import com.garvalix.common.country.vo.CityDefenceMessageResp;
import com.garvalix.common.country.vo.CityDetailMessageReq;
import com.garvalix.common.country.vo.CityDetailMessageResp;
import com.garvalix.common.country.vo.CityImposeTaxMessageReq;
import com.garvalix.common.country.vo.CityImposeTaxMessageResp;
import com.garvalix.common.country.vo.CityImposeTogetherMessageReq;
import com.garvalix.common.country.vo.CityImposeTogetherMessageResp;
import com.garvalix.common.country.vo.CityIncreGiftAddMessageReq;
import com.garvalix.common.country.vo.CityIncreGiftAddMessageResp;
import com.garvalix.common.country.vo.CityMapMessageReq;
import com.garvalix.common.country.vo.CityMapMessageResp;
import com.garvalix.common.country.vo.CityMasterStepMessageReq;
import com.garvalix.common.country.vo.CityMasterStepMessageResp;
import com.garvalix.common.country.vo.CityMessageReq;
import com.garvalix.common.country.vo.CityMessageResp;
import com.garvalix.common.country.vo.CorpsAssignDeputyMessageReq;
import com.garvalix.common.country.vo.CorpsAssignDeputyMessageResp;
import com.garvalix.common.country.vo.CorpsAssignHeadMessageReq;
import com.garvalix.common.country.vo.CorpsAssignHeadMessageResp;
import com.garvalix.common.country.vo.CorpsCheckListMessageReq;
import com.garvalix.common.country.vo.CorpsCheckListMessageResp;
import com.garvalix.common.country.vo.CorpsCheckMessageReq;
import com.garvalix.common.country.vo.CorpsCheckMessageResp;
import com.garvalix.common.country.vo.CorpsContributeMessageReq;
import com.garvalix.common.country.vo.CorpsContributeMessageResp;
import com.garvalix.common.country.vo.CorpsContributionQueryMessageReq;
import com.garvalix.common.country.vo.CorpsContributionQueryMessageResp;
import com.garvalix.common.country.vo.CorpsCreateMessageReq;
import com.garvalix.common.country.vo.CorpsCreateMessageResp;
import com.garvalix.common.country.vo.CorpsDeputyMembersMessageReq;
import com.garvalix.common.country.vo.CorpsDeputyMembersMessageResp;
import com.garvalix.common.country.vo.CorpsDetailMessageReq;
import com.garvalix.common.country.vo.CorpsDetailMessageResp;
import com.garvalix.common.country.vo.CorpsFireDeputyMessageReq;
import com.garvalix.common.country.vo.CorpsFireDeputyMessageResp;
import com.garvalix.common.country.vo.CorpsInfoMessageReq;
import com.garvalix.common.country.vo.CorpsInfoMessageResp;
import com.garvalix.common.country.vo.CorpsJoinMessageReq;
import com.garvalix.common.country.vo.CorpsJoinMessageResp;
import com.garvalix.common.country.vo.CorpsJoinTypeUpdateMessageReq;
import com.garvalix.common.country.vo.CorpsJoinTypeUpdateMessageResp;
import com.garvalix.common.country.vo.CorpsLeaveMessageReq;
import com.garvalix.common.country.vo.CorpsLeaveMessageResp;
import com.garvalix.common.country.vo.CorpsListMessageReq;
import com.garvalix.common.country.vo.CorpsListMessageResp;
import com.garvalix.common.country.vo.CorpsManageMessageReq;
import com.garvalix.common.country.vo.CorpsManageMessageResp;
import com.garvalix.common.country.vo.CorpsMemberOutMessageReq;
import com.garvalix.common.country.vo.CorpsMemberOutMessageResp;
import com.garvalix.common.country.vo.CorpsMembersLimitMessageReq;
import com.garvalix.common.country.vo.CorpsMembersLimitMessageResp;
import com.garvalix.common.country.vo.CorpsMembersMessageReq;
import com.garvalix.common.country.vo.CorpsMembersMessageResp;
import com.garvalix.common.country.vo.CorpsRefuseMessageReq;
import com.garvalix.common.country.vo.CorpsRefuseMessageResp;
import com.garvalix.common.country.vo.CorpsRemoveMessageReq;
import com.garvalix.common.country.vo.CorpsRemoveMessageResp;
import com.garvalix.common.country.vo.CorpsSortMessageReq;
import com.garvalix.common.country.vo.CorpsSortMessageResp;
import com.garvalix.common.country.vo.CorpsTechnologyMessageReq;
import com.garvalix.common.country.vo.CorpsTechnologyMessageResp;
import com.garvalix.common.country.vo.CountryChartsMessageReq;
import com.garvalix.common.country.vo.CountryCityMessageReq;
import com.garvalix.common.country.vo.CountryCityMessageResp;
import com.garvalix.common.country.vo.CountryContributeCommitMessageReq;
import com.garvalix.common.country.vo.CountryContributeCommitMessageResp;
import com.garvalix.common.country.vo.CountryContributeMessageReq;
import com.garvalix.common.country.vo.CountryContributeMessageResp;
import com.garvalix.common.country.vo.CountryImposeTaxMessageReq;
import com.garvalix.common.country.vo.CountryImposeTaxMessageResp;
import com.garvalix.common.country.vo.CountryListMessageReq;
import com.garvalix.common.country.vo.CountryListMessageResp;
import com.garvalix.common.country.vo.CountryMemberNumSortMessageResp;
import com.garvalix.common.country.vo.CountryMemberSortMessageReq;
import com.garvalix.common.country.vo.CountryMemberSortMessageResp;
import com.garvalix.common.country.vo.CountryMessageReq;
import com.garvalix.common.country.vo.CountryMessageResp;
import com.garvalix.common.country.vo.CountryPersonalInfoMessageReq;
import com.garvalix.common.country.vo.CountryPersonalInfoMessageResp;
import com.garvalix.common.country.vo.CountryScienceContributeMessageReq;
import com.garvalix.common.country.vo.CountryScienceContributeMessageResp;
import com.garvalix.common.country.vo.CountryScienceDetailMessageReq;
import com.garvalix.common.country.vo.CountryScienceDetailMessageResp;
import com.garvalix.common.country.vo.CountryScienceListMessageReq;
import com.garvalix.common.country.vo.CountryScienceListMessageResp;
import com.garvalix.common.country.vo.CountryScienceMessageReq;
import com.garvalix.common.country.vo.CountryScienceMessageResp;
import com.garvalix.common.country.vo.CountryScienceSortMessageResp;
import com.garvalix.common.country.vo.CountrySizeSortMessageResp;
import com.garvalix.common.country.vo.CountrySortMessageReq;
import com.garvalix.common.country.vo.CountrySortMessageResp;
import com.garvalix.common.country.vo.CountryTreasuryMessageReq;
import com.garvalix.common.country.vo.CountryTreasuryMessageResp;
import com.garvalix.common.country.vo.EstablishCountryConditionJudgeMessageReq;
import com.garvalix.common.country.vo.EstablishCountryConditionJudgeMessageResp;
import com.garvalix.common.country.vo.EstablishCountryDetailInfoMessageReq;
import com.garvalix.common.country.vo.EstablishCountryDetailInfoMessageResp;
import com.garvalix.common.country.vo.EstablishCountryInfoHintMessageReq;
import com.garvalix.common.country.vo.EstablishCountryInfoHintMessageResp;
import com.garvalix.common.country.vo.FgeneralSortMessageReq;
import com.garvalix.common.country.vo.FgeneralSortMessageResp;
import com.garvalix.common.country.vo.GrantOfficialMessageReq;
import com.garvalix.common.country.vo.GrantOfficialMessageResp;
import com.garvalix.common.country.vo.InfoLiegeMessageReq;
import com.garvalix.common.country.vo.InfoLiegeMessageResp;
import com.garvalix.common.country.vo.IsJoinCorpsMessageReq;
import com.garvalix.common.country.vo.LiegeByNameMessageReq;
import com.garvalix.common.country.vo.LiegeByNameMessageResp;
import com.garvalix.common.country.vo.LiegeChartsMessageReq;
import com.garvalix.common.country.vo.LiegeChartsMessageResp;
import com.garvalix.common.country.vo.LiegeDynamicMessageReq;
import com.garvalix.common.country.vo.LiegeDynamicMessageResp;
import com.garvalix.common.country.vo.LiegeMessageReq;
import com.garvalix.common.country.vo.LiegeMessageResp;
import com.garvalix.common.country.vo.LiegeRandNameMessageReq;
import com.garvalix.common.country.vo.LiegeRandNameMessageResp;
import com.garvalix.common.country.vo.LiegeSoldierListMessageReq;
import com.garvalix.common.country.vo.LiegeSoldierListMessageResp;
import com.garvalix.common.country.vo.LiegeSortMessageReq;
import com.garvalix.common.country.vo.LiegeSortMessageResp;
import com.garvalix.common.country.vo.LiegeStationResourcesDetailMessageReq;
import com.garvalix.common.country.vo.LiegeStationResourcesDetailMessageResp;
import com.garvalix.common.country.vo.LiegeStationResourcesMessageReq;
import com.garvalix.common.country.vo.LiegeStationResourcesMessageResp;
import com.garvalix.common.country.vo.LiegeStatusMessageReq;
import com.garvalix.common.country.vo.LiegeStatusMessageResp;
import com.garvalix.common.country.vo.ManorCaptureMessageReq;
import com.garvalix.common.country.vo.ManorCaptureMessageResp;
import com.garvalix.common.country.vo.ManorChangeCityMessageReq;
import com.garvalix.common.country.vo.ManorChangeCityMessageResp;
import com.garvalix.common.country.vo.ManorNewMessageReq;
import com.garvalix.common.country.vo.ManorNewMessageResp;
import com.garvalix.common.country.vo.ManorNewNeedMessageReq;
import com.garvalix.common.country.vo.ManorNewNeedMessageResp;
import com.garvalix.common.country.vo.MemberAchieveSortMessageResp;
import com.garvalix.common.country.vo.MemberContributionSortMessageResp;
import com.garvalix.common.country.vo.MemberOfficialSortMessageResp;
import com.garvalix.common.country.vo.OtherLiegeMessageReq;
import com.garvalix.common.country.vo.OtherLiegeMessageResp;
import com.garvalix.common.country.vo.OtherManorListMessageReq;
import com.garvalix.common.country.vo.OtherManorListMessageResp;
import com.garvalix.common.country.vo.QueryCountryImposeTaxMessageReq;
import com.garvalix.common.country.vo.QueryCountryImposeTaxMessageResp;
import com.garvalix.common.country.vo.RoadRepairMessageReq;
import com.garvalix.common.country.vo.RoadRepairMessageResp;
import com.garvalix.common.country.vo.RoleSelectMessageReq;
import com.garvalix.common.country.vo.RoleSelectMessageResp;
import com.garvalix.common.country.vo.StationSourceAbandonMessageReq;
import com.garvalix.common.country.vo.StationSourceAbandonMessageResp;
import com.garvalix.common.country.vo.WallRepairMessageReq;
import com.garvalix.common.country.vo.WallRepairMessageResp;
import com.garvalix.common.country.vo.WarScienceListMessageReq;
import com.garvalix.common.country.vo.WarScienceListMessageResp;
import com.garvalix.common.equipment.vo.EquipmentFirmQueryReq;
import com.garvalix.common.equipment.vo.EquipmentFirmQueryResp;
import com.garvalix.common.equipment.vo.EquipmentFirmReq;
import com.garvalix.common.equipment.vo.EquipmentFirmResp;
import com.garvalix.common.equipment.vo.GeneralEquipmentLoadReq;
import com.garvalix.common.equipment.vo.GeneralEquipmentLoadResp;
import com.garvalix.common.equipment.vo.GeneralEquipmentReq;
import com.garvalix.common.equipment.vo.GeneralEquipmentResp;
import com.garvalix.common.equipment.vo.GeneralEquipmentUnloadReq;
import com.garvalix.common.equipment.vo.GeneralEquipmentUnloadResp;
import com.garvalix.common.equipment.vo.LiegeEquipmentInfoMessageReq;
import com.garvalix.common.equipment.vo.LiegeEquipmentInfoMessageResp;
import com.garvalix.common.fight.vo.AttackCityCancelMessageReq;
import com.garvalix.common.fight.vo.AttackCityCancelMessageResp;
import com.garvalix.common.fight.vo.AttackCityMessageReq;
import com.garvalix.common.fight.vo.AttackCityMessageResp;
import com.garvalix.common.fight.vo.BarrierDetailMessageReq;
import com.garvalix.common.fight.vo.BarrierDetailMessageResp;
import com.garvalix.common.fight.vo.BarrierListMessageReq;
import com.garvalix.common.fight.vo.BarrierListMessageResp;
import com.garvalix.common.fight.vo.BlockCancelMessageReq;
import com.garvalix.common.fight.vo.BlockCancelMessageResp;
import com.garvalix.common.fight.vo.BlockMessageReq;
import com.garvalix.common.fight.vo.BlockMessageResp;
import com.garvalix.common.fight.vo.BossKillMessageReq;
import com.garvalix.common.fight.vo.BossKillMessageResp;
import com.garvalix.common.fight.vo.BuyChallengeNumHintMessageReq;
import com.garvalix.common.fight.vo.BuyChallengeNumHintMessageResp;
import com.garvalix.common.fight.vo.BuyChallengeNumMessageReq;
import com.garvalix.common.fight.vo.BuyChallengeNumMessageResp;
import com.garvalix.common.fight.vo.ChapterListMessageReq;
import com.garvalix.common.fight.vo.ChapterListMessageResp;
import com.garvalix.common.fight.vo.ChapterOpenMessageReq;
import com.garvalix.common.fight.vo.ChapterOpenMessageResp;
import com.garvalix.common.fight.vo.CityChangeNoticeMessageResp;
import com.garvalix.common.fight.vo.CityDispatchMessageReq;
import com.garvalix.common.fight.vo.CityDispatchMessageResp;
import com.garvalix.common.fight.vo.CompeteChallengeMessageReq;
import com.garvalix.common.fight.vo.CompeteChallengeMessageResp;
import com.garvalix.common.fight.vo.CompeteGeneralCrusadeMessageReq;
import com.garvalix.common.fight.vo.CompeteGeneralCrusadeMessageResp;
import com.garvalix.common.fight.vo.CompeteGeneralListMessageReq;
import com.garvalix.common.fight.vo.CompeteGeneralListMessageResp;
import com.garvalix.common.fight.vo.CompeteGiftMessageReq;
import com.garvalix.common.fight.vo.CompeteGiftMessageResp;
import com.garvalix.common.fight.vo.ContinueLoinsCancelMessageReq;
import com.garvalix.common.fight.vo.ContinueLoinsCancelMessageResp;
import com.garvalix.common.fight.vo.ContinueLoinsDayTimeMessageReq;
import com.garvalix.common.fight.vo.ContinueLoinsDayTimeMessageResp;
import com.garvalix.common.fight.vo.ContinueLoinsDialogMessageReq;
import com.garvalix.common.fight.vo.ContinueLoinsDialogMessageResp;
import com.garvalix.common.fight.vo.ContinueLoinsDispMessageReq;
import com.garvalix.common.fight.vo.ContinueLoinsDispMessageResp;
import com.garvalix.common.fight.vo.ContinueLoinsMessageReq;
import com.garvalix.common.fight.vo.ContinueLoinsMessageResp;
import com.garvalix.common.fight.vo.CorpsFightMessageReq;
import com.garvalix.common.fight.vo.CorpsFightMessageResp;
import com.garvalix.common.fight.vo.CropsMemberSignUpMessageReq;
import com.garvalix.common.fight.vo.CropsMemberSignUpMessageResp;
import com.garvalix.common.fight.vo.CrossServiceBattlefieldMessageReq;
import com.garvalix.common.fight.vo.CrossServiceBattlefieldMessageResp;
import com.garvalix.common.fight.vo.CrossServiceCompetitiveSortMessageReq;
import com.garvalix.common.fight.vo.CrossServiceCompetitiveSortMessageResp;
import com.garvalix.common.fight.vo.CrossServiceCorpsFightApplyMessageReq;
import com.garvalix.common.fight.vo.CrossServiceCorpsFightApplyMessageResp;
import com.garvalix.common.fight.vo.CrossServiceCorpsFightMessageReq;
import com.garvalix.common.fight.vo.CrossServiceCorpsFightMessageResp;
import com.garvalix.common.fight.vo.CrossServiceFightSortMessageReq;
import com.garvalix.common.fight.vo.CrossServiceFightSortMessageResp;
import com.garvalix.common.fight.vo.CrossServiceTeamManagerMessageReq;
import com.garvalix.common.fight.vo.CrossServiceTeamManagerMessageResp;
import com.garvalix.common.fight.vo.CutSourceCancelMessageReq;
import com.garvalix.common.fight.vo.CutSourceCancelMessageResp;
import com.garvalix.common.fight.vo.CutSourceMessageReq;
import com.garvalix.common.fight.vo.CutSourceMessageResp;
import com.garvalix.common.fight.vo.DefenceCancelMessageReq;
import com.garvalix.common.fight.vo.DefenceCancelMessageResp;
import com.garvalix.common.fight.vo.DefenceMessageReq;
import com.garvalix.common.fight.vo.DefenceMessageResp;
import com.garvalix.common.fight.vo.DetectCancelMessageReq;
import com.garvalix.common.fight.vo.DetectCancelMessageResp;
import com.garvalix.common.fight.vo.DetectMessageReq;
import com.garvalix.common.fight.vo.DetectMessageResp;
import com.garvalix.common.fight.vo.DispatchCancelMessageReq;
import com.garvalix.common.fight.vo.DispatchCancelMessageResp;
import com.garvalix.common.fight.vo.DispatchManorListMessageReq;
import com.garvalix.common.fight.vo.DispatchManorListMessageResp;
import com.garvalix.common.fight.vo.DispatchMessageReq;
import com.garvalix.common.fight.vo.DispatchMessageResp;
import com.garvalix.common.fight.vo.FightAttackTargetMessageReq;
import com.garvalix.common.fight.vo.FightAttackTargetMessageResp;
import com.garvalix.common.fight.vo.FightChangeMessageResp;
import com.garvalix.common.fight.vo.FightMarchBeginMessageReq;
import com.garvalix.common.fight.vo.FightMarchBeginMessageResp;
import com.garvalix.common.fight.vo.FightMarchMessageReq;
import com.garvalix.common.fight.vo.FightMarchMessageResp;
import com.garvalix.common.fight.vo.FightMessageReq;
import com.garvalix.common.fight.vo.FightMessageResp;
import com.garvalix.common.fight.vo.FightOutMessageReq;
import com.garvalix.common.fight.vo.FightOutMessageResp;
import com.garvalix.common.fight.vo.FightRecallMessageReq;
import com.garvalix.common.fight.vo.FightRecallMessageResp;
import com.garvalix.common.fight.vo.FightReplayMessageReq;
import com.garvalix.common.fight.vo.FightResetMessageReq;
import com.garvalix.common.fight.vo.FightResetMessageResp;
import com.garvalix.common.fight.vo.FightReturnSpeedNeedMessageReq;
import com.garvalix.common.fight.vo.FightReturnSpeedNeedMessageResp;
import com.garvalix.common.fight.vo.FightRtnMessageReq;
import com.garvalix.common.fight.vo.FightRtnMessageResp;
import com.garvalix.common.fight.vo.FightRtnSceneMessageReq;
import com.garvalix.common.fight.vo.FightRtnSceneMessageResp;
import com.garvalix.common.fight.vo.FightSelectAttackMessageReq;
import com.garvalix.common.fight.vo.FightSelectAttackMessageResp;
import com.garvalix.common.fight.vo.FightStrategyMessageReq;
import com.garvalix.common.fight.vo.FightStrategyMessageResp;
import com.garvalix.common.fight.vo.FightStrategyQueryMessageReq;
import com.garvalix.common.fight.vo.FightStrategyQueryMessageResp;
import com.garvalix.common.fight.vo.LiegeMarchBeginMessageReq;
import com.garvalix.common.fight.vo.LiegeMarchBeginMessageResp;
import com.garvalix.common.fight.vo.MilitarySituationEndMessageReq;
import com.garvalix.common.fight.vo.MilitarySituationEndMessageResp;
import com.garvalix.common.fight.vo.MilitarySituationListMessageReq;
import com.garvalix.common.fight.vo.MilitarySituationListMessageResp;
import com.garvalix.common.fight.vo.PlunderCancelMessageReq;
import com.garvalix.common.fight.vo.PlunderCancelMessageResp;
import com.garvalix.common.fight.vo.PlunderMessageReq;
import com.garvalix.common.fight.vo.PlunderMessageResp;
import com.garvalix.common.fight.vo.SelectLiegeChallengeMessageReq;
import com.garvalix.common.fight.vo.SelectLiegeChallengeMessageResp;
import com.garvalix.common.fight.vo.SituationDetailMessageReq;
import com.garvalix.common.fight.vo.SituationDetailMessageResp;
import com.garvalix.common.fight.vo.SourceListMessageReq;
import com.garvalix.common.fight.vo.SourceListMessageResp;
import com.garvalix.common.fight.vo.StationDefenceListMessageReq;
import com.garvalix.common.fight.vo.StationDefenceListMessageResp;
import com.garvalix.common.fight.vo.StationListMessageReq;
import com.garvalix.common.fight.vo.StationListMessageResp;
import com.garvalix.common.fight.vo.WorldBossJoinBattleMessageReq;
import com.garvalix.common.fight.vo.WorldBossJoinBattleMessageResp;
import com.garvalix.common.fight.vo.WorldBossKillNumSortMessageReq;
import com.garvalix.common.fight.vo.WorldBossKillNumSortMessageResp;
import com.garvalix.common.fight.vo.WorldBossMonsterInfoMessageReq;
import com.garvalix.common.fight.vo.WorldBossMonsterInfoMessageResp;
import com.garvalix.common.log.vo.ClientErrorLogMessageReq;
import com.garvalix.common.log.vo.ClientErrorLogMessageResp;
import com.garvalix.common.login.vo.ChannelsLoginMessageReq;
import com.garvalix.common.login.vo.ChannelsLoginMessageResp;
import com.garvalix.common.login.vo.ChannelsRegisterMessageReq;
import com.garvalix.common.login.vo.ChannelsRegisterMessageResp;
import com.garvalix.common.login.vo.DefultServerMessageReq;
import com.garvalix.common.login.vo.DefultServerMessageResp;
import com.garvalix.common.login.vo.EditionQueryMessageReq;
import com.garvalix.common.login.vo.EditionQueryMessageResp;
import com.garvalix.common.login.vo.EditionUpdateMessageReq;
import com.garvalix.common.login.vo.EditionUpdateMessageResp;
import com.garvalix.common.login.vo.EveryDaySignInMessageReq;
import com.garvalix.common.login.vo.EveryDaySignInMessageResp;
import com.garvalix.common.login.vo.EveryDaySignMessageReq;
import com.garvalix.common.login.vo.EveryDaySignMessageResp;
import com.garvalix.common.login.vo.EveryDaySignProMessageReq;
import com.garvalix.common.login.vo.EveryDaySignProMessageResp;
import com.garvalix.common.login.vo.ExitLoginMessageReq;
import com.garvalix.common.login.vo.ExitLoginMessageResp;
import com.garvalix.common.login.vo.GetTokenAnd360IdMessageReq;
import com.garvalix.common.login.vo.GetTokenAnd360IdMessageResp;
import com.garvalix.common.login.vo.LoginServerMessageReq;
import com.garvalix.common.login.vo.LoginServerMessageResp;
import com.garvalix.common.login.vo.LoginServerRemoveSessionMessageReq;
import com.garvalix.common.login.vo.LoginServerRemoveSessionMessageResp;
import com.garvalix.common.login.vo.OneKeyRegisterMessageReq;
import com.garvalix.common.login.vo.OneKeyRegisterMessageResp;
import com.garvalix.common.login.vo.OneKeyRegisterOtherMessageReq;
import com.garvalix.common.login.vo.OneKeyRegisterOtherMessageResp;
import com.garvalix.common.login.vo.Pay360OrderNoMessageResp;
import com.garvalix.common.login.vo.PayNotifyOrderNoMessageReq;
import com.garvalix.common.login.vo.PayNotifyOrderNoMessageResp;
import com.garvalix.common.login.vo.PayOrderNoMessageReq;
import com.garvalix.common.login.vo.PayOrderNoMessageResp;
import com.garvalix.common.login.vo.RegisterMessageReq;
import com.garvalix.common.login.vo.RegisterMessageResp;
import com.garvalix.common.login.vo.RegisterOtherMessageReq;
import com.garvalix.common.login.vo.RegisterOtherMessageResp;
import com.garvalix.common.login.vo.SelectServerMessageReq;
import com.garvalix.common.login.vo.SelectServerMessageResp;
import com.garvalix.common.login.vo.SeletorServerMessageReq;
import com.garvalix.common.login.vo.SeletorServerMessageResp;
import com.garvalix.common.login.vo.ServerListMessageReq;
import com.garvalix.common.login.vo.ServerListMessageResp;
import com.garvalix.common.login.vo.ServerSeletorListMessageReq;
import com.garvalix.common.login.vo.ServerSeletorListMessageResp;
import com.garvalix.common.login.vo.ServerSessionMessageReq;
import com.garvalix.common.login.vo.ServerSessionMessageResp;
import com.garvalix.common.login.vo.UpdateAccountPasswordMessageReq;
import com.garvalix.common.login.vo.UpdateAccountPasswordMessageResp;
import com.garvalix.common.mail.vo.ApplyResourceAgreeMessageReq;
import com.garvalix.common.mail.vo.ApplyResourceAgreeMessageResp;
import com.garvalix.common.mail.vo.ApplyResourceMailDetailMessageReq;
import com.garvalix.common.mail.vo.ApplyResourceMailDetailMessageResp;
import com.garvalix.common.mail.vo.ApplyResourceRefuseMessageReq;
import com.garvalix.common.mail.vo.ApplyResourceRefuseMessageResp;
import com.garvalix.common.mail.vo.ChatInfoListMessageReq;
import com.garvalix.common.mail.vo.ChatInfoListMessageResp;
import com.garvalix.common.mail.vo.ClassRequestCheckMessageReq;
import com.garvalix.common.mail.vo.ClassRequestCheckMessageResp;
import com.garvalix.common.mail.vo.ClassRequestMessageReq;
import com.garvalix.common.mail.vo.ClassRequestMessageResp;
import com.garvalix.common.mail.vo.ClassRequestRefuseMessageReq;
import com.garvalix.common.mail.vo.ClassRequestRefuseMessageResp;
import com.garvalix.common.mail.vo.DefenceDispatchDetailMessageReq;
import com.garvalix.common.mail.vo.DefenceDispatchDetailMessageResp;
import com.garvalix.common.mail.vo.FightGeneralInfoMessageReq;
import com.garvalix.common.mail.vo.FightGeneralInfoMessageResp;
import com.garvalix.common.mail.vo.FightResultMessageReq;
import com.garvalix.common.mail.vo.FightResultMessageResp;
import com.garvalix.common.mail.vo.JoinInNewCountryMessageReq;
import com.garvalix.common.mail.vo.JoinInNewCountryMessageResp;
import com.garvalix.common.mail.vo.ListNotReadCountMessageReq;
import com.garvalix.common.mail.vo.ListNotReadCountMessageResp;
import com.garvalix.common.mail.vo.MailChatMessageReq;
import com.garvalix.common.mail.vo.MailChatMessageResp;
import com.garvalix.common.mail.vo.MailContinueLoinsDetailMessageReq;
import com.garvalix.common.mail.vo.MailContinueLoinsDetailMessageResp;
import com.garvalix.common.mail.vo.MailDetailMessageReq;
import com.garvalix.common.mail.vo.MailDetailMessageResp;
import com.garvalix.common.mail.vo.MailDetectDetailMessageReq;
import com.garvalix.common.mail.vo.MailDetectDetailMessageResp;
import com.garvalix.common.mail.vo.MailInitMessageReq;
import com.garvalix.common.mail.vo.MailInitMessageResp;
import com.garvalix.common.mail.vo.MailListMessageReq;
import com.garvalix.common.mail.vo.MailListMessageResp;
import com.garvalix.common.mail.vo.MakeFriendMessageReq;
import com.garvalix.common.mail.vo.MakeFriendMessageResp;
import com.garvalix.common.mail.vo.NoticeMessageResp;
import com.garvalix.common.mail.vo.OperateListMailMessageReq;
import com.garvalix.common.mail.vo.OperateListMailMessageResp;
import com.garvalix.common.mail.vo.OperateSingleMailMessageReq;
import com.garvalix.common.mail.vo.OperateSingleMailMessageResp;
import com.garvalix.common.mail.vo.RelationRemoveMessageReq;
import com.garvalix.common.mail.vo.RelationRemoveMessageResp;
import com.garvalix.common.mail.vo.RelationshipListMessageReq;
import com.garvalix.common.mail.vo.RelationshipListMessageResp;
import com.garvalix.common.mail.vo.StudentExpelMessageReq;
import com.garvalix.common.mail.vo.StudentExpelMessageResp;
import com.garvalix.common.mail.vo.StudentRemoveMessageReq;
import com.garvalix.common.mail.vo.StudentRemoveMessageResp;
import com.garvalix.common.mail.vo.TeacherRequestCheckMessageReq;
import com.garvalix.common.mail.vo.TeacherRequestCheckMessageResp;
import com.garvalix.common.mail.vo.TeacherRequestMessageReq;
import com.garvalix.common.mail.vo.TeacherRequestMessageResp;
import com.garvalix.common.mail.vo.TeacherRequestRefuseMessageReq;
import com.garvalix.common.mail.vo.TeacherRequestRefuseMessageResp;
import com.garvalix.common.mail.vo.WarReportDetailMessageReq;
import com.garvalix.common.mail.vo.WarReportDetailMessageResp;
import com.garvalix.common.mail.vo.WarSpoilsDetailMessageReq;
import com.garvalix.common.mail.vo.WarSpoilsDetailMessageResp;
import com.garvalix.common.mail.vo.WorldNewsMessageReq;
import com.garvalix.common.mail.vo.WorldNewsMessageResp;
import com.garvalix.common.prop.vo.LiegePackChangeMessageReq;
import com.garvalix.common.prop.vo.LiegePackChangeMessageResp;
import com.garvalix.common.prop.vo.PackageOpenMessageReq;
import com.garvalix.common.prop.vo.PackageOpenMessageResp;
import com.garvalix.common.prop.vo.PropAbandonMessageReq;
import com.garvalix.common.prop.vo.PropAbandonMessageResp;
import com.garvalix.common.prop.vo.PropPackMessageReq;
import com.garvalix.common.prop.vo.PropPackMessageResp;
import com.garvalix.common.prop.vo.PropUseListMessageReq;
import com.garvalix.common.prop.vo.PropUseListMessageResp;
import com.garvalix.common.prop.vo.PropUseMessageReq;
import com.garvalix.common.prop.vo.PropUseMessageResp;
import com.garvalix.common.task.vo.ActivityLivenessMessageReq;
import com.garvalix.common.task.vo.ActivityLivenessMessageResp;
import com.garvalix.common.task.vo.DayActiveTaskListMessageReq;
import com.garvalix.common.task.vo.DayActiveTaskListMessageResp;
import com.garvalix.common.task.vo.FundBuyMessageReq;
import com.garvalix.common.task.vo.FundBuyMessageResp;
import com.garvalix.common.task.vo.FundRebatesDetailMessageReq;
import com.garvalix.common.task.vo.FundRebatesDetailMessageResp;
import com.garvalix.common.task.vo.GiftReceiveMessageReq;
import com.garvalix.common.task.vo.GiftReceiveMessageResp;
import com.garvalix.common.task.vo.GuideMessageReq;
import com.garvalix.common.task.vo.GuideMessageResp;
import com.garvalix.common.task.vo.KeyGiftReceiveMessageReq;
import com.garvalix.common.task.vo.KeyGiftReceiveMessageResp;
import com.garvalix.common.task.vo.LivenessTaskDoneListMessageReq;
import com.garvalix.common.task.vo.LivenessTaskDoneListMessageResp;
import com.garvalix.common.task.vo.NewGuideAllGiftReceiveMessageReq;
import com.garvalix.common.task.vo.NewGuideGiftReceiveMessageReq;
import com.garvalix.common.task.vo.TaskDetailMessageReq;
import com.garvalix.common.task.vo.TaskDetailMessageResp;
import com.garvalix.common.task.vo.TaskListMessageReq;
import com.garvalix.common.task.vo.TaskListMessageResp;
import com.garvalix.common.task.vo.WelfareTaskDetailMessageReq;
import com.garvalix.common.task.vo.WelfareTaskDetailMessageResp;
import com.garvalix.common.task.vo.WelfareTaskListMessageReq;
import com.garvalix.common.task.vo.WelfareTaskListMessageResp;
import com.garvalix.common.transaction.vo.BidMessageReq;
import com.garvalix.common.transaction.vo.BidMessageResp;
import com.garvalix.common.transaction.vo.BidOrOneMouthClickMessageReq;
import com.garvalix.common.transaction.vo.BidOrOneMouthClickMessageResp;
import com.garvalix.common.transaction.vo.BoundMobileMessageReq;
import com.garvalix.common.transaction.vo.BoundMobileMessageResp;
import com.garvalix.common.transaction.vo.GetGoodsMessageReq;
import com.garvalix.common.transaction.vo.GetGoodsMessageResp;
import com.garvalix.common.transaction.vo.MySaleMessageReq;
import com.garvalix.common.transaction.vo.MySaleMessageResp;
import com.garvalix.common.transaction.vo.OneMouthPriceMessageReq;
import com.garvalix.common.transaction.vo.OneMouthPriceMessageResp;
import com.garvalix.common.transaction.vo.ProductInfoEquipmentMessageResp;
import com.garvalix.common.transaction.vo.ProductInfoGeneralMessageResp;
import com.garvalix.common.transaction.vo.ProductInfoMessageReq;
import com.garvalix.common.transaction.vo.ResetSalePasswordMessageReq;
import com.garvalix.common.transaction.vo.ResetSalePasswordMessageResp;
import com.garvalix.common.transaction.vo.SaleCancelMessageReq;
import com.garvalix.common.transaction.vo.SaleCancelMessageResp;
import com.garvalix.common.transaction.vo.SaleClickMessageReq;
import com.garvalix.common.transaction.vo.SaleClickMessageResp;
import com.garvalix.common.transaction.vo.SaleEquipmentInfoMessageResp;
import com.garvalix.common.transaction.vo.SaleEquipmentMessageReq;
import com.garvalix.common.transaction.vo.SaleEquipmentMessageResp;
import com.garvalix.common.transaction.vo.SaleGeneralInfoMessageResp;
import com.garvalix.common.transaction.vo.SaleGeneralListMessageReq;
import com.garvalix.common.transaction.vo.SaleGeneralListMessageResp;
import com.garvalix.common.transaction.vo.SaleGeneralMessageReq;
import com.garvalix.common.transaction.vo.SaleGeneralMessageResp;
import com.garvalix.common.transaction.vo.SaleGetVerifCodeMessageReq;
import com.garvalix.common.transaction.vo.SaleGetVerifCodeMessageResp;
import com.garvalix.common.transaction.vo.SaleProductMessageReq;
import com.garvalix.common.transaction.vo.SaleProductMessageResp;
import com.garvalix.common.transaction.vo.SaleProductSelMessageReq;
import com.garvalix.common.vo.AbandonGeneralMessageReq;
import com.garvalix.common.vo.AbandonGeneralMessageResp;
import com.garvalix.common.vo.AddHouseMessageReq;
import com.garvalix.common.vo.AddHouseMessageResp;
import com.garvalix.common.vo.BuildingCancelMessageReq;
import com.garvalix.common.vo.BuildingCancelMessageResp;
import com.garvalix.common.vo.BuildingCreateMessageReq;
import com.garvalix.common.vo.BuildingCreateMessageResp;
import com.garvalix.common.vo.BuildingInitMessageReq;
import com.garvalix.common.vo.BuildingInitMessageResp;
import com.garvalix.common.vo.BuildingMessageReq;
import com.garvalix.common.vo.BuildingMessageResp;
import com.garvalix.common.vo.BuildingRemoveAllMessageReq;
import com.garvalix.common.vo.BuildingRemoveAllMessageResp;
import com.garvalix.common.vo.BuildingRemoveCancelMessageReq;
import com.garvalix.common.vo.BuildingRemoveCancelMessageResp;
import com.garvalix.common.vo.BuildingRemoveEndMessageReq;
import com.garvalix.common.vo.BuildingRemoveEndMessageResp;
import com.garvalix.common.vo.BuildingRemoveMessageReq;
import com.garvalix.common.vo.BuildingRemoveMessageResp;
import com.garvalix.common.vo.BuildingSpeedupMessageReq;
import com.garvalix.common.vo.BuildingSpeedupMessageResp;
import com.garvalix.common.vo.BuildingUpdateEndMessageReq;
import com.garvalix.common.vo.BuildingUpdateEndMessageResp;
import com.garvalix.common.vo.BuildingUpdateMessageReq;
import com.garvalix.common.vo.BuildingUpdateMessageResp;
import com.garvalix.common.vo.BuyMarketResourceMessageReq;
import com.garvalix.common.vo.BuyMarketResourceMessageResp;
import com.garvalix.common.vo.BuyPropMessageReq;
import com.garvalix.common.vo.BuyPropMessageResp;
import com.garvalix.common.vo.CaptiveDetailMessageReq;
import com.garvalix.common.vo.CaptiveDetailMessageResp;
import com.garvalix.common.vo.CaptiveGeneralMessageReq;
import com.garvalix.common.vo.CaptiveGeneralMessageResp;
import com.garvalix.common.vo.CaptiveListCreateMessageReq;
import com.garvalix.common.vo.CaptiveListCreateMessageResp;
import com.garvalix.common.vo.CheckSessionMessageResp;
import com.garvalix.common.vo.CityCoordinateMessageReq;
import com.garvalix.common.vo.CityCoordinateMessageResp;
import com.garvalix.common.vo.ConnectMessageResp;
import com.garvalix.common.vo.ConnectServerMessageReq;
import com.garvalix.common.vo.ConnectServerMessageResp;
import com.garvalix.common.vo.EventListMessageReq;
import com.garvalix.common.vo.EventListMessageResp;
import com.garvalix.common.vo.GeneralArmyBatchUpdateMessageReq;
import com.garvalix.common.vo.GeneralArmyBatchUpdateMessageResp;
import com.garvalix.common.vo.GeneralArmyMessageReq;
import com.garvalix.common.vo.GeneralArmyMessageResp;
import com.garvalix.common.vo.GeneralArmyUpdateMessageReq;
import com.garvalix.common.vo.GeneralArmyUpdateMessageResp;
import com.garvalix.common.vo.GeneralAssignMessageReq;
import com.garvalix.common.vo.GeneralAssignMessageResp;
import com.garvalix.common.vo.GeneralAttributeMessageReq;
import com.garvalix.common.vo.GeneralAttributeMessageResp;
import com.garvalix.common.vo.GeneralCreateMessageReq;
import com.garvalix.common.vo.GeneralCreateMessageResp;
import com.garvalix.common.vo.GeneralDefenseMessageReq;
import com.garvalix.common.vo.GeneralDefenseMessageResp;
import com.garvalix.common.vo.GeneralFireMessageReq;
import com.garvalix.common.vo.GeneralFireMessageResp;
import com.garvalix.common.vo.GeneralInfoMessageResp;
import com.garvalix.common.vo.GeneralLoyaltyMessageReq;
import com.garvalix.common.vo.GeneralLoyaltyMessageResp;
import com.garvalix.common.vo.GeneralMessageReq;
import com.garvalix.common.vo.GeneralMessageResp;
import com.garvalix.common.vo.GeneralModifyNameMessageReq;
import com.garvalix.common.vo.GeneralModifyNameMessageResp;
import com.garvalix.common.vo.GeneralPractiseCancelMessageReq;
import com.garvalix.common.vo.GeneralPractiseCancelMessageResp;
import com.garvalix.common.vo.GeneralPractiseEndMessageReq;
import com.garvalix.common.vo.GeneralPractiseEndMessageResp;
import com.garvalix.common.vo.GeneralPractiseMessageReq;
import com.garvalix.common.vo.GeneralPractiseMessageResp;
import com.garvalix.common.vo.GeneralPractiseNeedMessageReq;
import com.garvalix.common.vo.GeneralPractiseNeedMessageResp;
import com.garvalix.common.vo.GeneralRecruitMessageReq;
import com.garvalix.common.vo.GeneralRecruitMessageResp;
import com.garvalix.common.vo.GeneralRemoveArmyMessageReq;
import com.garvalix.common.vo.GeneralRemoveArmyMessageResp;
import com.garvalix.common.vo.GoldResourceChangeMessageReq;
import com.garvalix.common.vo.GoldResourceChangeMessageResp;
import com.garvalix.common.vo.HeartBeatMessageReq;
import com.garvalix.common.vo.HeartBeatMessageResp;
import com.garvalix.common.vo.IncreaseProductionMessageReq;
import com.garvalix.common.vo.IncreaseProductionMessageResp;
import com.garvalix.common.vo.IsChangeMessageReq;
import com.garvalix.common.vo.IsChangeMessageResp;
import com.garvalix.common.vo.LiegeMarketInfoMessageReq;
import com.garvalix.common.vo.LiegeMarketInfoMessageResp;
import com.garvalix.common.vo.LiegeSalaryMessageReq;
import com.garvalix.common.vo.LiegeSalaryMessageResp;
import com.garvalix.common.vo.LiegeScienceCancelMessageReq;
import com.garvalix.common.vo.LiegeScienceCancelMessageResp;
import com.garvalix.common.vo.LiegeScienceEndMessageReq;
import com.garvalix.common.vo.LiegeScienceEndMessageResp;
import com.garvalix.common.vo.LiegeScienceMessageReq;
import com.garvalix.common.vo.LiegeScienceMessageResp;
import com.garvalix.common.vo.LiegeScienceSpeedupMessageReq;
import com.garvalix.common.vo.LiegeScienceSpeedupMessageResp;
import com.garvalix.common.vo.LiegeStatusCancelMessageReq;
import com.garvalix.common.vo.LiegeStatusCancelMessageResp;
import com.garvalix.common.vo.LogDayNoticeMessageReq;
import com.garvalix.common.vo.LogDayNoticeMessageResp;
import com.garvalix.common.vo.LoginInitMessageReq;
import com.garvalix.common.vo.LoginInitMessageResp;
import com.garvalix.common.vo.LoginMessageReq;
import com.garvalix.common.vo.LoginMessageResp;
import com.garvalix.common.vo.LogoutMessageReq;
import com.garvalix.common.vo.LogoutMessageResp;
import com.garvalix.common.vo.ManorChangeMessageReq;
import com.garvalix.common.vo.ManorChangeMessageResp;
import com.garvalix.common.vo.ManorDefenceMessageReq;
import com.garvalix.common.vo.ManorDefenceMessageResp;
import com.garvalix.common.vo.ManorDetailMessageReq;
import com.garvalix.common.vo.ManorDetailMessageResp;
import com.garvalix.common.vo.ManorListMessageReq;
import com.garvalix.common.vo.ManorListMessageResp;
import com.garvalix.common.vo.ManorMessageReq;
import com.garvalix.common.vo.ManorMessageResp;
import com.garvalix.common.vo.ManorNameModifyMessageReq;
import com.garvalix.common.vo.ManorNameModifyMessageResp;
import com.garvalix.common.vo.OpenServerTimeMessageReq;
import com.garvalix.common.vo.OpenServerTimeMessageResp;
import com.garvalix.common.vo.QueueMakeSoldierMessageReq;
import com.garvalix.common.vo.QueueMakeSoldierMessageResp;
import com.garvalix.common.vo.QuickAssignArmyMessageReq;
import com.garvalix.common.vo.QuickAssignArmyMessageResp;
import com.garvalix.common.vo.QuickGeneralLoyaltyMessageReq;
import com.garvalix.common.vo.QuickGeneralLoyaltyMessageResp;
import com.garvalix.common.vo.RegMessageReq;
import com.garvalix.common.vo.RegMessageResp;
import com.garvalix.common.vo.ReleaseGeneralMessageReq;
import com.garvalix.common.vo.ReleaseGeneralMessageResp;
import com.garvalix.common.vo.RescueGeneralMessageReq;
import com.garvalix.common.vo.RescueGeneralMessageResp;
import com.garvalix.common.vo.RescueGeneralNeedMessageReq;
import com.garvalix.common.vo.RescueGeneralNeedMessageResp;
import com.garvalix.common.vo.ReselectCountryMessageReq;
import com.garvalix.common.vo.ReselectCountryMessageResp;
import com.garvalix.common.vo.ResourceChangeMessageReq;
import com.garvalix.common.vo.ResourceChangeMessageResp;
import com.garvalix.common.vo.SchoolSoldierMessageReq;
import com.garvalix.common.vo.SchoolSoldierMessageResp;
import com.garvalix.common.vo.ScienceMessageReq;
import com.garvalix.common.vo.ScienceMessageResp;
import com.garvalix.common.vo.ScienceRankMessageReq;
import com.garvalix.common.vo.ScienceRankMessageResp;
import com.garvalix.common.vo.ShoppingMallMessageReq;
import com.garvalix.common.vo.ShoppingMallMessageResp;
import com.garvalix.common.vo.SingleSoldierMessageReq;
import com.garvalix.common.vo.SingleSoldierMessageResp;
import com.garvalix.common.vo.SoldierCureMessageReq;
import com.garvalix.common.vo.SoldierCureMessageResp;
import com.garvalix.common.vo.SoldierCureNeedMessageReq;
import com.garvalix.common.vo.SoldierCureNeedMessageResp;
import com.garvalix.common.vo.SoldierDisbandMessageReq;
import com.garvalix.common.vo.SoldierDisbandMessageResp;
import com.garvalix.common.vo.SoldierMakeCancelMessageReq;
import com.garvalix.common.vo.SoldierMakeCancelMessageResp;
import com.garvalix.common.vo.SoldierMakeEndMessageReq;
import com.garvalix.common.vo.SoldierMakeEndMessageResp;
import com.garvalix.common.vo.SoldierMakeMessageReq;
import com.garvalix.common.vo.SoldierMakeMessageResp;
import com.garvalix.common.vo.SoldierNumMessageReq;
import com.garvalix.common.vo.SoldierNumMessageResp;
import com.garvalix.common.vo.SoldierSpeedupMessageReq;
import com.garvalix.common.vo.SoldierSpeedupMessageResp;
import com.garvalix.common.vo.SoldierTypeMessageReq;
import com.garvalix.common.vo.SoldierTypeMessageResp;
import com.garvalix.common.vo.SoldierUpdateNeedMessageReq;
import com.garvalix.common.vo.SoldierUpdateNeedMessageResp;
import com.garvalix.common.vo.VipInfoMessageReq;
import com.garvalix.common.vo.VipInfoMessageResp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 消息类型，将消息类名映射到固定的消息id.
 */
public class MessageType {
	/**
	 * Sentinel value of -1. It is the same value msgId holds before the constructor assigns a real
	 * id. Every id in the table below lies between 0 and 699, so -1 can never match an assigned
	 * message.
	 */
	public static int INVALID_MESSAGE_TYPE = -1;
	/**
	 * Registered types, keyed by the Integer form of their msgId. registry is the only method that
	 * writes here, so an id is present only after registry has run for a class mapped to it.
	 * ConcurrentHashMap lets lookups from several threads proceed while registry is inserting,
	 * without outside locking.
	 */
	private static Map<Integer, MessageType> repository = new ConcurrentHashMap<Integer, MessageType>();
	/**
	 * Maps fully qualified class names, such as com.garvalix.common.vo.HeartBeatMessageReq, to
	 * fixed ids. Only the static block writes it; afterwards the constructor and get(Class) only
	 * read it. It is declared above the static block, so the field initializer has run before the
	 * first put. Keys are name strings, so a second put for the same class replaces the earlier id
	 * instead of adding an entry.
	 */
	private static Map<String, Integer> messageNameMap = new HashMap<String, Integer>();

	static {
		//登入配置
		messageNameMap.put(LoginMessageResp.class.getName(),0);
		// Ids 0 to 2 do not follow the request-then-response order used from 3 onward.
		// LoginMessageResp takes 0, ConnectMessageResp takes 1, and LoginMessageReq takes 2. The
		// table has no ConnectMessageReq.
		messageNameMap.put(ConnectMessageResp.class.getName(),1);
		messageNameMap.put(LoginMessageReq.class.getName(),2);
		// From ManorMessageReq at 3 through GeneralCreateMessageResp at 62 no id is skipped. Each
		// Req class takes an odd number and its Resp the next even one, for example
		// ManorMessageReq 3 and ManorMessageResp 4.
		messageNameMap.put(ManorMessageReq.class.getName(),3);
		messageNameMap.put(ManorMessageResp.class.getName(),4);
		messageNameMap.put(BuildingMessageReq.class.getName(),5);
		messageNameMap.put(BuildingMessageResp.class.getName(),6);
		// Only the put order for a repeated key matters in this block. For distinct class names
		// the order of puts has no effect, because a HashMap lookup depends only on the key
		// string.
		messageNameMap.put(GeneralMessageReq.class.getName(),7);
		messageNameMap.put(GeneralMessageResp.class.getName(),8);
		messageNameMap.put(SoldierNumMessageReq.class.getName(),9);
		messageNameMap.put(SoldierNumMessageResp.class.getName(),10);
		messageNameMap.put(SchoolSoldierMessageReq.class.getName(),11);
		messageNameMap.put(SchoolSoldierMessageResp.class.getName(),12);
		messageNameMap.put(SoldierCureMessageReq.class.getName(),13);
		messageNameMap.put(SoldierCureMessageResp.class.getName(),14);
		messageNameMap.put(SoldierCureNeedMessageReq.class.getName(),15);
		messageNameMap.put(SoldierCureNeedMessageResp.class.getName(),16);
		messageNameMap.put(SoldierUpdateNeedMessageReq.class.getName(),17);
		messageNameMap.put(SoldierUpdateNeedMessageResp.class.getName(),18);
		messageNameMap.put(GeneralArmyMessageReq.class.getName(),19);
		messageNameMap.put(GeneralArmyMessageResp.class.getName(),20);

		// The blank line above only groups the source. Numbering carries on at 21, directly after
		// GeneralArmyMessageResp at 20.
		messageNameMap.put(ManorChangeMessageReq.class.getName(),21);
		messageNameMap.put(ManorChangeMessageResp.class.getName(),22);
		messageNameMap.put(ManorDetailMessageReq.class.getName(),23);
		messageNameMap.put(ManorDetailMessageResp.class.getName(),24);
		messageNameMap.put(GeneralAttributeMessageReq.class.getName(),25);
		messageNameMap.put(GeneralAttributeMessageResp.class.getName(),26);
		messageNameMap.put(GeneralDefenseMessageReq.class.getName(),27);
		messageNameMap.put(GeneralDefenseMessageResp.class.getName(),28);
		messageNameMap.put(BuildingCreateMessageReq.class.getName(),29);
		messageNameMap.put(BuildingCreateMessageResp.class.getName(),30);
		messageNameMap.put(BuildingUpdateMessageReq.class.getName(),31);
		messageNameMap.put(BuildingUpdateMessageResp.class.getName(),32);
		messageNameMap.put(SoldierTypeMessageReq.class.getName(),33);
		messageNameMap.put(SoldierTypeMessageResp.class.getName(),34);
		messageNameMap.put(ScienceMessageReq.class.getName(),35);
		messageNameMap.put(ScienceMessageResp.class.getName(),36);
		messageNameMap.put(ScienceRankMessageReq.class.getName(),37);
		messageNameMap.put(ScienceRankMessageResp.class.getName(),38);
		messageNameMap.put(GeneralRecruitMessageReq.class.getName(),39);
		messageNameMap.put(GeneralRecruitMessageResp.class.getName(),40);
		messageNameMap.put(BuildingUpdateEndMessageReq.class.getName(),41);
		messageNameMap.put(BuildingUpdateEndMessageResp.class.getName(),42);
		messageNameMap.put(BuildingInitMessageReq.class.getName(),43);
		messageNameMap.put(BuildingInitMessageResp.class.getName(),44);
		messageNameMap.put(BuildingCancelMessageReq.class.getName(),45);
		messageNameMap.put(BuildingCancelMessageResp.class.getName(),46);
		messageNameMap.put(SoldierMakeMessageReq.class.getName(),47);
		messageNameMap.put(SoldierMakeMessageResp.class.getName(),48);
		messageNameMap.put(SoldierMakeEndMessageReq.class.getName(),49);
		messageNameMap.put(SoldierMakeEndMessageResp.class.getName(),50);
		messageNameMap.put(SoldierMakeCancelMessageReq.class.getName(),51);
		messageNameMap.put(SoldierMakeCancelMessageResp.class.getName(),52);
		messageNameMap.put(LiegeScienceMessageReq.class.getName(),53);
		messageNameMap.put(LiegeScienceMessageResp.class.getName(),54);
		messageNameMap.put(LiegeScienceEndMessageReq.class.getName(),55);
		messageNameMap.put(LiegeScienceEndMessageResp.class.getName(),56);
		messageNameMap.put(LiegeScienceCancelMessageReq.class.getName(),57);
		messageNameMap.put(LiegeScienceCancelMessageResp.class.getName(),58);
		messageNameMap.put(SoldierDisbandMessageReq.class.getName(),59);
		messageNameMap.put(SoldierDisbandMessageResp.class.getName(),60);
		messageNameMap.put(GeneralCreateMessageReq.class.getName(),61);
		messageNameMap.put(GeneralCreateMessageResp.class.getName(),62);
		// No class is put at ids 63 through 68. repository only ever receives ids taken from this
		// table, so get(short) returns null for each of those six values, whatever has been
		// registered.
		messageNameMap.put(CaptiveListCreateMessageReq.class.getName(),69);
		messageNameMap.put(CaptiveListCreateMessageResp.class.getName(),70);
		messageNameMap.put(CaptiveGeneralMessageReq.class.getName(),71);
		messageNameMap.put(CaptiveGeneralMessageResp.class.getName(),72);
		messageNameMap.put(CaptiveDetailMessageReq.class.getName(),73);
		messageNameMap.put(CaptiveDetailMessageResp.class.getName(),74);
		messageNameMap.put(ManorDefenceMessageReq.class.getName(),75);
		messageNameMap.put(ManorDefenceMessageResp.class.getName(),76);
		messageNameMap.put(GeneralArmyUpdateMessageReq.class.getName(),77);
		messageNameMap.put(GeneralArmyUpdateMessageResp.class.getName(),78);
		// LiegeMessageReq comes from the country.vo package while its neighbours come from
		// common.vo. The key is the full name including the package, so two classes with the same
		// simple name in different packages would get separate entries.
		messageNameMap.put(LiegeMessageReq.class.getName(),79);
		messageNameMap.put(LiegeMessageResp.class.getName(),80);
		messageNameMap.put(LiegeDynamicMessageReq.class.getName(),81);
		messageNameMap.put(LiegeDynamicMessageResp.class.getName(),82);
		messageNameMap.put(LiegeStatusMessageReq.class.getName(),83);
		messageNameMap.put(LiegeStatusMessageResp.class.getName(),84);
		messageNameMap.put(CountryMessageReq.class.getName(),85);
		messageNameMap.put(CountryMessageResp.class.getName(),86);
		messageNameMap.put(CountryPersonalInfoMessageReq.class.getName(),87);
		messageNameMap.put(CountryPersonalInfoMessageResp.class.getName(),88);
		messageNameMap.put(AllianceCountryMessageReq.class.getName(),89);
		messageNameMap.put(AllianceCountryMessageResp.class.getName(),90);
		messageNameMap.put(ManorListMessageReq.class.getName(),91);
		messageNameMap.put(ManorListMessageResp.class.getName(),92);
		messageNameMap.put(CorpsListMessageReq.class.getName(),93);
		messageNameMap.put(CorpsListMessageResp.class.getName(),94);
		messageNameMap.put(BuildingRemoveMessageReq.class.getName(),95);
		messageNameMap.put(BuildingRemoveMessageResp.class.getName(),96);
		messageNameMap.put(BuildingRemoveEndMessageReq.class.getName(),97);
		messageNameMap.put(BuildingRemoveEndMessageResp.class.getName(),98);
		messageNameMap.put(BuildingRemoveCancelMessageReq.class.getName(),99);
		messageNameMap.put(BuildingRemoveCancelMessageResp.class.getName(),100);
		// ResourceChangeMessageReq at 101 keeps the odd-request, even-response pattern unbroken
		// from 69. That run continues without a gap up to CorpsMembersMessageResp at 122.
		messageNameMap.put(ResourceChangeMessageReq.class.getName(),101);
		messageNameMap.put(ResourceChangeMessageResp.class.getName(),102);
		messageNameMap.put(CorpsInfoMessageReq.class.getName(),103);
		messageNameMap.put(CorpsInfoMessageResp.class.getName(),104);
		messageNameMap.put(CorpsJoinMessageReq.class.getName(),105);
		messageNameMap.put(CorpsJoinMessageResp.class.getName(),106);
		messageNameMap.put(CorpsLeaveMessageReq.class.getName(),107);
		messageNameMap.put(CorpsLeaveMessageResp.class.getName(),108);
		messageNameMap.put(CorpsCheckMessageReq.class.getName(),109);
		messageNameMap.put(CorpsCheckMessageResp.class.getName(),110);
		messageNameMap.put(CorpsRefuseMessageReq.class.getName(),111);
		messageNameMap.put(CorpsRefuseMessageResp.class.getName(),112);
		messageNameMap.put(OtherLiegeMessageReq.class.getName(),113);
		messageNameMap.put(OtherLiegeMessageResp.class.getName(),114);
		messageNameMap.put(OtherManorListMessageReq.class.getName(),115);
		messageNameMap.put(OtherManorListMessageResp.class.getName(),116);
		messageNameMap.put(CountryCityMessageReq.class.getName(),117);
		messageNameMap.put(CountryCityMessageResp.class.getName(),118);
		messageNameMap.put(LiegeChartsMessageReq.class.getName(),119);
		messageNameMap.put(LiegeChartsMessageResp.class.getName(),120);
		messageNameMap.put(CorpsMembersMessageReq.class.getName(),121);
		messageNameMap.put(CorpsMembersMessageResp.class.getName(),122);
		// No class is put at ids 123 to 126. CountryChartsMessageReq at 127 is followed by three
		// response classes with different names, at 128, 130 and 132.
		messageNameMap.put(CountryChartsMessageReq.class.getName(),127);
		messageNameMap.put(CountrySizeSortMessageResp.class.getName(),128);
		// Id 129, between CountrySizeSortMessageResp and this entry, is assigned to no class. So
		// get(short) with 129 returns null.
		messageNameMap.put(CountryScienceSortMessageResp.class.getName(),130);
		// Id 131 is skipped in the same way as 129. CountryMemberNumSortMessageResp therefore
		// lands on the even id 132.
		messageNameMap.put(CountryMemberNumSortMessageResp.class.getName(),132);
		messageNameMap.put(CityMessageReq.class.getName(),133);
		messageNameMap.put(CityMessageResp.class.getName(),134);
		// CountryMemberSortMessageReq 135 and its Resp 136 are followed by three more response
		// classes on the even ids 138, 140 and 142. Ids 137, 139 and 141 go to no class.
		messageNameMap.put(CountryMemberSortMessageReq.class.getName(),135);
		messageNameMap.put(CountryMemberSortMessageResp.class.getName(),136);
		messageNameMap.put(MemberContributionSortMessageResp.class.getName(),138);
		messageNameMap.put(MemberAchieveSortMessageResp.class.getName(),140);
		messageNameMap.put(MemberOfficialSortMessageResp.class.getName(),142);
		//建筑加速消息
		messageNameMap.put(BuildingSpeedupMessageReq.class.getName(),143);
		// The speed-up pairs continue directly after MemberOfficialSortMessageResp at 142. From
		// 142 through 310 no id is skipped.
		messageNameMap.put(BuildingSpeedupMessageResp.class.getName(),144);
		messageNameMap.put(SoldierSpeedupMessageReq.class.getName(),145);
		messageNameMap.put(SoldierSpeedupMessageResp.class.getName(),146);

		// LiegeScienceSpeedupMessageReq takes 147. It sits far from LiegeScienceMessageReq at 53,
		// because ids follow the order entries were added to the table, not related names.
		messageNameMap.put(LiegeScienceSpeedupMessageReq.class.getName(),147);
		messageNameMap.put(LiegeScienceSpeedupMessageResp.class.getName(),148);
		messageNameMap.put(BuildingRemoveAllMessageReq.class.getName(),149);
		messageNameMap.put(BuildingRemoveAllMessageResp.class.getName(),150);
		messageNameMap.put(SingleSoldierMessageReq.class.getName(),151);
		messageNameMap.put(SingleSoldierMessageResp.class.getName(),152);
		messageNameMap.put(QueueMakeSoldierMessageReq.class.getName(),153);
		messageNameMap.put(QueueMakeSoldierMessageResp.class.getName(),154);

		// The run from GeneralRemoveArmyMessageReq at 155 to AreaCityListMessageResp at 192 holds
		// 19 request/response pairs. Each pair has an odd request id.
		messageNameMap.put(GeneralRemoveArmyMessageReq.class.getName(),155);
		messageNameMap.put(GeneralRemoveArmyMessageResp.class.getName(),156);
		messageNameMap.put(GeneralFireMessageReq.class.getName(),157);
		messageNameMap.put(GeneralFireMessageResp.class.getName(),158);
		messageNameMap.put(GeneralAssignMessageReq.class.getName(),159);
		messageNameMap.put(GeneralAssignMessageResp.class.getName(),160);
		messageNameMap.put(GeneralPractiseMessageReq.class.getName(),161);
		messageNameMap.put(GeneralPractiseMessageResp.class.getName(),162);
		messageNameMap.put(GeneralPractiseEndMessageReq.class.getName(),163);
		messageNameMap.put(GeneralPractiseEndMessageResp.class.getName(),164);
		messageNameMap.put(GeneralModifyNameMessageReq.class.getName(),165);
		messageNameMap.put(GeneralModifyNameMessageResp.class.getName(),166);
		messageNameMap.put(GeneralPractiseCancelMessageReq.class.getName(),167);
		messageNameMap.put(GeneralPractiseCancelMessageResp.class.getName(),168);
		// MakeFriendMessageReq and MakeFriendMessageResp come from mail.vo. The package does not
		// affect numbering, so they take 169 and 170 in line with the common.vo classes around
		// them.
		messageNameMap.put(MakeFriendMessageReq.class.getName(),169);
		messageNameMap.put(MakeFriendMessageResp.class.getName(),170);
		messageNameMap.put(RelationshipListMessageReq.class.getName(),171);
		messageNameMap.put(RelationshipListMessageResp.class.getName(),172);
		// RegMessageReq 173 and RegMessageResp 174 are separate keys from RegisterMessageReq at
		// 386 and RegisterOtherMessageReq at 565. Each full class name gets its own id.
		messageNameMap.put(RegMessageReq.class.getName(),173);
		messageNameMap.put(RegMessageResp.class.getName(),174);
		messageNameMap.put(LoginInitMessageReq.class.getName(),175);
		messageNameMap.put(LoginInitMessageResp.class.getName(),176);
		messageNameMap.put(CountryListMessageReq.class.getName(),177);
		messageNameMap.put(CountryListMessageResp.class.getName(),178);
		messageNameMap.put(RelationRemoveMessageReq.class.getName(),179);
		messageNameMap.put(RelationRemoveMessageResp.class.getName(),180);
		messageNameMap.put(MailListMessageReq.class.getName(),181);
		messageNameMap.put(MailListMessageResp.class.getName(),182);
		messageNameMap.put(OperateListMailMessageReq.class.getName(),183);
		messageNameMap.put(OperateListMailMessageResp.class.getName(),184);
		messageNameMap.put(MailDetailMessageReq.class.getName(),185);
		messageNameMap.put(MailDetailMessageResp.class.getName(),186);
		messageNameMap.put(OperateSingleMailMessageReq.class.getName(),187);
		messageNameMap.put(OperateSingleMailMessageResp.class.getName(),188);
		// GiftReceiveMessageReq comes from task.vo and takes 189. The name string in the key
		// includes that package.
		messageNameMap.put(GiftReceiveMessageReq.class.getName(),189);
		messageNameMap.put(GiftReceiveMessageResp.class.getName(),190);
		messageNameMap.put(AreaCityListMessageReq.class.getName(),191);
		messageNameMap.put(AreaCityListMessageResp.class.getName(),192);
		//新领地消息
		messageNameMap.put(ManorNewMessageReq.class.getName(),193);
		// From ManorNewMessageResp at 194 through CorpsJoinTypeUpdateMessageResp at 220 every id
		// is used once. Requests sit on the odd ids.
		messageNameMap.put(ManorNewMessageResp.class.getName(),194);
		messageNameMap.put(MailChatMessageReq.class.getName(),195);
		messageNameMap.put(MailChatMessageResp.class.getName(),196);
		messageNameMap.put(ListNotReadCountMessageReq.class.getName(),197);
		messageNameMap.put(ListNotReadCountMessageResp.class.getName(),198);
		messageNameMap.put(ChatInfoListMessageReq.class.getName(),199);
		messageNameMap.put(ChatInfoListMessageResp.class.getName(),200);
		// LiegeSortMessageReq at 201 and CorpsSortMessageReq at 207 are separate keys from the
		// sort responses at 128 to 142. Each class name maps to exactly one id.
		messageNameMap.put(LiegeSortMessageReq.class.getName(),201);
		messageNameMap.put(LiegeSortMessageResp.class.getName(),202);
		messageNameMap.put(CorpsDeputyMembersMessageReq.class.getName(),203);
		messageNameMap.put(CorpsDeputyMembersMessageResp.class.getName(),204);
		messageNameMap.put(LiegeSoldierListMessageReq.class.getName(),205);
		messageNameMap.put(LiegeSoldierListMessageResp.class.getName(),206);
		messageNameMap.put(CorpsSortMessageReq.class.getName(),207);
		messageNameMap.put(CorpsSortMessageResp.class.getName(),208);
		messageNameMap.put(CountryTreasuryMessageReq.class.getName(),209);
		messageNameMap.put(CountryTreasuryMessageResp.class.getName(),210);
		messageNameMap.put(CountrySortMessageReq.class.getName(),211);
		messageNameMap.put(CountrySortMessageResp.class.getName(),212);
		messageNameMap.put(CountryScienceMessageReq.class.getName(),213);
		messageNameMap.put(CountryScienceMessageResp.class.getName(),214);
		messageNameMap.put(CityDefenceMessageReq.class.getName(),215);
		messageNameMap.put(CityDefenceMessageResp.class.getName(),216);
		messageNameMap.put(CorpsCheckListMessageReq.class.getName(),217);
		messageNameMap.put(CorpsCheckListMessageResp.class.getName(),218);
		messageNameMap.put(CorpsJoinTypeUpdateMessageReq.class.getName(),219);
		messageNameMap.put(CorpsJoinTypeUpdateMessageResp.class.getName(),220);
		//任务列表显示消息
		messageNameMap.put(TaskListMessageReq.class.getName(),221);
		// TaskListMessageResp at 222 pairs with TaskListMessageReq at 221. TaskDetailMessageReq
		// and TaskDetailMessageResp come later, at 251 and 252.
		messageNameMap.put(TaskListMessageResp.class.getName(),222);
		//军团人数更新消息
		messageNameMap.put(CorpsMembersLimitMessageReq.class.getName(),223);
		messageNameMap.put(CorpsMembersLimitMessageResp.class.getName(),224);
		//副团长任免消息
		messageNameMap.put(CorpsAssignDeputyMessageReq.class.getName(),225);
		messageNameMap.put(CorpsAssignDeputyMessageResp.class.getName(),226);
		messageNameMap.put(CorpsFireDeputyMessageReq.class.getName(),227);
		messageNameMap.put(CorpsFireDeputyMessageResp.class.getName(),228);
		//赠送城市增幅BUFF消息
		messageNameMap.put(CityIncreGiftAddMessageReq.class.getName(),229);
		messageNameMap.put(CityIncreGiftAddMessageResp.class.getName(),230);
		//修路消息
		messageNameMap.put(RoadRepairMessageReq.class.getName(),231);
		messageNameMap.put(RoadRepairMessageResp.class.getName(),232);
		messageNameMap.put(WallRepairMessageReq.class.getName(),233);
		messageNameMap.put(WallRepairMessageResp.class.getName(),234);
		// The TeacherRequest trio at 235 to 240 and the ClassRequest trio at 241 to 246 each hold
		// three request/response pairs. Each pair has an odd request id.
		messageNameMap.put(TeacherRequestMessageReq.class.getName(),235);
		messageNameMap.put(TeacherRequestMessageResp.class.getName(),236);
		messageNameMap.put(TeacherRequestCheckMessageReq.class.getName(),237);
		messageNameMap.put(TeacherRequestCheckMessageResp.class.getName(),238);
		messageNameMap.put(TeacherRequestRefuseMessageReq.class.getName(),239);
		messageNameMap.put(TeacherRequestRefuseMessageResp.class.getName(),240);

		messageNameMap.put(ClassRequestMessageReq.class.getName(),241);
		messageNameMap.put(ClassRequestMessageResp.class.getName(),242);
		messageNameMap.put(ClassRequestCheckMessageReq.class.getName(),243);
		messageNameMap.put(ClassRequestCheckMessageResp.class.getName(),244);
		messageNameMap.put(ClassRequestRefuseMessageReq.class.getName(),245);
		messageNameMap.put(ClassRequestRefuseMessageResp.class.getName(),246);
		messageNameMap.put(CorpsDetailMessageReq.class.getName(),247);
		messageNameMap.put(CorpsDetailMessageResp.class.getName(),248);
		messageNameMap.put(CorpsCreateMessageReq.class.getName(),249);
		messageNameMap.put(CorpsCreateMessageResp.class.getName(),250);
		messageNameMap.put(TaskDetailMessageReq.class.getName(),251);
		messageNameMap.put(TaskDetailMessageResp.class.getName(),252);
		messageNameMap.put(CorpsAssignHeadMessageReq.class.getName(),253);
		messageNameMap.put(CorpsAssignHeadMessageResp.class.getName(),254);
		messageNameMap.put(CityImposeTaxMessageReq.class.getName(),255);
		// CityImposeTaxMessageResp takes 256, one more than an unsigned byte can hold. The
		// constructor narrows ids to short, which keeps 256 and every larger id up to 699
		// unchanged.
		messageNameMap.put(CityImposeTaxMessageResp.class.getName(),256);
		//道具背包、道具查询及使用消息
		messageNameMap.put(PropPackMessageReq.class.getName(),257);
		messageNameMap.put(PropPackMessageResp.class.getName(),258);
		messageNameMap.put(PropUseListMessageReq.class.getName(),259);
		messageNameMap.put(PropUseListMessageResp.class.getName(),260);
		// EventListMessageReq at 261 and EventListMessageResp at 262 sit between PropUseList at
		// 259/260 and PropUse at 263/264. Their ids come only from this position.
		messageNameMap.put(EventListMessageReq.class.getName(),261);
		messageNameMap.put(EventListMessageResp.class.getName(),262);
		messageNameMap.put(PropUseMessageReq.class.getName(),263);
		messageNameMap.put(PropUseMessageResp.class.getName(),264);
		//游说武将消息
		messageNameMap.put(GeneralLoyaltyMessageReq.class.getName(),265);
		messageNameMap.put(GeneralLoyaltyMessageResp.class.getName(),266);
		//军团管理消息
		messageNameMap.put(CorpsManageMessageReq.class.getName(),267);
		messageNameMap.put(CorpsManageMessageResp.class.getName(),268);
		//金币消息
		messageNameMap.put(GoldResourceChangeMessageReq.class.getName(),269);
		messageNameMap.put(GoldResourceChangeMessageResp.class.getName(),270);
		//领主背包信息增量通知
		messageNameMap.put(LiegePackChangeMessageReq.class.getName(),271);
		messageNameMap.put(LiegePackChangeMessageResp.class.getName(),272);
		//宝箱开箱消息
		messageNameMap.put(PackageOpenMessageReq.class.getName(),273);
		messageNameMap.put(PackageOpenMessageResp.class.getName(),274);
		//角色名称修改消息
		messageNameMap.put(ManorNameModifyMessageReq.class.getName(),275);
		messageNameMap.put(ManorNameModifyMessageResp.class.getName(),276);
		// CorpsRemoveMessageReq takes 277 right after ManorNameModifyMessageResp at 276. The ids
		// stay contiguous across unrelated classes.
		messageNameMap.put(CorpsRemoveMessageReq.class.getName(),277);
		messageNameMap.put(CorpsRemoveMessageResp.class.getName(),278);
		messageNameMap.put(LiegeByNameMessageReq.class.getName(),279);
		messageNameMap.put(LiegeByNameMessageResp.class.getName(),280);
		//间谍消息
		messageNameMap.put(DetectMessageReq.class.getName(),281);
		messageNameMap.put(DetectMessageResp.class.getName(),282);
		messageNameMap.put(DetectCancelMessageReq.class.getName(),283);
		messageNameMap.put(DetectCancelMessageResp.class.getName(),284);
		// 调动消息
		messageNameMap.put(DispatchMessageReq.class.getName(),285);
		messageNameMap.put(DispatchMessageResp.class.getName(),286);
		// 调动取消
		messageNameMap.put(DispatchCancelMessageReq.class.getName(),287);
		// From DetectMessageReq at 281 through AttackCityCancelMessageResp at 310, each fight.vo
		// request takes an odd id and its response the next even one.
		messageNameMap.put(DispatchCancelMessageResp.class.getName(),288);
		// 军情列表
		messageNameMap.put(MilitarySituationListMessageReq.class.getName(),289);
		messageNameMap.put(MilitarySituationListMessageResp.class.getName(),290);
		// 增援
		messageNameMap.put(DefenceMessageReq.class.getName(),291);
		messageNameMap.put(DefenceMessageResp.class.getName(),292);
		// 增援取消
		messageNameMap.put(DefenceCancelMessageReq.class.getName(),293);
		messageNameMap.put(DefenceCancelMessageResp.class.getName(),294);
		// 掠夺
		messageNameMap.put(PlunderMessageReq.class.getName(),295);
		messageNameMap.put(PlunderMessageResp.class.getName(),296);
		// 掠夺取消
		messageNameMap.put(PlunderCancelMessageReq.class.getName(),297);
		messageNameMap.put(PlunderCancelMessageResp.class.getName(),298);
		// 封锁
		messageNameMap.put(BlockMessageReq.class.getName(),299);
		// BlockMessageReq at 299 and BlockCancelMessageReq at 301 are distinct keys with
		// consecutive pairs. Cancelling a block has its own id, 301, not a flag on 299.
		messageNameMap.put(BlockMessageResp.class.getName(),300);
		// 封锁取消
		messageNameMap.put(BlockCancelMessageReq.class.getName(),301);
		messageNameMap.put(BlockCancelMessageResp.class.getName(),302);
		// 切断
		messageNameMap.put(CutSourceMessageReq.class.getName(),303);
		messageNameMap.put(CutSourceMessageResp.class.getName(),304);
		// 切断取消
		messageNameMap.put(CutSourceCancelMessageReq.class.getName(),305);
		messageNameMap.put(CutSourceCancelMessageResp.class.getName(),306);
		// 攻城
		messageNameMap.put(AttackCityMessageReq.class.getName(),307);
		messageNameMap.put(AttackCityMessageResp.class.getName(),308);
		// 攻城取消
		messageNameMap.put(AttackCityCancelMessageReq.class.getName(),309);
		messageNameMap.put(AttackCityCancelMessageResp.class.getName(),310);
		// Ids 311 and 312 go to no class. StationListMessageReq resumes at 313.
		messageNameMap.put(StationListMessageReq.class.getName(),313);
		messageNameMap.put(StationListMessageResp.class.getName(),314);
		// 战报详细
		messageNameMap.put(WarReportDetailMessageReq.class.getName(),315);
		messageNameMap.put(WarReportDetailMessageResp.class.getName(),316);
		// 召回，后写入的 317/318 生效
		messageNameMap.put(FightRecallMessageReq.class.getName(),319);
		messageNameMap.put(FightRecallMessageResp.class.getName(),320);
		// After this put and the next, the FightRecall entries hold 317 and 318. Nothing else in
		// the table maps to 319 or 320, so get(short) returns null for those two ids.
		messageNameMap.put(FightRecallMessageReq.class.getName(),317);
		messageNameMap.put(FightRecallMessageResp.class.getName(),318);
		// WarSpoilsDetailMessageReq starts at 321. From here through FightChangeMessageResp at 383
		// no id is skipped.
		messageNameMap.put(WarSpoilsDetailMessageReq.class.getName(),321);
		messageNameMap.put(WarSpoilsDetailMessageResp.class.getName(),322);
		messageNameMap.put(MailDetectDetailMessageReq.class.getName(),323);
		messageNameMap.put(MailDetectDetailMessageResp.class.getName(),324);
		messageNameMap.put(FightResultMessageReq.class.getName(),325);
		messageNameMap.put(FightResultMessageResp.class.getName(),326);
		messageNameMap.put(CityDetailMessageReq.class.getName(),327);
		messageNameMap.put(CityDetailMessageResp.class.getName(),328);
		//军情
		messageNameMap.put(SituationDetailMessageReq.class.getName(),329);
		messageNameMap.put(SituationDetailMessageResp.class.getName(),330);
		messageNameMap.put(FightGeneralInfoMessageReq.class.getName(),331);
		messageNameMap.put(FightGeneralInfoMessageResp.class.getName(),332);
		//战斗信息
		messageNameMap.put(FightMessageReq.class.getName(),333);
		// FightMessageReq and FightMessageResp take 333 and 334. They are separate keys from
		// FightChangeMessageResp at 383 and FightResultMessageReq at 325.
		messageNameMap.put(FightMessageResp.class.getName(),334);
		// 返回地图信息
		messageNameMap.put(CityMapMessageReq.class.getName(),335);
		messageNameMap.put(CityMapMessageResp.class.getName(),336);
		// 关注结束
		messageNameMap.put(MilitarySituationEndMessageReq.class.getName(),337);
		messageNameMap.put(MilitarySituationEndMessageResp.class.getName(),338);
		// 战书
		messageNameMap.put(FightStrategyMessageReq.class.getName(),339);
		messageNameMap.put(FightStrategyMessageResp.class.getName(),340);
		// 回归
		messageNameMap.put(FightRtnMessageReq.class.getName(),341);
		messageNameMap.put(FightRtnMessageResp.class.getName(),342);
		// 选择攻击
		messageNameMap.put(FightSelectAttackMessageReq.class.getName(),343);
		messageNameMap.put(FightSelectAttackMessageResp.class.getName(),344);
		// 攻击目标
		messageNameMap.put(FightAttackTargetMessageReq.class.getName(),345);
		messageNameMap.put(FightAttackTargetMessageResp.class.getName(),346);
		// FightStrategyQueryMessageReq at 347 has its own pair, separate from
		// FightStrategyMessageReq at 339. A lookup of either class returns only its own id.
		messageNameMap.put(FightStrategyQueryMessageReq.class.getName(),347);
		messageNameMap.put(FightStrategyQueryMessageResp.class.getName(),348);
		// 攻占
		messageNameMap.put(ManorCaptureMessageReq.class.getName(),349);
		messageNameMap.put(ManorCaptureMessageResp.class.getName(),350);
		// 增援
		messageNameMap.put(StationDefenceListMessageReq.class.getName(),351);
		messageNameMap.put(StationDefenceListMessageResp.class.getName(),352);
		// The equipment.vo classes here drop the Message part of the usual suffix. The table only
		// compares full names, so GeneralEquipmentReq still resolves to 353.
		messageNameMap.put(GeneralEquipmentReq.class.getName(),353);
		messageNameMap.put(GeneralEquipmentResp.class.getName(),354);
		// 装载
		messageNameMap.put(GeneralEquipmentLoadReq.class.getName(),355);
		messageNameMap.put(GeneralEquipmentLoadResp.class.getName(),356);
		// 卸载
		messageNameMap.put(GeneralEquipmentUnloadReq.class.getName(),357);
		messageNameMap.put(GeneralEquipmentUnloadResp.class.getName(),358);
		// 可强化装备
		messageNameMap.put(EquipmentFirmQueryReq.class.getName(),359);
		messageNameMap.put(EquipmentFirmQueryResp.class.getName(),360);
		// 强化装备
		messageNameMap.put(EquipmentFirmReq.class.getName(),361);
		messageNameMap.put(EquipmentFirmResp.class.getName(),362);
		//解救
		messageNameMap.put(RescueGeneralMessageReq.class.getName(),363);
		messageNameMap.put(RescueGeneralMessageResp.class.getName(),364);
		// 行军
		messageNameMap.put(FightMarchMessageReq.class.getName(),365);
		messageNameMap.put(FightMarchMessageResp.class.getName(),366);
		// 放逐
		messageNameMap.put(AbandonGeneralMessageReq.class.getName(),367);
		messageNameMap.put(AbandonGeneralMessageResp.class.getName(),368);
		//释放
		messageNameMap.put(ReleaseGeneralMessageReq.class.getName(),369);
		messageNameMap.put(ReleaseGeneralMessageResp.class.getName(),370);
		// CityMasterStepMessageReq at 371 and CityMasterStepMessageResp at 372 follow
		// ReleaseGeneral at 369 and 370. They keep requests on odd ids.
		messageNameMap.put(CityMasterStepMessageReq.class.getName(),371);
		messageNameMap.put(CityMasterStepMessageResp.class.getName(),372);
		// 请求返回
		messageNameMap.put(FightRtnSceneMessageReq.class.getName(),373);
		messageNameMap.put(FightRtnSceneMessageResp.class.getName(),374);
		messageNameMap.put(SourceListMessageReq.class.getName(),375);
		messageNameMap.put(SourceListMessageResp.class.getName(),376);
		// FightResetMessageReq takes 377 and FightResetMessageResp takes 378. These are the last
		// fight pair before ManorChangeCity at 379.
		messageNameMap.put(FightResetMessageReq.class.getName(),377);
		messageNameMap.put(FightResetMessageResp.class.getName(),378);
		// 迁移 city
		messageNameMap.put(ManorChangeCityMessageReq.class.getName(),379);
		messageNameMap.put(ManorChangeCityMessageResp.class.getName(),380);
		// 世界消息
		messageNameMap.put(WorldNewsMessageReq.class.getName(),381);
		messageNameMap.put(WorldNewsMessageResp.class.getName(),382);
		// 战斗
		messageNameMap.put(FightChangeMessageResp.class.getName(),383);
		// 登入游戏
		messageNameMap.put(LoginServerMessageReq.class.getName(),384);
		// FightChangeMessageResp takes 383 alone, which flips the parity. From
		// LoginServerMessageReq at 384 through ChannelsRegisterMessageResp at 395, each request
		// holds the even id and its response the odd one, for example 384 and 385.
		messageNameMap.put(LoginServerMessageResp.class.getName(),385);
		// 注册
		messageNameMap.put(RegisterMessageReq.class.getName(),386);
		messageNameMap.put(RegisterMessageResp.class.getName(),387);
		// 选服
		messageNameMap.put(SeletorServerMessageReq.class.getName(),388);
		messageNameMap.put(SeletorServerMessageResp.class.getName(),389);
		// 服务器列表
		messageNameMap.put(ServerSeletorListMessageReq.class.getName(),390);
		messageNameMap.put(ServerSeletorListMessageResp.class.getName(),391);
		// 渠道账号登入
		messageNameMap.put(ChannelsLoginMessageReq.class.getName(),392);
		messageNameMap.put(ChannelsLoginMessageResp.class.getName(),393);
		// 渠道账号注册
		messageNameMap.put(ChannelsRegisterMessageReq.class.getName(),394);
		messageNameMap.put(ChannelsRegisterMessageResp.class.getName(),395);
		// 增援列表
		messageNameMap.put(DispatchManorListMessageReq.class.getName(),397);
		// Id 396 is assigned to no class. DispatchManorListMessageReq at 397 returns to odd
		// requests and even responses.
		messageNameMap.put(DispatchManorListMessageResp.class.getName(),398);
		// 连接服务器
		messageNameMap.put(ConnectServerMessageReq.class.getName(),399);
		messageNameMap.put(ConnectServerMessageResp.class.getName(),400);
		// 登入游戏 会话
		messageNameMap.put(ServerSessionMessageReq.class.getName(),403);
		// Ids 401 and 402 go to no class, between ConnectServerMessageResp at 400 and
		// ServerSessionMessageReq at 403.
		messageNameMap.put(ServerSessionMessageResp.class.getName(),404);
		// 退出
		messageNameMap.put(ExitLoginMessageReq.class.getName(),405);
		messageNameMap.put(ExitLoginMessageResp.class.getName(),406);
		// CityCoordinateMessageReq at 407 continues the gap-free run that lasts from 403 up to
		// CheckSessionMessageResp at 417.
		messageNameMap.put(CityCoordinateMessageReq.class.getName(),407);
		messageNameMap.put(CityCoordinateMessageResp.class.getName(),408);
		// 领主装备材料信息
		messageNameMap.put(LiegeEquipmentInfoMessageReq.class.getName(),409);
		messageNameMap.put(LiegeEquipmentInfoMessageResp.class.getName(),410);
		// MailInitMessageReq at 411 and MailInitMessageResp at 412 come from mail.vo. They sit
		// between common.vo and prop.vo entries, which shows that ids ignore package grouping.
		messageNameMap.put(MailInitMessageReq.class.getName(),411);
		messageNameMap.put(MailInitMessageResp.class.getName(),412);
		// 丢弃道具
		messageNameMap.put(PropAbandonMessageReq.class.getName(),413);
		messageNameMap.put(PropAbandonMessageResp.class.getName(),414);
		// 退出登入请求
		messageNameMap.put(LogoutMessageReq.class.getName(),415);
		messageNameMap.put(LogoutMessageResp.class.getName(),416);
		// CheckSessionMessageResp at 417 has no request class in this table. Id 418 goes to no
		// class, so the next pair starts at 419.
		messageNameMap.put(CheckSessionMessageResp.class.getName(),417);
		// 增援详细
		messageNameMap.put(DefenceDispatchDetailMessageReq.class.getName(),419);
		messageNameMap.put(DefenceDispatchDetailMessageResp.class.getName(),420);
		// 城市变化
		messageNameMap.put(CityChangeNoticeMessageResp.class.getName(),421);
		// CityChangeNoticeMessageResp holds 421 alone and 422 is skipped. FgeneralSortMessageReq
		// therefore starts on the odd id 423, and the run continues with no gap up to 469.
		messageNameMap.put(FgeneralSortMessageReq.class.getName(),423);
		messageNameMap.put(FgeneralSortMessageResp.class.getName(),424);
		// 每日签到
		messageNameMap.put(EveryDaySignMessageReq.class.getName(),425);
		messageNameMap.put(EveryDaySignMessageResp.class.getName(),426);
		// 签到请求
		messageNameMap.put(EveryDaySignInMessageReq.class.getName(),427);
		messageNameMap.put(EveryDaySignInMessageResp.class.getName(),428);
		messageNameMap.put(EveryDaySignProMessageReq.class.getName(),429);
		messageNameMap.put(EveryDaySignProMessageResp.class.getName(),430);
		// 功劳排行
		messageNameMap.put(AchieveContributeSortMessageReq.class.getName(),431);
		messageNameMap.put(AchieveContributeSortMessageResp.class.getName(),432);
		messageNameMap.put(EditionQueryMessageReq.class.getName(),433);
		messageNameMap.put(EditionQueryMessageResp.class.getName(),434);
		// LoginServerRemoveSessionMessageReq at 435 is a separate key from LoginServerMessageReq
		// at 384. Registering one does not make the other retrievable.
		messageNameMap.put(LoginServerRemoveSessionMessageReq.class.getName(),435);
		messageNameMap.put(LoginServerRemoveSessionMessageResp.class.getName(),436);
		messageNameMap.put(GeneralArmyBatchUpdateMessageReq.class.getName(),437);
		messageNameMap.put(GeneralArmyBatchUpdateMessageResp.class.getName(),438);
		// 发送资源给增援
		messageNameMap.put(LiegeStationResourcesMessageReq.class.getName(),439);
		messageNameMap.put(LiegeStationResourcesMessageResp.class.getName(),440);
		// 前往
		messageNameMap.put(FightMarchBeginMessageReq.class.getName(),441);
		messageNameMap.put(FightMarchBeginMessageResp.class.getName(),442);
		messageNameMap.put(LiegeStationResourcesDetailMessageReq.class.getName(),443);
		messageNameMap.put(LiegeStationResourcesDetailMessageResp.class.getName(),444);
		// 购买道具
		messageNameMap.put(ShoppingMallMessageReq.class.getName(),445);
		messageNameMap.put(ShoppingMallMessageResp.class.getName(),446);
		messageNameMap.put(BuyPropMessageReq.class.getName(),447);
		messageNameMap.put(BuyPropMessageResp.class.getName(),448);
		// ManorNewNeedMessageReq at 449 has no numeric link to ManorNewMessageReq at 193. Each
		// class keeps its own fixed id.
		messageNameMap.put(ManorNewNeedMessageReq.class.getName(),449);
		messageNameMap.put(ManorNewNeedMessageResp.class.getName(),450);
		messageNameMap.put(LiegeRandNameMessageReq.class.getName(),451);
		messageNameMap.put(LiegeRandNameMessageResp.class.getName(),452);
		// 心跳
		messageNameMap.put(HeartBeatMessageReq.class.getName(),453);
		messageNameMap.put(HeartBeatMessageResp.class.getName(),454);
		// 增产
		messageNameMap.put(IncreaseProductionMessageReq.class.getName(),455);
		messageNameMap.put(IncreaseProductionMessageResp.class.getName(),456);
		// CorpsMemberOutMessageReq at 457 and StationSourceAbandonMessageReq at 459 keep odd
		// requests throughout the 443 to 468 stretch.
		messageNameMap.put(CorpsMemberOutMessageReq.class.getName(),457);
		messageNameMap.put(CorpsMemberOutMessageResp.class.getName(),458);
		messageNameMap.put(StationSourceAbandonMessageReq.class.getName(),459);
		messageNameMap.put(StationSourceAbandonMessageResp.class.getName(),460);
		messageNameMap.put(LiegeMarketInfoMessageReq.class.getName(),461);
		messageNameMap.put(LiegeMarketInfoMessageResp.class.getName(),462);
		//市场资源购买消息
		messageNameMap.put(BuyMarketResourceMessageReq.class.getName(),463);
		messageNameMap.put(BuyMarketResourceMessageResp.class.getName(),464);
		messageNameMap.put(RescueGeneralNeedMessageReq.class.getName(),465);
		messageNameMap.put(RescueGeneralNeedMessageResp.class.getName(),466);
		messageNameMap.put(LiegeSalaryMessageReq.class.getName(),467);
		messageNameMap.put(LiegeSalaryMessageResp.class.getName(),468);
		// NoticeMessageResp at 469 has no request class in this table, and 470 goes to no class.
		// StudentExpelMessageReq therefore starts at 471.
		messageNameMap.put(NoticeMessageResp.class.getName(),469);
		//解除师生请求消息
		messageNameMap.put(StudentExpelMessageReq.class.getName(),471);
		messageNameMap.put(StudentExpelMessageResp.class.getName(),472);
		messageNameMap.put(StudentRemoveMessageReq.class.getName(),473);
		messageNameMap.put(StudentRemoveMessageResp.class.getName(),474);
		//领主重选国家
		messageNameMap.put(ReselectCountryMessageReq.class.getName(),475);
		messageNameMap.put(ReselectCountryMessageResp.class.getName(),476);
		// AbandonManorMessageReq at 477 sits inside the gap-free run from 471 through
		// ProductInfoGeneralMessageResp at 524.
		messageNameMap.put(AbandonManorMessageReq.class.getName(),477);
		messageNameMap.put(AbandonManorMessageResp.class.getName(),478);
		messageNameMap.put(ApplyResourceMailDetailMessageReq.class.getName(),479);
		messageNameMap.put(ApplyResourceMailDetailMessageResp.class.getName(),480);
		messageNameMap.put(ApplyResourceAgreeMessageReq.class.getName(),481);
		messageNameMap.put(ApplyResourceAgreeMessageResp.class.getName(),482);
		//充值功能
		messageNameMap.put(PayOrderNoMessageReq.class.getName(),483);
		messageNameMap.put(PayOrderNoMessageResp.class.getName(),484);
		messageNameMap.put(ApplyResourceRefuseMessageReq.class.getName(),485);
		messageNameMap.put(ApplyResourceRefuseMessageResp.class.getName(),486);
		//支援消息
		messageNameMap.put(CountryContributeMessageReq.class.getName(),487);
		messageNameMap.put(CountryContributeMessageResp.class.getName(),488);
		messageNameMap.put(CountryContributeCommitMessageReq.class.getName(),489);
		messageNameMap.put(CountryContributeCommitMessageResp.class.getName(),490);
		messageNameMap.put(CountryImposeTaxMessageReq.class.getName(),491);
		messageNameMap.put(CountryImposeTaxMessageResp.class.getName(),492);
		messageNameMap.put(QueryCountryImposeTaxMessageReq.class.getName(),493);
		messageNameMap.put(QueryCountryImposeTaxMessageResp.class.getName(),494);
		// IsJoinCorpsMessageReq at 495 and FightReplayMessageReq at 496 are requests with no
		// response class in this table. They take consecutive ids, so 496 is an even request id.
		messageNameMap.put(IsJoinCorpsMessageReq.class.getName(),495);
		messageNameMap.put(FightReplayMessageReq.class.getName(),496);
		// CityDispatchMessageReq takes 497 and its Resp 498. After the two lone requests above,
		// the odd-request order resumes.
		messageNameMap.put(CityDispatchMessageReq.class.getName(),497);
		messageNameMap.put(CityDispatchMessageResp.class.getName(),498);
		//平台赠送道具消息
		messageNameMap.put(KeyGiftReceiveMessageReq.class.getName(),499);
		messageNameMap.put(KeyGiftReceiveMessageResp.class.getName(),500);
		// The ContinueLoins group spans 501 to 510, plus MailContinueLoinsDetail at 507/508.
		// ContinueLoinsDayTime comes much later, at 617 and 618.
		messageNameMap.put(ContinueLoinsMessageReq.class.getName(),501);
		messageNameMap.put(ContinueLoinsMessageResp.class.getName(),502);
		messageNameMap.put(ContinueLoinsDispMessageReq.class.getName(),503);
		messageNameMap.put(ContinueLoinsDispMessageResp.class.getName(),504);
		messageNameMap.put(ContinueLoinsDialogMessageReq.class.getName(),505);
		messageNameMap.put(ContinueLoinsDialogMessageResp.class.getName(),506);
		messageNameMap.put(MailContinueLoinsDetailMessageReq.class.getName(),507);
		messageNameMap.put(MailContinueLoinsDetailMessageResp.class.getName(),508);
		messageNameMap.put(ContinueLoinsCancelMessageReq.class.getName(),509);
		messageNameMap.put(ContinueLoinsCancelMessageResp.class.getName(),510);
		//交易市场消息
		messageNameMap.put(SaleEquipmentMessageReq.class.getName(),511);
		messageNameMap.put(SaleEquipmentMessageResp.class.getName(),512);
		messageNameMap.put(MySaleMessageReq.class.getName(),513);
		messageNameMap.put(MySaleMessageResp.class.getName(),514);
		messageNameMap.put(SaleClickMessageReq.class.getName(),515);
		messageNameMap.put(SaleClickMessageResp.class.getName(),516);
		messageNameMap.put(SaleGetVerifCodeMessageReq.class.getName(),517);
		messageNameMap.put(SaleGetVerifCodeMessageResp.class.getName(),518);
		messageNameMap.put(BoundMobileMessageReq.class.getName(),519);
		messageNameMap.put(BoundMobileMessageResp.class.getName(),520);
		messageNameMap.put(SaleProductMessageReq.class.getName(),521);
		messageNameMap.put(SaleProductMessageResp.class.getName(),522);
		messageNameMap.put(ProductInfoMessageReq.class.getName(),523);
		// ProductInfoMessageReq at 523 is followed by two response classes.
		// ProductInfoGeneralMessageResp takes 524 and, after the unassigned 525,
		// ProductInfoEquipmentMessageResp takes 526.
		messageNameMap.put(ProductInfoGeneralMessageResp.class.getName(),524);
		messageNameMap.put(ProductInfoEquipmentMessageResp.class.getName(),526);
		messageNameMap.put(SaleGeneralMessageReq.class.getName(),527);
		messageNameMap.put(SaleGeneralMessageResp.class.getName(),528);
		// SaleProductSelMessageReq at 529 is followed by two info responses at 530 and 531. Id 532
		// goes to no class, and BidMessageReq starts at 533.
		messageNameMap.put(SaleProductSelMessageReq.class.getName(),529);
		messageNameMap.put(SaleEquipmentInfoMessageResp.class.getName(),530);
		messageNameMap.put(SaleGeneralInfoMessageResp.class.getName(),531);
		messageNameMap.put(BidMessageReq.class.getName(),533);
		messageNameMap.put(BidMessageResp.class.getName(),534);
		messageNameMap.put(OneMouthPriceMessageReq.class.getName(),535);
		messageNameMap.put(OneMouthPriceMessageResp.class.getName(),536);
		messageNameMap.put(SaleCancelMessageReq.class.getName(),537);
		messageNameMap.put(SaleCancelMessageResp.class.getName(),538);
		messageNameMap.put(VipInfoMessageReq.class.getName(),539);
		messageNameMap.put(VipInfoMessageResp.class.getName(),540);
		messageNameMap.put(GetGoodsMessageReq.class.getName(),541);
		messageNameMap.put(GetGoodsMessageResp.class.getName(),542);
		messageNameMap.put(SaleGeneralListMessageReq.class.getName(),543);
		messageNameMap.put(SaleGeneralListMessageResp.class.getName(),544);
		messageNameMap.put(BidOrOneMouthClickMessageReq.class.getName(),545);
		messageNameMap.put(BidOrOneMouthClickMessageResp.class.getName(),546);
		// LiegeStatusCancelMessageReq takes 547, separate from LiegeStatusMessageReq at 83. The
		// run from 533 to 560 has no gap.
		messageNameMap.put(LiegeStatusCancelMessageReq.class.getName(),547);
		messageNameMap.put(LiegeStatusCancelMessageResp.class.getName(),548);

		//联盟新玩法
		messageNameMap.put(CityImposeTogetherMessageReq.class.getName(),549);
		messageNameMap.put(CityImposeTogetherMessageResp.class.getName(),550);
		//一键注册消息
		messageNameMap.put(OneKeyRegisterMessageReq.class.getName(),551);
		messageNameMap.put(OneKeyRegisterMessageResp.class.getName(),552);
		// UpdateAccountPasswordMessageReq at 553 follows the OneKeyRegister pair at 551 and 552.
		// Requests stay on odd ids here.
		messageNameMap.put(UpdateAccountPasswordMessageReq.class.getName(),553);
		messageNameMap.put(UpdateAccountPasswordMessageResp.class.getName(),554);
		messageNameMap.put(FightOutMessageReq.class.getName(),555);
		messageNameMap.put(FightOutMessageResp.class.getName(),556);
		
		//状态是否改变消息
		messageNameMap.put(IsChangeMessageReq.class.getName(),557);
		messageNameMap.put(IsChangeMessageResp.class.getName(),558);
		//请求开服时间
		messageNameMap.put(OpenServerTimeMessageReq.class.getName(),559);
		messageNameMap.put(OpenServerTimeMessageResp.class.getName(),560);
		
		// Id 561 is skipped. Pay360OrderNoMessageResp takes 562 with no request class, and from
		// there no id is skipped up to 634.
		messageNameMap.put(Pay360OrderNoMessageResp.class.getName(),562);
		messageNameMap.put(GetTokenAnd360IdMessageReq.class.getName(),563);
		messageNameMap.put(GetTokenAnd360IdMessageResp.class.getName(),564);
		//注册消息
		messageNameMap.put(RegisterOtherMessageReq.class.getName(),565);
		messageNameMap.put(RegisterOtherMessageResp.class.getName(),566);
		// OneKeyRegisterOtherMessageReq at 567 and RegisterOtherMessageReq at 565 are keys
		// distinct from OneKeyRegister at 551 and Register at 386.
		messageNameMap.put(OneKeyRegisterOtherMessageReq.class.getName(),567);
		messageNameMap.put(OneKeyRegisterOtherMessageResp.class.getName(),568);
		//重置交易密码消息
		messageNameMap.put(ResetSalePasswordMessageReq.class.getName(),569);
		messageNameMap.put(ResetSalePasswordMessageResp.class.getName(),570);
		
		//更换国家消息
		messageNameMap.put(ChangeCountryMessageReq.class.getName(),571);
		messageNameMap.put(ChangeCountryMessageResp.class.getName(),572);
		messageNameMap.put(ChangeCountryNeedGoldMessageReq.class.getName(),573);
		messageNameMap.put(ChangeCountryNeedGoldMessageResp.class.getName(),574);
		messageNameMap.put(ChangeCountryListMessageReq.class.getName(),575);
		messageNameMap.put(ChangeCountryListMessageResp.class.getName(),576);
		
		//更新版本管理
		messageNameMap.put(EditionUpdateMessageReq.class.getName(), 577);
		// From here the puts put a space after the comma. That has no effect; EditionUpdate simply
		// takes 577 and 578 after ChangeCountryList at 575 and 576.
		messageNameMap.put(EditionUpdateMessageResp.class.getName(), 578);
		
		//客户端错误日志
		messageNameMap.put(ClientErrorLogMessageReq.class.getName(), 579);
		messageNameMap.put(ClientErrorLogMessageResp.class.getName(), 580);

		//日志通知
		messageNameMap.put(LogDayNoticeMessageReq.class.getName(), 581);
		messageNameMap.put(LogDayNoticeMessageResp.class.getName(), 582);
		
		//支付通知
		messageNameMap.put(PayNotifyOrderNoMessageReq.class.getName(), 583);
		messageNameMap.put(PayNotifyOrderNoMessageResp.class.getName(), 584);
		
		//军团科技
		messageNameMap.put(CorpsContributionQueryMessageReq.class.getName(), 585);
		messageNameMap.put(CorpsContributionQueryMessageResp.class.getName(), 586);
		messageNameMap.put(CorpsContributeMessageReq.class.getName(), 587);
		messageNameMap.put(CorpsContributeMessageResp.class.getName(), 588);
		messageNameMap.put(CorpsTechnologyMessageReq.class.getName(), 589);
		messageNameMap.put(CorpsTechnologyMessageResp.class.getName(), 590);
		
		// FightReturnSpeedNeedMessageReq takes 591 and its Resp 592. They sit between the corps
		// pairs ending at 590 and the liveness pairs starting at 593.
		messageNameMap.put(FightReturnSpeedNeedMessageReq.class.getName(), 591);
		messageNameMap.put(FightReturnSpeedNeedMessageResp.class.getName(), 592);
		
		//活跃度
		messageNameMap.put(ActivityLivenessMessageReq.class.getName(), 593);
		messageNameMap.put(ActivityLivenessMessageResp.class.getName(), 594);
		messageNameMap.put(LivenessTaskDoneListMessageReq.class.getName(), 595);
		messageNameMap.put(LivenessTaskDoneListMessageResp.class.getName(), 596);
		messageNameMap.put(DayActiveTaskListMessageReq.class.getName(), 597);
		messageNameMap.put(DayActiveTaskListMessageResp.class.getName(), 598);
		messageNameMap.put(WelfareTaskDetailMessageReq.class.getName(), 599);
		messageNameMap.put(WelfareTaskDetailMessageResp.class.getName(), 600);
		
		//基金购买
		messageNameMap.put(FundRebatesDetailMessageReq.class.getName(), 601);
		messageNameMap.put(FundRebatesDetailMessageResp.class.getName(), 602);
		messageNameMap.put(FundBuyMessageReq.class.getName(), 603);
		messageNameMap.put(FundBuyMessageResp.class.getName(), 604);
		
		//武将训练的时间信息
		messageNameMap.put(GeneralPractiseNeedMessageReq.class.getName(), 605);
		messageNameMap.put(GeneralPractiseNeedMessageResp.class.getName(), 606);
		
		//战争科技
		messageNameMap.put(CountryScienceListMessageReq.class.getName(), 607);
		messageNameMap.put(CountryScienceListMessageResp.class.getName(), 608);
		messageNameMap.put(CountryScienceDetailMessageReq.class.getName(), 609);
		messageNameMap.put(CountryScienceDetailMessageResp.class.getName(), 610);
		messageNameMap.put(CountryScienceContributeMessageReq.class.getName(), 611);
		messageNameMap.put(CountryScienceContributeMessageResp.class.getName(), 612);
		// ChapterListMessageReq takes 613, while ChapterOpenMessageReq takes 641. Related names do
		// not share a range.
		messageNameMap.put(ChapterListMessageReq.class.getName(), 613);
		messageNameMap.put(ChapterListMessageResp.class.getName(), 614);
		messageNameMap.put(WarScienceListMessageReq.class.getName(), 615);
		messageNameMap.put(WarScienceListMessageResp.class.getName(), 616);
		messageNameMap.put(ContinueLoinsDayTimeMessageReq.class.getName(), 617);
		messageNameMap.put(ContinueLoinsDayTimeMessageResp.class.getName(), 618);
		
		//关卡挑战
		messageNameMap.put(BarrierListMessageReq.class.getName(), 619);
		messageNameMap.put(BarrierListMessageResp.class.getName(), 620);
		messageNameMap.put(BarrierDetailMessageReq.class.getName(), 621);
		messageNameMap.put(BarrierDetailMessageResp.class.getName(), 622);
		
		//默认登录服务器消息
		messageNameMap.put(DefultServerMessageReq.class.getName(), 623);
		messageNameMap.put(DefultServerMessageResp.class.getName(), 624);
		
		//服务器列表
		messageNameMap.put(ServerListMessageReq.class.getName(), 625);
		messageNameMap.put(ServerListMessageResp.class.getName(), 626);
		
		//直接选择服务器消息
		messageNameMap.put(SelectServerMessageReq.class.getName(), 627);
		messageNameMap.put(SelectServerMessageResp.class.getName(), 628);
		
		//得到领主信息
		messageNameMap.put(InfoLiegeMessageReq.class.getName(), 629);
		messageNameMap.put(InfoLiegeMessageResp.class.getName(), 630);
		
		//角色选择消息
		messageNameMap.put(RoleSelectMessageReq.class.getName(), 631);
		messageNameMap.put(RoleSelectMessageResp.class.getName(), 632);
		
		messageNameMap.put(WelfareTaskListMessageReq.class.getName(), 633);
		messageNameMap.put(WelfareTaskListMessageResp.class.getName(), 634);
		
		// Ids 635 and 636 go to no class, after WelfareTaskListMessageResp at 634. From
		// CorpsFightMessageReq at 637 no id is skipped up to 671.
		messageNameMap.put(CorpsFightMessageReq.class.getName(), 637);
		messageNameMap.put(CorpsFightMessageResp.class.getName(), 638);
		//跨服
		messageNameMap.put(CrossServiceBattlefieldMessageReq.class.getName(), 639);
		messageNameMap.put(CrossServiceBattlefieldMessageResp.class.getName(), 640);
		//战役
		messageNameMap.put(ChapterOpenMessageReq.class.getName(), 641);
		messageNameMap.put(ChapterOpenMessageResp.class.getName(), 642);

		//擂台赛
		messageNameMap.put(SelectLiegeChallengeMessageReq.class.getName(), 643);
		messageNameMap.put(SelectLiegeChallengeMessageResp.class.getName(), 644);
		messageNameMap.put(CompeteGeneralListMessageReq.class.getName(), 645);
		messageNameMap.put(CompeteGeneralListMessageResp.class.getName(), 646);
		messageNameMap.put(CompeteGeneralCrusadeMessageReq.class.getName(), 647);
		messageNameMap.put(CompeteGeneralCrusadeMessageResp.class.getName(), 648);
		
		// QuickAssignArmyMessageReq at 649 and QuickGeneralLoyaltyMessageReq at 651 keep odd
		// requests. Both come from common.vo, amid fight.vo classes.
		messageNameMap.put(QuickAssignArmyMessageReq.class.getName(), 649);
		messageNameMap.put(QuickAssignArmyMessageResp.class.getName(), 650);
		
		messageNameMap.put(QuickGeneralLoyaltyMessageReq.class.getName(), 651);
		messageNameMap.put(QuickGeneralLoyaltyMessageResp.class.getName(), 652);
		//擂台赛挑战消息
		messageNameMap.put(CompeteChallengeMessageReq.class.getName(), 653);
		messageNameMap.put(CompeteChallengeMessageResp.class.getName(), 654);
		//跨服 
		messageNameMap.put(CrossServiceCorpsFightMessageReq.class.getName(), 655);
		messageNameMap.put(CrossServiceCorpsFightMessageResp.class.getName(), 656);
		//跨服	
		messageNameMap.put(CropsMemberSignUpMessageReq.class.getName(), 657);
		messageNameMap.put(CropsMemberSignUpMessageResp.class.getName(), 658);
		//跨服
		messageNameMap.put(CrossServiceCorpsFightApplyMessageReq.class.getName(), 659);
		messageNameMap.put(CrossServiceCorpsFightApplyMessageResp.class.getName(), 660);
		//跨服	
		messageNameMap.put(CrossServiceTeamManagerMessageReq.class.getName(), 661);
		messageNameMap.put(CrossServiceTeamManagerMessageResp.class.getName(), 662);
		//跨服	
		messageNameMap.put(CrossServiceFightSortMessageReq.class.getName(), 663);
		messageNameMap.put(CrossServiceFightSortMessageResp.class.getName(), 664);
		//世界boss
		messageNameMap.put(WorldBossMonsterInfoMessageReq.class.getName(), 665);
		messageNameMap.put(WorldBossMonsterInfoMessageResp.class.getName(), 666);
		//世界boss
		messageNameMap.put(WorldBossJoinBattleMessageReq.class.getName(), 667);
		messageNameMap.put(WorldBossJoinBattleMessageResp.class.getName(), 668);
		//新手引导
		messageNameMap.put(GuideMessageReq.class.getName(), 669);
		messageNameMap.put(GuideMessageResp.class.getName(), 670);
		//新手引导
		messageNameMap.put(NewGuideGiftReceiveMessageReq.class.getName(), 671);
		// NewGuideGiftReceiveMessageReq has no response class here, and id 672 goes to no class.
		// WorldBossKillNumSortMessageReq resumes at 673.
		messageNameMap.put(WorldBossKillNumSortMessageReq.class.getName(), 673);
		messageNameMap.put(WorldBossKillNumSortMessageResp.class.getName(), 674);
		//新手引导
		messageNameMap.put(NewGuideAllGiftReceiveMessageReq.class.getName(), 675);
		// NewGuideAllGiftReceiveMessageReq holds 675 alone, so from 676 to 681 each request takes
		// the even id and its response the odd one, for example 676 and 677.
		messageNameMap.put(LiegeMarchBeginMessageReq.class.getName(), 676);
		messageNameMap.put(LiegeMarchBeginMessageResp.class.getName(), 677);
		messageNameMap.put(BossKillMessageReq.class.getName(), 678);
		messageNameMap.put(BossKillMessageResp.class.getName(), 679);
		//跨服
		messageNameMap.put(CrossServiceCompetitiveSortMessageReq.class.getName(), 680);
		messageNameMap.put(CrossServiceCompetitiveSortMessageResp.class.getName(), 681);
		// Id 682 goes to no class. AddHouseMessageReq at 683 brings back odd requests and even
		// responses through CompeteGiftMessageResp at 690.
		messageNameMap.put(AddHouseMessageReq.class.getName(), 683);
		messageNameMap.put(AddHouseMessageResp.class.getName(), 684);
		//战役
		messageNameMap.put(BuyChallengeNumMessageReq.class.getName(), 685);
		messageNameMap.put(BuyChallengeNumMessageResp.class.getName(), 686);
		messageNameMap.put(BuyChallengeNumHintMessageReq.class.getName(), 687);
		messageNameMap.put(BuyChallengeNumHintMessageResp.class.getName(), 688);
		messageNameMap.put(CompeteGiftMessageReq.class.getName(), 689);
		messageNameMap.put(CompeteGiftMessageResp.class.getName(), 690);
		// GeneralInfoMessageResp takes 691 with no request class, which flips the parity again.
		// From 692 to 699 each request holds the even id.
		messageNameMap.put(GeneralInfoMessageResp.class.getName(), 691);
		//建国相关消息
		messageNameMap.put(EstablishCountryConditionJudgeMessageReq.class.getName(), 692);
		messageNameMap.put(EstablishCountryConditionJudgeMessageResp.class.getName(), 693);
		messageNameMap.put(EstablishCountryDetailInfoMessageReq.class.getName(), 694);
		messageNameMap.put(EstablishCountryDetailInfoMessageResp.class.getName(), 695);
		//领主加入新国家消息
		messageNameMap.put(JoinInNewCountryMessageReq.class.getName(), 696);
		messageNameMap.put(JoinInNewCountryMessageResp.class.getName(), 697);
		//领主新国家授予官衔
		messageNameMap.put(GrantOfficialMessageReq.class.getName(), 698);
		messageNameMap.put(GrantOfficialMessageResp.class.getName(), 699);
		//建国信息提示
		messageNameMap.put(EstablishCountryInfoHintMessageReq.class.getName(), 670);
		messageNameMap.put(EstablishCountryInfoHintMessageResp.class.getName(), 671);
	}
	/**
	 * Starts at -1, the INVALID_MESSAGE_TYPE value, and the constructor replaces it. No setter
	 * exists, so the id stays fixed after construction.
	 */
	private short msgId = -1;//每个消息的主要id
	/**
	 * Holds the same string used as the messageNameMap key. equals compares it together with
	 * msgId.
	 */
	private String msgName = null;//消息名称
	/**
	 * Holds the Class passed to registry, so a numeric id found through get(short) can lead back
	 * to its message class.
	 */
	private Class<? extends Message> msgMeta = null;

	/**
	 * Builds a type for one class; its only caller is newInstance. The class name must be in
	 * messageNameMap, because the id is read from there.
	 */
	private MessageType(Class<? extends Message> meta) {
		// If the name is absent, get returns null and calling shortValue on it throws
		// NullPointerException before any field is set. shortValue keeps values from -32768 to
		// 32767 unchanged; a value such as 40000 would become -25536. All ids in the table lie
		// between 0 and 699.
		this.msgId = messageNameMap.get(meta.getName()).shortValue();
		// Class.getName returns the full binary name, so this equals the table key, for example
		// com.garvalix.common.vo.HeartBeatMessageReq.
		this.msgName = meta.getName();
		this.msgMeta = meta;
	}

	/**
	 * Private factory whose only caller is registry. It adds nothing to the constructor: every
	 * call returns a new object, and registry decides whether to store it.
	 */
	private static MessageType newInstance(Class<? extends Message> meta) {
		MessageType type = new MessageType(meta);
		return type;
	}

	/**
	 * Returns the single stored type for a class, creating and storing it on first use. Example:
	 * the first registry(HeartBeatMessageReq.class) finds nothing under 453, builds a type with
	 * msgId 453 and stores it. A second call finds that entry and returns the same object.
	 */
	public static MessageType registry(Class<? extends Message> meta) {
		// Goes through get(Class), which resolves the id from messageNameMap and then reads
		// repository. That path also prints the id. An unmapped class throws NullPointerException
		// here, so nothing is ever stored for it.
		MessageType type = get(meta);
		// null means no type is stored yet under the id mapped to this class.
		if (type == null) {
			type = newInstance(meta);
			// Integer.valueOf widens the short to int, the same key form get(short) builds. A
			// later lookup by the same id therefore finds this entry.
			Integer key = Integer.valueOf(type.msgId);
			// Once stored, later calls for the same class find this entry in get and skip
			// creation.
			repository.put(key, type);
		}
		// Returns either the type found at the start or the one just created and stored.
		return type;
	}

	/**
	 * 根据一个请求消息的id得到请求消息的类别对象
	 */
	public static MessageType get(short id) {
		// Runs on every lookup, including those made inside registry and get(Class). It writes
		// lines such as messageID:453 to standard output.
		System.out.println("messageID:" + id);
		// The short widens to int. An id of -1 gives key -1, which never exists in repository
		// because every table id is 0 or above.
		Integer key = Integer.valueOf(id);
		// Returns null for any id not yet registered. That includes ids mapped in the table whose
		// class has not gone through registry.
		return repository.get(key);
	}

	/**
	 * Resolves a class to its type in two steps: name to id through messageNameMap, then id
	 * through get(short). Returns null if the class is mapped but not yet registered. Throws
	 * NullPointerException if the name is not in the table, because the null Integer is unboxed.
	 */
	public static MessageType get(Class<? extends Message> msgClazz) {
		// For example, ServerListMessageReq maps to 625, which shortValue keeps unchanged before
		// the repository lookup.
		short msgId = messageNameMap.get(msgClazz.getName()).shortValue();
		return get(msgId);
	}

	/**
	 * Two types are equal when both id and class name match; msgMeta is not compared. The
	 * constructor derives the id from the name, so two objects built for the same class compare
	 * equal.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null && obj instanceof MessageType) {
			MessageType other = (MessageType) obj;
			// msgName is never null for a constructed type, because the constructor always sets it
			// from Class.getName.
			if (msgId == other.msgId && msgName.equals(other.msgName)) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Hashes only msgId. Integer.hashCode returns the int value itself, so a type with msgId 453
	 * hashes to 453. Equal types share msgId, so this agrees with equals.
	 */
	@Override
	public int hashCode() {
		Integer key = Integer.valueOf(msgId);
		return key.hashCode();
	}

	@Override
	public String toString() {
		// 50 is only the starting capacity; the builder grows for longer names. For the heartbeat
		// request the result is
		// msgId:453,msgName:com.garvalix.common.vo.HeartBeatMessageReq,msgMeta:class
		// com.garvalix.common.vo.HeartBeatMessageReq, since Class.toString adds the class prefix.
		StringBuilder sb = new StringBuilder(50);
		sb.append("msgId:").append(msgId);
		sb.append(",msgName:").append(msgName);
		sb.append(",msgMeta:").append(msgMeta);
		return sb.toString();
	}

	/**
	 * Returns the short id taken from the table at construction, for example 453 for
	 * HeartBeatMessageReq.
	 */
	public short getMsgId() {
		return msgId;
	}

	/**
	 * Returns the full class name, the same string used as the key in messageNameMap.
	 */
	public String getMsgName() {
		return msgName;
	}

	/**
	 * Returns the Class given to registry, so a caller holding a type from get(short) can reach
	 * the message class it stands for.
	 */
	public Class<? extends Message> getMsgMeta() {
		return msgMeta;
	}
}
