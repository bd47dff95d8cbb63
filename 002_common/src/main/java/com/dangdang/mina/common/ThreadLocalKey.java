/*
 * Names entries for two statically shared per-thread maps, so each thread reads only values it
 * stored itself.
 */
package com.dangdang.mina.common;

import java.util.Map;

public class ThreadLocalKey {
	public static final String PROVINCE_ID = "provinceId";
	public static final String CITY_ID = "cityId";
	public static final String DISTRICT_ID = "districtId";
	public static final String VILLAGE_ID = "villageId";
	public static final String PLAT = "plat";
	public static final String PROVIDER_SYSTEM_ID = "providerSystemId";
	/**
	 * 获取用户登录信息
	 */
	public static final String LOGIN_INFO = "loginInfo";
	public static final String PRINT_OUTER_RESULT_DATA = "printOuterResultData";

	/**
	 * Starts null on every thread; callers must set a map before get() returns one.
	 */
	public static ThreadLocal<Map<String, Object>> threadParamsMap = new ThreadLocal<>();

	/**
	 * Holds per-thread state kept apart from threadParamsMap.
	 */
	public static ThreadLocal<Map<String, Object>> threadOuterResultMap = new ThreadLocal<>();

}
