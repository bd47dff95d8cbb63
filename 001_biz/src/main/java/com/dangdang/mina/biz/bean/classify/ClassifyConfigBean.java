/*
 * Holds four configuration values: a page id, a tab name, an integer hot-search flag and tab info.
 * Each has a plain getter and setter, nothing is validated or defaulted, and every field is null
 * until it is set.
 */
package com.dangdang.mina.biz.bean.classify;

public class ClassifyConfigBean {
	
	private Long pageId;
	private String tabName;
	private Integer isHotSearch;
	private String tabInfo;
	
	public Long getPageId() {
		return pageId;
	}
	public String getTabName() {
		return tabName;
	}
	public Integer getIsHotSearch() {
		return isHotSearch;
	}
	public String getTabInfo() {
		return tabInfo;
	}
	
	public void setPageId(Long pageId) {
		this.pageId = pageId;
	}
	public void setTabName(String tabName) {
		this.tabName = tabName;
	}
	public void setIsHotSearch(Integer isHotSearch) {
		this.isHotSearch = isHotSearch;
	}
	public void setTabInfo(String tabInfo) {
		this.tabInfo = tabInfo;
	}
	
	

}
