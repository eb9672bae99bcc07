/*
 * Carries a paged list of equipment entries as message 410 and turns it into bytes on a Netty
 * ChannelBuffer and back. encode writes two page counters, an entry count, then each entry's eight
 * fields in a fixed order. decode reads that same layout in the same order, so a change to one
 * method needs the matching change in the other. decode appends to the list already held instead
 * of replacing it.
 */
package com.garvalix.common.equipment.vo;

import com.garvalix.common.message.AbstractMessage;
import com.garvalix.common.po.LiegeEquipmentInfo;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public class LiegeEquipmentInfoMessageResp extends AbstractMessage {

    /**
     * Sent as a 4-byte int. encode unboxes it, so it must be set before encoding, or a
     * NullPointerException is thrown.
     */
    private Integer curPageSize;

    private Integer totalPageSize;

    /**
     * Fills the header fields inherited from AbstractMessage: message id 410, sequence 0, compress
     * and encryption 0, version 1.
     */
    public LiegeEquipmentInfoMessageResp() {
        this.messageId = 410;
        this.sequenceId = 0;
        this.compress = 0;
        this.encryption = 0;
        this.version = 1;
    }

    // 装备信息列表
    private List<LiegeEquipmentInfo> liegeEquipmentInfos = new ArrayList<LiegeEquipmentInfo>();

    /**
     * A count of zero or below adds nothing. A count of 2 reads two entries, and each one is added
     * to whatever the list already holds.
     */
    @Override
    public void decode(ChannelBuffer ib) {
        this.curPageSize = ib.readInt();
        this.totalPageSize = ib.readInt();

        int equipmentInfoSize = ib.readInt();

        while (equipmentInfoSize > 0) {
            LiegeEquipmentInfo info = new LiegeEquipmentInfo();
            info.setEquipment_face(ib.readInt());
            info.setEquipment_name(readString(ib));
            info.setLiege_equipment_rank(ib.readInt());
            // Quality rank is read as a 2-byte short, unlike the 4-byte ints around it, and this
            // must match writeShort in encode.
            info.setQuality_rank(ib.readShort());
            info.setAdd_num(readString(ib));
            info.setEquipment_rank(ib.readInt());
            info.setEquipment_rank_add(ib.readInt());
            info.setEquipment_id(ib.readInt());
            this.liegeEquipmentInfos.add(info);
            equipmentInfoSize--;
        }
    }

    /**
     * Each entry takes 4+4+2+4+4+4 = 22 fixed bytes plus its two strings in the form writeString
     * uses. The header before the entries is 12 bytes: two page ints and the count.
     */
    @Override
    public void encode(ChannelBuffer ob) {
        ob.writeInt(curPageSize);
        ob.writeInt(totalPageSize);

        int equipmentInfoSize = 0;
        // A null list is written as a count of 0, so the reader gets an empty list and not a
        // failure here.
        if (null != liegeEquipmentInfos) {
            equipmentInfoSize = this.liegeEquipmentInfos.size();
        }

        ob.writeInt(equipmentInfoSize);

        for (int i = 0; i < equipmentInfoSize; i++) {
            LiegeEquipmentInfo info = liegeEquipmentInfos.get(i);
            ob.writeInt(info.getEquipment_face());
            writeString(ob, info.getEquipment_name());
            ob.writeInt(info.getLiege_equipment_rank());
            ob.writeShort(info.getQuality_rank());
            writeString(ob, info.getAdd_num());
            ob.writeInt(info.getEquipment_rank());
            ob.writeInt(info.getEquipment_rank_add());
            ob.writeInt(info.getEquipment_id());
        }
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

    public List<LiegeEquipmentInfo> getLiegeEquipmentInfos() {
        return liegeEquipmentInfos;
    }

    /**
     * Replaces the list reference. If null is passed, encode writes a count of 0, while decode
     * with a positive count needs a non-null list to add to.
     */
    public void setLiegeEquipmentInfos(List<LiegeEquipmentInfo> liegeEquipmentInfos) {
        this.liegeEquipmentInfos = liegeEquipmentInfos;
    }

}
