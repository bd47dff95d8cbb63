/*
 * Fetches category data from two HTTP endpoints and maps the JSON to ClassifyInfo and
 * ClassifyPageInfo. Both methods send through the inherited httpAsyncClient with a URL and timeout
 * from outerUrl, wait on the future, and parse the body only for statuses 200 to 399. They then
 * hand the raw text to recordResult and write an SLA line to LOGGER_API. Exceptions inside the try
 * block are logged to the error log, and the method returns null unless a value was parsed first.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.outer.service.IClassifyPageInfoService;
import com.dangdang.mina.outer.service.entity.ClassifyInfo;
import com.dangdang.mina.outer.service.entity.ClassifyPageInfo;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClassifyPageInfoService extends BaseProxyService implements IClassifyPageInfoService {
    private static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");
    /**
     * Formats the finish time written as the last field of each SLA line.
     */
    private static DateTimeFormatter responseTimeDateFormat = DateTimeFormat.forPattern(YMDHMS);

    /**
     * Sends a null parameter map, so the request carries no parameters of its own. The method
     * returns null on a bad status, an exception or an empty body.
     */
    public ClassifyInfo getClassifyInfo() {
        ClassifyInfo classifyInfo = null;
        long start = System.currentTimeMillis();
        try {
            Future<HttpResponse> futureResponse = httpAsyncClient(outerUrl.getClassifyInfoUrl(), null, outerUrl.getClassifyInfoApiTimeout());
            // Blocks until the response arrives. A failure here skips recordResult and the SLA
            // line and goes to the catch block.
            HttpResponse response = futureResponse.get();
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_BAD_REQUEST) {
                String rawData = EntityUtils.toString(response.getEntity());
                // An empty body is not parsed, so classifyInfo stays null, but the empty text
                // still reaches recordResult on the next step.
                if (StringUtils.isNotEmpty(rawData)) {
                    classifyInfo = GsonWrapper.toBean(rawData, new TypeToken<ClassifyInfo>() {}.getType());
                }
                // A null parameter map is passed here to match the request, which also had none.
                recordResult(outerUrl.getClassifyInfoUrl(), rawData, null);
            } else {
                ERROR_LOGGER.error("======获取分类数据信息API的返回信息statusCode不正常，statusCode={}", statusCode);
            }

            LOGGER_API.info(LOG_INFO,
                    outerUrl.getClassifyInfoUrl(), localIp, (System.currentTimeMillis() - start), String.valueOf(statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_BAD_REQUEST), responseTimeDateFormat.print(System.currentTimeMillis()));
        } catch (Exception e) {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }
        return classifyInfo;
    }

    /**
     * Sends pageId unchanged as the page_ids parameter. Unlike getClassifyInfo, it parses the body
     * without checking for emptiness first, and its bad-status log line includes pageId, so
     * failures can be traced to a page.
     */
    public ClassifyPageInfo getClassifyPageInfo(String pageId) {
        ClassifyPageInfo classifyPageInfo = null;
        long start = System.currentTimeMillis();
        Map<String, String> data = new HashMap<String, String>();
        data.put("page_ids", pageId);
        try {
            Future<HttpResponse> futureResponse = httpAsyncClient(outerUrl.getClassifyPageInfoUrl(), data, outerUrl.getClassifyPageInfoApiTimeout());
            HttpResponse response = futureResponse.get();
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_BAD_REQUEST) {
                String rawData = EntityUtils.toString(response.getEntity());
                classifyPageInfo = GsonWrapper.toBean(rawData, new TypeToken<ClassifyPageInfo>() {}.getType());
                recordResult(outerUrl.getClassifyPageInfoUrl(), rawData, data);
            } else {
                // The pageId is logged with the status so that a failing page can be found.
                ERROR_LOGGER.error("======获取分类数据落地页信息API的返回信息statusCode不正常，statusCode={}，pageId={}", statusCode, pageId);
            }

            // Written after a bad status too, with SUCCESSFLAG=false; only an exception skips it.
            LOGGER_API.info(LOG_INFO,
                    outerUrl.getClassifyPageInfoUrl(), localIp, (System.currentTimeMillis() - start), String.valueOf(statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_BAD_REQUEST), responseTimeDateFormat.print(System.currentTimeMillis()));
        } catch (Exception e) {
            // The method returns null here unless parsing completed before the exception was
            // thrown.
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }
        return classifyPageInfo;
    }
}
