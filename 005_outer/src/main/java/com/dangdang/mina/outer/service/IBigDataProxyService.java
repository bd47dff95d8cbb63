package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.BigDataBangInfoRequest;
import com.dangdang.mina.outer.service.entity.BigDataBangInfoResponse;
import com.dangdang.mina.outer.service.entity.BigDataNewSoaringAndFiveStarInfoRequest;
import com.dangdang.mina.outer.service.entity.BigDataNewSoaringAndFiveStarInfoResponse;
import com.dangdang.mina.outer.service.entity.BigHotSaleStoreResponse;
import com.dangdang.mina.outer.service.entity.BigdataShopInfo;

/**
 * Ranking and shop lookups. getBigHotSaleStore takes no argument, so it returns the same
 * current-day store data to every caller. The other methods pass their inputs in request objects
 * or a date.
 */
public interface IBigDataProxyService {

	/**
	 * 获取全部排行榜数据
	 *
	 * @param request
	 * @return
     */
	BigDataBangInfoResponse getBangInfo(BigDataBangInfoRequest request);

	/**
	 * 获取飙升榜或者五星图书榜数据
	 *
	 * @param request
	 * @return
     */
	BigDataNewSoaringAndFiveStarInfoResponse getNewSoaringOrFiveStars(BigDataNewSoaringAndFiveStarInfoRequest request);

	/**
	 * 获取店铺的数据信息
	 * @param date
	 * @return
     */
	BigdataShopInfo getShopInfo(String date);

	/**
	 * 获取当日热销榜店铺数据
	 *
	 * @return 热销榜店铺数据
	 */
	BigHotSaleStoreResponse getBigHotSaleStore();
}
