/*
 * Serves one row of the home feed for a feed type, plus product-list helpers. feed looks up the
 * type's downgrade switch in FEED_SWITCHES and asks the matching upstream for one page of product
 * ids, and for pin-tuan and seckill also their activity prices. It records them in an
 * insertion-ordered map, then passes the ids to products, which fetches names, prices and image
 * versions in bulk and keeps the id order. Each branch works out hasMore its own way. productIds
 * and pageOf are public and static, and LowPriceMarketBusiness calls them together with products.
 */
package com.dangdang.mina.biz.impl;

import static com.dangdang.mina.outer.downgrade.EAPIDowngradeable.HOME_FEED_BANG_INFO_API;
import static com.dangdang.mina.outer.downgrade.EAPIDowngradeable.HOME_FEED_FIVESTARS_NEWSOARING_INFO_API;
import static com.dangdang.mina.outer.downgrade.EAPIDowngradeable.HOME_FEED_NINE_NINE_INFO_API;
import static com.dangdang.mina.outer.downgrade.EAPIDowngradeable.HOME_FEED_PIN_TUAN_INFO_API;
import static com.dangdang.mina.outer.downgrade.EAPIDowngradeable.HOME_FEED_SECKILL_INFO_API;

import com.dangdang.mina.biz.IHomeFeedBusiness;
import com.dangdang.mina.controller.response.home.FeedProduct;
import com.dangdang.mina.controller.response.home.ResponseFeedStatus;
import com.dangdang.mina.controller.response.home.ResponseHomeFeed;
import com.dangdang.mina.outer.downgrade.EAPIDowngradeable;
import com.dangdang.mina.outer.service.IBigDataProxyService;
import com.dangdang.mina.outer.service.IImgVersionProxyService;
import com.dangdang.mina.outer.service.INineNineInfoProxyService;
import com.dangdang.mina.outer.service.IPinTuanInfoProxyService;
import com.dangdang.mina.outer.service.IProductInfoProxyService;
import com.dangdang.mina.outer.service.IProductPriceService;
import com.dangdang.mina.outer.service.ISecKillProxyService;
import com.dangdang.mina.outer.service.downgrade.impl.ApiSwitchCenter;
import com.dangdang.mina.outer.service.entity.BigDataBangInfo;
import com.dangdang.mina.outer.service.entity.BigDataBangInfoData;
import com.dangdang.mina.outer.service.entity.BigDataBangInfoRequest;
import com.dangdang.mina.outer.service.entity.BigDataNewSoaringAndFiveStarInfo;
import com.dangdang.mina.outer.service.entity.BigDataNewSoaringAndFiveStarInfoData;
import com.dangdang.mina.outer.service.entity.BigDataNewSoaringAndFiveStarInfoRequest;
import com.dangdang.mina.outer.service.entity.NineNinePackages;
import com.dangdang.mina.outer.service.entity.NineNinePackagesContentData;
import com.dangdang.mina.outer.service.entity.PinTuanInfo;
import com.dangdang.mina.outer.service.entity.PinTuanInfoRequest;
import com.dangdang.mina.outer.service.entity.PinTuanInfoResultData;
import com.dangdang.mina.outer.service.entity.Product;
import com.dangdang.mina.outer.service.entity.ProductHelper;
import com.dangdang.mina.outer.service.entity.SecKillActivityInfo;
import com.dangdang.mina.outer.service.entity.SecKillProductInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The home feed. Its kinds are the ones the downgrade switches name; five-star books (type 5) and
 * soaring books (type 6) share one switch. Also builds the product lists of the 9.9 page and the
 * low-price market.
 */
@Service
public class HomeFeedBusiness implements IHomeFeedBusiness {

    /**
     * Feed type codes as received in feed's type argument. Each code is also the index of its
     * switch in FEED_SWITCHES.
     */
    private static final int TYPE_BANG = 1;
    private static final int TYPE_NINE_NINE = 2;
    private static final int TYPE_PIN_TUAN = 3;
    private static final int TYPE_SECKILL = 4;
    private static final int TYPE_FIVE_STARS = 5;
    private static final int TYPE_NEW_SOARING = 6;

