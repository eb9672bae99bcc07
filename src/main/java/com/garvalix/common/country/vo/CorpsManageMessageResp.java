/*
 * Response 268 returns a corps's member limit and its head's name. decode reads an int and then a
 * string, and encode writes them in that same order.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CorpsManageMessageResp extends AbstractMessage{
	/**
	 * Written first in the body, as an int.
	 */
	private Integer membersLimit; //成员上限
	private String  headLiegeName;  //军团长姓名
	public CorpsManageMessageResp(){
	    messageId = 268;
  	    sequenceId = 0;
  	    compress = 0;
  	    encryption = 0;
  	    version = 1;
	}
	@Override
	public void decode(ChannelBuffer ib) {
		this.membersLimit = ib.readInt();
		this.headLiegeName = readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null member limit is sent as 0. The name that follows is written with the inherited
		// string writer, the same one decode's readString pairs with.
		ob.writeInt(this.membersLimit    == null ? 0 : this.membersLimit);
		this.writeString(ob, this.headLiegeName);
	}
	public Integer getMembersLimit() {
		return membersLimit;
	}
	public void setMembersLimit(Integer membersLimit) {
		this.membersLimit = membersLimit;
	}
	public String getHeadLiegeName() {
		return headLiegeName;
	}
	public void setHeadLiegeName(String headLiegeName) {
		this.headLiegeName = headLiegeName;
	}
	
}
