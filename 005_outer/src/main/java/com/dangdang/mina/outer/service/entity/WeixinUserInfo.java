package com.dangdang.mina.outer.service.entity;

/**
 * 微信用户信息. Only used as the return type of IWeixinUserInfoProxyService, which has no
 * implementation; no field of it is read.
 */
public class WeixinUserInfo {
}
