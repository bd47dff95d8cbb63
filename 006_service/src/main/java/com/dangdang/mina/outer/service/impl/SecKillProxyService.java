/*
 * Fetches flash-sale activities and the products of one activity from two remote endpoints through
 * the BaseProxyService async helpers, then maps the JSON replies into entity lists. Activities
 * come from a GET call and products from a POST call that carries a nested criteria and pagination
 * body. Both methods follow the same path: time the call, block on the future, accept only 2xx and
 * 3xx statuses, parse the body with Gson, pass the raw body to recordResult, then write one API
 * log line. Any exception is logged and the list built so far is returned. No exception reaches
 * the caller.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.gson.helper.JsonObjectUtils;
import com.dangdang.mina.outer.service.IImgVersionProxyService;
import com.dangdang.mina.outer.service.IProductInfoProxyService;
import com.dangdang.mina.outer.service.ISecKillProxyService;
import com.dangdang.mina.outer.service.entity.SecKillActivityInfo;
import com.dangdang.mina.outer.service.entity.SecKillProductInfo;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 秒杀
 */
public class SecKillProxyService extends BaseProxyService implements ISecKillProxyService {
    private static final Logger LOGGER = LoggerFactory.getLogger(SecKillProxyService.class);
    /**
     * Formats only the timestamp written into the API log line; the pattern constant is inherited
     * from BaseProxyService.
     */
    private static final DateTimeFormatter responseTimeDateFormat = DateTimeFormat.forPattern(YMDHMS);
    /**
     * Parses the startDate and endDate strings of each activity. Joda formatters are immutable, so
     * one static instance can serve all threads.
     */
    private static final DateTimeFormatter promoDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * One Gson instance is reused for every parse; Gson keeps no per-call state.
     */
    private Gson gson = new Gson();

    @Autowired
    private IProductInfoProxyService productInfoProxyService;

    @Autowired
    private IImgVersionProxyService imgVersionProxyService;

    /**
     * 查询秒杀活动信息-秒杀活动总入口 GET
     */
    public List<SecKillActivityInfo> getSecKillActivity() {

        // Created before the call, so callers get an empty list and never null on a failed call or
        // an unexpected status.
        List<SecKillActivityInfo> infoList = new ArrayList<>();

        long start = System.currentTimeMillis();
        try {
            // The GET sends no parameters; the timeout comes from the outer URL configuration.
            Future<HttpResponse> futureResponse = httpAsyncClient(outerUrl.getFindSecKillActivityUrl(), null,
                    outerUrl.getFindSecKillActivityApiTimeout());
            // get() blocks the calling thread until the future completes. A failure surfaces as an
            // exception handled by the catch below.
            HttpResponse response = futureResponse.get();
            int statusCode = response.getStatusLine().getStatusCode();
            // Redirect statuses count as success too, so a 3xx body is parsed as if it held data.
            if(statusCode >= 200 && statusCode < 400){
                String rawData = EntityUtils.toString(response.getEntity());
                JsonObject rawJsonObj = gson.fromJson(rawData, JsonObject.class);
                // Only the first element of the "response" array is read, and only when the array
                // exists and is non-empty.
                JsonArray responseArray = rawJsonObj.getAsJsonArray("response");
                if(responseArray != null && responseArray.size() > 0){
                    JsonObject responseObj = responseArray.get(0).getAsJsonObject();
                    JsonArray activitiesArray = responseObj.getAsJsonArray("activities");
                    for(JsonElement jsonObj : activitiesArray){
                        // Entries whose activitySubType is not the string "230" are skipped before
                        // any object is built for them.
                        if(!"230".equals(JsonObjectUtils.getAsString(jsonObj.getAsJsonObject(), "activitySubType"))){
                            continue;
                        }
                        SecKillActivityInfo activityInfo = new SecKillActivityInfo();
                        activityInfo.setActivityId(JsonObjectUtils.getAsLong(jsonObj.getAsJsonObject(),"activityId"));
                        activityInfo.setActivityType(JsonObjectUtils.getAsString(jsonObj.getAsJsonObject(),"activityType"));
                        activityInfo.setActivitySubType(JsonObjectUtils.getAsString(jsonObj.getAsJsonObject(),"activitySubType"));

                        String startDate = JsonObjectUtils.getAsString(jsonObj.getAsJsonObject(),"startDate");
                        // parseMillis throws on text that does not match yyyy-MM-dd HH:mm:ss. That
                        // ends the whole loop through the catch, so activities already added are
                        // still returned.
                        activityInfo.setStartDate(new Date(promoDateFormat.parseMillis(startDate)));
                        String endDate = JsonObjectUtils.getAsString(jsonObj.getAsJsonObject(),"endDate");
                        activityInfo.setEndDate(new Date(promoDateFormat.parseMillis(endDate)));

                        infoList.add(activityInfo);
                    }
                }
                // Null is passed as the parameters because the GET carries none.
                recordResult(outerUrl.getFindSecKillActivityUrl(), rawData, null);
            }else{
                LOGGER.error("======秒杀活动查询API的返回信息statusCode不正常，statusCode={}", statusCode);
            }
            // Written after both accepted and rejected statuses, with SUCCESSFLAG telling which.
            // It is skipped when an exception is thrown.
            LOGGER_API.info(LOG_INFO,
                    new Object[] { outerUrl.getFindSecKillActivityUrl(), localIp, (System.currentTimeMillis() - start),
                            String.valueOf(statusCode >= 200 && statusCode < 400), responseTimeDateFormat.print(System.currentTimeMillis()) });
        } catch (Exception e) {
            // The list is returned as it stood when the exception was thrown, possibly partly
            // filled.
            ErrorInfo.builder().exception(e).build().error(LOGGER);
        }
        return infoList;
    }

