/*
 * Fetches pop info and banner info from external HTTP endpoints configured in outerUrl and maps
 * each JSON body into its own result type. Both methods send a request with no parameters through
 * the inherited asynchronous client, block for the reply and treat 200–399 as success. They then
 * parse with a Gson TypeToken and only after that record the raw body. Bad statuses and exceptions
 * are logged to "errorLog" and leave a freshly built empty result.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.outer.service.IPopAndBannerInfoProxyService;
import com.dangdang.mina.outer.service.entity.BannerInfoResponse;
import com.dangdang.mina.outer.service.entity.PopAndBannerInfo;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.Future;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PopAndBannerInfoProxyService extends BaseProxyService implements
		IPopAndBannerInfoProxyService {
	
	private  static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");

	private  static DateTimeFormatter responseTimeDateFormat = DateTimeFormat
	        .forPattern(YMDHMS);

	@Override
	public PopAndBannerInfo getPopInfo(){
		long start = System.currentTimeMillis();
		// Returned as it is on a bad status or on an exception before parsing finishes.
		PopAndBannerInfo popAndBannerInfo = new PopAndBannerInfo();
		try{
			Future<HttpResponse> futureResponse = this.httpAsyncClient(
					outerUrl.getPopUrl(), null, outerUrl.getPopTimeout());
			HttpResponse response = futureResponse.get();
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode < 200 || statusCode >= 400) {
				ERROR_LOGGER.error("======卖场获取首页弹框信息查询API的返回信息statusCode不正常，statusCode={}", statusCode);
			} else {
				String rawData = EntityUtils.toString(response.getEntity()); 
				// Parsing comes before recordResult, so a body that fails to parse is not recorded
				// and the timing line below is skipped as well.
				popAndBannerInfo = GsonWrapper.toBean(rawData,
						new TypeToken<PopAndBannerInfo>() {}.getType());
				this.recordResult(outerUrl.getPopUrl(), rawData, null);
			}
			LOGGER_API.info(LOG_INFO,
					outerUrl.getPopUrl(),
					this.localIp, 
					System.currentTimeMillis() - start,
					String.valueOf(statusCode >= 200 && statusCode < 400),
					this.responseTimeDateFormat.print(System.currentTimeMillis()));
		} catch(Exception e){
			ErrorInfo.builder()
			.exception(e).build().error(ERROR_LOGGER);
		}
		return popAndBannerInfo;
	}

	/**
	 * Same contract as getPopInfo: blocks on the reply and reports failure only through logs and
	 * an empty BannerInfoResponse.
	 */
	@Override
	public BannerInfoResponse getBannerInfo() {
		long start = System.currentTimeMillis();
		BannerInfoResponse bannerInfoResponse = new BannerInfoResponse();
		try{
			Future<HttpResponse> futureResponse = this.httpAsyncClient(
					outerUrl.getBannerUrl(), null, outerUrl.getBannerTimeout());
			HttpResponse response = futureResponse.get();
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode < 200 || statusCode >= 400) {
				ERROR_LOGGER.error("======卖场获取Banner信息查询API的返回信息statusCode不正常，statusCode={}", statusCode);
			} else {
				String rawData = EntityUtils.toString(response.getEntity()); 
				// Same order as getPopInfo, so a parse failure skips both recording and the timing
				// log.
				bannerInfoResponse = GsonWrapper.toBean(rawData,
						new TypeToken<BannerInfoResponse>() {}.getType());
				this.recordResult(outerUrl.getBannerUrl(), rawData, null);
			}
			LOGGER_API.info(LOG_INFO,
					outerUrl.getBannerUrl(),
					this.localIp, 
					System.currentTimeMillis() - start,
					String.valueOf(statusCode >= 200 && statusCode < 400),
					this.responseTimeDateFormat.print(System.currentTimeMillis()));
		}catch(Exception e){
			ErrorInfo.builder()
			.exception(e).build().error(ERROR_LOGGER);
		}
		return bannerInfoResponse;
	}

}
