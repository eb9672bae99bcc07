/*
 * Serializes one CrossServiceBattlefieldInfo as a flat record: the corps name string first, then
 * six ints and two shorts in a fixed, interleaved order. decode fills the held info object field
 * by field, and encode writes the same fields in the same order and widths, since the wire carries
 * no field tags.
 */
package com.garvalix.common.fight.vo;

import com.garvalix.common.fight.po.CrossServiceBattlefieldInfo;
import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 这个协议的回复，携带的消息内容包括：<br/>
 * 1、玩家所在军团的名称；<br/>
 * 2、是否军团战斗；<br/>
 * 3、君主战斗次数；<br/>
 * 4、战斗次数上限；<br/>
 * 5、剩余时间；<br/>
 * 6、国旗ID；<br/>
 * 7、申请ID；<br/>
 * 8、军团ID；<br/>
 * 9、头像标志<br/>
 * @see CrossServiceBattlefieldInfo <br/>
 *
 * <p /><h3>暴露方法<h3>
 * <ul>
 * 		<li>{@link #decode(ChannelBuffer)}</li>	
 * 		<li>{@link #encode(ChannelBuffer)}</li>
 * 		<li>{@link #getInfo()}</li>
 * 		<li>{@link #setInfo(CrossServiceBattlefieldInfo)}</li>
 * </ul>
 */
public class CrossServiceBattlefieldMessageResp extends AbstractMessage{
 	
	/** 跨服战场信息 */
	private CrossServiceBattlefieldInfo  info = new CrossServiceBattlefieldInfo();

	public CrossServiceBattlefieldMessageResp(){
		messageId = 640;
		sequenceId = 0;
		compress = 0;
		encryption = 0;
		version = 1;
	}
	
	/**
	 * 读取消息字节
	 * @param ib  数据流byte[向量]
	 * @see ChannelBuffer 
	 */
	@Override
	public void decode(ChannelBuffer ib) {
		// Reads go strictly in wire order. countryFaceId and headFlag are 2-byte shorts and the
		// other six are 4-byte ints, giving 28 bytes after the name.
		info.setCorpsName(readString(ib));
		info.setIsCorpsFight(ib.readInt());
		info.setLiegeFightNum(ib.readInt());
		info.setFightNumToplimit(ib.readInt());
		info.setRemainderTime(ib.readInt());
		info.setCountryFaceId(ib.readShort());
		info.setApplyId(ib.readInt());
		info.setCorpsId(ib.readInt());
		info.setHeadFlag(ib.readShort());
	}

	/**
	 * 写入消息字节
	 * @param ob 数据流byte[向量]
	 * @see ChannelBuffer
	 */
	@Override
	public void encode(ChannelBuffer ob) {
		writeString(ob,info.getCorpsName());
		// Null numeric fields are written as 0, so a decoded message cannot tell an unset field
		// from a real zero. The corps name gets no such fallback.
		ob.writeInt(info.getIsCorpsFight()==null?0:info.getIsCorpsFight());
		ob.writeInt(info.getLiegeFightNum()==null?0:info.getLiegeFightNum());
		ob.writeInt(info.getFightNumToplimit()==null?0:info.getFightNumToplimit());
		ob.writeInt(info.getRemainderTime()==null?0:info.getRemainderTime());
		ob.writeShort(info.getCountryFaceId()==null?0:info.getCountryFaceId());
		ob.writeInt(info.getApplyId()==null?0:info.getApplyId());
		ob.writeInt(info.getCorpsId()==null?0:info.getCorpsId());
		ob.writeShort(info.getHeadFlag()==null?0:info.getHeadFlag());
	}

	public CrossServiceBattlefieldInfo getInfo() {
		return info;
	}

	public void setInfo(CrossServiceBattlefieldInfo info) {
		this.info = info;
	}
}
