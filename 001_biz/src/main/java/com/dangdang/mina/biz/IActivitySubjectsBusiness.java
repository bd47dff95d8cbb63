/*
 * Declares the activity quiz calls, keyed by customer id and activity code: loading subjects,
 * reading the result and fetching a coupon.
 */
package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.base.ResponseContent;

/** 
 * 活动题目接口
 */

public interface IActivitySubjectsBusiness {

    /**
     * 查询题目
     * 
     * @param customerId
     * @param activityCode
     * @return
     */
    public ResponseContent getActivitySubjects(Long customerId, String activityCode, String platform, String terminal,
            String channel);
    
    public ResponseContent getActivityResult(Long customerId, String activityCode);

    /**
     * Takes only the customer id, with no activity code.
     */
    public ResponseContent getActivity(Long customerId);
    
    ResponseContent getActivityCoupon(Long customerId, String activityCode);

}
