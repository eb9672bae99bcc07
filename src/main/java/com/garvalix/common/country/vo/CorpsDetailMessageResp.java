/*
 * Carries one corps's detail record as message 248, with decode and encode reading and writing the
 * same fields in one fixed order. decode fills every field from the buffer. encode writes them
 * back and puts a default in place of any field left null, so a partly filled response still
 * produces a full-length body. The getters and setters only hold values between those two steps.
 * The layout is the one used by CorpsInfoMessageResp, without the join-request short that comes
 * before rank there.
 */
package com.garvalix.common.country.vo;

import com.garvalix.common.message.AbstractMessage;

import org.jboss.netty.buffer.ChannelBuffer;

public class CorpsDetailMessageResp extends AbstractMessage {
    /**
     * Sets the header fields inherited from AbstractMessage. messageId 248 is what links this
     * class to its body layout, and sequenceId, compress and encryption start at 0 with version 1.
     */
    public CorpsDetailMessageResp(){
    	messageId = 248;
 		sequenceId = 0;
 	    compress = 0;
 		encryption = 0;
 		version = 1;
    }
	private Integer corpsId;        //军团编号
	private String  corpsName;      //军团名称
	private String  headLiegeName;  //军团长姓名
	private Integer deputyHeadNum;    //副团长编号
	private Integer deputyHeadLimit;    //副团长编号上限
	private Integer membersNum;         //成员人数
	private Integer membersLimit;       //成员人数上限
	private Integer achieve;          //军团业绩
	
	private Integer worldSort;        //军团排名(世界)
	private Integer countrySort;      //军团排名(国家)
	
	private Short rank;            //段位
	private Integer contribution;     //贡献值
	private Integer contributionLimit;    //贡献值上限
	
	@Override
	public void decode(ChannelBuffer ib) {
		this.corpsId = ib.readInt();
		this.corpsName = readString(ib);
		this.headLiegeName = readString(ib);
		this.deputyHeadNum = ib.readInt();
		this.deputyHeadLimit = ib.readInt();
		this.membersNum = ib.readInt();
		this.membersLimit = ib.readInt();
		this.achieve = ib.readInt();
		this.worldSort = ib.readInt();
		this.countrySort = ib.readInt();
		this.rank = ib.readShort();
		this.contribution = ib.readInt();
		this.contributionLimit = ib.readInt();
	}

	@Override
	public void encode(ChannelBuffer ob) {
		// A null corpsId is written as -1, while the numeric fields below fall back to 0. For
		// example, a newly constructed response with nothing set encodes -1 first and then zero
		// for each count, rank and contribution.
		ob.writeInt(this.corpsId == null ? -1 : this.corpsId);
		writeString(ob,this.corpsName);
		writeString(ob,this.headLiegeName);
		ob.writeInt(this.deputyHeadNum   == null ? 0 : this.deputyHeadNum);
		ob.writeInt(this.deputyHeadLimit == null ? 0 : this.deputyHeadLimit);
		ob.writeInt(this.membersNum      == null ? 0 : this.membersNum);
		ob.writeInt(this.membersLimit    == null ? 0 : this.membersLimit);
		ob.writeInt(this.achieve         == null ? 0 : this.achieve);
		ob.writeInt(this.worldSort       == null ? 0 : this.worldSort);
		ob.writeInt(this.countrySort     == null ? 0 : this.countrySort);
		// rank is a Short and is written as two bytes to match readShort in decode. Writing it as
		// an int would misalign the two contribution ints that follow.
		ob.writeShort(this.rank          == null ? 0 : this.rank);
		ob.writeInt(this.contribution    == null ? 0 : this.contribution);
		ob.writeInt(this.contributionLimit    == null ? 0 : this.contributionLimit);
	}

	public Integer getCorpsId() {
		return corpsId;
	}

	public void setCorpsId(Integer corpsId) {
		this.corpsId = corpsId;
	}

	public String getCorpsName() {
		return corpsName;
	}

	public void setCorpsName(String corpsName) {
		this.corpsName = corpsName;
	}

	public String getHeadLiegeName() {
		return headLiegeName;
	}

	public void setHeadLiegeName(String headLiegeName) {
		this.headLiegeName = headLiegeName;
	}

	public Integer getDeputyHeadNum() {
		return deputyHeadNum;
	}

	public void setDeputyHeadNum(Integer deputyHeadNum) {
		this.deputyHeadNum = deputyHeadNum;
	}

	public Integer getDeputyHeadLimit() {
		return deputyHeadLimit;
	}

	public void setDeputyHeadLimit(Integer deputyHeadLimit) {
		this.deputyHeadLimit = deputyHeadLimit;
	}

	public Integer getMembersNum() {
		return membersNum;
	}

	public void setMembersNum(Integer membersNum) {
		this.membersNum = membersNum;
	}

	public Integer getMembersLimit() {
		return membersLimit;
	}

	public void setMembersLimit(Integer membersLimit) {
		this.membersLimit = membersLimit;
	}

	public Integer getAchieve() {
		return achieve;
	}

	public void setAchieve(Integer achieve) {
		this.achieve = achieve;
	}

	public Integer getWorldSort() {
		return worldSort;
	}

	public void setWorldSort(Integer worldSort) {
		this.worldSort = worldSort;
	}

	public Integer getCountrySort() {
		return countrySort;
	}

	public void setCountrySort(Integer countrySort) {
		this.countrySort = countrySort;
	}

	public Short getRank() {
		return rank;
	}

	public void setRank(Short rank) {
		this.rank = rank;
	}

	public Integer getContribution() {
		return contribution;
	}

	public void setContribution(Integer contribution) {
		this.contribution = contribution;
	}

	public Integer getContributionLimit() {
		return contributionLimit;
	}

	public void setContributionLimit(Integer contributionLimit) {
		this.contributionLimit = contributionLimit;
	}


}
