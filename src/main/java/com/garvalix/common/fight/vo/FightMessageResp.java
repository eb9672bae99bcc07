/*
 * Carries the fight-process reply: ten header values, then a count-prefixed list of
 * FightProcessInfo records, then a count-prefixed list of FightSnapshotInfo records. decode reads
 * the three sections in that order, appending to the lists already held, and encode writes them in
 * the same order. Every record field has a fixed width except one string per record. Any field
 * added, removed or retyped must change in decode and encode together, or every later byte is
 * misread. encode substitutes defaults for most nullable fields, and the ones it unboxes directly
 * must be set.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.FightProcessInfo;
import com.garvalix.common.fight.po.FightSnapshotInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 战斗过程请求返回
 */
public class FightMessageResp extends AbstractMessage {

    /**
     * Header fields are declared in the same order decode reads them, so this list mirrors the
     * byte layout.
     */
    private Short result;
    private Integer fightId;
    private Short changeFlag;
    private Integer sequenceNum;
    private Short initData;
    private Integer fightEndTime;
    private Integer firstNum;
    private Short operateFlag;
    private Short fightResult;
    private Short replayFlag;
    /**
     * Both lists start empty so decode can append without null checks. If a setter replaces one
     * with null, encode writes that section as a count of 0.
     */
    private List<FightProcessInfo> fightProcessInfoList = new ArrayList<FightProcessInfo>();
    private List<FightSnapshotInfo> fightSnapshotInfoList = new ArrayList<FightSnapshotInfo>();

    /**
     * Message id 334, the reply paired with request id 333.
     */
    public FightMessageResp() {
        this.messageId = 334;
        sequenceId = 0;
        compress = 0;
        encryption = 0;
        version = 1;
    }

    /**
     * The header is ten fields, six shorts at 2 bytes and four ints at 4 bytes, so 28 bytes come
     * before the first count.
     */
    public void decode(ChannelBuffer ib) {
        result = ib.readShort();
        fightId = ib.readInt();
        changeFlag = ib.readShort();
        sequenceNum = ib.readInt();
        initData = ib.readShort();
        fightEndTime = ib.readInt();
        firstNum = ib.readInt();
        operateFlag = ib.readShort();
        fightResult = ib.readShort();
        replayFlag = ib.readShort();
        // A count of zero or less skips the process section, and decoding moves straight on to the
        // snapshot count.
        int num = ib.readInt();
        while (num > 0) {
            // Each process record has eighteen fixed fields, twelve ints and six shorts, 60 bytes
            // in all. The general name string sits between them.
            FightProcessInfo fightProcessInfo = new FightProcessInfo();
            fightProcessInfo.setProcessSort(ib.readInt());
            fightProcessInfo.setTimes(ib.readInt());
            fightProcessInfo.setActionType(ib.readShort());
            fightProcessInfo.setObjectId(ib.readInt());
            fightProcessInfo.setToPosition(ib.readShort());
            fightProcessInfo.setFromPosition(ib.readShort());
            fightProcessInfo.setToGeneral(ib.readInt());
            fightProcessInfo.setGeneralRestNum(ib.readInt());
            fightProcessInfo.setAttackNum(ib.readInt());
            fightProcessInfo.setDefenceNum(ib.readInt());
            fightProcessInfo.setLiegeId(ib.readInt());
            fightProcessInfo.setMarchId(ib.readInt());
            // The name string sits between marchId and fightFlag. Because of that, the fields
            // after it cannot be located by a fixed offset and must be read in this sequence.
            fightProcessInfo.setGeneralName(this.readString(ib));
            fightProcessInfo.setFightFlag(ib.readShort());
            fightProcessInfo.setMoveSpeed(ib.readInt());
            fightProcessInfo.setSoldierId(ib.readShort());
            fightProcessInfo.setRestNum(ib.readInt());
            fightProcessInfo.setAttackSpeed(ib.readInt());
            fightProcessInfo.setFgeneralFlag(ib.readShort());
            fightProcessInfoList.add(fightProcessInfo);
            num--;
        }

        int snum = ib.readInt();
        while (snum > 0) {
            // Each snapshot record has seventeen fixed fields, eleven ints and six shorts, 56
            // bytes in all, plus the general name string after generalId.
            FightSnapshotInfo fightSnapshotInfo = new FightSnapshotInfo();
            fightSnapshotInfo.setFightId(ib.readInt());
            fightSnapshotInfo.setTimes(ib.readInt());
            fightSnapshotInfo.setLiegeId(ib.readInt());
            fightSnapshotInfo.setMarchId(ib.readInt());
            fightSnapshotInfo.setGeneralId(ib.readInt());
            fightSnapshotInfo.setGeneralName(this.readString(ib));
            fightSnapshotInfo.setFightFlag(ib.readShort());
            fightSnapshotInfo.setMoveSpeed(ib.readInt());
            fightSnapshotInfo.setArrivePositionTime(ib.readInt());
            fightSnapshotInfo.setPositionId(ib.readShort());
            fightSnapshotInfo.setFightStatus(ib.readShort());
            fightSnapshotInfo.setSoldierId(ib.readShort());
            fightSnapshotInfo.setRestNum(ib.readInt());
            fightSnapshotInfo.setAttackSpeed(ib.readInt());
            fightSnapshotInfo.setAttackTime(ib.readInt());
            fightSnapshotInfo.setMoveStatus(ib.readShort());
            fightSnapshotInfo.setSoldierNum(ib.readInt());
            fightSnapshotInfo.setFgeneralFlag(ib.readShort());
            fightSnapshotInfoList.add(fightSnapshotInfo);
            snum--;
        }
    }

