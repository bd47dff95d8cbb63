package com.dangdang.mina.controller.response.home;

public class ResponseHomeFeed {

}
