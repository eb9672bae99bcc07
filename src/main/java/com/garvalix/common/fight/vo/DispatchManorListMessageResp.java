/*
 * Reply with message id 398 carrying a list of manor records. The body is an int count followed by
 * one record per manor, holding id, name, rank, coordinates, building counts, academy rank, city
 * name, face id, general counts, defence general limit and size id. decode fills manorInfoList in
 * wire order and encode writes it back the same way, so the field order in the two loops must
 * match exactly.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.ManorInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class DispatchManorListMessageResp extends AbstractMessage {

  /**
   * Initialised empty so decode can append to it. decode never clears it, so decoding a second
   * time into the same object adds to the earlier records.
   */
  private List<ManorInfo> manorInfoList = new ArrayList<ManorInfo>();

  public DispatchManorListMessageResp() {
    this.messageId = 398;
    this.sequenceId = 0;
    this.compress = 0;
    this.encryption = 0;
    this.version = 1;
  }

  public void decode(ChannelBuffer ib) {
    // A count of zero or below produces no records and reads no further bytes.
    int len0 = ib.readInt();
    for (; len0 > 0; len0--) {
      ManorInfo manorInfo = new ManorInfo();
      manorInfo.setManorId(ib.readInt());
      // Names are read with readString from the base class, so their byte length follows that
      // method's format and a record has no fixed size.
      manorInfo.setManorName(this.readString(ib));
      manorInfo.setRank(ib.readShort());
      manorInfo.setCoordinateX(ib.readInt());
      manorInfo.setCoordinateY(ib.readInt());
      manorInfo.setSoldierCampNum(ib.readInt());
      manorInfo.setFarmNum(ib.readInt());
      manorInfo.setHouseNum(ib.readInt());
      manorInfo.setAcademyRank(ib.readInt());

      manorInfo.setCityName(this.readString(ib));
      manorInfo.setFaceId(ib.readShort());
      manorInfo.setFreeGeneralNum(ib.readInt());
      manorInfo.setTotalGeneralNum(ib.readInt());
      manorInfo.setDefenceGeneralLimit(ib.readInt());
      manorInfo.setDefenceGeneralNum(ib.readInt());
      manorInfo.setSizeId(ib.readInt());
      manorInfoList.add(manorInfo);
    }
  }

  public void encode(ChannelBuffer ob) {
    // A null list is sent as count 0, so the reader gets an empty list.
    int len0 = this.manorInfoList != null ? manorInfoList.size() : 0;
    ob.writeInt(len0);
    for (int i = 0; i < len0; i++) {
      ManorInfo manorInfo = manorInfoList.get(i);
      // manorId is the only numeric field with no null fallback, so every record needs it set.
      ob.writeInt(manorInfo.getManorId());
      writeString(ob, manorInfo.getManorName());
      ob.writeShort(manorInfo.getRank() == null ? 0 : manorInfo.getRank());
      ob.writeInt(manorInfo.getCoordinateX() == null ? 0 : manorInfo.getCoordinateX());
      ob.writeInt(manorInfo.getCoordinateY() == null ? 0 : manorInfo.getCoordinateY());
      ob.writeInt(manorInfo.getSoldierCampNum() == null ? 0 : manorInfo.getSoldierCampNum());
      ob.writeInt(manorInfo.getFarmNum() == null ? 0 : manorInfo.getFarmNum());
      ob.writeInt(manorInfo.getHouseNum() == null ? 0 : manorInfo.getHouseNum());
      ob.writeInt(manorInfo.getAcademyRank() == null ? 0 : manorInfo.getAcademyRank());

      writeString(ob, manorInfo.getCityName());
      // faceId and sizeId fall back to -1 when null, while the other numeric fields fall back to
      // 0. A manor with neither set writes -1 in both slots.
      ob.writeShort(manorInfo.getFaceId() == null ? -1 : manorInfo.getFaceId());
      ob.writeInt(manorInfo.getFreeGeneralNum() == null ? 0 : manorInfo.getFreeGeneralNum());
      ob.writeInt(manorInfo.getTotalGeneralNum() == null ? 0 : manorInfo.getTotalGeneralNum());
      ob.writeInt(manorInfo.getDefenceGeneralLimit() == null ? 0 : manorInfo.getDefenceGeneralLimit());
      ob.writeInt(manorInfo.getDefenceGeneralNum() == null ? 0 : manorInfo.getDefenceGeneralNum());
      ob.writeInt(manorInfo.getSizeId() == null ? -1 : manorInfo.getSizeId());
    }
  }

  public List<ManorInfo> getManorInfoList() {
    return manorInfoList;
  }

  public void setManorInfoList(List<ManorInfo> manorInfoList) {
    this.manorInfoList = manorInfoList;
  }

}
