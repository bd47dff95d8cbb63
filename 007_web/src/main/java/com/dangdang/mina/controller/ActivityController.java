/*
 * Maps four endpoints under /activity onto the activity business service, passing each request's
 * parameters straight through and returning its ResponseContent unchanged. No parameter here is
 * marked required, so a missing one reaches the service as null.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.biz.IActivitySubjectsBusiness;
import com.dangdang.mina.controller.response.base.ResponseContent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/activity")
public class ActivityController {

    @Autowired
    private IActivitySubjectsBusiness activitySubjectsBusiness;

    /**
     * The mapping names no HTTP method, so GET and POST both reach this. The five parameters are
     * bound by name from the query or form data.
     */
    @RequestMapping("/getActivitySubjects")
    public ResponseContent getActivitySubjects(Long customerId, String activityCode, String platform, String terminal,
            String channel) {
        return activitySubjectsBusiness.getActivitySubjects(customerId, activityCode, platform, terminal, channel);
    }

    @RequestMapping("/getActivityResult")
    public ResponseContent getActivityResult(Long customerId, String activityCode) {
        return activitySubjectsBusiness.getActivityResult(customerId, activityCode);
    }

    @RequestMapping("/getActivity")
    public ResponseContent getActivity(Long customerId) {
        return activitySubjectsBusiness.getActivity(customerId);
    }

    @RequestMapping("/getActivityCoupon")
    public ResponseContent getActivityCoupon(Long customerId, String activityCode) {
        return activitySubjectsBusiness.getActivityCoupon(customerId, activityCode);
    }
}