    /**
     * 获取秒杀活动商品列表
     */
    public List<SecKillProductInfo> getActivityProducts(Long activityId, Integer page, Integer pageSize) {

        List<SecKillProductInfo> infoList = new ArrayList<>();

        long start = System.currentTimeMillis();
        try {
            // Builds the POST body; the steps below mirror getSecKillActivity apart from the
            // parsing.
            Map<String,Object> query = assembleQueryParam(activityId, page, pageSize);
            Future<HttpResponse> futureResponse = httpAsyncPostClient(outerUrl.getFindSecKillActivityProductsUrl(), query,
                    outerUrl.getFindSecKillActivityProductsApiTimeout());
            HttpResponse response = futureResponse.get();
            int statusCode = response.getStatusLine().getStatusCode();
            if(statusCode >= 200 && statusCode < 400){
                String rawData = EntityUtils.toString(response.getEntity());
                JsonObject rawJsonObj = gson.fromJson(rawData, JsonObject.class);
                // Each element of the "response" array is mapped to one product. A missing array
                // leaves the list empty but still records the body.
                JsonArray productsArray = rawJsonObj.getAsJsonArray("response");
                if(productsArray != null){
                    for(JsonElement jsonObj : productsArray){
                        SecKillProductInfo prodInfo = new SecKillProductInfo();
                        prodInfo.setProductId(JsonObjectUtils.getAsLong(jsonObj.getAsJsonObject(),"productId"));
                        String salePrice =JsonObjectUtils.getAsString(jsonObj.getAsJsonObject(),"directPrice");
                        // directPrice arrives as a string and is turned into an exact BigDecimal.
                        // A non-numeric value throws and stops the loop through the catch.
                        prodInfo.setSalePrice(new BigDecimal(salePrice));
                        // mainProductId is read as a string and then converted, so a non-numeric
                        // value throws in the same way.
                        prodInfo.setMainProductId(Long.valueOf(JsonObjectUtils.getAsString(jsonObj.getAsJsonObject(),"mainProductId")));
                        infoList.add(prodInfo);
                    }
                }
                // Unlike the activity call, the request body is recorded together with the
                // response.
                recordResult(outerUrl.getFindSecKillActivityProductsUrl(), rawData, query);

            }else{
                LOGGER.error("======秒杀品列表查询API的返回信息statusCode不正常，statusCode={}", statusCode);
            }
            LOGGER_API.info(LOG_INFO,
                    new Object[] { outerUrl.getFindSecKillActivityProductsUrl(), localIp, (System.currentTimeMillis() - start),
                            String.valueOf(statusCode >= 200 && statusCode < 400), responseTimeDateFormat.print(System.currentTimeMillis()) });
        } catch (Exception e) {
            ErrorInfo.builder().exception(e).build().error(LOGGER);
        }
        return infoList;
    }

    /**
     * For example, activityId 7 with null page and pageSize gives {criteria:{activityId:7,
     * reviewStatuss:[1]}, pagination:{pageCount:20, currentPage:1}}; pageCount carries the page
     * size.
     */
    private Map<String, Object> assembleQueryParam(Long activityId, Integer page, Integer pageSize) {

        Map<String, Object> query = new HashMap<>();
        Map<String, Object> criteria = new HashMap<>();
        criteria.put("activityId", activityId);
        List<Integer> reviewStatuss = new ArrayList<>();
        // Only review status 1 is requested.
        reviewStatuss.add(1);
        criteria.put("reviewStatuss", reviewStatuss); //审核状态

        query.put("criteria", criteria);

        Map<String, Integer> pagination = new HashMap<>();
        pagination.put("pageCount", pageSize == null ? 20 : pageSize);
        pagination.put("currentPage", page == null ? 1 : page);
        query.put("pagination", pagination);

        return query;
    }

    public void setProductInfoProxyService(IProductInfoProxyService productInfoProxyService) {
        this.productInfoProxyService = productInfoProxyService;
    }

    public void setImgVersionProxyService(IImgVersionProxyService imgVersionProxyService) {
        this.imgVersionProxyService = imgVersionProxyService;
    }

}