    /**
     * Mirrors decode field for field. A missing header value becomes 0, except sequenceNum and
     * firstNum, which become -1. fightId has no default and must be set.
     */
    public void encode(ChannelBuffer ob) {
        // Example: a reply with only fightId 5 set writes short 0, int 5, short 0, int -1, short
        // 0, int 0, int -1 and three shorts of 0, followed by two counts of 0.
        ob.writeShort(result == null ? 0 : result.shortValue());
        ob.writeInt(fightId);
        ob.writeShort(changeFlag == null ? 0 : changeFlag.shortValue());
        ob.writeInt(sequenceNum == null ? -1 : sequenceNum);
        ob.writeShort(initData == null ? 0 : initData.shortValue());
        ob.writeInt(fightEndTime == null ? 0 : fightEndTime);
        ob.writeInt(firstNum == null ? -1 : firstNum);
        ob.writeShort(operateFlag == null ? 0 : operateFlag.shortValue());
        ob.writeShort(fightResult == null ? 0 : fightResult.shortValue());
        ob.writeShort(replayFlag == null ? 0 : replayFlag.shortValue());
        int num = 0;
        if (fightProcessInfoList != null) {
            num = fightProcessInfoList.size();
        }
        ob.writeInt(num);
        // In a process record, processSort, times, actionType and objectId are unboxed directly
        // and must be set. toPosition, fromPosition, toGeneral and fightFlag default to -1, and
        // the other numbers default to 0.
        for (int i = 0; i < num; i++) {
            FightProcessInfo fightProcessInfo = fightProcessInfoList.get(i);
            ob.writeInt(fightProcessInfo.getProcessSort());
            ob.writeInt(fightProcessInfo.getTimes());
            ob.writeShort(fightProcessInfo.getActionType().shortValue());
            ob.writeInt(fightProcessInfo.getObjectId());
            ob.writeShort(fightProcessInfo.getToPosition() == null ? -1 : fightProcessInfo.getToPosition().shortValue());
            ob.writeShort(fightProcessInfo.getFromPosition() == null ? -1 : fightProcessInfo.getFromPosition().shortValue());
            ob.writeInt(fightProcessInfo.getToGeneral() == null ? -1 : fightProcessInfo.getToGeneral().intValue());
            ob.writeInt(fightProcessInfo.getGeneralRestNum() == null ? 0 : fightProcessInfo.getGeneralRestNum().intValue());
            ob.writeInt(fightProcessInfo.getAttackNum() == null ? 0 : fightProcessInfo.getAttackNum().intValue());
            ob.writeInt(fightProcessInfo.getDefenceNum() == null ? 0 : fightProcessInfo.getDefenceNum().intValue());
            ob.writeInt(fightProcessInfo.getLiegeId() == null ? 0 : fightProcessInfo.getLiegeId().intValue());
            ob.writeInt(fightProcessInfo.getMarchId() == null ? 0 : fightProcessInfo.getMarchId().intValue());
            this.writeString(ob, fightProcessInfo.getGeneralName());
            ob.writeShort(fightProcessInfo.getFightFlag() == null ? -1 : fightProcessInfo.getFightFlag().shortValue());
            ob.writeInt(fightProcessInfo.getMoveSpeed() == null ? 0 : fightProcessInfo.getMoveSpeed().intValue());
            ob.writeShort(fightProcessInfo.getSoldierId() == null ? 0 : fightProcessInfo.getSoldierId().shortValue());
            ob.writeInt(fightProcessInfo.getRestNum() == null ? 0 : fightProcessInfo.getRestNum());
            ob.writeInt(fightProcessInfo.getAttackSpeed() == null ? 0 : fightProcessInfo.getAttackSpeed());
            ob.writeShort(fightProcessInfo.getFgeneralFlag() == null ? 0 : fightProcessInfo.getFgeneralFlag().shortValue());
        }

        int snum = 0;
        if (fightSnapshotInfoList != null) {
            snum = fightSnapshotInfoList.size();
        }
        ob.writeInt(snum);
        // In a snapshot record, fightId, times, fightFlag, soldierId and moveStatus have no null
        // default and must be set. liegeId, marchId, generalId, positionId and fightStatus fall
        // back to -1, and the rest to 0. A missing liegeId or marchId is written as -1 here but as
        // 0 in a process record.
        for (int i = 0; i < snum; i++) {
            FightSnapshotInfo fightSnapshotInfo = fightSnapshotInfoList.get(i);
            ob.writeInt(fightSnapshotInfo.getFightId());
            ob.writeInt(fightSnapshotInfo.getTimes());
            ob.writeInt(fightSnapshotInfo.getLiegeId() == null ? -1 : fightSnapshotInfo.getLiegeId());
            ob.writeInt(fightSnapshotInfo.getMarchId() == null ? -1 : fightSnapshotInfo.getMarchId());
            ob.writeInt(fightSnapshotInfo.getGeneralId() == null ? -1 : fightSnapshotInfo.getGeneralId());
            this.writeString(ob, fightSnapshotInfo.getGeneralName());
            ob.writeShort(fightSnapshotInfo.getFightFlag().shortValue());
            ob.writeInt(fightSnapshotInfo.getMoveSpeed() == null ? 0 : fightSnapshotInfo.getMoveSpeed().intValue());
            ob.writeInt(fightSnapshotInfo.getArrivePositionTime() == null ? 0 : fightSnapshotInfo.getArrivePositionTime().intValue());
            ob.writeShort(fightSnapshotInfo.getPositionId() == null ? -1 : fightSnapshotInfo.getPositionId());
            ob.writeShort(fightSnapshotInfo.getFightStatus() == null ? -1 : fightSnapshotInfo.getFightStatus());
            ob.writeShort(fightSnapshotInfo.getSoldierId());
            ob.writeInt(fightSnapshotInfo.getRestNum() == null ? 0 : fightSnapshotInfo.getRestNum().intValue());
            ob.writeInt(fightSnapshotInfo.getAttackSpeed() == null ? 0 : fightSnapshotInfo.getAttackSpeed().intValue());
            ob.writeInt(fightSnapshotInfo.getAttackTime() == null ? 0 : fightSnapshotInfo.getAttackTime());
            ob.writeShort(fightSnapshotInfo.getMoveStatus());
            ob.writeInt(fightSnapshotInfo.getSoldierNum() == null ? 0 : fightSnapshotInfo.getSoldierNum());
            ob.writeShort(fightSnapshotInfo.getFgeneralFlag() == null ? 0 : fightSnapshotInfo.getFgeneralFlag().shortValue());
        }
    }

