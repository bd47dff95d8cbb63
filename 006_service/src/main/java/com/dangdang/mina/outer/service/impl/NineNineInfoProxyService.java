/*
 * Fetches the 9块9 special-offer packages from a remote HTTP endpoint and parses the JSON body into
 * NineNinePackages. getPackages builds the request parameters, sends them through the inherited
 * async client and blocks on the future. It records the raw reply together with those parameters.
 * Then it writes one API log line with the URL, local IP, elapsed milliseconds, a success flag and
 * the finish time.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.outer.service.INineNineInfoProxyService;
import com.dangdang.mina.outer.service.entity.NineNinePackages;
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

public class NineNineInfoProxyService extends BaseProxyService implements INineNineInfoProxyService {

    private static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");

    private static DateTimeFormatter responseTimeDateFormat = DateTimeFormat.forPattern(YMDHMS);

    /**
     * 获取9块9
     *
     * @param pageType
     * @return
     */
    @Override
    public NineNinePackages getPackages(Integer pageType) {
        NineNinePackages ninePackages = null;
        long start = System.currentTimeMillis();
        Map<String, String> data = new HashMap<>();
        // Only pageType 2 adds the page_id parameter from outerUrl; any other value sends no
        // parameters. This unboxing runs before the try, so a null pageType throws to the caller.
        if (pageType.intValue() == 2) {
            data.put("page_id", outerUrl.getPageId().toString());
        }
        try {
            // 发送请求
            Future<HttpResponse> futureResponse = httpAsyncClient(outerUrl.getNinenineInfoUrl(), data, outerUrl.getNinenineInfoApiTimeout());
            // get() blocks until the response arrives. An exception here or below is logged and
            // null is returned, with no API log line written.
            HttpResponse response = futureResponse.get();
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode >= 200 && statusCode < 400) {
                // 正常的返回信息
                String rawData = EntityUtils.toString(response.getEntity());
                // The body is passed to GsonWrapper.toBean without an emptiness check, and the
                // same raw body is then recorded with the request parameters.
                ninePackages = GsonWrapper.toBean(rawData, new TypeToken<NineNinePackages>() {
                }.getType());
                // 记录日志
                recordResult(outerUrl.getNinenineInfoUrl(), rawData, data);
            } else {
                // Statuses outside 200 to 399 return null, but the API log line is still written
                // with success false.
                ERROR_LOGGER.error("======9块9专场信息查询API的返回信息statusCode不正常，statusCode={}", statusCode);
            }
            LOGGER_API.info(LOG_INFO,
                    outerUrl.getNinenineInfoUrl(),
                    localIp,
                    System.currentTimeMillis() - start,
                    String.valueOf(statusCode >= 200 && statusCode < 400),
                    responseTimeDateFormat.print(System.currentTimeMillis())
            );
        } catch (Exception e) {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }
        return ninePackages;
    }
}
