/*
 * Builds and reads a customer's book letter for an order. createBookLetter keeps only the order's
 * book lines, looks up their names, authors and image versions through the product and image
 * proxies, and stores the letter as JSON in a new task row. createBookLetterWithRedisCheck wraps
 * that call with a per-order Redis key, so only one letter is made per order while the key stands.
 * getBookLetter finds the task by order id, parses the stored JSON and adds the writer's nickname
 * and avatar.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.IBookLetterBusiness;
import com.dangdang.mina.biz.entity.BookLetterTaskData;
import com.dangdang.mina.biz.entity.BookLetterTaskData.BookItem;
import com.dangdang.mina.common.DateTimeUtils;
import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.common.RedisCacheKey;
import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.controller.response.bookletter.ResponseBookLetter;
import com.dangdang.mina.db.entity.BookLettersTask;
import com.dangdang.mina.db.service.IBookLetterTaskService;
import com.dangdang.mina.outer.service.IImgVersionProxyService;
import com.dangdang.mina.outer.service.IProductInfoProxyService;
import com.dangdang.mina.outer.service.IWeixinUserInfoProxyService;
import com.dangdang.mina.outer.service.cache.ICache;
import com.dangdang.mina.outer.service.entity.OrderInfo;
import com.dangdang.mina.outer.service.entity.OrderProduct;
import com.dangdang.mina.outer.service.entity.Product;
import com.dangdang.mina.outer.service.entity.ProductHelper;
import com.dangdang.mina.outer.service.entity.ProductTypeDefination;
import com.dangdang.mina.outer.service.entity.WeixinUserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 写书信: the letter (buy time, the customer's text as maxim, the order's books with author and
 * image) is stored as the task's taskData, BookLetterTaskData as JSON; reading it adds the writer's
 * WeChat nickname and avatar.
 */
@Service
public class BookLetterBusiness implements IBookLetterBusiness {

	// product API expand code of the publish section (author)
	private static final List<Integer> AUTHOR_EXPAND = Arrays.asList(3);
	/**
	 * Size code passed to ProductHelper.getProductPicUrl for each book image.
	 */
	private static final String IMAGE_SIZE = "b";

	@Autowired
	private IBookLetterTaskService bookLetterTaskService;
	@Autowired
	private IProductInfoProxyService productInfoProxyService;
	@Autowired
	private IImgVersionProxyService imgVersionProxyService;
	@Autowired
	private IWeixinUserInfoProxyService weixinUserInfoProxyService;
	@Autowired
	private ICache jedisPoolCache;
	@Autowired
	private RedisTemplate<String, Object> redisTemplate;

