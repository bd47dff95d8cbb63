/*
 * Turns promotion JSON into Promotion objects using a shared Gson instance and one date formatter.
 * parsePromotionItem parses start_date and end_date first and returns null unless both parse and
 * the current time lies within them. It then copies the scalar fields and the two "1" flags, and
 * passes each object entry of promo_info to convertToPromotionUnit. convertToPromotionUnit reads
 * the step, turns meet and favor into plain maps, and groups the dimensions array into sets of
 * values by dimension type. mapPromoUnitWithStepKey re-keys a promotion's units by step for
 * callers that look them up by threshold.
 */
package com.dangdang.mina.outer.service.entity;

import com.dangdang.gson.helper.JsonObjectUtils;
import com.dangdang.modules.hestia.logger.ErrorInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.collections4.CollectionUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PromotionParser {
    /**
     * Value passed to containsKV when reading is_auto_roll and this_is_sku_promo.
     */
    private static final String FLAG_TRUE = "1";

    /**
     * 赠品商品级条件定义
     */
    private static final String DIMENSION_TYPE = "dimension_type";
    
	private static final String DIMENSION_VALUE = "dimension_value";    
    
    /**
     * 赠品商品级条件数组
     */
    private static final String DIMENSIONS = "dimensions";
	
	/**
	 * 优惠
	 */
	private static final String NODE_FAVOR = "favor";	
	
	/**
	 * 满足条件
	 */
	private static final String NODE_MEET = "meet";
	
	/**
	 * 台阶
	 */
	private static final String NODE_STEP = "step";
	
	/**
	 * 活动信息json串节点
	 * 
	 */
	private static final String NODE_PROMO_INFO = "promo_info";
	
	/**
	 * 滚动优惠次数节点
	 * 
	 */	
	private static final String NODE_ENJOY_MAX_LIMIT = "enjoy_max_limit";
	
	/**
	 * 是否滚动优惠
	 * 
	 */	
	private static final String NODE_IS_AUTO_ROLL = "is_auto_roll";
	
	/**
	 * 活动名称
	 * 
	 */	
	private static final String NODE_PROMOTION_NAME = "promotion_name";
	
	/**
	 * 优惠券发送类型
	 * 
	 */	
	private static final String NODE_COUPON_SEND_TYPE = "coupon_send_type";
	
	/**
	 * 活动限购数量
	 * 
	 */	
	private static final String NODE_LIMIT_BUY_NUM = "limit_buy_num";	
	
	/**
	 * 店铺Id节点
	 * 
	 */
	private static final String NODE_SHOP_ID = "shop_id";
	
	/**
	 * 活动类型名称节点
	 * 
	 */	
	private static final String NODE_PROMOTION_TYPE = "promotion_type";
	
	private static final String NODE_LIMIT_SCOPE = "limit_scope";
	
	private static final String NODE_OVERLAY_STRATEGY = "overlay_strategy";
	
	
	private static final String NODE_PROMOTION_ID = "promotion_id";
	
	/**
	 * 活动结束时间 
	 * 
	 */
	private static final String NODE_END_DATE = "end_date";
	
	/**
	 * 活动开始时间 
	 * 
	 */
	private static final String NODE_START_DATE = "start_date";
	
	/**
	 * 标识该活动是参与商品级会影响最终结果的的活动
	 * 
	 */
	private static final String NODE_THIS_IS_SKU_PROMO = "this_is_sku_promo";
	
	/**
	 * 本地发货标识
	 * 
	 */
	private static final String NODE_ISLOCAL_DELIVERY = "islocal_delivery";
	
	/**
	 * Shared by all calls; used only to turn the meet and favor nodes into untyped maps.
	 */
	private static Gson gson = new Gson();
	
	/**
	 * Both dates must match this exact pattern with seconds; other text makes parseDateTime throw
	 * IllegalArgumentException, which is caught below.
	 */
	private static DateTimeFormatter dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

	private static final Logger LOGGER = LoggerFactory.getLogger(PromotionParser.class);
	
	/**
	 * 将活动单元的Map[key-UnitId]转换为[Key-step].
	 * @param units 以活动单元Id为key的活动单元
	 */
	public static Map<Integer, PromotionUnit> mapPromoUnitWithStepKey(final Map<String, PromotionUnit> units) {
		Map<Integer, PromotionUnit> promoUnitsByStep = new HashMap<Integer, PromotionUnit>();
		if(MapUtils.isNotEmpty(units)) {
			for(PromotionUnit pu : units.values()) {
				promoUnitsByStep.put(pu.getStep(), pu);
			}
		}
		return promoUnitsByStep;
	}
	
	/**
	 * 转换JsonObject对象为活动
	 * 
	 * @param promotionItem json element
	 * @return 活动, 不在有效时间区间内时返回null
	 */
	public static Promotion parsePromotionItem(JsonObject promotionItem) {

		Promotion promotion = new Promotion();
		Date startDate = null;
		Date endDate = null;
		if(JsonObjectUtils.containsKey(promotionItem, NODE_START_DATE)) {
			String startDateStr = promotionItem.get(NODE_START_DATE).getAsString();
			try {
				startDate = dateFormat.parseDateTime(startDateStr).toDate();
			}catch(IllegalArgumentException e) {
				ErrorInfo.builder().exception(e)
				.addParam("startDateStr", startDateStr)
				.build().error(LOGGER);
			}
		}
		
		if(JsonObjectUtils.containsKey(promotionItem, NODE_END_DATE)) {
			String endDateStr = promotionItem.get(NODE_END_DATE).getAsString();
			try {
				endDate= dateFormat.parseDateTime(endDateStr).toDate();
			}catch(IllegalArgumentException e) {
				ErrorInfo.builder().exception(e)
				.addParam("endDateStr", endDateStr)
				.build().error(LOGGER);
			}
		}
		Date curDate = new Date();
		//如果都为空无法判断当前时间是否在时间区间内
		//当前时间不在时间区间内返回
		if(startDate == null ||endDate == null || (curDate.compareTo(startDate) < 0 || curDate.compareTo(endDate) > 0)) {
			return null;
		}
		
		long promotionId = JsonObjectUtils.getAsLong(promotionItem, NODE_PROMOTION_ID);
		
		int promotionType = JsonObjectUtils.getAsInt(promotionItem, NODE_PROMOTION_TYPE);
		
		int shopId = JsonObjectUtils.getAsInt(promotionItem, NODE_SHOP_ID);
		
		int limitNumber = JsonObjectUtils.getAsInt(promotionItem, NODE_LIMIT_BUY_NUM);
		
		String limitScope = JsonObjectUtils.getAsString(promotionItem, NODE_LIMIT_SCOPE);
		
		String overlayStrategy = JsonObjectUtils.getAsString(promotionItem, NODE_OVERLAY_STRATEGY);
		
		String couponSendType = JsonObjectUtils.getAsString(promotionItem, NODE_COUPON_SEND_TYPE);
		
		String promotionName = JsonObjectUtils.getAsString(promotionItem, NODE_PROMOTION_NAME);
		
		// Defaults to 0 when the node is absent, so only an explicit 1 marks local delivery; any
		// other number gives false.
		int isLocalDelivery = 0;
		if(JsonObjectUtils.containsKey(promotionItem, NODE_ISLOCAL_DELIVERY)) {
		    isLocalDelivery = JsonObjectUtils.getAsInt(promotionItem, NODE_ISLOCAL_DELIVERY);
		}
		promotion.setLocalDelivery(isLocalDelivery == 1);
		
		promotion.setId(promotionId);
		promotion.setType(promotionType);
		promotion.setShopId(shopId);
		promotion.setLimitNumber(limitNumber);
		promotion.setName(promotionName);
		promotion.setStartTime(startDate);
		promotion.setCouponSendType(couponSendType);
		promotion.setEndTime(endDate);
		promotion.setAutoRoll(JsonObjectUtils.containsKV(promotionItem, NODE_IS_AUTO_ROLL, FLAG_TRUE));
		promotion.setThisIsSkuPromo(JsonObjectUtils.containsKV(promotionItem, NODE_THIS_IS_SKU_PROMO, FLAG_TRUE));
	
		BigDecimal rollEnjoyMaxLimit = JsonObjectUtils.getAsBigDecimal(promotionItem, NODE_ENJOY_MAX_LIMIT);
		promotion.setRollEnjoyMaxLimit(rollEnjoyMaxLimit);
		promotion.setLimitScope(limitScope);
		promotion.setOverlayStrategy(overlayStrategy);
		
		//PromotionUnit
		Map<String, PromotionUnit> units = new HashMap<String, PromotionUnit>();
		JsonElement promoInfo = promotionItem.get(NODE_PROMO_INFO); 
		if(promoInfo != null && promoInfo.isJsonObject()){
			JsonObject promoInfoMap = promoInfo.getAsJsonObject();
			for (Map.Entry<String, JsonElement> entry : promoInfoMap.entrySet()) {
				
				JsonElement promoUnitNode = entry.getValue();
				
				if(promoUnitNode != null && promoUnitNode.isJsonObject()){
					
					PromotionUnit promoUnit = convertToPromotionUnit(promoUnitNode.getAsJsonObject());
					
					units.put(entry.getKey(), promoUnit);
				}
			}
		}
		
		promotion.setUnits(units);
		
		return promotion;
	}

	/**
	 * 转换活动单元
	 * 
	 * @param promoUnitNode 活动单元json节点
	 */
	@SuppressWarnings("unchecked")
	private static PromotionUnit convertToPromotionUnit(JsonObject promoUnitNode) {

		// Builds one step of a promotion: its threshold conditions, its benefit and its
		// per-product dimension filters.
		PromotionUnit unit = new PromotionUnit();
		
		int step = JsonObjectUtils.getAsInt(promoUnitNode, NODE_STEP);
		
		// With Map.class, Gson maps JSON numbers to Double, nested objects to maps and arrays to
		// lists; a missing meet or favor node gives null.
		Map<String, Object> meetObj = gson.fromJson(promoUnitNode.get(NODE_MEET), Map.class);
		
		Map<String, Object> enjoyObj = gson.fromJson(promoUnitNode.get(NODE_FAVOR), Map.class);

		unit.setStep(step);
		
		unit.setMeets(meetObj);
		
		unit.setEnjoys(enjoyObj);
		
		// 赠品商品级条件
		Map<String, Set<Object>> dimensionsObj = new HashMap<String, Set<Object>>();
		// Groups values by type, e.g. entries (a, x), (a, y), (b, x) give a -> {x, y} and b ->
		// {x}; a repeated value collapses in its set. Every array element must be a JSON object,
		// or getAsJsonObject throws IllegalStateException.
		Set<Object> dimensionValues = null;
		JsonElement dimensionsJsonElement = promoUnitNode.get(DIMENSIONS);
		if (dimensionsJsonElement != null && dimensionsJsonElement.isJsonArray()) {
			JsonArray JsonArrayOfDimensions = dimensionsJsonElement.getAsJsonArray();
			if(JsonArrayOfDimensions.size()>0){
				for (JsonElement JsonElementOfDimensions : JsonArrayOfDimensions) {
					JsonObject JsonObjectOfDimension = JsonElementOfDimensions.getAsJsonObject();
					String dimensionType = JsonObjectUtils.getAsString(JsonObjectOfDimension, DIMENSION_TYPE);
					dimensionValues = dimensionsObj.get(dimensionType);
					// A set is filled right after creation, so an existing entry is never empty
					// here and the same set is reused for later entries of that type.
					if (CollectionUtils.isEmpty(dimensionValues)) {
						dimensionValues = new HashSet<Object>();
						dimensionsObj.put(dimensionType, dimensionValues);
					}
					String dimensionValue=JsonObjectUtils.getAsString(JsonObjectOfDimension, DIMENSION_VALUE);
					// Values are stored as strings even though the set is typed Object, so lookups
					// must use string values.
					dimensionValues.add(dimensionValue);
				}
			}
		}
		// Always set, as an empty map when the node is missing or not an array.
		unit.setDimensions(dimensionsObj);

		return unit;
	}
		
}