    /**
     * Returns the held list itself, so a caller that adds entries changes what encode will write.
     */
    public List<FightProcessInfo> getFightProcessInfoList() {
        return fightProcessInfoList;
    }

    public void setFightProcessInfoList(List<FightProcessInfo> fightProcessInfoList) {
        this.fightProcessInfoList = fightProcessInfoList;
    }

    public List<FightSnapshotInfo> getFightSnapshotInfoList() {
        return fightSnapshotInfoList;
    }

    public void setFightSnapshotInfoList(List<FightSnapshotInfo> fightSnapshotInfoList) {
        this.fightSnapshotInfoList = fightSnapshotInfoList;
    }

    public Short getResult() {
        return result;
    }

    public void setResult(Short result) {
        this.result = result;
    }

    public Integer getFightId() {
        return fightId;
    }

    public void setFightId(Integer fightId) {
        this.fightId = fightId;
    }

    public Short getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(Short changeFlag) {
        this.changeFlag = changeFlag;
    }

    public Integer getSequenceNum() {
        return sequenceNum;
    }

    public void setSequenceNum(Integer sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public Short getInitData() {
        return initData;
    }

    public void setInitData(Short initData) {
        this.initData = initData;
    }

    public Integer getFightEndTime() {
        return fightEndTime;
    }

    public void setFightEndTime(Integer fightEndTime) {
        this.fightEndTime = fightEndTime;
    }

    public Integer getFirstNum() {
        return firstNum;
    }

    public void setFirstNum(Integer firstNum) {
        this.firstNum = firstNum;
    }

    public Short getOperateFlag() {
        return operateFlag;
    }

    public void setOperateFlag(Short operateFlag) {
        this.operateFlag = operateFlag;
    }

    public Short getFightResult() {
        return fightResult;
    }

    public void setFightResult(Short fightResult) {
        this.fightResult = fightResult;
    }

    public Short getReplayFlag() {
        return replayFlag;
    }

    public void setReplayFlag(Short replayFlag) {
        this.replayFlag = replayFlag;
    }

}