    /** The switch of each feed type, by type. */
    private static final EAPIDowngradeable[] FEED_SWITCHES = {null, HOME_FEED_BANG_INFO_API, HOME_FEED_NINE_NINE_INFO_API,
            HOME_FEED_PIN_TUAN_INFO_API, HOME_FEED_SECKILL_INFO_API, HOME_FEED_FIVESTARS_NEWSOARING_INFO_API,
            HOME_FEED_FIVESTARS_NEWSOARING_INFO_API};

    /** Products of a feed row. */
    private static final int FEED_PAGE_SIZE = 10;

    /** The product API sends prices for expand 1 only. */
    private static final List<Integer> PRICE_EXPAND = Collections.singletonList(1);

    /**
     * Image size code passed to ProductHelper.getProductPicUrl for every feed picture.
     */
    private static final String IMAGE_SIZE = "b";

    @Autowired
    private IBigDataProxyService bigDataProxyService;
    @Autowired
    private INineNineInfoProxyService nineNineInfoProxyService;
    @Autowired
    private IPinTuanInfoProxyService pinTuanInfoProxyService;
    @Autowired
    private ISecKillProxyService secKillProxyService;
    @Autowired
    private IProductInfoProxyService productInfoProxyService;
    @Autowired
    private IProductPriceService productPriceService;
    @Autowired
    private IImgVersionProxyService imgVersionProxyService;
    @Autowired
    private ApiSwitchCenter apiSwitchCenter;

