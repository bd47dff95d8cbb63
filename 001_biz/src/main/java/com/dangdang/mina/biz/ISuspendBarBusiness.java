/*
 * Declares one lookup of floating navigation bar data for a platform.
 */
package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.suspendnavigatebar.ResponseNaviBar;

/**
 * @name 悬浮导航条接口类
 */
public interface ISuspendBarBusiness {
	public ResponseNaviBar getBarsInfo(String plateform);
}
