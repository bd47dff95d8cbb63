/*
 * Wraps the SMS verification-code, new-customer, new-mobile and mobile-binding APIs. Three calls
 * build a parameter map and share the private get helper, which fetches by GET and maps the JSON
 * body to the requested type. isNewCust posts a JSON request instead, and isNewMobilePhone returns
 * the raw body. All five calls use the same timeout, smsVcodeApiTimeout, and all catch every
 * exception.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.outer.service.ISmsVcodeProxyService;
import com.dangdang.mina.outer.service.entity.CheckUserMobilephoneIsBindResponse;
import com.dangdang.mina.outer.service.entity.IsNewCustRequest;
import com.dangdang.mina.outer.service.entity.IsNewCustResponse;
import com.dangdang.mina.outer.service.entity.SmsVcodeResponse;
import com.dangdang.modules.hestia.logger.ErrorInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * 短信验证码及新用户、新手机号检测接口. Every call returns null when the API fails or answers nothing;
 * failures are logged, not thrown.
 */
public class SmsVcodeProxyService extends BaseProxyService implements ISmsVcodeProxyService {

    private static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");

    @Value("#{outerUrlProp['sms_vcode_send_url']}")
    private String smsVcodeSendUrl;

    @Value("#{outerUrlProp['sms_vcode_check_url']}")
    private String smsVcodeCheckUrl;

    @Value("#{outerUrlProp['is_new_cust_url']}")
    private String isNewCustUrl;

    @Value("#{outerUrlProp['is_new_mobile_phone_url']}")
    private String isNewMobilePhoneUrl;

    @Value("#{outerUrlProp['check_mobile_phone_bind_url']}")
    private String checkMobilePhoneBindUrl;

    /**
     * One timeout shared by all five endpoints. Changing it affects sending and checking codes
     * alike.
     */
    @Value("#{outerUrlProp['sms_vcode_api_timeout']}")
    private int smsVcodeApiTimeout;

    @Override
    public SmsVcodeResponse getSmsVCode(Long custId, String mobile) {
        Map<String, String> props = new HashMap<String, String>();
        // String.valueOf on a null Long yields the text "null", which is then sent as the custId
        // parameter.
        props.put("custId", String.valueOf(custId));
        props.put("mobile", mobile);
        return get(smsVcodeSendUrl, props, SmsVcodeResponse.class);
    }

    @Override
    public SmsVcodeResponse checkSmsVCode(Long custId, String mobile, String vcode) {
        Map<String, String> props = new HashMap<String, String>();
        props.put("custId", String.valueOf(custId));
        props.put("mobile", mobile);
        props.put("vcode", vcode);
        // The check uses the same response type as the send, so callers tell the two outcomes
        // apart only by the fields the API fills.
        return get(smsVcodeCheckUrl, props, SmsVcodeResponse.class);
    }

    /**
     * Posts an IsNewCustRequest as JSON. Its custId is an Integer, so an id beyond the int range
     * fails here (logged, null returned) instead of asking about another customer.
     */
    @Override
    public IsNewCustResponse isNewCust(Long custId) {
        try {
            IsNewCustRequest request = new IsNewCustRequest();
            // A null custId also fails here, through unboxing, and ends in the same log-and-null
            // path.
            request.setCustId(Math.toIntExact(custId));
            String body = fectchContentFromUrlPost(isNewCustUrl, request, null, smsVcodeApiTimeout);
            // StringUtils.isEmpty covers both a null body and "", so neither reaches Gson.
            return StringUtils.isEmpty(body) ? null : gsonWrapper.fromJson(gson, body, IsNewCustResponse.class);
        } catch (Exception e) {
            ErrorInfo.builder().exception(e).addParam("custId", custId + "").build().error(ERROR_LOGGER);
        }
        return null;
    }

    /**
     * The body as the API answers it: "1" for a mobile never registered, "0" otherwise.
     */
    @Override
    public String isNewMobilePhone(String mobile) {
        Map<String, String> props = new HashMap<String, String>();
        props.put("mobile", mobile);
        try {
            // The body is passed through without parsing, so an empty body returns as "" rather
            // than null.
            return fectchContentFromUrl(isNewMobilePhoneUrl, props, null, smsVcodeApiTimeout);
        } catch (Exception e) {
            ErrorInfo.builder().exception(e).addParam("mobile", mobile).build().error(ERROR_LOGGER);
        }
        return null;
    }

    @Override
    public CheckUserMobilephoneIsBindResponse checkUserMobilephoneIsBind(Long cust_Id) {
        Map<String, String> props = new HashMap<String, String>();
        props.put("custId", String.valueOf(cust_Id));
        return get(checkMobilePhoneBindUrl, props, CheckUserMobilephoneIsBindResponse.class);
    }

    /**
     * Shared by the three GET calls. The error log records the URL and the parameter map, so a
     * failure can be traced to the endpoint and its parameters.
     */
    private <T> T get(String url, Map<String, String> props, Class<T> type) {
        try {
            String body = fectchContentFromUrl(url, props, null, smsVcodeApiTimeout);
            return StringUtils.isEmpty(body) ? null : gsonWrapper.fromJson(gson, body, type);
        } catch (Exception e) {
            ErrorInfo.builder().exception(e).addParam("source", url).addParam("param", props + "").build().error(ERROR_LOGGER);
        }
        return null;
    }
}