    /**
     * Row number row (from 1) of the feed of this type; empty when the type is unknown or its kind
     * is switched down.
     */
    @Override
    public ResponseHomeFeed feed(Integer type, String platform, Integer row) {
        ResponseHomeFeed feed = new ResponseHomeFeed();
        feed.setType(type);
        feed.setRow(row);
        feed.setHasMore(false);
        feed.setProducts(new ArrayList<FeedProduct>());
        // Index 0 of FEED_SWITCHES holds null, so a type below 1 is rejected before isApiDown sees
        // it. The array length caps valid types at 6.
        if (type == null || type < 1 || type >= FEED_SWITCHES.length || apiSwitchCenter.isApiDown(FEED_SWITCHES[type])) {
            return feed;
        }
        // product id -> its pin-tuan or seckill price, in feed order
        Map<Long, BigDecimal> activityPrices = new LinkedHashMap<>();
        // The bang, 9.9 and book branches store null values, so their products get a null activity
        // price. Putting an id a second time keeps its first position.
        if (type == TYPE_BANG) {
            BigDataBangInfo bang = bigDataProxyService.getBangInfo(bangRequest(row)).getContent();
            if (bang != null && bang.getData() != null) {
                for (BigDataBangInfoData item : bang.getData()) {
                    activityPrices.put(Long.valueOf(item.getProduct_id()), null);
                }
                // The bang API pages itself, so hasMore compares its total with the rows served so
                // far. An allcount of 25 at row 2 gives 25 > 20, true; at row 3, 25 > 30 is false.
                feed.setHasMore(bang.getAllcount() > row * FEED_PAGE_SIZE);
            }
        } else if (type == TYPE_NINE_NINE) {
            // page type 1: the 9.9 packages of the home page (no page id)
            NineNinePackages packages = nineNineInfoProxyService.getPackages(1);
            List<Long> ids = new ArrayList<>();
            if (packages != null && packages.getContent() != null && packages.getContent().getData() != null) {
                // Tabs can share products, so ids from all tabs go through a LinkedHashSet. The
                // first tab that lists an id decides its place.
                Set<Long> distinct = new LinkedHashSet<>();
                for (NineNinePackagesContentData tab : packages.getContent().getData()) {
                    distinct.addAll(productIds(tab.getProduct_ids()));
                }
                ids.addAll(distinct);
            }
            // The 9.9 service returns every package at once. The row is therefore cut locally with
            // pageOf, and hasMore counts the distinct ids.
            for (Long id : pageOf(ids, row, FEED_PAGE_SIZE)) {
                activityPrices.put(id, null);
            }
            feed.setHasMore(ids.size() > row * FEED_PAGE_SIZE);
        } else if (type == TYPE_PIN_TUAN) {
            PinTuanInfoRequest request = new PinTuanInfoRequest();
            request.setSortType("1");
            request.setIsDisplayList("1");
            // Pin-tuan pages by index, so row is sent directly as pageIndex, with FEED_PAGE_SIZE
            // items per page.
            request.setPageIndex(row.toString());
            request.setPageSize(String.valueOf(FEED_PAGE_SIZE));
            request.setResult_format("json");
            PinTuanInfoResultData pinTuan = pinTuanInfoProxyService.getPinTuanInfo(request).getResult_data();
            if (pinTuan != null && pinTuan.getList() != null) {
                for (PinTuanInfo item : pinTuan.getList()) {
                    // The activity price arrives as a string and is parsed with new BigDecimal,
                    // which throws NumberFormatException on a non-numeric value.
                    activityPrices.put(Long.valueOf(item.getProduct_id()), new BigDecimal(item.getPrice()));
                }
                // Here hasMore compares page counts, not item counts. A page_count of 3 gives true
                // at row 2 and false at row 3.
                feed.setHasMore(pinTuan.getPage() != null && Integer.parseInt(pinTuan.getPage().getPage_count()) > row);
            }
        } else if (type == TYPE_SECKILL) {
            List<SecKillActivityInfo> activities = secKillProxyService.getSecKillActivity();
            // Only the first activity in the returned list is used. With no activity, the row
            // stays empty and hasMore stays false.
            if (!activities.isEmpty()) {
                List<SecKillProductInfo> items = secKillProxyService.getActivityProducts(activities.get(0).getActivityId(), row, FEED_PAGE_SIZE);
                for (SecKillProductInfo item : items) {
                    activityPrices.put(item.getProductId(), item.getSalePrice());
                }
                // Seckill gives no total here, so hasMore is true exactly when this page came back
                // full with ten items.
                feed.setHasMore(items.size() == FEED_PAGE_SIZE);
            }
        } else {
            BigDataNewSoaringAndFiveStarInfoRequest request = new BigDataNewSoaringAndFiveStarInfoRequest();
            // Only types 5 and 6 reach this branch. Type 5 asks for approvedbook, type 6 for
            // soaringbook.
            request.setApiname(type == TYPE_FIVE_STARS ? "approvedbook" : "soaringbook");
            request.setFormat("json");
            request.setType("book");
            request.setPage(row);
            request.setPagesize(FEED_PAGE_SIZE);
            BigDataNewSoaringAndFiveStarInfo books = bigDataProxyService.getNewSoaringOrFiveStars(request).getContent();
            if (books != null && books.getProduct_ids() != null) {
                for (BigDataNewSoaringAndFiveStarInfoData item : books.getProduct_ids()) {
                    activityPrices.put(Long.valueOf(item.getProduct_id()), null);
                }
                // total arrives as a string, is parsed, and is then compared with the rows served.
                // A total of 12 at row 1 gives 12 > 10, true.
                feed.setHasMore(Integer.parseInt(books.getTotal()) > row * FEED_PAGE_SIZE);
            }
        }
        // Ids unknown to the product API are dropped, so a row can hold fewer products than ids.
        // Each remaining product then gets its activity price by id.
        List<FeedProduct> products = products(new ArrayList<>(activityPrices.keySet()), false);
        for (FeedProduct product : products) {
            product.setActivityPrice(activityPrices.get(product.getProductId()));
        }
        feed.setProducts(products);
        return feed;
    }

