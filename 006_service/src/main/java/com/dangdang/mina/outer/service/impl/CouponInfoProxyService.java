/*
 * Wraps the coupon service's HTTP endpoints: binding a coupon batch to a customer, binding a
 * red-packet coupon with a validity window, querying one batch, and reading a customer's used
 * counts for a set of batches. Requests for the two bind calls are built through
 * RequestDataBuilder from the injected partner and partnerKey. The single bind and the query go
 * through inherited asynchronous clients and then block on the Future. Both also translate the
 * returned medium scope id into a type label via the minaType property and stamp minaLabel. Errors
 * inside the HTTP calls are logged to the error logger and come back as null, an empty string or
 * an empty map.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.common.DateTimeUtils;
import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.outer.service.ICouponInfoProxyService;
import com.dangdang.mina.outer.service.entity.CouponBind;
import com.dangdang.mina.outer.service.entity.CouponInfo;
import com.dangdang.mina.outer.service.entity.CouponInfoData;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.dangdang.payment.common.util.HttpUtil;
import com.dangdang.payment.framework.soa.standard.builder.RequestDataBuilder;
import com.dangdang.payment.framework.soa.standard.dto.RequestData;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * 礼券数据接口
 */
public class CouponInfoProxyService extends BaseProxyService implements ICouponInfoProxyService {

    private static final Logger LOGGER        = LoggerFactory.getLogger(CouponInfoProxyService.class);
    private static final Logger ERROR_LOGGER  = LoggerFactory.getLogger("errorLog");
    /**
     * Shared formatter for the timestamp in the API log line; Joda formatters are immutable, so
     * one static instance serves all threads.
     */
    private static DateTimeFormatter responseTimeDateFormat = DateTimeFormat.forPattern(YMDHMS);

    /**
     * Partner id and key come from outerUrlProp and are used to build the bind requests; the query
     * call sends partner as a plain parameter.
     */
    @Value("#{outerUrlProp['coupon_partner']}")
    private String partner;

    @Value("#{outerUrlProp['coupon_partnerKey']}")
    private String partnerKey;

    /**
     * Expected as "id:label" entries separated by ";". It is parsed again on every bind or query
     * that needs it, not cached.
     */
    @Value("#{outerUrlProp['coupon_minaType']}")
    private String minaType;

    @Value("#{outerUrlProp['coupon_minaLabel']}")
    private String minaLabel;

    private static String CUSTID_STR          = "custId";
    private static String SERIAL_NUM          = "activitySerialNums";
    private static final Joiner COMMA_JOIN = Joiner.on(",");

    /**
     * 礼券绑定接口
     * 礼券返回为null,不会抛出异常的 (只有当前请接口的时候，出现异常时，才会打印ErrorInfo日志)
     *
     * @param custId
     * @param sequenceId 序列号id
     * @param sendSource 礼券发放来源
     * @return
     */
    @Override
    public CouponBind bindCoupon(Long custId, Integer sequenceId, Integer sendSource) {
        // Stays null on a status outside 200–399, on any exception, or when the body parses to
        // nothing; callers receive that null.
        CouponBind couponBind = null;

        Map<String,Object> data = new HashMap<String, Object>();
        data.put("custId",custId);
        data.put("applyId",sequenceId);
        data.put("sendSource",sendSource);

        RequestData requestData = RequestDataBuilder.build(partner, partnerKey, data);

        long start = System.currentTimeMillis();

        try {
            //礼券这边使用的是异步http client对接
            Future<HttpResponse> futureResponse = httpAsyncPostClient(outerUrl.getCouponBindUrl(), requestData,outerUrl.getCouponBindApiTimeout());
            // get() without arguments blocks until the future completes or fails; a failure
            // surfaces as an exception caught below.
            HttpResponse response = futureResponse.get(); // 这里会进行阻塞直到请求得到结果
            int statusCode = response.getStatusLine().getStatusCode();

            //只记录返回成功或者请求重定向的情况
            if (statusCode >= 200 && statusCode < 400) {
                final String rawData = EntityUtils.toString(response.getEntity());
                LOGGER.info("======custId=[{}] appyId=[{}] 礼券绑定API返回的信息 =[{}]", custId, sequenceId, rawData);

                couponBind = GsonWrapper.toBean(rawData, new TypeToken<CouponBind>() {
                }.getType());

                //给调用方记录日志
                this.recordResult(outerUrl.getCouponBindUrl(), rawData, data);
            } else {
                ERROR_LOGGER.error("======礼券绑定API的返回信息statusCode不正常，custId={} sequenceId={} statusCode={}", custId, sequenceId, statusCode);
            }

            // Written once per call that got a response, with elapsed milliseconds and the success
            // flag; an exception skips it.
            LOGGER_API.info(LOG_INFO, outerUrl.getCouponBindUrl(),
                    localIp,
                    System.currentTimeMillis()-start,
                    String.valueOf(statusCode >= 200 && statusCode < 400),
                    responseTimeDateFormat.print(System.currentTimeMillis())
            );

        } catch (Exception e) {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }

        //转义媒介
        if(null != couponBind && null != couponBind.getData() && null != couponBind.getData().getMediumScopeId()){
            // With minaType "6:web;7:app" the map is {6:"web", 7:"app"}, so mediumScopeId 6 gets
            // minaType "web" and an unlisted id gets null. Only the label is trimmed, so "6:web;
            // 7:app" fails on " 7". An entry without ":" or with a non-numeric id throws here,
            // outside the try, and the exception reaches the caller.
            Map<Integer, String> map = new HashMap<Integer, String>();

            if(null != minaType){
                String[] types = minaType.split(";");
                for (String type : types) {
                    String[] mTys = type.split(":");
                    map.put(Integer.valueOf(mTys[0]), mTys[1].trim());
                }
            }

            couponBind.getData().setMinaType(map.get(couponBind.getData().getMediumScopeId()));
            // minaLabel is copied unchanged, and only when a medium scope id was returned.
            couponBind.getData().setMinaLabel(minaLabel);
        }

        return couponBind;
    }

