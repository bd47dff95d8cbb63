/*
 * Builds the quiz home page from the outer home service, overlays the settings row and adds the
 * day's coin state when a customer is signed in.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.IQmatchHomeBusiness;
import com.dangdang.mina.common.ThreadLocalKey;
import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.controller.response.qmatch.QmatchHomeInfo;
import com.dangdang.mina.db.service.IQmatchInfoService;
import com.dangdang.mina.outer.service.IQmatchHomeService;

import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 夺书戏院 home page: the settings row (tb_qmatch_info), the participant count and, for the signed-in
 * customer (ThreadLocalKey.LOGIN_INFO), whether the day's coin was taken.
 */
@Service
public class QmatchHomeBusiness implements IQmatchHomeBusiness {


	@Autowired
	private IQmatchInfoService qmatchInfoService;
	@Autowired
	private IQmatchHomeService qmatchHomeService;

	@Override
	public ResponseContent getHomePageInfos(String platform) {
		Map<String, Object> params = ThreadLocalKey.threadParamsMap.get();
		// The thread map may be absent, and then the page is built for an anonymous visitor with a
		// null custId.
		String custId = params == null ? null : (String) params.get(ThreadLocalKey.LOGIN_INFO);
		QmatchHomeInfo home = qmatchHomeService.getQmatchHomeInfo(custId);
		// Copied after the home service's object is built, so settings with the same property
		// names overwrite its values.
		BeanUtils.copyProperties(qmatchInfoService.selectBaseInfo(), home);
		// Only a signed-in customer has a coin state to look up.
		if (custId != null) {
			home.setLoginUserCoin(qmatchHomeService.getLoginUserCoin(custId));
		}
		return new ResponseContent(ResponseContent.CODE_SUCCESS, "success", home);
	}
}
