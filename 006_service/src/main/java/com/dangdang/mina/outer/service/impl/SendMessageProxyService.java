/*
 * Sends messages through three outer endpoints, each in its own way. sendMessagePerson builds a
 * form map with defaults and optional fields and posts it synchronously through HttpUtil.
 * sendMessage posts a request list through the inherited async helper and deserializes a list of
 * responses. sendMessageForAll opens its own HttpClient for each call, posts a url-encoded form
 * and closes the client afterwards. Failures are logged and each method falls back to its initial
 * value: an empty string, an empty list or null.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.outer.service.ISendMessageProxyService;
import com.dangdang.mina.outer.service.entity.SendMessagePersonalRequest;
import com.dangdang.mina.outer.service.entity.SendMessageRequest;
import com.dangdang.mina.outer.service.entity.SendMessageResponse;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.dangdang.payment.common.util.HttpUtil;
import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 发送消息proxy 实现
 *
 */
public class SendMessageProxyService extends BaseProxyService implements ISendMessageProxyService
{
    /**
     * Named after the interface rather than this class, and used for info-level call logs as well
     * as errors.
     */
    private static final Logger ERROR_LOGGER = LoggerFactory.getLogger(ISendMessageProxyService.class);
    /**
     * Not final, but assigned only here; Joda formatters are immutable.
     */
    private static DateTimeFormatter responseTimeDateFormat = DateTimeFormat.forPattern(YMDHMS);

    @Override
    public String sendMessagePerson(SendMessagePersonalRequest sendMessagePersonalRequest)
    {
        long start = System.currentTimeMillis();
        // Stays empty when the post throws, so callers see "" instead of null.
        String result = "";
        Map<String, String> data = Maps.newHashMap();
        // A blank value falls back to a default: bd_key "shoppingcart", os "4", app_id "1". For
        // example, bd_key "  " is blank and becomes "shoppingcart".
        data.put("bd_key", StringUtils.isBlank(sendMessagePersonalRequest.getBd_key()) ? "shoppingcart" : sendMessagePersonalRequest.getBd_key());
        data.put("os", StringUtils.isBlank(sendMessagePersonalRequest.getOs()) ? "4" : sendMessagePersonalRequest.getOs());
        data.put("app_id", StringUtils.isBlank(sendMessagePersonalRequest.getApp_id()) ? "1" : sendMessagePersonalRequest.getApp_id());
        // These six keys are put even when the value is null, which HashMap allows.
        data.put("wx_tpl_id", sendMessagePersonalRequest.getWx_tpl_id());
        data.put("cust_id", sendMessagePersonalRequest.getCust_id());
        data.put("msg_template", sendMessagePersonalRequest.getMsg_template());
        data.put("result", sendMessagePersonalRequest.getResult());
        data.put("tips", sendMessagePersonalRequest.getTips());
        data.put("exp_time", sendMessagePersonalRequest.getExp_time());
        // Each optional field is sent only when it is non-blank and not the literal text "null".
        // For example, content "null" is left out of the map.
        if (StringUtils.isNotBlank(sendMessagePersonalRequest.getContent()) && !"null".equals(sendMessagePersonalRequest.getContent()))
            data.put("content", sendMessagePersonalRequest.getContent());
        if (StringUtils.isNotBlank(sendMessagePersonalRequest.getEmphasis_keyword()) && !"null".equals(sendMessagePersonalRequest.getEmphasis_keyword()))
            data.put("emphasis_keyword", sendMessagePersonalRequest.getEmphasis_keyword());
        if (StringUtils.isNotBlank(sendMessagePersonalRequest.getTopic()) && !"null".equals(sendMessagePersonalRequest.getTopic()))
            data.put("topic", sendMessagePersonalRequest.getTopic());
        if (StringUtils.isNotBlank(sendMessagePersonalRequest.getTime()) && !"null".equals(sendMessagePersonalRequest.getTime()))
            data.put("time", sendMessagePersonalRequest.getTime());
        if (StringUtils.isNotBlank(sendMessagePersonalRequest.getGiftMoney()) && !"null".equals(sendMessagePersonalRequest.getGiftMoney()))
            data.put("giftMoney", sendMessagePersonalRequest.getGiftMoney());
        // usingTime is sent under the key "validate", not "usingTime".
        if (StringUtils.isNotBlank(sendMessagePersonalRequest.getUsingTime()) && !"null".equals(sendMessagePersonalRequest.getUsingTime()))
            data.put("validate", sendMessagePersonalRequest.getUsingTime());
        if (StringUtils.isNotBlank(sendMessagePersonalRequest.getKeyword1()) && !"null".equals(sendMessagePersonalRequest.getKeyword1()))
            data.put("keyword1", sendMessagePersonalRequest.getKeyword1());
        if (StringUtils.isNotBlank(sendMessagePersonalRequest.getKeyword2()) && !"null".equals(sendMessagePersonalRequest.getKeyword2()))
            data.put("keyword2", sendMessagePersonalRequest.getKeyword2());
        if (StringUtils.isNotBlank(sendMessagePersonalRequest.getKeyword3()) && !"null".equals(sendMessagePersonalRequest.getKeyword3()))
            data.put("keyword3", sendMessagePersonalRequest.getKeyword3());
        try
        {
            ERROR_LOGGER.info("[SR]sendMessagePerson() 通知调用前 ，url:{} data:{}", outerUrl.getSendMessagePersonalUrl(), data);
            // A blocking call with the configured timeout; the raw response body becomes the
            // method's result.
            result = HttpUtil.post(outerUrl.getSendMessagePersonalUrl(), data, outerUrl.getSendMessagePersonalApiTimeout());
            // Runs after result is assigned, so an exception here still returns the received body
            // through the catch.
            recordResult(outerUrl.getSendMessagePersonalUrl(), result, data);
            ERROR_LOGGER.info("[SR]sendMessagePerson() 通知调用后 ，url:{} data:{} result:{} 耗时【{}】ms", outerUrl.getSendMessagePersonalUrl(), data, result,
                    System.currentTimeMillis() - start);
            return result;
        }
        catch (Exception e)
        {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
            return result;
        }
    }

