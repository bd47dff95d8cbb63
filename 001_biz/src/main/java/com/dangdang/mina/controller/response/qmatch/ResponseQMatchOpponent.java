package com.dangdang.mina.controller.response.qmatch;

public class ResponseQMatchOpponent {

}
