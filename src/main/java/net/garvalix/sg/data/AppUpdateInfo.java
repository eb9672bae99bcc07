/*
 * Holds the two results of a version check, the update code and the download location, read and
 * written only through plain accessors.
 */
package net.garvalix.sg.data;

/**
 * The result of the version check: 0 no update, 1 optional update, 2 forced update, and where to
 * download the new program.
 */
public class AppUpdateInfo {
	int update;
	String downloadUrl;

	public int getUpdate() {
		return update;
	}

	public void setUpdate(int update) {
		this.update = update;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
}