    /**
     * 绑定红包礼券
     *
     * @param custId
     * @param applyId
     * @param sendSource
     * @param expireDay  到期天数
     * @return
     */
    @Override
    public String bindCoupon4RedPacket(Long custId, Integer applyId, Integer sendSource, Integer expireDay) {
        // Left empty when building or posting the request throws.
        String response = "";

        Map<String, Object> data = new HashMap<String, Object>();
        // detail is a one-element list holding the customer and batch ids.
        List<Map<String, Object>> detail = Lists.newArrayList();
        Map<String, Object> mapMini = Maps.newHashMap();
        mapMini.put("custId", custId);
        mapMini.put("applyId", applyId);
        detail.add(mapMini);
        long time = System.currentTimeMillis();
        data.put("startDate", DateTimeUtils.timeMillisToDate(time+"", "yyyy-MM-dd HH:mm:ss"));
        // The window starts at the call time and ends expireDay days later, both formatted as
        // yyyy-MM-dd HH:mm:ss; expireDay 7 gives a seven-day window.
        data.put("endDate", DateTimeUtils.timeMillisToDate(DateTimeUtils.getDateByTimeInMillis(time, expireDay, Calendar.DATE)+"", "yyyy-MM-dd HH:mm:ss"));
        data.put("detail", detail);
        data.put("sendSource", sendSource);
        data.put("terminal", 6);

        long start = System.currentTimeMillis();

        try {
            // Turns partner, partnerKey and data into the form parameters for a synchronous post.
            Map<String, String> params = RequestDataBuilder.buildMap(partner, partnerKey, data);
            response = HttpUtil.post(outerUrl.getCouponBindRedPackageUrl(), params,
                    outerUrl.getCouponBindRedPackageApiTimeout());
            this.recordResult(outerUrl.getCouponBindRedPackageUrl(), response, data);

        } catch (Exception e) {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }


        // Logged whether or not the post succeeded, with the total elapsed time.
        LOGGER.info("[SR]bindCoupon4RedPacket() 调用礼券红包绑定，data:{} 耗时【{}】ms", data, System.currentTimeMillis()-start);

        return response;
    }

    /**
     * 礼券查询接口
     * 礼券返回为null,不会抛出异常的 (只有当前请接口的时候，出现异常时，才会打印ErrorInfo日志)
     *
     * @param custId
     * @param sequenceId 序列号id
     * @return
     */
    @Override
    public CouponInfo getCoupon(Long custId, Integer sequenceId) {
        // Null on failure, as in bindCoupon.
        CouponInfo couponInfo = null;

        Map<String,String> data = new HashMap<String, String>();
        // Only the single batch id is sent, although the key names a list.
        data.put("applyIdList",sequenceId+"");
        data.put("partner",partner);

        long start = System.currentTimeMillis();

        try {
            // Unlike bindCoupon, the plain data map is sent without passing through
            // RequestDataBuilder.
            Future<HttpResponse> futureResponse = httpAsyncClient(outerUrl.getCouponInfoUrl(), data ,outerUrl.getCouponInfoApiTimeout());//使用"异步"的httpclient进行的网络调用
            HttpResponse response = futureResponse.get(); // 这里会进行阻塞直到请求得到结果
            int statusCode = response.getStatusLine().getStatusCode();

            //只记录返回成功或者请求重定向的情况
            if (statusCode >= 200 && statusCode < 400) {
                final String rawData = EntityUtils.toString(response.getEntity());
                couponInfo = GsonWrapper.toBean(rawData, new TypeToken<CouponInfo>(){}.getType());

                //给调用方记录日志
                this.recordResult(outerUrl.getCouponInfoUrl(), rawData, data);
            } else {
                ERROR_LOGGER.error("======礼券批次查询API的返回信息statusCode不正常，custId={} sequenceId={} statusCode={}", custId, sequenceId, statusCode);
            }

            LOGGER_API.info(LOG_INFO, outerUrl.getCouponInfoUrl(),
                    localIp,
                    System.currentTimeMillis()-start,
                    String.valueOf(statusCode >= 200 && statusCode < 400),
                    responseTimeDateFormat.print(System.currentTimeMillis())
            );

        } catch (Exception e) {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }

        //转义媒介
        if(null != couponInfo && null != couponInfo.getData() && couponInfo.getData().size() > 0 && null != couponInfo.getData().get(0).getMediumScopeId()){
            Map<Integer, String> map = new HashMap<Integer, String>();

            if(null != minaType){
                String[] types = minaType.split(";");
                for (String type : types) {
                    String[] mTys = type.split(":");
                    map.put(Integer.valueOf(mTys[0]), mTys[1].trim());
                }
            }

            couponInfo.getData().get(0).setMinaType(map.get(couponInfo.getData().get(0).getMediumScopeId()));
            couponInfo.getData().get(0).setMinaLabel(minaLabel);
        }

        return couponInfo;
    }