    @Override
    public List<SendMessageResponse> sendMessage(List<SendMessageRequest> sendMessageRequestList)
    {
        // Returned unchanged on a rejected status or on an exception.
        List<SendMessageResponse> sendMessageResponseList = new ArrayList<SendMessageResponse>();
        long start = System.currentTimeMillis();
        try
        {
            // The request list is passed as the POST body; the async helper handles it and applies
            // the timeout.
            Future<HttpResponse> futureResponse = httpAsyncPostClient(outerUrl.getSendMessageUrl(), sendMessageRequestList, outerUrl.getSendMessageApiTimeout());
            HttpResponse response = futureResponse.get();
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode >= 200 && statusCode < 400)
            {
                String rawData = EntityUtils.toString(response.getEntity());
                // The raw body is logged at error level even on success.
                ERROR_LOGGER.error("======发送消息API的返回信息，rawData={} statusCode={}", rawData, statusCode);
                /**
                 * 解析json
                 */
                sendMessageResponseList = GsonWrapper.toBean(rawData, new TypeToken<List<SendMessageResponse>>()
                {
                }.getType());
                // The parsed list is recorded here, whereas the other proxies record the raw body
                // string.
                recordResult(outerUrl.getSendMessageUrl(), sendMessageResponseList, sendMessageRequestList);
            }
            else
            {
                ERROR_LOGGER.error("======发送消息API的返回信息statusCode不正常，data={} statusCode={}", sendMessageRequestList, statusCode);
            }
            // Same SLA line as the other proxies: written for any status, skipped on exception,
            // with SUCCESSFLAG true only for 2xx and 3xx.
            LOGGER_API.info(LOG_INFO,
                    new Object[] { outerUrl.getSendMessageUrl(), localIp, (System.currentTimeMillis() - start), String.valueOf(statusCode >= 200 && statusCode < 400), responseTimeDateFormat.print(System.currentTimeMillis()) });
        }
        catch (Exception e)
        {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }
        return sendMessageResponseList;
    }

    @Override
    public String sendMessageForAll(List<NameValuePair> formparams, String charset, String contentType)
    {
        // A new client is created for every call and is not pooled; the finally block releases it.
        CloseableHttpClient httpClient = HttpClients.createDefault();
        // Stays null when execution throws, so callers must handle a null result.
        String entityStr = null;
        CloseableHttpResponse response = null;
        try
        {
            HttpPost httpPost = new HttpPost(outerUrl.getSendMessagePublicUrl());
            // 将请求参数和post处理
            UrlEncodedFormEntity entityParam = new UrlEncodedFormEntity(formparams, charset);
            httpPost.setEntity(entityParam);
            // The header is set on the request itself, so HttpClient does not add the entity's own
            // form content type in its place.
            httpPost.addHeader("Content-Type", contentType);
            // 发送请求
            response = httpClient.execute(httpPost);
            // The status code is not checked; the body is returned for any status.
            HttpEntity entity = response.getEntity();
            // 获取返回的json
            entityStr = EntityUtils.toString(entity, charset);
        }
        catch (ClientProtocolException e)
        {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }
        catch (IOException e)
        {
            ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
        }
        finally
        {
            // The client is closed here whether or not a response was received.
            try
            {
                // response is still null when execute threw before returning.
                if (null != response)
                {
                    response.close();
                }
                httpClient.close();
            }
            catch (IOException e)
            {
                // A close failure is only logged; the body read earlier is still returned.
                ErrorInfo.builder().exception(e).build().error(ERROR_LOGGER);
            }
        }
        return entityStr;
    }

}
