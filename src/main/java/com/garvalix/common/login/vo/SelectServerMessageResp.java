/*
 * Response message 628 describing a chosen server: an address string, a port int, a unite flag
 * short, a service URL string, an extra string and a rise flag short. decode reads these six
 * fields in the same order that encode writes them, so a width change on one side must be matched
 * on the other, or every later field is misread.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class SelectServerMessageResp extends AbstractMessage{

	private String serverIp;
	private Integer serverPort;
	private Short uniteFlag;
	private String serviceUrl;
	private String extraString;
	private Short riseFlag;
	
	public SelectServerMessageResp() {
		super();
		this.messageId = 628;
		this.sequenceId = 0;
		this.compress=0;
		this.encryption=0;
		this.version=1;
	}

	public void decode(ChannelBuffer ib) {
		this.serverIp = this.readString(ib);
		this.serverPort = ib.readInt();
		this.uniteFlag = ib.readShort();
		this.serviceUrl = this.readString(ib);
		this.extraString = this.readString(ib);
		this.riseFlag = ib.readShort();
		
	}

	public void encode(ChannelBuffer ob) {
		this.writeString(ob, this.serverIp);
		// serverPort has no fallback and is unboxed, so it must be set before encoding.
		ob.writeInt(this.serverPort);
		// Both short flags default to 0 when null; writeShort keeps the low 16 bits of the int it
		// is given.
		ob.writeShort(null==this.uniteFlag ? 0 : this.uniteFlag);
		this.writeString(ob, this.serviceUrl);
		this.writeString(ob, this.extraString);
		ob.writeShort(null!=this.riseFlag?this.riseFlag.intValue():0);
	}

	public String getServerIp() {
		return serverIp;
	}

	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}

	public Integer getServerPort() {
		return serverPort;
	}

	public void setServerPort(Integer serverPort) {
		this.serverPort = serverPort;
	}

	public Short getUniteFlag() {
		return uniteFlag;
	}

	public void setUniteFlag(Short uniteFlag) {
		this.uniteFlag = uniteFlag;
	}

	public String getServiceUrl() {
		return serviceUrl;
	}

	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}
	public String getExtraString() {
		return extraString;
	}

	public void setExtraString(String extraString) {
		this.extraString = extraString;
	}

	public Short getRiseFlag() {
		return riseFlag;
	}

	public void setRiseFlag(Short riseFlag) {
		this.riseFlag = riseFlag;
	}

	
}
