package com.dangdang.mina.controller.response.swell;

public class ResponseShareInfo {

}
