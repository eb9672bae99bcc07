/*
 * Carries daily sign-in product details as message id 430, laid out as a short, an int, a byte and
 * two strings. decode fills the held detail object from the buffer, and encode writes it back in
 * the same order and widths, so the two methods must change together.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.login.po.SignProDetailInfo;
import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * 签到产品返回协议
 *
 */
public class EveryDaySignProMessageResp extends AbstractMessage{

	/**
	 * Created up front so decode can fill it without an earlier setter call; the setter replaces
	 * the whole object.
	 */
	private SignProDetailInfo signProDetailInfo = new SignProDetailInfo();//签到返回产品详情
	
	/**
	 * 初始化
	 */
	public EveryDaySignProMessageResp(){
		super();
		this.messageId=430;
		this.sequenceId=0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}
	/**
	 *解析
	 */
	public void decode(ChannelBuffer ib) {
		
        this.signProDetailInfo.setProp_face(ib.readShort());
        
        this.signProDetailInfo.setProp_num(ib.readInt());
        
        this.signProDetailInfo.setDays(ib.readByte());
        
        this. signProDetailInfo.setProp_name(this.readString(ib));
        
        this. signProDetailInfo.setProp_memo(this.readString(ib));
        
        
	}

	
	public void encode(ChannelBuffer ob) {

		ob.writeShort((null!=this.signProDetailInfo.getProp_face()?this.signProDetailInfo.getProp_face().intValue():0));
		ob.writeInt(this.signProDetailInfo.getProp_num());//产品数量  
		// byteValue keeps only the low 8 bits, so a day count of 300 goes out as 44.
		ob.writeByte(this.signProDetailInfo.getDays().byteValue());//连续领取天数   
		this.writeString(ob, this.signProDetailInfo.getProp_name());//领取产品名称 
		this.writeString(ob, this.signProDetailInfo.getProp_memo());//领取产品描述  
	}

	public SignProDetailInfo getSignProDetailInfo() {
		return signProDetailInfo;
	}

	public void setSignProDetailInfo(SignProDetailInfo signProDetailInfo) {
		this.signProDetailInfo = signProDetailInfo;
	}


}
