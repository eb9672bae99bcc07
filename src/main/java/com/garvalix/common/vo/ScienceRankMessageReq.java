/*
 * Carries two 16-bit values, scienceId then scienceRank, as message 37. decode and encode read and
 * write them in the same order, so the body is exactly four bytes and both methods must change
 * together. ScienceRankMessageResp in this package uses id 38.
 */
package com.garvalix.common.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class ScienceRankMessageReq extends AbstractMessage {
	private Short scienceId;
	private Short scienceRank;
	
	
	public ScienceRankMessageReq(){
		super.messageId = 37;
        super.sequenceId = 0;		
        super.compress = 0;
        super.encryption = 0;
        super.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.scienceId = ib.readShort();
		this.scienceRank = ib.readShort();
	}

	/**
	 * Both fields must be set before encoding, because unboxing a null Short here throws
	 * NullPointerException. This class has no null-to-zero default like the one in
	 * ScienceRankMessageResp.
	 */
	@Override
	public void encode(ChannelBuffer ob) {		
		ob.writeShort(this.scienceId);
		ob.writeShort(this.scienceRank);		
	}
	
	
    public Short getScienceId() {
        return scienceId;
    }

    public void setScienceId(Short scienceId) {
        this.scienceId = scienceId;
    }

    public Short getScienceRank() {
        return scienceRank;
    }

    public void setScienceRank(Short scienceRank) {
        this.scienceRank = scienceRank;
    }
	
	
}