    @Override
    public Map<String, Integer> checkCouponUsableByCustId(String custId, Set<String> couponList) {
        // Empty when the response is empty, the status is not Success, or anything throws; entries
        // added before an exception are kept.
        Map<String, Integer> result = new HashMap<String, Integer>();
        Map<String, String> props = new HashMap<String, String>();
        props.put(CUSTID_STR, custId);
        // The set is joined with commas, so {"A1","B2"} becomes "A1,B2" in the set's iteration
        // order; a null set throws here, before the try.
        props.put(SERIAL_NUM, COMMA_JOIN.join(couponList));

        try {
            String response = fectchContentFromUrl(outerUrl.getCouponUseNumUrl(), props, null);
            if (StringUtils.isNotEmpty(response)) {
                // gsonWrapper and gson are inherited from BaseProxyService.
                JsonObject map = gsonWrapper.fromJson(gson, response, JsonObject.class);

                // toString of a string JsonElement keeps its quotes, so this is an exact,
                // case-sensitive match on the value Success.
                if (map.has("status") && "\"Success\"".equals(map.get("status").toString())) {
                    JsonArray dataArray = map.getAsJsonArray("data");
                    for (JsonElement data : dataArray) {
                        // Each element must carry activitySerialNum and activityAwardNum; if a
                        // serial appears twice, the last count wins.
                        String serialNum = data.getAsJsonObject().get("activitySerialNum").getAsString();
                        Integer usedNum = data.getAsJsonObject().get("activityAwardNum").getAsInt();
                        result.put(serialNum, usedNum);
                    }
                }
            }
        } catch (Exception e) {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }

        return result;
    }

    /**
     * Parses a sample batch-query reply into CouponInfo, then calls test; the parsed value is not
     * used.
     */
    public static void main(String[] args) {
        String rawdata =
            "{'status':'SUCCESS'," + "'elasped':2," + "'data':[{'applyId':51147,"
                + "'faceValue':10.00," + "'minPrice':99.00," + "'num':20000,"
                + "'sendType':76," + "'startDate':'2018-03-14 00:00:00',"
                + "'memo':'全场通用(自营+招商)',"
                + "'couponType':0," + "'mediumScopeId':6,"
                + "'supportPlatform':2," + "'usePlatform':0," + "'creationDate':'2018-03-14 12:14:56',"
                + "'departmentName':'技术部'," + "'costTypeName':'技术部礼券'," + "'isPromoCode':0,"
                + "'endDate':'2018-04-10 23:59:59'}]}";

        CouponInfo couponInfo = GsonWrapper.toBean(rawdata, new TypeToken<CouponInfo>(){}.getType());

        test();

    }

    /**
     * Builds the same red-packet payload as bindCoupon4RedPacket from fixed values with a two-day
     * window, posts it with a very long timeout, and prints the reply to stderr.
     */
    public static void test(){
        String url = "http://203.0.113.10:8090/coupon/bindCouponForRedPacket";
        String partner = "YOUR_PARTNER_ID";
        String key = "YOUR_PARTNER_KEY";

        Map<String, Object> data = new HashMap<String, Object>();
        List<Map<String, Object>> detail = Lists.newArrayList();
        Map<String, Object> mapMini = Maps.newHashMap();
        mapMini.put("custId", "10000001");
        mapMini.put("applyId", "6605");
        detail.add(mapMini);
        long time = System.currentTimeMillis();
        data.put("startDate", DateTimeUtils.timeMillisToDate(time+"", "yyyy-MM-dd HH:mm:ss"));
        data.put("endDate", DateTimeUtils.timeMillisToDate(DateTimeUtils.getDateByTimeInMillis(time, 2, Calendar.DATE)+"", "yyyy-MM-dd HH:mm:ss"));
        data.put("detail", detail);
        data.put("sendSource", 76);
        data.put("terminal", 6);

        Map<String, String> params = RequestDataBuilder.buildMap(partner, key, data);
        String response = HttpUtil.post(url, params, 500000000);
        System.err.println(response);
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setPartnerKey(String partnerKey) {
        this.partnerKey = partnerKey;
    }

    public void setMinaType(String minaType) {
        this.minaType = minaType;
    }

    public void setMinaLabel(String minaLabel) {
        this.minaLabel = minaLabel;
    }
}
