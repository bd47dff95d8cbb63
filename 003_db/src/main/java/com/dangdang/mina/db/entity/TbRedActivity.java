/*
 * Holds the settings of one activity: names, texts, image and link addresses, limits, timeouts,
 * dates and several status codes, each behind a getter and a setter. Only four getters, those for
 * the activity, success-go, success-use and success-message links, turn a null field into an empty
 * String; every other getter returns the field as stored, null included. Setters store what they
 * receive without checks, so null becomes "" only on the way out, and a stored null stays until it
 * is overwritten.
 */
package com.dangdang.mina.db.entity;

import java.util.Date;

public class TbRedActivity {

    /**
     * Integer here, while other records in this package carry activityId as Long, and
     * Integer.equals on a Long holding the same number returns false, so convert before comparing.
     */
    private Integer activityId;

    private String activityName;

    private String activityIcon;

    /**
     * May hold null, so read it through getActivityLinkurl, which substitutes an empty String.
     */
    private String activityLinkurl;

    private String popDesc;

    private String exceedLimitDesc;

    private String openDesc;

    private String backgroundUrl;

    private String activityRule;

    private String successDesc;

    private String successGoLinkurl;

    private String successUseLinkurl;

    /**
     * The limits and timeouts are boxed and start null, and unboxing an unset one, as in count >=
     * peopleLimit, throws NullPointerException. Nothing here bounds them, so zero or negative
     * values are stored as given.
     */
    private Integer peopleLimit;

    private Integer activityTimeout;

    private Integer remindTimeout;

    private Integer openTimesLimit;

    /**
     * A single String, and nothing in this class splits it or checks its entries;
     * marketApplyidList is handled the same way.
     */
    private String applyidList;

    private String successMsgLinkurl;

    /**
     * No check keeps activityStartDate before activityEndDate, so callers testing whether the
     * current time falls between them should not rely on their order.
     */
    private Date activityStartDate;

    private Date activityEndDate;

    private Date creationDate;

    private Date lastChangedDate;

    private String popBackgroundUrl;

    private String popBtnImgUrl;

    private String openBackgroundUrl;

    private String openBtnImgUrl;

    private String shareImgUrl;

    /**
     * activateTime is a separate Date from activityStartDate, and nothing here links the two.
     */
    private Date activateTime;

    /**
     * switchType, processStatus and couponType are bare Integer codes with no constants or range
     * checks in this class.
     */
    private Integer switchType;

    private Integer processStatus;

    private String marketApplyidList;

    private Integer couponType;

    /**
     * For example, after setActivityLinkurl(null) this returns "", and after
     * setActivityLinkurl("") it also returns "", so a caller cannot tell an unset link from an
     * empty one.
     */
    public String getActivityLinkurl() {
        return activityLinkurl == null ? "" : activityLinkurl;
    }

    /**
     * Follows the same null-to-empty rule as getActivityLinkurl, so callers may append to the
     * result without a null check.
     */
    public String getSuccessGoLinkurl() {
        return successGoLinkurl == null ? "" : successGoLinkurl;
    }

    public String getSuccessUseLinkurl() {
        return successUseLinkurl == null ? "" : successUseLinkurl;
    }

    /**
     * Unlike getBackgroundUrl or getShareImgUrl, which can return null, this getter never does.
     */
    public String getSuccessMsgLinkurl() {
        return successMsgLinkurl == null ? "" : successMsgLinkurl;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityIcon() {
        return activityIcon;
    }

    public String getPopDesc() {
        return popDesc;
    }

    public String getExceedLimitDesc() {
        return exceedLimitDesc;
    }

    public String getOpenDesc() {
        return openDesc;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getActivityRule() {
        return activityRule;
    }

    public String getSuccessDesc() {
        return successDesc;
    }

    /**
     * Returns null when unset, so read it into an int only after a null check.
     */
    public Integer getPeopleLimit() {
        return peopleLimit;
    }

    public Integer getActivityTimeout() {
        return activityTimeout;
    }

    public Integer getRemindTimeout() {
        return remindTimeout;
    }

    public Integer getOpenTimesLimit() {
        return openTimesLimit;
    }

    public String getApplyidList() {
        return applyidList;
    }

    /**
     * Returns the stored Date itself rather than a copy, so changing it through the caller alters
     * this activity's start date.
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

    public String getPopBackgroundUrl() {
        return popBackgroundUrl;
    }

    public String getPopBtnImgUrl() {
        return popBtnImgUrl;
    }

    public String getOpenBackgroundUrl() {
        return openBackgroundUrl;
    }

    public String getOpenBtnImgUrl() {
        return openBtnImgUrl;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public Date getActivateTime() {
        return activateTime;
    }

    public Integer getSwitchType() {
        return switchType;
    }

    public Integer getProcessStatus() {
        return processStatus;
    }

    public String getMarketApplyidList() {
        return marketApplyidList;
    }

    public Integer getCouponType() {
        return couponType;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityIcon(String activityIcon) {
        this.activityIcon = activityIcon;
    }

    /**
     * Stores null as given, because the empty-String substitution happens only in the getter.
     */
    public void setActivityLinkurl(String activityLinkurl) {
        this.activityLinkurl = activityLinkurl;
    }

    public void setPopDesc(String popDesc) {
        this.popDesc = popDesc;
    }

    public void setExceedLimitDesc(String exceedLimitDesc) {
        this.exceedLimitDesc = exceedLimitDesc;
    }

    public void setOpenDesc(String openDesc) {
        this.openDesc = openDesc;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setActivityRule(String activityRule) {
        this.activityRule = activityRule;
    }

    public void setSuccessDesc(String successDesc) {
        this.successDesc = successDesc;
    }

    public void setSuccessGoLinkurl(String successGoLinkurl) {
        this.successGoLinkurl = successGoLinkurl;
    }

    public void setSuccessUseLinkurl(String successUseLinkurl) {
        this.successUseLinkurl = successUseLinkurl;
    }

    public void setPeopleLimit(Integer peopleLimit) {
        this.peopleLimit = peopleLimit;
    }

    public void setActivityTimeout(Integer activityTimeout) {
        this.activityTimeout = activityTimeout;
    }

    public void setRemindTimeout(Integer remindTimeout) {
        this.remindTimeout = remindTimeout;
    }

    public void setOpenTimesLimit(Integer openTimesLimit) {
        this.openTimesLimit = openTimesLimit;
    }

    public void setApplyidList(String applyidList) {
        this.applyidList = applyidList;
    }

    public void setSuccessMsgLinkurl(String successMsgLinkurl) {
        this.successMsgLinkurl = successMsgLinkurl;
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

    public void setPopBackgroundUrl(String popBackgroundUrl) {
        this.popBackgroundUrl = popBackgroundUrl;
    }

    public void setPopBtnImgUrl(String popBtnImgUrl) {
        this.popBtnImgUrl = popBtnImgUrl;
    }

    public void setOpenBackgroundUrl(String openBackgroundUrl) {
        this.openBackgroundUrl = openBackgroundUrl;
    }

    public void setOpenBtnImgUrl(String openBtnImgUrl) {
        this.openBtnImgUrl = openBtnImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public void setActivateTime(Date activateTime) {
        this.activateTime = activateTime;
    }

    public void setSwitchType(Integer switchType) {
        this.switchType = switchType;
    }

    public void setProcessStatus(Integer processStatus) {
        this.processStatus = processStatus;
    }

    public void setMarketApplyidList(String marketApplyidList) {
        this.marketApplyidList = marketApplyidList;
    }

    /**
     * Stores the code as given and rejects no value.
     */
    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }
}
