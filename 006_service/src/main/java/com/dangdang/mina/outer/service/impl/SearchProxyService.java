/*
 * Forwards a search for the products of a promotion to an HTTP endpoint and returns the raw
 * response body. The six request fields become query parameters, and the async call is awaited
 * with the configured timeout. A status from 200 to 399 yields the body and a record of the call.
 * Other statuses and any exception are logged and give an empty string.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.outer.service.ISearchProxyService;
import com.dangdang.mina.outer.service.entity.ProductByPromotionIdRequest;
import com.dangdang.modules.hestia.logger.ErrorInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchProxyService extends BaseProxyService implements ISearchProxyService {
    private static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");
    private static DateTimeFormatter responseTimeDateFormat = DateTimeFormat.forPattern(YMDHMS);

    @Override
    public String getProductByPromotionId(ProductByPromotionIdRequest productByPromotionIdRequest) {
        long start = System.currentTimeMillis();
        String result = "";
        // Parameter names are those the endpoint expects; a null getter value is stored as a null
        // entry.
        Map<String, String> data = new HashMap<>();
        data.put("promotion_id", productByPromotionIdRequest.getPromotion_id());
        data.put("domain",productByPromotionIdRequest.getDomain());
        data.put("pid",productByPromotionIdRequest.getPid());
        data.put("cusid",productByPromotionIdRequest.getCusid());
        data.put("udid",productByPromotionIdRequest.getUdid());
        data.put("ps",productByPromotionIdRequest.getPs());

        try {
            Future<HttpResponse> futureResponse = super.httpAsyncClient(outerUrl.getSearchProductByPromotionIdUrl(), data,
                    outerUrl.getSearchProductByPromotionIdApiTimeout());
            // Blocks this thread until the response arrives or the async client fails.
            HttpResponse response = futureResponse.get();
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode >= 200 && statusCode < 400) {
                String rawData = EntityUtils.toString(response.getEntity());
                result=rawData;
                // Only successful calls are recorded, together with the parameters sent.
                recordResult(outerUrl.getSearchProductByPromotionIdUrl(),rawData,data);
            } else {
                ERROR_LOGGER.error("======获取搜索根据promotionId获取品信息API的返回信息statusCode不正常，statusCode={}",statusCode);
            }
            // Written for every response, successful or not, with the elapsed milliseconds; an
            // exception skips it.
            LOGGER_API.info(LOG_INFO,
                    outerUrl.getSearchProductByPromotionIdUrl(), localIp,
                    (System.currentTimeMillis() - start), String.valueOf(statusCode >= 200 && statusCode < 400),  responseTimeDateFormat.print(System.currentTimeMillis()));
        } catch (Exception e) {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }
        // An empty string stands for any failure as well as for an empty body.
        return result;
    }
}