    @Override
    public ResponseFeedStatus feedStatus() {
        ResponseFeedStatus status = new ResponseFeedStatus();
        status.setBang(!apiSwitchCenter.isApiDown(HOME_FEED_BANG_INFO_API));
        status.setNineNine(!apiSwitchCenter.isApiDown(HOME_FEED_NINE_NINE_INFO_API));
        status.setPinTuan(!apiSwitchCenter.isApiDown(HOME_FEED_PIN_TUAN_INFO_API));
        status.setSecKill(!apiSwitchCenter.isApiDown(HOME_FEED_SECKILL_INFO_API));
        status.setFiveStarsNewSoaring(!apiSwitchCenter.isApiDown(HOME_FEED_FIVESTARS_NEWSOARING_INFO_API));
        return status;
    }

    /**
     * The products of these ids that the product API knows, in the order of the ids, with name,
     * picture and shown price (or lowest price).
     */
    public List<FeedProduct> products(List<Long> productIds, boolean lowestPrice) {
        // One bulk product call and one image-version call cover all ids. The id set passed for
        // image versions drops duplicates.
        Map<Long, Product> found = ProductHelper.mapProductById(productInfoProxyService.findProducts(productIds, PRICE_EXPAND));
        Map<Long, Integer> imgVersions = imgVersionProxyService.findImgVersionWithCache(new HashSet<>(productIds));
        List<FeedProduct> products = new ArrayList<>();
        // Iterating the requested ids, not the result map, keeps the caller's order. Duplicate ids
        // in the input would give duplicate items.
        for (Long id : productIds) {
            Product product = found.get(id);
            if (product != null) {
                FeedProduct item = new FeedProduct();
                item.setProductId(id);
                item.setProductName(product.getName());
                // lowestPrice picks the minimum price (low-price market) or the displayed price
                // (home feed).
                item.setPrice(lowestPrice ? productPriceService.getProductMinimumPrice(product) : productPriceService.getProductShowPrice(product));
                Integer imgVersion = imgVersions.get(id);
                // A product without a known image version is given version 0.
                item.setImgUrl(ProductHelper.getProductPicUrl(product, imgVersion == null ? 0 : imgVersion, IMAGE_SIZE));
                products.add(item);
            }
        }
        return products;
    }

    /** The ids of a comma-separated list such as "1001,1003"; none for null. */
    public static List<Long> productIds(String commaSeparated) {
        List<Long> ids = new ArrayList<>();
        // Blank and whitespace-only pieces are skipped and each kept piece is trimmed, so " 1001,
        // ,1003 " gives [1001, 1003]. A non-numeric piece makes Long.valueOf throw
        // NumberFormatException.
        for (String id : commaSeparated == null ? new String[0] : commaSeparated.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(Long.valueOf(id.trim()));
            }
        }
        return ids;
    }

    /** Page pageNo (from 1) of pageSize ids; empty past the end. */
    public static List<Long> pageOf(List<Long> ids, int pageNo, int pageSize) {
        // from is clamped to the list size, so a page past the end is empty rather than failing.
        // With 25 ids and size 10, page 3 gives indexes 20 to 24, and page 4 gives from = 25 and
        // no ids. The slice is copied into a new list, separate from ids.
        int from = Math.min((pageNo - 1) * pageSize, ids.size());
        return new ArrayList<>(ids.subList(from, Math.min(from + pageSize, ids.size())));
    }

    /** The best-seller list, asked as BigDataProxyService.main asks it. */
    private static BigDataBangInfoRequest bangRequest(Integer row) {
        // Every field except page is fixed. pagesize must equal FEED_PAGE_SIZE for the hasMore
        // arithmetic in feed to hold.
        BigDataBangInfoRequest request = new BigDataBangInfoRequest();
        request.setMethod("Bang");
        request.setBangname("bestsell");
        request.setCat_path("01.41.00.00.00.00");
        request.setType("bk_recent7");
        request.setRange("0");
        request.setPage(row.toString());
        request.setPagesize(String.valueOf(FEED_PAGE_SIZE));
        request.setFormat("json");
        request.setMin_prix("0");
        request.setMax_prix("0");
        request.setRanktype("volume");
        request.setReq_from("bd");
        return request;
    }
}
