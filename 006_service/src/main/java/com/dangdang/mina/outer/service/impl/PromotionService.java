/*
 * Forwards a promotion request to an HTTP endpoint and returns the raw response body as a string.
 * Before sending, it signs the call: the MD5 hex of fixed module and action names, the request
 * timestamp, a signing secret and the device udid, joined by commas, becomes the time_code
 * parameter. A non-success status or any exception is logged and gives an empty string. main only
 * prints digests for fixed sample inputs.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.outer.service.IPromotionProxyService;
import com.dangdang.mina.outer.service.entity.PromotionRequest;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.google.common.collect.Maps;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PromotionService extends BaseProxyService implements IPromotionProxyService{

    private static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");
    private static DateTimeFormatter responseTimeDateFormat = DateTimeFormat.forPattern(YMDHMS);

    @Override
    public String getPromotion(PromotionRequest promotionRequest) {
        long start = System.currentTimeMillis();
        String result = "";

        StringBuilder sb= new StringBuilder();
        // Field order, comma separators and the secret all feed the digest, so changing any of
        // them changes time_code.
        String timeCode = getMD5(sb
                .append("promotion").append(",")
                .append("hot-promotion").append(",")
                .append(promotionRequest.getTimestamp()).append(",")
                .append("YOUR_SIGN_SECRET").append(",")
                .append(promotionRequest.getUdid()).toString());


        // Request fields are copied unchanged; HashMap stores a null getter value as a null entry.
        Map<String,String> data= Maps.newHashMap();
        data.put("user_client",promotionRequest.getUserClient());
        data.put("client_version",promotionRequest.getClientVersion());
        data.put("time_code",timeCode);
        data.put("timestamp",promotionRequest.getTimestamp());
        data.put("udid",promotionRequest.getUdid());
        data.put("permanent_id",promotionRequest.getPermanentId());
        data.put("imageSize",promotionRequest.getImageSize());
        try {
            Future<HttpResponse> futureResponse =super.httpAsyncClient(outerUrl.getGetPromotionUrl(), data,
                    outerUrl.getGetPromotionTimeout());
            // Blocks the calling thread until the async response arrives or fails.
            HttpResponse response = futureResponse.get();
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode >= 200 && statusCode < 400) {
                String rawData = EntityUtils.toString(response.getEntity());
                // Only a body with a status from 200 to 399 is returned and recorded; otherwise
                // result stays empty.
                result=rawData;
                recordResult(outerUrl.getGetPromotionUrl(),rawData,data);

            } else {
                ERROR_LOGGER.error("[礼券feed]获取促销API的返回信息statusCode不正常，statusCode={}",statusCode);
            }
            LOGGER_API.info(LOG_INFO,
                    outerUrl.getGetPromotionUrl(), localIp,
                    (System.currentTimeMillis() - start), String.valueOf(statusCode >= 200 && statusCode < 400),  responseTimeDateFormat.print(System.currentTimeMillis()));
        } catch (Exception e) {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }


        // Callers cannot tell a failed call from an empty body, since both return an empty string.
        return result;
    }

    /**
     * Prints the first digest only if it equals the fixed expected value, and always prints the
     * second.
     */
    public static void main(String[] args) {
        StringBuilder sb= new StringBuilder();
        String timeCode = getMD5(
                sb.append("promotion").append(",")
                        .append("hot-promotion").append(",")
                        .append("1533189710").append(",")
                        .append("YOUR_SIGN_SECRET").append(",")
                        .append("vs6fj2ulmatl9w5bkvdbe3ws55wuchp0").toString());
        if("efe9b1813acd38364d9cdcaf71c5035f".equals(timeCode)){
            System.out.println(timeCode);
        }

        StringBuilder sb2= new StringBuilder();
        String timeCode2 = getMD5(
                sb2.append("product").append(",")
                        .append("get-shop-dsr").append(",")
                        .append("1534231164").append(",")
                        .append("YOUR_SIGN_SECRET").append(",")
                        .append("BEAC36294BC3419ACB465AE050297E32").toString());
        System.out.println(timeCode2);


    }
    /**
     * Gives 32 lowercase hex characters: %032x restores leading zeros that BigInteger drops when
     * the digest begins with zero bits. getBytes uses the platform default charset, so non-ASCII
     * input depends on it. Returns null if MD5 is not available.
     */
    public static String getMD5(String str) {
        try {
            // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            //计算md5函数
            md.update(str.getBytes());
            //将摘要转为十六进制字符串
            return String.format("%032x", new BigInteger(1, md.digest()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }




}
