/*
 * Holds the settings of one coupon popup activity: ids, text and background image fields for the
 * coupon popup, rules, two verification popups, sharing and share success, plus an activity
 * window, record dates, three Integer flags, a button label, a link and a banner. Values go in
 * through setters and come out through getters unchanged, with no check across fields.
 */
package com.dangdang.mina.db.entity;

import java.util.Date;

/**
 * 新用户券弹窗活动配置实体
 */

public class TbNewCustCouponActivity {

	private Long id;
	/**
	 * activityId is a Long but couponId is a String, so the coupon id is kept as text and is not
	 * parsed here.
	 */
	private Long activityId;
	private String couponId;
	/**
	 * Text and image are separate String fields that are set independently, so setting
	 * couponPopNewWord leaves couponPopNewBgimage as it was.
	 */
	private String couponPopNewWord;
	private String couponPopNewBgimage;// 优惠券弹窗新人专享背景图
	/**
	 * The coupon popup also has this icon field, which the rule, verification and share groups
	 * lack.
	 */
	private String couponPopNewIcon;
	private String ruleWord;
	private String ruleBgimage;
	/**
	 * The new and old verification texts are separate fields, and choosing between them is not
	 * done in this class.
	 */
	private String verificationNewWord;
	private String verificationNewBgimage;// 新用户弹窗背景图
	private String verificationOldWord;
	private String verificationOldBgimage;// 老用户弹窗背景图
	private String shareWord;
	private String shareBgimage;
	/**
	 * Share success has a word and an image here, plus shareSuccessButton and shareSuccessLink,
	 * which are declared below the flags.
	 */
	private String shareSuccessWord;
	private String shareSuccessBgimage;
	/**
	 * The activity window is not checked, so an end before the start, or a null date on either
	 * side, is accepted. Both dates are java.util.Date objects kept by reference.
	 */
	private Date activityStartDate;
	private Date activityEndDate;
	private Date creationDate;
	private Date lastChangedDate;
	/**
	 * isDelete, isExpire and isValidateMobilephone are nullable Integers, and nothing here limits
	 * their values, so readers must handle null.
	 */
	private Integer isDelete;
	private Integer isExpire;
	private Integer isValidateMobilephone;
	private String shareSuccessButton;
	/**
	 * The link is stored as given, with no format check.
	 */
	private String shareSuccessLink;
	/**
	 * banner is a single String with no paired word or image field.
	 */
	private String banner;

	public Long getId() {
		return id;
	}

	public Long getActivityId() {
		return activityId;
	}

	public String getCouponId() {
		return couponId;
	}

	public String getCouponPopNewWord() {
		return couponPopNewWord;
	}

	public String getCouponPopNewBgimage() {
		return couponPopNewBgimage;
	}

	public String getCouponPopNewIcon() {
		return couponPopNewIcon;
	}

	public String getRuleWord() {
		return ruleWord;
	}

	public String getRuleBgimage() {
		return ruleBgimage;
	}

	public String getVerificationNewWord() {
		return verificationNewWord;
	}

	public String getVerificationNewBgimage() {
		return verificationNewBgimage;
	}

	public String getVerificationOldWord() {
		return verificationOldWord;
	}

	public String getVerificationOldBgimage() {
		return verificationOldBgimage;
	}

	public String getShareWord() {
		return shareWord;
	}

	public String getShareBgimage() {
		return shareBgimage;
	}

	public String getShareSuccessWord() {
		return shareSuccessWord;
	}

	public String getShareSuccessBgimage() {
		return shareSuccessBgimage;
	}

	/**
	 * Returns the stored Date itself, so changing it through the returned reference changes this
	 * object.
	 */
	public Date getActivityStartDate() {
		return activityStartDate;
	}

	public Date getActivityEndDate() {
		return activityEndDate;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public Date getLastChangedDate() {
		return lastChangedDate;
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public Integer getIsExpire() {
		return isExpire;
	}

	public Integer getIsValidateMobilephone() {
		return isValidateMobilephone;
	}

	public String getShareSuccessButton() {
		return shareSuccessButton;
	}

	public String getShareSuccessLink() {
		return shareSuccessLink;
	}

	public String getBanner() {
		return banner;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public void setCouponPopNewWord(String couponPopNewWord) {
		this.couponPopNewWord = couponPopNewWord;
	}

	public void setCouponPopNewBgimage(String couponPopNewBgimage) {
		this.couponPopNewBgimage = couponPopNewBgimage;
	}

	public void setCouponPopNewIcon(String couponPopNewIcon) {
		this.couponPopNewIcon = couponPopNewIcon;
	}

	public void setRuleWord(String ruleWord) {
		this.ruleWord = ruleWord;
	}

	public void setRuleBgimage(String ruleBgimage) {
		this.ruleBgimage = ruleBgimage;
	}

	public void setVerificationNewWord(String verificationNewWord) {
		this.verificationNewWord = verificationNewWord;
	}

	public void setVerificationNewBgimage(String verificationNewBgimage) {
		this.verificationNewBgimage = verificationNewBgimage;
	}

	public void setVerificationOldWord(String verificationOldWord) {
		this.verificationOldWord = verificationOldWord;
	}

	public void setVerificationOldBgimage(String verificationOldBgimage) {
		this.verificationOldBgimage = verificationOldBgimage;
	}

	public void setShareWord(String shareWord) {
		this.shareWord = shareWord;
	}

	public void setShareBgimage(String shareBgimage) {
		this.shareBgimage = shareBgimage;
	}

	public void setShareSuccessWord(String shareSuccessWord) {
		this.shareSuccessWord = shareSuccessWord;
	}

	public void setShareSuccessBgimage(String shareSuccessBgimage) {
		this.shareSuccessBgimage = shareSuccessBgimage;
	}

	public void setActivityStartDate(Date activityStartDate) {
		this.activityStartDate = activityStartDate;
	}

	public void setActivityEndDate(Date activityEndDate) {
		this.activityEndDate = activityEndDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setLastChangedDate(Date lastChangedDate) {
		this.lastChangedDate = lastChangedDate;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public void setIsExpire(Integer isExpire) {
		this.isExpire = isExpire;
	}

	public void setIsValidateMobilephone(Integer isValidateMobilephone) {
		this.isValidateMobilephone = isValidateMobilephone;
	}

	public void setShareSuccessButton(String shareSuccessButton) {
		this.shareSuccessButton = shareSuccessButton;
	}

	public void setShareSuccessLink(String shareSuccessLink) {
		this.shareSuccessLink = shareSuccessLink;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

}
