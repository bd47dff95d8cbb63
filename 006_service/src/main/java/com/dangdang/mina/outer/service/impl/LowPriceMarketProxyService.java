/*
 * Asks the low-price market API which products it lists for a product's category. The category
 * path is posted through the inherited httpAsyncClient, and the calling thread blocks until the
 * response arrives. On a 2xx or 3xx status, the "content" map is taken from the JSON answer and
 * the raw answer is recorded. On any other status, an error is logged. Every path that completes
 * writes one API log line with the elapsed time. An exception on the HTTP, parsing or logging path
 * is logged and yields null.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.outer.service.ILowPriceMarketService;
import com.dangdang.mina.outer.service.entity.Product;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * 特价精选: the low-price products of one category of the market.
 */
public class LowPriceMarketProxyService extends BaseProxyService implements ILowPriceMarketService {

    private static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");

    /**
     * A Joda formatter is immutable and thread-safe, so one static instance serves all concurrent
     * calls.
     */
    private static DateTimeFormatter responseTimeDateFormat = DateTimeFormat.forPattern(YMDHMS);

    @Value("#{outerUrlProp['low_price_market_url']}")
    private String lowPriceMarketUrl;
    @Value("#{outerUrlProp['low_price_market_api_timeout']}")
    private int lowPriceMarketApiTimeout;

    /**
     * Sends the category path of the product as cat_path. Returns the content of the answer,
     * {cat_path, product_ids: "id,id..."}, or null when the call fails.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> getLowPriceMarketCatList(Product product) {
        // Stays null unless a successful answer is parsed, which is what the caller gets on any
        // failure.
        Map<String, Object> catList = null;
        long start = System.currentTimeMillis();
        Map<String, String> data = new HashMap<>();
        // The product and its category must be non-null. This line runs before the try, so a null
        // here propagates to the caller instead of returning null.
        data.put("cat_path", product.getCategory().getCategoryPath());
        try {
            Future<HttpResponse> futureResponse = httpAsyncClient(lowPriceMarketUrl, data, lowPriceMarketApiTimeout);
            // get() has no timeout of its own. How long it can block depends on the timeout passed
            // to httpAsyncClient.
            HttpResponse response = futureResponse.get();
            int statusCode = response.getStatusLine().getStatusCode();
            // 3xx counts as success as well. For example, a 302 has its body parsed as if it were
            // the answer.
            if (statusCode >= 200 && statusCode < 400) {
                String rawData = EntityUtils.toString(response.getEntity());
                Map<String, Object> answer = GsonWrapper.toBean(rawData, new TypeToken<Map<String, Object>>() {
                }.getType());
                // If the answer has no "content" key, the result is null. If the body parses to
                // null, the NullPointerException is caught below and null is returned.
                catList = (Map<String, Object>) answer.get("content");
                recordResult(lowPriceMarketUrl, rawData, data);
            } else {
                ERROR_LOGGER.error("======特价精选商品查询API的返回信息statusCode不正常，statusCode={}", statusCode);
            }
            // The success flag repeats the status test above, so the log agrees with the branch
            // taken.
            LOGGER_API.info(LOG_INFO, lowPriceMarketUrl, localIp, System.currentTimeMillis() - start, String.valueOf(statusCode >= 200 && statusCode < 400),
                    responseTimeDateFormat.print(System.currentTimeMillis()));
        } catch (Exception e) {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }
        return catList;
    }
}
