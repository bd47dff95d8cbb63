/*
 * Groups string constants by feature, with no methods or mutable state. Each value is a
 * compile-time constant, so Java copies it into every class that reads it, and a changed value
 * reaches those classes only after they are recompiled. Every value here is distinct, and all but
 * five equal their field name; those five are marked where they appear.
 */
package com.dangdang.mina.common;

/**
 * Only static fields are declared, so nothing depends on creating an instance.
 */
public class RedisCacheKey {

    public static final String SHOP = "SHOP";
    public static final String SHOP_NEW_PRODUCT = "SHOP_NEW_PRODUCT";
    public static final String USER_INFO = "USER_INFO";
    public static final String PRODUCT_RELATION = "PRODUCT_RELATION";
    /**
     * The value is PRODUCT_2, not PRODUCT, so a search for the stored text must use the suffixed
     * form.
     */
    public static final String PRODUCT = "PRODUCT_2";
    /**
     * The value drops the _INFO suffix the field name has.
     */
    public static final String IMG_VERSION_INFO = "IMG_VERSION";
    public static final String ORDER_PRODUCTS = "ORDER_PRODUCTS";

    /**
     * The value BOOK_LETTERS differs from the field name in spelling and lacks the _TASK part.
     */
    public static final String BOOKE_LETTERS_TASK = "BOOK_LETTERS";

    // 悬浮导航栏缓存
    public static final String SUSPEND_NAVIGATE_BAR = "SUSPEND_NAVIGATE_BAR";
    // 限时抢购
    public static final String ACTIVITY_LIST = "ACTIVITY_LIST";
    /**
     * This value is the leading text of ACTIVITY_LIST, ACTIVITY_SUBJECT and the other ACTIVITY_
     * values, so a prefix match on it also catches those.
     */
    public static final String ACTIVITY = "ACTIVITY";
    public static final String ACTIVITY_SUBJECT = "ACTIVITY_SUBJECT";

    // 中奖后的用户列表
    public static final String ACTIVITY_USER_RESULT = "ACTIVITY_USER_RESULT";
    public static final String ACTIVITY_RESULT = "ACTIVITY_RESULT";
    public static final String ACTIVITY_COUPON = "ACTIVITY_COUPON";

    // 99超级购物日相关信息
    public static final String NINENINE_TAB_LIST = "NINENINE_TAB_LIST";
    public static final String NINENINE_TAB_BANNER = "NINENINE_TAB_BANNER";
    public static final String NINENINE_UDID = "NINENINE_UDID";
    /**
     * The bare NINENINE value is a prefix of the three NINENINE_ values above it.
     */
    public static final String NINENINE = "NINENINE";

    // 礼包相关
    public static final String PINTUAN_RED_ENVELOP_PROMOTION = "PINTUAN_RED_ENVELOP_PROMOTION";

    public static final String PROMOTION_BASE_INFO = "PROMOTION_BASE_INFO";// 促销基表信息

    // 折扣促销
    public static final String INDEX_POP_RULE_1 = "INDEX_POP_RULE_1";
    public static final String INDEX_POP_RULE_2 = "INDEX_POP_RULE_2";
    /**
     * Together with the _1 and _2 variants this gives three separate values, and nothing in this
     * class ties them to one another.
     */
    public static final String INDEX_POP_RULE = "INDEX_POP_RULE";

    // 商品大类混排内容
    public static final String CLASSIFY_INFO_MIX = "CLASSIFY_INFO_MIX";
    /**
     * CLASSIFY_INFO_MIX is the leading text of this value, so the two can be told apart only by
     * the full string.
     */
    public static final String CLASSIFY_INFO_MIX_CONTENT = "CLASSIFY_INFO_MIX_CONTENT";
    public static final String CLASSIFY_INFO_MINA_CONTENT = "CLASSIFY_INFO_MINA_CONTENT";
    public static final String CLASSIFY_INFO_BIGDATA = "CLASSIFY_INFO_BIGDATA";

