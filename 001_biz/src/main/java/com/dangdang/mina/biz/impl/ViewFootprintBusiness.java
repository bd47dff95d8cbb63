/*
 * Records which products a customer views and returns them with each product's current name, image
 * and price. collect inserts a row and drops that customer's cached list. list reads the cached
 * list, or reads the database and caches the result, then fetches every product in one
 * homeFeedBusiness.products call and joins the two lists by product id. delete and
 * markReloadFromDb store a new reload mark, and cacheKey reads that mark on every call, so each
 * later key differs from the ones already stored.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.IViewFootprintBusiness;
import com.dangdang.mina.common.DateTimeUtils;
import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.controller.response.home.FeedProduct;
import com.dangdang.mina.controller.response.footprint.ResponseViewFootprint;
import com.dangdang.mina.controller.response.footprint.ViewFootprintItem;
import com.dangdang.mina.db.entity.TbViewFootprint;
import com.dangdang.mina.db.service.IViewFootprintService;
import com.dangdang.mina.outer.service.cache.ICache;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 浏览足迹: footprints are written to the database; each customer's list is cached in Redis
 * (VIEW_FOOTPRINT-<customerId>[-<reload mark>]-mv3, the cache's default expiry). A new reload mark makes
 * every cached list unreachable, so all are read again from the database.
 */
@Service
public class ViewFootprintBusiness implements IViewFootprintBusiness {

	private static final String FOOTPRINT = "VIEW_FOOTPRINT";
	private static final String FOOTPRINT_RELOAD_MARK = "VIEW_FOOTPRINT_RELOAD_MARK";

	@Autowired
	private IViewFootprintService viewFootprintService;
	@Autowired
	private HomeFeedBusiness homeFeedBusiness;
	@Autowired
	private ICache jedisPoolCache;

	@Override
	public ResponseContent collect(Long customerId, Long productId, BigDecimal salePrice) {
		TbViewFootprint footprint = new TbViewFootprint();
		footprint.setCustId(customerId);
		footprint.setProductId(productId);
		footprint.setSalePrice(salePrice);
		viewFootprintService.insert(footprint);
		// The key is built after the insert with the current reload mark, so the next list for
		// this customer misses the cache and reads the new row from the database.
		jedisPoolCache.delete(cacheKey(customerId));
		return new ResponseContent(ResponseContent.CODE_SUCCESS, "success", footprint.getId());
	}

	@Override
	public ResponseViewFootprint list(Long customerId, String terminalType) {
		String key = cacheKey(customerId);
		// A null result means nothing is stored under the current key: never saved, deleted by
		// collect, or left behind under an older reload mark.
		List<TbViewFootprint> footprints = jedisPoolCache.load(key);
		if (footprints == null) {
			footprints = viewFootprintService.listByCustId(customerId);
			jedisPoolCache.save(key, footprints);
		}
		List<Long> productIds = new ArrayList<Long>();
		for (TbViewFootprint footprint : footprints) {
			productIds.add(footprint.getProductId());
		}
		// Indexing by product id lets several footprints of the same product share one lookup; if
		// products returns an id twice, the later entry wins.
		Map<Long, FeedProduct> products = new HashMap<Long, FeedProduct>();
		for (FeedProduct product : homeFeedBusiness.products(productIds, false)) {
			products.put(product.getProductId(), product);
		}
		List<ViewFootprintItem> items = new ArrayList<ViewFootprintItem>();
		for (TbViewFootprint footprint : footprints) {
			ViewFootprintItem item = new ViewFootprintItem();
			item.setFootprintId(footprint.getId());
			item.setProductId(footprint.getProductId());
			item.setViewPrice(footprint.getSalePrice());
			// The creation date must be non-null, or getTime throws a NullPointerException; the
			// millisecond value is passed as a string and formatted as yyyy-MM-dd HH:mm:ss.
			item.setViewTime(DateTimeUtils.timeMillisToDate(String.valueOf(footprint.getCreationDate().getTime()), "yyyy-MM-dd HH:mm:ss"));
			FeedProduct product = products.get(footprint.getProductId());
			if (product != null) {
				item.setProductName(product.getProductName());
				item.setImgUrl(product.getImgUrl());
				item.setSalePrice(product.getPrice());
				// compareTo ignores scale, so viewed at 59.00 and now 49.00 gives true, while 49.0
				// against 49.00 gives false; if either price is null the flag is false.
				item.setPriceDown(item.getSalePrice() != null && footprint.getSalePrice() != null
						&& item.getSalePrice().compareTo(footprint.getSalePrice()) < 0);
			}
			items.add(item);
		}
		ResponseViewFootprint response = new ResponseViewFootprint();
		response.setFootprints(items);
		return response;
	}

	/**
	 * The footprint's customer is not known here, so every cached list is marked to be reloaded.
	 */
	@Override
	public ResponseContent delete(Long footprintIds) {
		viewFootprintService.remove(footprintIds);
		return markReloadFromDb();
	}

	@Override
	public ResponseContent markReloadFromDb() {
		// The current time serves as the mark, so each call yields a new value; stored without
		// expiry, it keeps changing the keys that cacheKey builds.
		jedisPoolCache.savePermenent(FOOTPRINT_RELOAD_MARK, System.currentTimeMillis());
		return new ResponseContent(ResponseContent.CODE_SUCCESS, "success", null);
	}

	private String cacheKey(Long customerId) {
		// The mark is read again on each call, so every collect and list costs one extra cache
		// read.
		return jedisPoolCache.generateKey(customerId, FOOTPRINT, jedisPoolCache.load(FOOTPRINT_RELOAD_MARK));
	}
}
