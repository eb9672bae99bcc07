/*
 * Reply carrying a count-prefixed list of station resource records. decode reads a 4-byte count
 * and then rebuilds one LiegeStationResourcesInfo per entry from eight fields read in a fixed
 * order. encode writes the count followed by the same eight fields in the same order. A field
 * added, removed or reordered in one method has to be changed in the other too, or every entry
 * after it is misread.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.country.po.LiegeStationResourcesInfo;
import com.garvalix.common.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * @Description:炮台生产的资源信息
 */
public class LiegeStationResourcesMessageResp extends AbstractMessage {
	/**
	 * Starts empty, so encode sends a count of zero when nothing was added. decode appends to
	 * whatever list is held here and does not clear it first.
	 */
	private List<LiegeStationResourcesInfo> liegeStationResourcesInfoList = new ArrayList<LiegeStationResourcesInfo>();
	public LiegeStationResourcesMessageResp(){
		this.messageId = 440;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;	
	}

	@Override
	public void decode(ChannelBuffer ib) {
		int size2 = ib.readInt();
		// A count of zero or below produces no entries. Each entry takes 4+2+2+1+4+4+2+4 = 23
		// bytes, so a count of 3 consumes 69 bytes after the 4-byte count.
		while(size2 > 0){
			LiegeStationResourcesInfo liegeStationResourcesInfo1 = new LiegeStationResourcesInfo();
			liegeStationResourcesInfo1.setStation_id(ib.readInt());
			liegeStationResourcesInfo1.setStation_face(ib.readShort());
			liegeStationResourcesInfo1.setStation_rank(ib.readShort());
			liegeStationResourcesInfo1.setStation_type(ib.readByte());
			liegeStationResourcesInfo1.setX_coordinate(ib.readInt());
			liegeStationResourcesInfo1.setY_coordinate(ib.readInt());
			liegeStationResourcesInfo1.setOutput_type(ib.readShort());
			liegeStationResourcesInfo1.setOutput(ib.readInt());
			liegeStationResourcesInfoList.add(liegeStationResourcesInfo1);
			size2--;
		}
	}

	@Override
	public void encode(ChannelBuffer ob) {
		int size2 = 0;
		// A null list, which the setter allows, is sent as a count of zero rather than failing.
		if(liegeStationResourcesInfoList != null) size2 = liegeStationResourcesInfoList.size();
		ob.writeInt(size2);
		for(int l = 0; l < size2; l++){
			LiegeStationResourcesInfo liegeStationResourcesInfo1 = (LiegeStationResourcesInfo)liegeStationResourcesInfoList.get(l);
			ob.writeInt(liegeStationResourcesInfo1.getStation_id());
			ob.writeShort(liegeStationResourcesInfo1.getStation_face());
			ob.writeShort(liegeStationResourcesInfo1.getStation_rank());
			ob.writeByte(liegeStationResourcesInfo1.getStation_type());
			ob.writeInt(liegeStationResourcesInfo1.getX_coordinate());
			ob.writeInt(liegeStationResourcesInfo1.getY_coordinate());
			ob.writeShort(liegeStationResourcesInfo1.getOutput_type());
			ob.writeInt(liegeStationResourcesInfo1.getOutput());
		}
	}

	public List<LiegeStationResourcesInfo> getLiegeStationResourcesInfoList() {
		return liegeStationResourcesInfoList;
	}

	public void setLiegeStationResourcesInfoList(List<LiegeStationResourcesInfo> liegeStationResourcesInfoList) {
		this.liegeStationResourcesInfoList = liegeStationResourcesInfoList;
	}
}
