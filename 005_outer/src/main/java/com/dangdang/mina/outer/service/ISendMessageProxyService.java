/*
 * Outbound messaging in three forms: a batch of requests answered by a list of responses, a single
 * personal request, and raw form parameters sent with a caller-chosen charset and content type.
 * The last two return plain strings.
 */
package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.SendMessagePersonalRequest;
import com.dangdang.mina.outer.service.entity.SendMessageRequest;
import com.dangdang.mina.outer.service.entity.SendMessageResponse;

import java.util.List;

import org.apache.http.NameValuePair;

public interface ISendMessageProxyService {

    List<SendMessageResponse> sendMessage(List<SendMessageRequest> request);

    String sendMessagePerson(SendMessagePersonalRequest request);

    /**
     * 根据消息码向接口组推送消息
     *
     * @param params
     * @param charset
     * @param contentType
     * @return
     */
    String sendMessageForAll(List<NameValuePair> params, String charset, String contentType);
}
