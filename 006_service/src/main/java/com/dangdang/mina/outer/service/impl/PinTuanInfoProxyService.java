/*
 * Fetches a page of PinTuan activity data from an external HTTP API and maps the JSON body into a
 * PinTuanInfoResponse. getPinTuanInfo copies the request's paging, sorting and format fields into
 * a parameter map. It sends the map through the inherited asynchronous client to the URL and
 * timeout held in outerUrl, then blocks for the reply. The body is parsed only when the status
 * falls in 200–399. A bad status or an exception before parsing finishes leaves the empty instance
 * built at the start, and errors go to the "errorLog" logger rather than to the caller.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.outer.service.IPinTuanInfoProxyService;
import com.dangdang.mina.outer.service.entity.PinTuanInfoRequest;
import com.dangdang.mina.outer.service.entity.PinTuanInfoResponse;
import com.dangdang.modules.hestia.logger.ErrorInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PinTuanInfoProxyService extends BaseProxyService implements IPinTuanInfoProxyService {
	
	/**
	 * Named "errorLog" logger that receives both the bad-status message and caught exceptions,
	 * kept apart from the per-call timing lines written to LOGGER_API.
	 */
	private  static final Logger ERROR_LOGGER = LoggerFactory.getLogger("errorLog");

	/**
	 * Built once from the inherited YMDHMS pattern and shared by every call; Joda formatters are
	 * immutable, so concurrent requests can print with it.
	 */
	private  static DateTimeFormatter responseTimeDateFormat = DateTimeFormat
	        .forPattern(YMDHMS);
	
	/**
	 * Blocks the calling thread until the remote reply arrives and never throws, since any
	 * exception inside the try is logged and swallowed, so callers see failure only as an empty
	 * response.
	 */
	@Override
	public PinTuanInfoResponse getPinTuanInfo(
			PinTuanInfoRequest pinTuanInfoRequest) {
		// Taken before the parameters are built, so the logged duration covers map building, the
		// round trip, body reading and parsing.
		long start = System.currentTimeMillis();
		// Default result, returned unchanged when the status is outside 200–399 or an exception
		// happens before parsing completes, so those paths do not return null.
		PinTuanInfoResponse pinTuanInfoResponse = new PinTuanInfoResponse();
		// Keys are the parameter names sent to the remote API, and values are copied as they are
		// from the request; HashMap keeps a null value if a getter returns null.
		Map<String, String> data = new HashMap<String, String>();
		data.put("sort_type", pinTuanInfoRequest.getSortType());
		data.put("is_display_list", pinTuanInfoRequest.getIsDisplayList());
		data.put("page_index", pinTuanInfoRequest.getPageIndex());
		data.put("page_size", pinTuanInfoRequest.getPageSize());
		data.put("result_format", pinTuanInfoRequest.getResult_format());
		try{
			// The call hands back a Future at once; the timeout from outerUrl is passed to the
			// inherited client together with the URL.
			Future<HttpResponse> futureResponse = this.httpAsyncClient(
					outerUrl.getFindPintuanActivitysUrl(), data, outerUrl.getFindPintuanActivitysApiTimeout());
			// Future.get() here has no timeout of its own, so how long this blocks depends on the
			// client; interruption or execution failure lands in the catch below.
			HttpResponse response = futureResponse.get();
			int statusCode = response.getStatusLine().getStatusCode();
			// Codes 200–399 count as success, so a 3xx reply is still read and parsed as JSON,
			// while a 404 or 500 only logs and keeps the empty response.
			if (statusCode < 200 || statusCode >= 400) {
				ERROR_LOGGER.error("======获取拼团数据API的返回信息statusCode不正常，statusCode={}", statusCode);
			} else {
				String rawData = EntityUtils.toString(response.getEntity()); 
				// The raw body is recorded before parsing, so it is kept even when the JSON does
				// not map and toBean throws.
				this.recordResult(outerUrl.getFindPintuanActivitysUrl(), rawData, data);
				pinTuanInfoResponse = GsonWrapper.<PinTuanInfoResponse>toBean(rawData, PinTuanInfoResponse.class);
			}
			// One timing line per call that gets this far, bad statuses included; the success flag
			// repeats the 200–399 test, and the line is skipped entirely if anything above throws.
			LOGGER_API.info(LOG_INFO,
					outerUrl.getFindPintuanActivitysUrl(),
					this.localIp, 
					System.currentTimeMillis() - start,
					String.valueOf(statusCode >= 200 && statusCode < 400),
					this.responseTimeDateFormat.print(System.currentTimeMillis()));
		}catch(Exception e){
			// Catches everything from sending, waiting, body reading and parsing; the method then
			// returns whatever pinTuanInfoResponse holds at that point.
			ErrorInfo.builder()
			.exception(e).build().error(ERROR_LOGGER);
		}
		return pinTuanInfoResponse;
	}
	/**
	 * Standalone check that parses a hard-coded sample payload with the same GsonWrapper call used
	 * above and prints the result, making no HTTP request.
	 */
	public static void main(String[] args) {
		// The payload nests an activity list and a page block under result_data next to an
		// errorCode field, the shape getPinTuanInfo parses.
		String result = "{\"result_data\":{\"list\":[{\"activity_iid\":\"55465\",\"product_name\":\"男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫男士衬衫_黑色,均码\",\"product_subname\":\"打折限量男士衬衫男士衬衫男士衬衫男士衬衫\",\"image_version\":\"0\",\"original_price\":\"158.00\",\"sale_price\":\"105.00\",\"price\":\"128.00\",\"member_num\":\"5\",\"member_buy_limit_num\":\"1\",\"tuan_limit_num\":\"5\",\"priority\":\"31\",\"start_date\":\"2018-03-17 15:13:25\",\"end_date\":\"2028-03-18 15:13:28\",\"category_path\":\"58.64.03.10.00.00\",\"is_display_list\":\"1\",\"shop_id\":\"9001\",\"rate\":\"0\",\"total_review_count\":\"0\",\"total_crazy_count\":\"0\",\"average_score\":\"0\",\"join_number\":\"0\",\"img_version\":[{\"image_num\":\"0\",\"image_type\":\"1\",\"image_version\":\"0\",\"image_id\":\"1002982523\"}],\"stock_status\":\"1\",\"display_status\":\"0\",\"is_catalog_product\":\"0\",\"main_product_id\":\"1002982423\",\"num_images\":\"0\"},{\"product_id\":\"58300191\",\"activity_id\":\"191\",\"product_name\":\"单品促销-101直减-勿动-商品1-自营\",\"product_subname\":\"招商自定义vip\",\"image_version\":\"0\",\"original_price\":\"200.00\",\"sale_price\":\"100.00\",\"price\":\"60.00\",\"member_num\":\"3\",\"member_buy_limit_num\":\"6\",\"tuan_limit_num\":\"4\",\"priority\":\"15\",\"start_date\":\"2017-11-20 14:22:26\",\"end_date\":\"2018-05-16 10:00:00\",\"category_path\":\"07.11.00.00.00.00\",\"is_display_list\":\"1\",\"shop_id\":\"15201\",\"rate\":\"0\",\"total_review_count\":\"0\",\"total_crazy_count\":\"0\",\"average_score\":\"0\",\"join_number\":\"0\",\"img_version\":[{\"image_num\":\"0\",\"image_type\":\"1\",\"image_version\":\"0\",\"image_id\":\"58300191\"}],\"stock_status\":\"1\",\"display_status\":\"\",\"is_catalog_product\":\"0\",\"main_product_id\":\"58300190\",\"num_images\":\"1\"},{\"product_id\":\"60222071\",\"activity_id\":\"2071\",\"product_name\":\"童壹库长袖T恤 亮黄色 110cm\",\"product_subname\":\"\",\"image_version\":\"0\",\"original_price\":\"0.00\",\"sale_price\":\"105.00\",\"price\":\"99.00\",\"member_num\":\"3\",\"member_buy_limit_num\":\"6\",\"tuan_limit_num\":\"4\",\"priority\":\"13\",\"start_date\":\"2017-11-20 14:03:06\",\"end_date\":\"2018-05-16 10:00:00\",\"category_path\":\"58.99.03.00.00.00\",\"is_display_list\":\"1\",\"shop_id\":\"39035\",\"rate\":\"0\",\"total_review_count\":\"0\",\"total_crazy_count\":\"0\",\"average_score\":\"0\",\"join_number\":\"0\",\"img_version\":[{\"image_num\":\"0\",\"image_type\":\"1\",\"image_version\":\"0\",\"image_id\":\"60222071\"}],\"stock_status\":\"2\",\"display_status\":\"0\",\"is_catalog_product\":\"0\",\"main_product_id\":\"0\",\"num_images\":\"1\"},{\"product_id\":\"1445689\",\"activity_id\":\"144\",\"product_name\":\"vic_DepartmentStoreGoods_1445689-1\",\"product_subname\":\"\",\"image_version\":\"0\",\"original_price\":\"0.00\",\"sale_price\":\"60.00\",\"price\":\"50.00\",\"member_num\":\"3\",\"member_buy_limit_num\":\"5\",\"tuan_limit_num\":\"5\",\"priority\":\"13\",\"start_date\":\"2017-07-19 16:37:30\",\"end_date\":\"2018-05-16 10:00:00\",\"category_path\":\"07.07.03.00.00.00\",\"is_display_list\":\"1\",\"shop_id\":\"0\",\"rate\":\"75\",\"total_review_count\":\"12\",\"total_crazy_count\":\"9\",\"average_score\":\"4.57\",\"join_number\":\"9\",\"img_version\":[{\"image_num\":\"0\",\"image_type\":\"1\",\"image_version\":\"0\",\"image_id\":\"1445689\"}],\"stock_status\":\"1\",\"display_status\":\"0\",\"is_catalog_product\":\"0\",\"main_product_id\":\"0\",\"num_images\":\"1\"},{\"product_id\":\"490773\",\"activity_id\":\"20\",\"product_name\":\"单品页改版勿动--\",\"product_subname\":\"手机专享价我是副标题123456gthjz''/.？。。发块反馈个\",\"image_version\":\"0\",\"original_price\":\"1200.00\",\"sale_price\":\"700.00\",\"price\":\"12.70\",\"member_num\":\"3\",\"member_buy_limit_num\":\"6\",\"tuan_limit_num\":\"4\",\"priority\":\"6\",\"start_date\":\"2017-05-26 18:11:21\",\"end_date\":\"2018-05-16 10:00:00\",\"category_path\":\"07.11.00.00.00.00\",\"is_display_list\":\"1\",\"shop_id\":\"0\",\"rate\":\"0\",\"total_review_count\":\"0\",\"total_crazy_count\":\"0\",\"average_score\":\"0\",\"join_number\":\"30\",\"img_version\":[{\"image_num\":\"0\",\"image_type\":\"1\",\"image_version\":\"0\",\"image_id\":\"490773\"}],\"stock_status\":\"1\",\"display_status\":\"0\",\"is_catalog_product\":\"0\",\"main_product_id\":\"0\",\"num_images\":\"1\"},{\"product_id\":\"23974209\",\"activity_id\":\"123\",\"product_name\":\"环球测试有这个品 造的\",\"product_subname\":\"\",\"image_version\":\"0\",\"original_price\":\"567.00\",\"sale_price\":\"300.00\",\"price\":\"200.00\",\"member_num\":\"2\",\"member_buy_limit_num\":\"8\",\"tuan_limit_num\":\"40\",\"priority\":\"2\",\"start_date\":\"2017-06-16 13:57:40\",\"end_date\":\"2018-05-16 10:00:00\",\"category_path\":\"58.99.03.00.00.00\",\"is_display_list\":\"1\",\"shop_id\":\"0\",\"rate\":\"0\",\"total_review_count\":\"0\",\"total_crazy_count\":\"0\",\"average_score\":\"0\",\"join_number\":\"0\",\"img_version\":[{\"image_num\":\"0\",\"image_type\":\"1\",\"image_version\":\"0\",\"image_id\":\"23974209\"}],\"stock_status\":\"1\",\"display_status\":\"0\",\"is_catalog_product\":\"0\",\"main_product_id\":\"0\",\"num_images\":\"1\"}],\"page\":{\"total\":\"6\",\"page_index\":\"1\",\"page_size\":\"15\",\"page_count\":\"1\"}},\"errorCode\":\"0\"}";
		PinTuanInfoResponse pinTuanInfoResponse = GsonWrapper.<PinTuanInfoResponse>toBean(result, PinTuanInfoResponse.class);
		System.out.print(pinTuanInfoResponse);
	}
}
