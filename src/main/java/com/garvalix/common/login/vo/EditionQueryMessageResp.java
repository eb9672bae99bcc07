/*
 * Edition query reply: an int id followed by five strings for program edition, resource edition,
 * program download, resource download and issue date. Decode and encode walk these in the same
 * order, so adding a field means changing both methods at the same position.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EditionQueryMessageResp extends AbstractMessage {
	private Integer id;
	// 当前程序版本号
	private String programEdition;
	// 游戏资源版本号
	private String resourceEdition;
	// 游戏程序下载地址
	private String programDownload;
	// 游戏资源下载地址
	private String resourceDownload;
	// 游戏版本发布日期
	private String issueDate;

	public EditionQueryMessageResp() {
		this.messageId = 434;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		// The order of these reads is the wire contract. Swapping two readString calls would
		// silently put one string into the other field, because nothing on the wire names them.
		this.id = ib.readInt();
		this.programEdition = this.readString(ib);
		this.resourceEdition = (this.readString(ib));
		this.programDownload = (this.readString(ib));
		this.resourceDownload = (this.readString(ib));
		this.issueDate = (this.readString(ib));
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// id is unboxed, so it must be set. Unlike EditionUpdateMessageResp, this message has no
		// trailing extraDdata string, so the two replies differ only in that tail.
		ob.writeInt(this.id);
		this.writeString(ob, this.programEdition);
		this.writeString(ob, this.resourceEdition);
		this.writeString(ob, this.programDownload);
		this.writeString(ob, this.resourceDownload);
		this.writeString(ob, this.issueDate);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getProgramEdition() {
		return programEdition;
	}

	public void setProgramEdition(String programEdition) {
		this.programEdition = programEdition;
	}

	public String getResourceEdition() {
		return resourceEdition;
	}

	public void setResourceEdition(String resourceEdition) {
		this.resourceEdition = resourceEdition;
	}

	public String getProgramDownload() {
		return programDownload;
	}

	public void setProgramDownload(String programDownload) {
		this.programDownload = programDownload;
	}

	public String getResourceDownload() {
		return resourceDownload;
	}

	public void setResourceDownload(String resourceDownload) {
		this.resourceDownload = resourceDownload;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

}
