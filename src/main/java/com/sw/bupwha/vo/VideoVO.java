/*
 * Holds a video's title, URL and creation date as plain strings, with getters and setters, on top
 * of what ResultVO carries; nothing is parsed or validated.
 */
package com.sw.bupwha.vo;

public class VideoVO extends ResultVO {

	private static final long serialVersionUID = -3189319518047447805L;

	private String vodTitle;
	
	private String vodUrl;
	
	/**
	 * Kept as raw text, so any date format a caller sets is stored unchanged.
	 */
	private String createDate;

	public String getVodTitle() {
		return vodTitle;
	}

	public void setVodTitle(String vodTitle) {
		this.vodTitle = vodTitle;
	}

	public String getVodUrl() {
		return vodUrl;
	}

	public void setVodUrl(String vodUrl) {
		this.vodUrl = vodUrl;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
}
