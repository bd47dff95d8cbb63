/*
 * Builds one page of the coupon feed for a customer. feed checks the list switch, pulls every hot
 * promotion through hotPromotions and cuts the requested page out locally. It then calls products
 * once for each item on that page. Last, it asks the coupon service in one batch, keyed by
 * activity serial number, which of those promotions the customer has been awarded. Both helpers
 * turn an empty response string into an empty JsonObject, so a missing key yields an empty list.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.gson.helper.JsonObjectUtils;
import com.dangdang.mina.biz.ICouponFeedBusiness;
import com.dangdang.mina.controller.response.home.ResponseCouponFeed;
import com.dangdang.mina.outer.downgrade.EAPIDowngradeable;
import com.dangdang.mina.outer.service.ICouponInfoProxyService;
import com.dangdang.mina.outer.service.IPromotionProxyService;
import com.dangdang.mina.outer.service.ISearchProxyService;
import com.dangdang.mina.outer.service.downgrade.impl.ApiSwitchCenter;
import com.dangdang.mina.outer.service.entity.ProductByPromotionIdRequest;
import com.dangdang.mina.outer.service.entity.Promotion;
import com.dangdang.mina.outer.service.entity.PromotionParser;
import com.dangdang.mina.outer.service.entity.PromotionRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 礼券feed: the hot promotions in effect, a page at a time, each with its first products and
 * whether the customer has its coupon to use (awarded at least once). With COUPON_LIST_API down
 * the feed is empty; with COUPON_USE_NUM_API down usable stays null.
 */
@Service
public class CouponFeedBusiness implements ICouponFeedBusiness {

	private static final int PAGE_SIZE = 10;
	/**
	 * Page size (ps) of each search request that products makes.
	 */
	private static final String PRODUCTS_PER_PROMOTION = "3";

	@Autowired
	private IPromotionProxyService promotionProxyService;
	@Autowired
	private ISearchProxyService searchProxyService;
	@Autowired
	private ICouponInfoProxyService couponInfoProxyService;
	@Autowired
	private ApiSwitchCenter apiSwitchCenter;

	@Override
	public ResponseCouponFeed feed(Integer pageNo, String platform, String terminal, Long customerId) {
		ResponseCouponFeed feed = new ResponseCouponFeed();
		// A null, zero or negative page becomes 1. The paging arithmetic below reads the
		// normalised value from feed, not the argument.
		feed.setPageNo(pageNo == null || pageNo < 1 ? 1 : pageNo);
		feed.setItems(new ArrayList<ResponseCouponFeed.Item>());
		if (apiSwitchCenter.isApiDown(EAPIDowngradeable.COUPON_LIST_API)) {
			return feed;
		}
		List<ResponseCouponFeed.Item> all = hotPromotions(customerId);
		// from is clamped to the list size, so a page past the end gives an empty sublist instead
		// of an IndexOutOfBoundsException. With 23 promotions, page 2 takes indexes 10 to 19 and
		// hasMore is 23 > 20, true. Page 4 gives from = min(30, 23) = 23, so it has no items and
		// hasMore is false.
		int from = Math.min((feed.getPageNo() - 1) * PAGE_SIZE, all.size());
		feed.getItems().addAll(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
		feed.setHasMore(all.size() > from + PAGE_SIZE);
		// Holds the serial numbers of the shown items only, without duplicates, for the single
		// usable lookup below.
		Set<String> serials = new HashSet<String>();
		for (ResponseCouponFeed.Item item : feed.getItems()) {
			// One search call per shown item, so a page costs up to ten search requests.
			item.setProducts(products(item.getPromotionId(), customerId));
			serials.add(item.getActivitySerialNum());
		}
		// The usable lookup is skipped for anonymous callers, for empty pages and when its switch
		// is down. In those cases setUsable is never called on any item.
		if (customerId != null && !feed.getItems().isEmpty() && !apiSwitchCenter.isApiDown(EAPIDowngradeable.COUPON_USE_NUM_API)) {
			Map<String, Integer> awarded = couponInfoProxyService.checkCouponUsableByCustId(customerId.toString(), serials);
			for (ResponseCouponFeed.Item item : feed.getItems()) {
				Integer num = awarded.get(item.getActivitySerialNum());
				// A serial missing from the answer counts as not usable, as does a count of zero.
				item.setUsable(num != null && num > 0);
			}
		}
		return feed;
	}

	/** The hot promotions in effect now, in the API's order; none when the API fails. */
	private List<ResponseCouponFeed.Item> hotPromotions(Long customerId) {
		PromotionRequest request = new PromotionRequest();
		// The customer id is used as both permanent id and udid. The timestamp is whole seconds
		// since the epoch.
		request.setPermanentId(String.valueOf(customerId));
		request.setUdid(String.valueOf(customerId));
		request.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
		String raw = promotionProxyService.getPromotion(request);
		List<ResponseCouponFeed.Item> items = new ArrayList<ResponseCouponFeed.Item>();
		JsonObject root = StringUtils.isEmpty(raw) ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
		// A response without hot_promotion, including an empty one, yields an empty list.
		if (!root.has("hot_promotion")) {
			return items;
		}
		for (JsonElement element : root.getAsJsonArray("hot_promotion")) {
			Promotion promotion = PromotionParser.parsePromotionItem(element.getAsJsonObject());
			// Entries that PromotionParser cannot turn into a Promotion are skipped, so the list
			// can be shorter than the array.
			if (promotion != null) {
				ResponseCouponFeed.Item item = new ResponseCouponFeed.Item();
				item.setPromotionId(promotion.getId());
				item.setName(promotion.getName());
				item.setType(promotion.getType());
				item.setShopId(promotion.getShopId());
				item.setStartTime(promotion.getStartTime());
				item.setEndTime(promotion.getEndTime());
				// Serial number and image are read from the raw JSON element rather than from the
				// parsed Promotion. The serial is the key that feed later matches against the
				// awarded counts.
				item.setActivitySerialNum(JsonObjectUtils.getAsString(element.getAsJsonObject(), "activity_serial_num"));
				item.setImage(JsonObjectUtils.getAsString(element.getAsJsonObject(), "image"));
				items.add(item);
			}
		}
		return items;
	}

	/**
	 * Gets the first products of one promotion from the search API. Each entry under products
	 * yields id, name, shop and sale price. An empty response, or one without products, gives an
	 * empty list.
	 */
	private List<ResponseCouponFeed.Product> products(Long promotionId, Long customerId) {
		ProductByPromotionIdRequest request = new ProductByPromotionIdRequest();
		request.setPromotion_id(String.valueOf(promotionId));
		request.setCusid(String.valueOf(customerId));
		request.setUdid(String.valueOf(customerId));
		request.setPs(PRODUCTS_PER_PROMOTION);
		String raw = searchProxyService.getProductByPromotionId(request);
		List<ResponseCouponFeed.Product> products = new ArrayList<ResponseCouponFeed.Product>();
		JsonObject root = StringUtils.isEmpty(raw) ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
		if (!root.has("products")) {
			return products;
		}
		for (JsonElement element : root.getAsJsonArray("products")) {
			JsonObject json = element.getAsJsonObject();
			ResponseCouponFeed.Product product = new ResponseCouponFeed.Product();
			product.setProductId(JsonObjectUtils.getAsLong(json, "product_id"));
			product.setProductName(JsonObjectUtils.getAsString(json, "product_name"));
			product.setShopId(JsonObjectUtils.getAsInt(json, "shop_id"));
			product.setSalePrice(JsonObjectUtils.getAsBigDecimal(json, "sale_price"));
			products.add(product);
		}
		return products;
	}
}