	@Override
	public ResponseContent createBookLetter(Long customerId, Long orderId, String platform, String terminal,
			OrderInfo orderInfo, String content, String orderNo) {
		// Book ids keep order-line order. A book listed twice appears twice, and the later lookups
		// still work because they go by id.
		List<Long> bookIds = new ArrayList<Long>();
		if (orderInfo != null && orderInfo.getProducts() != null) {
			for (OrderProduct orderProduct : orderInfo.getProducts()) {
				// A line is kept only when its category path marks it as a book.
				if (ProductTypeDefination.isBookByCategory(orderProduct.getCategoryPath())) {
					bookIds.add(orderProduct.getProductId());
				}
			}
		}
		// A null orderInfo, or one without books, ends here before any proxy call.
		if (bookIds.isEmpty()) {
			return new ResponseContent("NoBookInOrder", "订单中没有图书", null);
		}
		// AUTHOR_EXPAND asks the product API for the author section, and the returned list is
		// mapped by product id for lookup.
		Map<Long, Product> products = ProductHelper.mapProductById(productInfoProxyService.findProducts(bookIds, AUTHOR_EXPAND));
		// Passed as a set, so each id is queried once.
		Map<Long, Integer> imgVersions = imgVersionProxyService.findImgVersionWithCache(new HashSet<Long>(bookIds));
		List<BookItem> books = new ArrayList<BookItem>();
		for (Long bookId : bookIds) {
			Product product = products.get(bookId);
			// Products the API did not return are left out of the letter rather than failing it.
			if (product != null) {
				Integer imgVersion = imgVersions.get(bookId);
				BookItem book = new BookItem();
				book.setBookName(product.getName());
				book.setAuthor(product.getAuthorName());
				// A missing image version falls back to 0.
				book.setBookImageUrl(ProductHelper.getProductPicUrl(product, imgVersion == null ? 0 : imgVersion, IMAGE_SIZE));
				books.add(book);
			}
		}
		BookLetterTaskData data = new BookLetterTaskData();
		// orderInfo is non-null here because bookIds was filled from it. The creation time goes
		// through its millisecond string and keeps only the day, in yyyy-MM-dd form.
		data.setBuyTime(DateTimeUtils.timeMillisToDate(String.valueOf(orderInfo.getOrderCreationDate().getTime()), "yyyy-MM-dd"));
		data.setMaxim(content);
		data.setBookContents(books);

		BookLettersTask task = new BookLettersTask();
		task.setCustId(customerId);
		task.setOrderId(orderId);
		task.setOrderNo(orderNo);
		task.setPlatform(platform);
		task.setTerminal(terminal);
		// The text is stored twice: as the content column and as maxim inside taskData.
		task.setContent(content);
		task.setTaskData(GsonWrapper.toString(data));
		bookLetterTaskService.insertTask(task);
		return new ResponseContent(ResponseContent.CODE_SUCCESS, "success", task.getId());
	}

	/**
	 * The order's key under BOOKE_LETTERS_TASK is taken before the letter is made and kept after,
	 * so a second letter for the order is refused; a failed attempt gives the key back.
	 */
	@Override
	public ResponseContent createBookLetterWithRedisCheck(Long customerId, Long orderId, String platform,
			String terminal, OrderInfo orderInfo, String content, String orderNo) {
		// One key per order id, with the customer id as its value. No expiry is set, so the key
		// lasts until it is deleted.
		String key = jedisPoolCache.generateKey(orderId, RedisCacheKey.BOOKE_LETTERS_TASK, null);
		// setIfAbsent returns false when the key exists and may return null, for example inside a
		// pipeline; both count as taken.
		if (!Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent(key, customerId))) {
			return new ResponseContent("BookLetterInProgress", "该订单的书信已在生成", null);
		}
		ResponseContent response = createBookLetter(customerId, orderId, platform, terminal, orderInfo, content, orderNo);
		// Any non-success code, such as NoBookInOrder, frees the key so the order can be tried
		// again; on success the key stays.
		if (!ResponseContent.CODE_SUCCESS.equals(response.getCode())) {
			redisTemplate.delete(key);
		}
		return response;
	}

	@Override
	public ResponseBookLetter getBookLetter(Long customerId, Long orderId, String platform, String terminal,
			String orderNo) {
		// looked up by the order id (see BookLettersTaskService)
		BookLettersTask task = bookLetterTaskService.selectTask(orderId);
		if (task == null) {
			// An empty letter, not null, when the order has no task.
			return new ResponseBookLetter();
		}
		// taskData was written from BookLetterTaskData, so ResponseBookLetter reads it through
		// matching JSON field names.
		ResponseBookLetter letter = GsonWrapper.toBean(task.getTaskData(), ResponseBookLetter.class);
		// The profile looked up belongs to the task's customer, not to the customerId argument.
		WeixinUserInfo weixinUser = weixinUserInfoProxyService.getWxUserInfo(task.getCustId());
		// Without a profile the letter is returned with no nickname or avatar.
		if (weixinUser != null) {
			letter.setNickName(weixinUser.getNickName());
			letter.setHeadImageUrl(weixinUser.getHeadImageUrl());
		}
		return letter;
	}
}
