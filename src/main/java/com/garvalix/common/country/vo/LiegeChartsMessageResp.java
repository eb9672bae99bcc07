/*
 * Message carrying one page of chart rows: two paging ints, then a row count, then that many
 * PlayerChartsInfo records. decode appends each record to playerChartsInfoList. encode writes the
 * list back out in the same per-record order, which mixes three strings and five ints.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.PlayerChartsInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class LiegeChartsMessageResp extends AbstractMessage {

  /**
   * Starts as an empty list so decode can append without a null check. decode adds to whatever
   * list is present, so decoding twice into one instance accumulates rows.
   */
  private List<PlayerChartsInfo> playerChartsInfoList = new ArrayList<PlayerChartsInfo>();

  private Integer curPageSize;

  private Integer totalPageSize;

  public LiegeChartsMessageResp() {
    messageId = 120;
    sequenceId = 0;
    compress = 0;
    encryption = 0;
    version = 1;
  }

  @Override
  public void decode(ChannelBuffer ib) {
    this.curPageSize = ib.readInt();
    this.totalPageSize = ib.readInt();
    // The row count comes before the rows. A count of 0 or below reads no records, and each loop
    // pass consumes exactly one record; for example, a count of 2 reads two records and stops.
    int playerChartsInfoListSize = ib.readInt();
    while (playerChartsInfoListSize > 0) {
      playerChartsInfoListSize--;
      PlayerChartsInfo PlayerChartsInfo = new PlayerChartsInfo();
      PlayerChartsInfo.setLiegeName(readString(ib));
      PlayerChartsInfo.setCountryName(readString(ib));
      PlayerChartsInfo.setRank(ib.readInt());
      PlayerChartsInfo.setCityNum(ib.readInt());
      PlayerChartsInfo.setLiegeId(ib.readInt());
      PlayerChartsInfo.setSingleName(readString(ib));
      PlayerChartsInfo.setSort(ib.readInt());
      PlayerChartsInfo.setCountryId(ib.readInt());
      playerChartsInfoList.add(PlayerChartsInfo);
    }
  }

  @Override
  public void encode(ChannelBuffer ob) {
    ob.writeInt(curPageSize);
    ob.writeInt(totalPageSize);
    // A null list is sent as count 0 with no records. Within a record, cityNum and sort are the
    // only ints that fall back to 0 when null.
    int size = playerChartsInfoList != null ? playerChartsInfoList.size() : 0;
    ob.writeInt(size);
    for (int i = 0; i < size; i++) {
      PlayerChartsInfo item = playerChartsInfoList.get(i);
      writeString(ob, item.getLiegeName());
      writeString(ob, item.getCountryName());
      ob.writeInt(item.getRank());
      ob.writeInt(item.getCityNum() == null ? 0 : item.getCityNum());
      ob.writeInt(item.getLiegeId());
      writeString(ob, item.getSingleName());
      ob.writeInt(item.getSort() == null ? 0 : item.getSort());
      ob.writeInt(item.getCountryId());
    }
  }

  public List<PlayerChartsInfo> getPlayerChartsInfoList() {
    return playerChartsInfoList;
  }

  public void setPlayerChartsInfoList(List<PlayerChartsInfo> playerChartsInfoList) {
    this.playerChartsInfoList = playerChartsInfoList;
  }

  public Integer getCurPageSize() {
    return curPageSize;
  }

  public void setCurPageSize(Integer curPageSize) {
    this.curPageSize = curPageSize;
  }

  public Integer getTotalPageSize() {
    return totalPageSize;
  }

  public void setTotalPageSize(Integer totalPageSize) {
    this.totalPageSize = totalPageSize;
  }
}
