package com.dangdang.mina.controller.response.activity;

public class ActivitySubjectsQuestion {

}
