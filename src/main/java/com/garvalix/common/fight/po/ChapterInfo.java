/*
 * Mutable bean describing one chapter, with boxed numeric fields and text fields that start null.
 * It has no logic: the getters return exactly what the setters stored, and no field is checked or
 * defaulted here.
 */
package com.garvalix.common.fight.po;

public class ChapterInfo {

	private Integer chapterId;

	private String chapterName;

	private Integer chapterIndex;

	/**
	 * Text status, separate from the Short status field below; this class never keeps the two in
	 * step.
	 */
	private String chapterStatus;

	private Short status;

	private Short chapterFace;

	private Integer situationId;

	private Short flag;

	/**
	 * Stored as one String; this class does not parse it.
	 */
	private String reward;

	public Integer getChapterId() {
		return chapterId;
	}

	public void setChapterId(Integer chapterId) {
		this.chapterId = chapterId;
	}

	public String getChapterName() {
		return chapterName;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public Integer getChapterIndex() {
		return chapterIndex;
	}

	public void setChapterIndex(Integer chapterIndex) {
		this.chapterIndex = chapterIndex;
	}

	public String getChapterStatus() {
		return chapterStatus;
	}

	public void setChapterStatus(String chapterStatus) {
		this.chapterStatus = chapterStatus;
	}

	public Short getStatus() {
		return status;
	}

	public void setStatus(Short status) {
		this.status = status;
	}

	public Short getChapterFace() {
		return chapterFace;
	}

	public void setChapterFace(Short chapterFace) {
		this.chapterFace = chapterFace;
	}

	public Integer getSituationId() {
		return situationId;
	}

	public void setSituationId(Integer situationId) {
		this.situationId = situationId;
	}

	public Short getFlag() {
		return flag;
	}

	public void setFlag(Short flag) {
		this.flag = flag;
	}

	public String getReward() {
		return reward;
	}

	public void setReward(String reward) {
		this.reward = reward;
	}

}
