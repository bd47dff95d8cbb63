/*
 * Serves two per-customer queries: a home-info object built locally with a race-people count of 0,
 * and a once-per-day flag kept in Redis that expires at the end of the current day.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.controller.response.qmatch.QmatchHomeInfo;
import com.dangdang.mina.outer.service.IQmatchHomeService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

public class QmatchHomeService  extends BaseProxyService implements IQmatchHomeService {

	private static final Logger LOGGER = LoggerFactory.getLogger(QmatchHomeService.class);

	@Autowired
	protected RedisTemplate<String, Object> redisTemplate;


	/**
	* 获取qmatch首页开团信息
	* @param custId
	* @return
	*/
	@Override
	public QmatchHomeInfo getQmatchHomeInfo(String custId) {

		QmatchHomeInfo qmatchHomeInfo = new QmatchHomeInfo();
		qmatchHomeInfo.setRacePeople(new Integer(0));
		return qmatchHomeInfo;
	}






	/**
	 * 获取登陆用户是否领取竞猜币,1领取,0未领取
	 * @param custId
	 * @return
	 */
	@Override
	public String getLoginUserCoin(String custId){
		// One key per customer ID, shared by the read and the setIfAbsent below.
		String redisKey = jedisPoolCache.generateKey(custId, "COIN", null);

		Object isAddCoin = redisTemplate.opsForValue().get(redisKey);
		// A stored 1 means the flag was already set today, so "1" is returned. Otherwise 1 is
		// stored until 23:59:59 (at least one second) if still absent, and only the call that
		// stored it sees "0".
		if(isAddCoin != null && ((Integer)isAddCoin).intValue() == 1) {
			return isAddCoin+"";
		}
		// At 10:00:00, for example, diff is 50399, so the flag lives until 23:59:59 and a new day
		// starts unset.
		Integer diff = getDiffTime();
		if(diff != null){
			return Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent(redisKey,1,Math.max(diff, 1), TimeUnit.SECONDS)) ? "0" : "1";
		}
		else {
			// Empty string when the remaining seconds could not be computed.
			return "";
		}

	}

	/**
	 * 获取现在时间与今天最后时间(23:59:59)的秒数差
	 * @return
	 */
	private Integer getDiffTime(){
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nowStr = dateFormat.format(new Date());
		// Keeps today's date part and sets the time to 23:59:59.
		String endStr = nowStr.substring(0,nowStr.indexOf(" "))+" 23:59:59";
		try {
			// Both strings are reparsed with the same pattern, so milliseconds drop out and the
			// difference is whole seconds; at 23:59:59 it is 0.
			Long timeDiff = (dateFormat.parse(endStr).getTime() - dateFormat.parse(nowStr).getTime()) / 1000;

			return timeDiff.intValue();
		} catch (ParseException e) {
			LOGGER.error("获取现在和今天最后时间差出现异常",e);
		}
		return null;
	}

}
