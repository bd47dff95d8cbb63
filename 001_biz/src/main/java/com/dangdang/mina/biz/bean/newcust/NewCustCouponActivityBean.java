/*
 * Holds one row of settings for a coupon activity: two Long ids, a coupon id, word and image pairs
 * for several groups, start and end dates, creation and change dates, three integer flags, and
 * strings for the share-success button, link and banner. Every field starts null, and each setter
 * stores its argument as given, with no checks, trimming or defaults. toString prints all
 * twenty-six fields in declaration order and is the only method besides the getters and setters.
 */
package com.dangdang.mina.biz.bean.newcust;

import java.util.Date;

public class NewCustCouponActivityBean {
    /**
     * id and activityId are separate Long values; nothing here ties them together or requires
     * either one to be set.
     */
    private Long id;
    private Long activityId;

    /**
     * couponId is kept as a String rather than a Long like the ids above, so no numeric parsing
     * happens in this class.
     */
    private String couponId;

    /**
     * The fields from here through shareSuccessBgimage come in word and image pairs, one per
     * prefix (couponPopNew, rule, verificationNew, verificationOld, share, shareSuccess), and the
     * couponPopNew group also has an icon.
     */
    private String couponPopNewWord;

    private String couponPopNewBgimage;

    private String couponPopNewIcon;

    private String ruleWord;

    private String ruleBgimage;

    private String verificationNewWord;

    private String verificationNewBgimage;

    private String verificationOldWord;

    private String verificationOldBgimage;

    private String shareWord;

    private String shareBgimage;

    private String shareSuccessWord;

    private String shareSuccessBgimage;

    /**
     * The four Date fields hold references, so a setter keeps the caller's Date object and the
     * getter returns that same object; changing it afterwards changes the bean.
     */
    private Date activityStartDate;

    private Date activityEndDate;

    private Date creationDate;

    private Date lastChangedDate;

    /**
     * isDelete, isExpire and isValidateMobilephone are boxed Integers that stay null until set;
     * unboxing one to int without a null check throws NullPointerException.
     */
    private Integer isDelete;

    private Integer isExpire;

    private Integer isValidateMobilephone;

    private String shareSuccessButton;

    private String shareSuccessLink;

    private String banner;




    @Override
    public String toString() {
        return "NewCustCouponActivityBean{" +
                "id=" + id +
                ", activityId=" + activityId +
                ", couponId='" + couponId + '\'' +
                ", couponPopNewWord='" + couponPopNewWord + '\'' +
                ", couponPopNewBgimage='" + couponPopNewBgimage + '\'' +
                ", couponPopNewIcon='" + couponPopNewIcon + '\'' +
                ", ruleWord='" + ruleWord + '\'' +
                ", ruleBgimage='" + ruleBgimage + '\'' +
                ", verificationNewWord='" + verificationNewWord + '\'' +
                ", verificationNewBgimage='" + verificationNewBgimage + '\'' +
                ", verificationOldWord='" + verificationOldWord + '\'' +
                ", verificationOldBgimage='" + verificationOldBgimage + '\'' +
                ", shareWord='" + shareWord + '\'' +
                ", shareBgimage='" + shareBgimage + '\'' +
                ", shareSuccessWord='" + shareSuccessWord + '\'' +
                ", shareSuccessBgimage='" + shareSuccessBgimage + '\'' +
                ", activityStartDate=" + activityStartDate +
                ", activityEndDate=" + activityEndDate +
                ", creationDate=" + creationDate +
                ", lastChangedDate=" + lastChangedDate +
                ", isDelete=" + isDelete +
                ", isExpire=" + isExpire +
                ", isValidateMobilephone=" + isValidateMobilephone +
                ", shareSuccessButton='" + shareSuccessButton + '\'' +
                ", shareSuccessLink='" + shareSuccessLink + '\'' +
                ", banner='" + banner + '\'' +
                '}';
    }

    /**
     * getId and getActivityId return null on a fresh bean, because neither Long field has a
     * default.
     */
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

    /**
     * Returns null when isDelete was never set, so check for null before using the value as a
     * number.
     */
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

    /**
     * Stores the coupon id string unchanged, so empty or whitespace values are kept as they are.
     */
    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Each word and image setter replaces the previous value; calling one twice keeps only the
     * second argument.
     */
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

    /**
     * Nothing checks that the start date comes before activityEndDate; the two setters are
     * independent.
     */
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

    /**
     * Accepts any Integer, including null, and enforces no range.
     */
    public void setIsValidateMobilephone(Integer isValidateMobilephone) {
        this.isValidateMobilephone = isValidateMobilephone;
    }

    public void setShareSuccessButton(String shareSuccessButton) {
        this.shareSuccessButton = shareSuccessButton;
    }

    public void setShareSuccessLink(String shareSuccessLink) {
        this.shareSuccessLink = shareSuccessLink;
    }

    /**
     * banner is the last field and also the last entry that toString prints.
     */
    public void setBanner(String banner) {
        this.banner = banner;
    }
}
