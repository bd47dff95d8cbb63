/*
 * Calls several HTTP endpoints of a big-data ranking service and turns their JSON replies into
 * response objects. Each public method follows the same path: it builds a parameter map, sends it
 * with the inherited httpAsyncClient using a URL and timeout from outerUrl, and blocks on the
 * future. On a 200–399 status it parses the body with GsonWrapper and passes the raw text to
 * recordResult, then writes an SLA line to LOGGER_API. A bad status is written to the error log,
 * and exceptions raised inside the try block are logged and not rethrown.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.outer.service.IBigDataProxyService;
import com.dangdang.mina.outer.service.entity.BigDataBangInfoRequest;
import com.dangdang.mina.outer.service.entity.BigDataBangInfoResponse;
import com.dangdang.mina.outer.service.entity.BigDataNewSoaringAndFiveStarInfoRequest;
import com.dangdang.mina.outer.service.entity.BigDataNewSoaringAndFiveStarInfoResponse;
import com.dangdang.mina.outer.service.entity.BigHotSaleStoreResponse;
import com.dangdang.mina.outer.service.entity.BigdataShopInfo;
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

public class BigDataProxyService extends BaseProxyService implements IBigDataProxyService {
    private static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");

    /**
     * Formats the current time for the last field of each SLA line, using the YMDHMS pattern from
     * the base type.
     */
    private static DateTimeFormatter responseTimeDateFormat = DateTimeFormat.forPattern(YMDHMS);

    /**
     * Returns null when the status is outside 200–399 or when an exception occurs. A blank or null
     * date is simply not sent, so the endpoint then gets no date parameter at all.
     */
    public BigdataShopInfo getShopInfo(String date) {

        BigdataShopInfo info = null;

        long start = System.currentTimeMillis();
        Map<String, String> data = new HashMap<String, String>();

        if (StringUtils.isNotBlank(date))
            data.put("date", date);

        try {
            Future<HttpResponse> futureResponse = httpAsyncClient(outerUrl.getBigdataShopInfoUrl(), data, outerUrl.getBigdataShopInfoApiTimeout());

            // Blocks the calling thread until the async request completes; a failed request
            // surfaces here as an exception and goes to the catch block.
            HttpResponse response = futureResponse.get();
            int statusCode = response.getStatusLine().getStatusCode();
            // Any status from 200 to 399 counts as success, so 3xx replies also take the parse
            // branch, while 400 and above only log the code.
            if (statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_BAD_REQUEST) {
                String rawData = EntityUtils.toString(response.getEntity());
                info = GsonWrapper.toBean(rawData, new TypeToken<BigdataShopInfo>() {}.getType());
                // Runs only after toBean returns. If parsing throws, both this call and the SLA
                // line are skipped.
                recordResult(outerUrl.getBigdataShopInfoUrl(), rawData, data);
            } else {
                ERROR_LOGGER.error("======获取大数据热门店铺信息API的返回信息statusCode不正常，statusCode={}", statusCode);
            }

            // This SLA line is written on both status branches, flagged by the status. Only an
            // exception skips it.
            LOGGER_API.info(LOG_INFO,
                    outerUrl.getBigdataShopInfoUrl(), localIp, (System.currentTimeMillis() - start), String.valueOf(statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_BAD_REQUEST), responseTimeDateFormat.print(System.currentTimeMillis()));
        } catch (Exception e) {
            // Catches failures from the request, the status read, the body read and parsing alike.
            // The method then returns whatever info holds at this point.
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }

        return info;
    }

    /**
     * Copies the twelve request fields into parameters under the endpoint's own names, such as
     * cat_path and min_prix. Unlike getShopInfo, it starts from an empty response object, so a bad
     * status or exception returns that default object instead of null. A null request throws
     * before the try block and is not caught here.
     */
    public BigDataBangInfoResponse getBangInfo(BigDataBangInfoRequest bigDataBangInfoRequest) {
        long start = System.currentTimeMillis();
        // Default result, replaced only when the body is parsed.
        BigDataBangInfoResponse bigDataBangInfoResponse = new BigDataBangInfoResponse();
        Map<String, String> data = new HashMap<String, String>();
        data.put("method", bigDataBangInfoRequest.getMethod());
        data.put("bangname", bigDataBangInfoRequest.getBangname());
        data.put("cat_path", bigDataBangInfoRequest.getCat_path());
        data.put("type", bigDataBangInfoRequest.getType());
        data.put("range", bigDataBangInfoRequest.getRange());
        data.put("page", bigDataBangInfoRequest.getPage());
        data.put("pagesize", bigDataBangInfoRequest.getPagesize());
        data.put("format", bigDataBangInfoRequest.getFormat());
        data.put("min_prix", bigDataBangInfoRequest.getMin_prix());
        data.put("max_prix", bigDataBangInfoRequest.getMax_prix());
        data.put("ranktype", bigDataBangInfoRequest.getRanktype());
        data.put("req_from", bigDataBangInfoRequest.getReq_from());
        try {
            // Uses the ranking endpoint's own URL and timeout from outerUrl. The same URL is
            // reused for recordResult and the SLA line.
            Future<HttpResponse> futureResponse = httpAsyncClient(outerUrl.getBigDataBangUrl(), data, outerUrl.getBigDataBangApiTimeout());
            HttpResponse response = futureResponse.get();
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_BAD_REQUEST) {
                String rawData = EntityUtils.toString(response.getEntity());
                bigDataBangInfoResponse = GsonWrapper.toBean(rawData, new TypeToken<BigDataBangInfoResponse>() {}.getType());
                recordResult(outerUrl.getBigDataBangUrl(), rawData, data);

            } else {
                ERROR_LOGGER.error("======获取大数据榜单信息API的返回信息statusCode不正常，statusCode={}", statusCode);
            }

            LOGGER_API.info(LOG_INFO,
                    outerUrl.getBigDataBangUrl(), localIp, (System.currentTimeMillis() - start), String.valueOf(statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_BAD_REQUEST), responseTimeDateFormat.print(System.currentTimeMillis()));
        } catch (Exception e) {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }

        // This is either the parsed reply or the empty object created at the start.
        return bigDataBangInfoResponse;
    }

    /**
     * Same flow as getBangInfo, against the five-star and new-soaring endpoint. page and pagesize
     * are Integer-like values turned into strings with toString outside the try block, so a null
     * in either throws out of the method rather than being logged.
     */
    public BigDataNewSoaringAndFiveStarInfoResponse getNewSoaringOrFiveStars(BigDataNewSoaringAndFiveStarInfoRequest request) {
        long start = System.currentTimeMillis();
        BigDataNewSoaringAndFiveStarInfoResponse bigDataNewSoaringAndFiveStarInfoResponse = new BigDataNewSoaringAndFiveStarInfoResponse();
        Map<String, String> data = new HashMap<String, String>();
        data.put("apiname", request.getApiname());
        data.put("apivie", request.getApivie());
        data.put("format", request.getFormat());
        data.put("path", request.getPath());
        // toString is called on the boxed value here, so this line needs page to be non-null.
        data.put("page", request.getPage().toString());
        data.put("pagesize", request.getPagesize().toString());
        data.put("type", request.getType());
        try {
            Future<HttpResponse> futureResponse = httpAsyncClient(outerUrl.getBigdataFiveStarsNewSoaringUrl(), data, outerUrl.getBigdataFiveStarsNewSoaringApiTimeout());
            HttpResponse response = futureResponse.get();
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_BAD_REQUEST) {
                String rawData = EntityUtils.toString(response.getEntity());
                bigDataNewSoaringAndFiveStarInfoResponse = GsonWrapper.toBean(rawData, new TypeToken<BigDataNewSoaringAndFiveStarInfoResponse>() {}.getType());
                recordResult(outerUrl.getBigdataFiveStarsNewSoaringUrl(), rawData, data);
            } else {
                ERROR_LOGGER.error("======获取大数据图书飙升榜信息API的返回信息statusCode不正常，statusCode={}", statusCode);
            }

            LOGGER_API.info(LOG_INFO,
                    outerUrl.getBigdataFiveStarsNewSoaringUrl(), localIp, (System.currentTimeMillis() - start), String.valueOf(statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_BAD_REQUEST), responseTimeDateFormat.print(System.currentTimeMillis()));
        } catch (Exception e) {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }

        // This is the parsed reply on success, and the empty object from the start otherwise.
        return bigDataNewSoaringAndFiveStarInfoResponse;
    }


    /**
     * Takes no input: it always asks for JSON with a page size of 10. When the call does not
     * succeed, it returns an empty BigHotSaleStoreResponse.
     */
    public BigHotSaleStoreResponse getBigHotSaleStore() {
        long start = System.currentTimeMillis();
        BigHotSaleStoreResponse bigHotSaleStoreResponse = new BigHotSaleStoreResponse();
        Map<String, String> data = new HashMap<String, String>();
        data.put("format", "json");
        data.put("pagesize", "10");

        try {
            Future<HttpResponse> futureResponse = httpAsyncClient(outerUrl.getBigdataHotSaleStoreUrl(), data, outerUrl.getBigdataHotSaleStoreApiTimeout());
            HttpResponse response = futureResponse.get();
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_BAD_REQUEST) {
                String rawData = EntityUtils.toString(response.getEntity());
                // Overwrites the empty default only on a 200–399 status.
                bigHotSaleStoreResponse = GsonWrapper.toBean(rawData, new TypeToken<BigHotSaleStoreResponse>() {}.getType());
                recordResult(outerUrl.getBigdataHotSaleStoreUrl(), rawData, data);
            } else {
                ERROR_LOGGER.error("======获取大数据热门促销卖场榜单API的返回信息statusCode不正常，statusCode={}", statusCode);
            }

            LOGGER_API.info(LOG_INFO,
                    outerUrl.getBigdataHotSaleStoreUrl(), localIp, (System.currentTimeMillis() - start), String.valueOf(statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_BAD_REQUEST), responseTimeDateFormat.print(System.currentTimeMillis()));
        } catch (Exception e) {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }

        return bigHotSaleStoreResponse;

    }


    /**
     * Sends a sample ranking request through getBangInfo on an instance made with new, so only
     * what the constructor sets up is available to it. The sample values show the expected
     * formats, such as a dotted cat_path, string page numbers and pagesize 24.
     */
    public static void main(String[] args) {
        BigDataBangInfoRequest bigDataBangInfoRequest = new BigDataBangInfoRequest();
        bigDataBangInfoRequest.setMethod("Bang");
        bigDataBangInfoRequest.setBangname("bestsell");
        bigDataBangInfoRequest.setCat_path("01.41.00.00.00.00");
        bigDataBangInfoRequest.setType("bk_recent7");
        bigDataBangInfoRequest.setRange("0");
        bigDataBangInfoRequest.setPage("1");
        bigDataBangInfoRequest.setPagesize("24");
        bigDataBangInfoRequest.setFormat("json");
        bigDataBangInfoRequest.setMin_prix("0");
        bigDataBangInfoRequest.setMax_prix("0");
        bigDataBangInfoRequest.setRanktype("volume");
        bigDataBangInfoRequest.setReq_from("bd");
        new BigDataProxyService().getBangInfo(bigDataBangInfoRequest);

    }
}
