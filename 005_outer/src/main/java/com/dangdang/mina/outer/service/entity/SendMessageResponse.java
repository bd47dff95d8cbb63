package com.dangdang.mina.outer.service.entity;

/**
 * 发送消息接口响应实体类, one element of the response array. No field of it is read.
 */
public class SendMessageResponse {
}
