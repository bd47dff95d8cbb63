/*
 * Fetches the home-page decoration data from a remote HTTP endpoint and turns the JSON body into
 * an IndexDecorationInfo. getIndexData sends the request through the inherited async client and
 * blocks on the future. It parses a 2xx or 3xx reply and records the raw body. Then it writes one
 * API log line with the URL, local IP, elapsed milliseconds, a success flag and the finish time.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.outer.service.IIndexDecorationProxyService;
import com.dangdang.mina.outer.service.entity.IndexDecorationInfo;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.Future;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IndexDecorationProxyService extends BaseProxyService implements IIndexDecorationProxyService {

    private static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");


    /**
     * Formats the finish time in the API log line using the inherited YMDHMS pattern.
     */
    private static DateTimeFormatter responseTimeDateFormat = DateTimeFormat.forPattern(YMDHMS);

    /**
     * 获取首页信息
     *
     * @return
     */
    @Override
    public IndexDecorationInfo getIndexData() {
        IndexDecorationInfo indexDecorationInfo = null;
        long start = System.currentTimeMillis();
        try {
            // 发送请求
            Future<HttpResponse> futureResponse = httpAsyncClient(outerUrl.getGetIndexDataUrl(), null, outerUrl.getGetIndexDataApiTimeout());
            // get() blocks until the response arrives or the future fails; a failure lands in the
            // catch, which returns null and writes no API log line.
            HttpResponse response = futureResponse.get();
            int statusCode = response.getStatusLine().getStatusCode();
            // Any status from 200 to 399 counts as success. Other statuses return null but still
            // produce the API log line with success false.
            if (statusCode >= 200 && statusCode < 400) {
                // 正常的返回信息
                String rawData = EntityUtils.toString(response.getEntity());
                // An empty body leaves the result null, yet the raw body is still recorded.
                if (StringUtils.isNotEmpty(rawData)) {
                    indexDecorationInfo = GsonWrapper.toBean(rawData, new TypeToken<IndexDecorationInfo>() {
                    }.getType());
                }
                // 记录日志
                recordResult(outerUrl.getGetIndexDataUrl(), rawData, null);
            } else {
                ERROR_LOGGER.error("======获取首页信息API的返回信息statusCode不正常，statusCode={}", statusCode);
            }
            LOGGER_API.info(LOG_INFO,
                    outerUrl.getGetIndexDataUrl(),
                    localIp,
                    System.currentTimeMillis() - start,
                    String.valueOf(statusCode >= 200 && statusCode < 400),
                    responseTimeDateFormat.print(System.currentTimeMillis())
            );
        } catch (Exception e) {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }
        return indexDecorationInfo;
    }
}