    // 主页混排
    public static final String INDEX_DECORATION_INFO_1 = "INDEX_DECORATION_INFO_1";
    public static final String INDEX_DECORATION_INFO_2 = "INDEX_DECORATION_INFO_2";
    /**
     * As with INDEX_POP_RULE, the unsuffixed value is distinct from its _1 and _2 variants.
     */
    public static final String INDEX_DECORATION_INFO = "INDEX_DECORATION_INFO";

    // 新客券
    public static final String NEW_CUST_COUPON_ACTIVITY = "NEW_CUST_COUPON_ACTIVITY";
    public static final String NEW_CUST_COUPON_LIST = "NEW_CUST_COUPON_LIST";

    // 低价频道
    public static final String LOW_PRICE_MARKET_UDID = "LOW_PRICE_MARKET_UDID";
    /**
     * The value ends in _NEW, which the field name leaves out.
     */
    public static final String LOW_PRICE_MARKET_CAT_LIST = "LOW_PRICE_MARKET_CAT_LIST_NEW";

    // 午夜惊喜相关
    public static final String WEIXIN_USER_INFO = "WEIXIN_USER_INFO";
    /**
     * The value is only COIN, with none of the WEIXIN_USER_ prefix its neighbour carries.
     */
    public static final String WEIXIN_USER_ADDCOIN = "COIN";

    // 夺书戏院打call相关
    public static final String QMATCH_QUESTION_SCOPE = "QMATCH_QUESTION_SCOPE";
    public static final String QMATCH_ROBOTS = "QMATCH_ROBOTS";
    public static final String QMATCH_QUESTION = "QMATCH_QUESTION";
    public static final String QMATCH_RACE = "QMATCH_RACE";
    /**
     * QMATCH_ROBOTS is the leading text of this value.
     */
    public static final String QMATCH_ROBOTS_RACE = "QMATCH_ROBOTS_RACE";

    /**
     * From here to SWELL_EXPIRE_DAYS each value repeats its field name exactly.
     */
    public static final String SWELL_ACTIVITY_START_TIME = "SWELL_ACTIVITY_START_TIME"; // 活动开始时间
    public static final String SWELL_ACTIVITY_END_TIME = "SWELL_ACTIVITY_END_TIME"; // 活动结束时间
    public static final String SWELL_START_MONEY = "SWELL_START_MONEY"; // 初始钱数
    public static final String SWELL_EACH_MONEY = "SWELL_EACH_MONEY"; // 每笔金额
    public static final String SWELL_MAX_TIMES = "SWELL_MAX_TIMES"; // 每个用户最多帮助他人的次数
    public static final String SWELL_ACTIVITY_RULE = "SWELL_ACTIVITY_RULE"; // 活动规则
    public static final String SWELL_BACK_IMG_URL = "SWELL_BACK_IMG_URL"; // 背景图片的地址
    public static final String SWELL_SHARE_IMG_URL = "SWELL_SHARE_IMG_URL"; // 分享图片的地址
    public static final String SWELL_SHARE_WORD = "SWELL_SHARE_WORD"; // 分享文案内容
    public static final String SWELL_HELP_SUCCESS_IMG_URL = "SWELL_HELP_SUCCESS_IMG_URL"; // 帮助成功界面的图片地址
    public static final String SWELL_HELP_SUCCESS_LINK = "SWELL_HELP_SUCCESS_LINK"; // 帮助成功界面点击图片跳转的链接
    public static final String SWELL_INDEX_FIRST_ICON_IMG = "SWELL_INDEX_FIRST_ICON_IMG"; // 主页面的第一个图标图片地址
    public static final String SWELL_INDEX_FIRST_ICON_LINK = "SWELL_INDEX_FIRST_ICON_LINK"; // 主页面的第一个图标的link地址
    public static final String SWELL_INDEX_SECOND_ICON_IMG = "SWELL_INDEX_SECOND_ICON_IMG"; // 主页面的第二个图标图片地址
    public static final String SWELL_INDEX_SECOND_ICON_LINK = "SWELL_INDEX_SECOND_ICON_LINK"; // 主页面面的第二个图标的link的地址
    public static final String SWELL_INDEX_THIRD_ICON_IMG = "SWELL_INDEX_THIRD_ICON_IMG"; // 主页面的第三个图标图片地址
    public static final String SWELL_INDEX_THIRD_ICON_LINK = "SWELL_INDEX_THIRD_ICON_LINK"; // 主页面的第三个图标的Link地址
    public static final String SWELL_INDEX_FORTH_ICON_IMG = "SWELL_INDEX_FORTH_ICON_IMG"; // 主页面的第四个图标图片地址
    public static final String SWELL_INDEX_FORTH_ICON_LINK = "SWELL_INDEX_FORTH_ICON_LINK"; // 主页面的第四个图标的Link地址

