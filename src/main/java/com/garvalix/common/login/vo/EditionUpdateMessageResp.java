/*
 * Edition update reply: the same int id and five strings as EditionQueryMessageResp, followed by a
 * seventh field, extraDdata. Decode and encode walk the seven fields in one fixed order, which
 * both ends of the connection must share.
 */
package com.garvalix.common.login.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class EditionUpdateMessageResp extends AbstractMessage {
	/**
	 * id is the only numeric field; every other field is a string.
	 */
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
	private String extraDdata;

	public EditionUpdateMessageResp() {
		this.messageId = 578;
		this.sequenceId = 0;
		this.compress = 0;
		this.encryption = 0;
		this.version = 1;
	}

	@Override
	public void decode(ChannelBuffer ib) {
		this.id = ib.readInt();
		this.programEdition = this.readString(ib);
		this.resourceEdition = (this.readString(ib));
		this.programDownload = (this.readString(ib));
		this.resourceDownload = (this.readString(ib));
		this.issueDate = (this.readString(ib));
		this.extraDdata = this.readString(ib);
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// Only id is unboxed, so it alone must be non-null. The five edition strings pass to
		// writeString as they are, and extraDdata is the only string given an empty-string
		// default.
		ob.writeInt(this.id);
		this.writeString(ob, this.programEdition);
		this.writeString(ob, this.resourceEdition);
		this.writeString(ob, this.programDownload);
		this.writeString(ob, this.resourceDownload);
		this.writeString(ob, this.issueDate);
		// With this default, writeString is never handed null for extraDdata, whatever the setter
		// received.
		this.writeString(ob, extraDdata == null ? "" : extraDdata);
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

	public String getExtraDdata() {
		return extraDdata;
	}

	public void setExtraDdata(String extraDdata) {
		this.extraDdata = extraDdata;
	}

}
