package com.dangdang.mina.controller.response.activity;

import com.dangdang.mina.biz.bean.activity.ActivityBean;
import com.dangdang.mina.biz.bean.activity.ActivityUserBean;

/**
 * The activity in effect, its code (the activityCode of the other activity calls) and the
 * customer's state in it.
 */
public class ActivityInfo {
    private String activityCode;
    private ActivityBean activity;
    private ActivityUserBean user;

    public String getActivityCode() {
        return activityCode;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public ActivityUserBean getUser() {
        return user;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public void setUser(ActivityUserBean user) {
        this.user = user;
    }
}