    public static final String SWELL_EXCHANGE_COUPON = "SWELL_EXCHANGE_COUPON"; // 兑换页面配置的优惠券
    public static final String SWELL_IS_EXCHANGE = "SWELL_IS_EXCHANGE"; // 活动设定的是否为提前结束标识
    public static final String SWELL_EXCHANGE_TIMES = "SWELL_EXCHANGE_TIMES"; // 活动设定的最多兑换机会数
    public static final String SWELL_COUPON_BACK_IMG = "SWELL_COUPON_BACK_IMG"; // 优惠券发放时候的背景图片地址
    public static final String SWELL_EXPIRE_DAYS = "SWELL_EXPIRE_DAYS"; // 优惠券发放时候的优惠券有效日期


    // 快抢相关
    public static final String RED_PRODUCT_CONFIG = "RED_PRODUCT_CONFIG";

    // 早起打卡相关
    public static final String CLOCK_RULE = "CLOCK_RULE";
    public static final String CLOCK_PAGE_BACK_IMG_URL = "CLOCK_PAGE_BACK_IMG_URL";
    /**
     * No CLOCK_ prefix here, and the value differs from SWELL_SHARE_IMG_URL.
     */
    public static final String SHARE_BACK_IMG_URL = "SHARE_BACK_IMG_URL";
    public static final String SHARE_DOC = "SHARE_DOC";
    public static final String MY_PAGE_CLOCK_BANNER_IMG_URL = "MY_PAGE_CLOCK_BANNER_IMG_URL";
    /**
     * The field name and the value share the same spelling, so references must use it exactly as
     * written.
     */
    public static final String FRIST_CLOCK_REWARD_MONEY = "FRIST_CLOCK_REWARD_MONEY";
    public static final String CLOCK_REWARD_MONEY = "CLOCK_REWARD_MONEY";
    public static final String FRIEND_HELP_CLOCK_REWARD_MONEY = "FRIEND_HELP_CLOCK_REWARD_MONEY";
    public static final String HELP_FRIEND_CLOCK_REWARD_MONEY = "HELP_FRIEND_CLOCK_REWARD_MONEY";
    public static final String EXCHANGE_END_ALERT_INFO = "EXCHANGE_END_ALERT_INFO";
    /**
     * Unlike SWELL_ACTIVITY_END_TIME, this value has no feature prefix, so the two are unrelated
     * strings.
     */
    public static final String ACTIVITY_END_TIME = "ACTIVITY_END_TIME";
    /**
     * Likewise separate from SWELL_ACTIVITY_START_TIME.
     */
    public static final String ACTIVITY_START_TIME = "ACTIVITY_START_TIME";
    public static final String CLOCK_BANNER = "CLOCK_BANNER";
    /**
     * Distinct from ACTIVITY_END_TIME despite the shared ACTIVITY_ start and _END_TIME ending.
     */
    public static final String ACTIVITY_EXCHANGE_END_TIME = "ACTIVITY_EXCHANGE_END_TIME";
    public static final String EXCHANGE_UPPER_LIMIT_A_PERSON_EVERYDAY = "EXCHANGE_UPPER_LIMIT_A_PERSON_EVERYDAY";
    public static final String NOTIFY_PERSON = "NOTIFY_PERSON";

    // 公众号推送相关
    public static final String SWELL_NOTIFY_SUBSCRIBE = "SWELL_NOTIFY_SUBSCRIBE";
    public static final String SWELL_NOTIFY_ERANDEE = "SWELL_NOTIFY_ERANDEE";
    public static final String SWELL_NOTIFY_EXCHANGER = "SWELL_NOTIFY_EXCHANGER";


}
