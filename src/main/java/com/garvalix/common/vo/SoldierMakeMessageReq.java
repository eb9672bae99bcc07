/*
 * Holds a soldier production request and maps it to a fixed 28-byte body of six ints and two
 * shorts, in an order that differs from the field declarations. decode and encode both follow the
 * sequence fromSoldierId, makeType, toSoldierId, liegeId, manorId, type, buildingInfoId,
 * makeSoldierNum. Adding or moving a field therefore means changing both methods together. The
 * constructor stamps message id 0x002F and the other inherited header fields.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SoldierMakeMessageReq extends AbstractMessage{
		private Integer fromSoldierId;      //源士兵Id
		private Integer toSoldierId;        //转化士兵Id
		private Short makeType;				//制造类型
		private Integer manorId;			//城镇Id
		private Integer liegeId;			//君主Id
		private Short type;					//训练顺序
		private Integer buildingInfoId;	//建筑Id
		private Integer makeSoldierNum;		//制造士兵数量
		public Integer getToSoldierId() {
			return toSoldierId;
		}
		public void setToSoldierId(Integer toSoldierId) {
			this.toSoldierId = toSoldierId;
		}
		public Short getMakeType() {
			return makeType;
		}
		public void setMakeType(Short makeType) {
			this.makeType = makeType;
		}
		public Integer getLiegeId() {
			return liegeId;
		}
		public void setLiegeId(Integer liegeId) {
			this.liegeId = liegeId;
		}
		public Short getType() {
			return type;
		}
		public void setType(Short type) {
			this.type = type;
		}
		public Integer getBuildingInfoId() {
			return buildingInfoId;
		}
		public void setBuildingInfoId(Integer buildingInfoId) {
			this.buildingInfoId = buildingInfoId;
		}
		public Integer getMakeSoldierNum() {
			return makeSoldierNum;
		}
		public void setMakeSoldierNum(Integer makeSoldierNum) {
			this.makeSoldierNum = makeSoldierNum;
		}
		public Integer getManorId() {
			return manorId;
		}
		public void setManorId(Integer manorId) {
			this.manorId = manorId;
		}
		public Integer getFromSoldierId() {
			return fromSoldierId;
		}
		public void setFromSoldierId(Integer fromSoldierId) {
			this.fromSoldierId = fromSoldierId;
		}

		@Override
		public void decode(ChannelBuffer ib) {
			// Every field is filled from the buffer, so after decode none of them is null.
			this.fromSoldierId = ib.readInt();
			this.makeType=ib.readShort();
			this.toSoldierId=ib.readInt();
			this.liegeId=ib.readInt();
			this.manorId=ib.readInt();
			this.type=ib.readShort();
			this.buildingInfoId=ib.readInt();
			this.makeSoldierNum=ib.readInt();
		}

		@Override
		public void encode(ChannelBuffer ob) {
			// A null fromSoldierId, makeType or toSoldierId is written as 0.
			ob.writeInt(this.fromSoldierId==null?0:this.fromSoldierId);
			ob.writeShort(this.makeType==null?0:this.makeType);
			ob.writeInt(this.toSoldierId==null?0:this.toSoldierId);
			// liegeId, manorId and makeSoldierNum are unboxed with no substitute, so all three
			// must be set before encode is called.
			ob.writeInt(this.liegeId);
			ob.writeInt(this.manorId);
			ob.writeShort(this.type!=null?this.type:0);
			// A missing building id is written as -1 rather than 0, so a receiver reads -1 where
			// the sender left it null.
			ob.writeInt(this.buildingInfoId==null?-1:this.buildingInfoId);
			ob.writeInt(this.makeSoldierNum);
		}
		
		public SoldierMakeMessageReq() {
			super.messageId = 0x002F;
			super.sequenceId = 0;
			super.compress = 0;
			super.encryption = 0;
			super.version = 1;
		}
}
