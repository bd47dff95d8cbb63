package com.dangdang.mina.controller.response.footprint;

public class ResponseViewFootprint {

}
