/*
 * Passes the classify API's tabs, special block and page layouts on as response types. Both
 * methods convert the outer service's objects by writing them to JSON and reading them back with
 * Gson, which maps fields by name. getClassifyPageInfo also fills each floor's products through
 * HomeFeedBusiness, using the floor's product id text.
 */
package com.dangdang.mina.biz.impl;

import com.dangdang.mina.biz.IClassifyInfoBusiness;
import com.dangdang.mina.common.GsonWrapper;
import com.dangdang.mina.controller.response.base.ResponseContent;
import com.dangdang.mina.controller.response.classify.ClassifyFloor;
import com.dangdang.mina.controller.response.classify.ClassifyInfoResult;
import com.dangdang.mina.controller.response.classify.ClassifyPage;
import com.dangdang.mina.outer.service.IClassifyPageInfoService;
import com.dangdang.mina.outer.service.entity.ClassifyInfo;
import com.dangdang.mina.outer.service.entity.ClassifyInfoContent;
import com.dangdang.mina.outer.service.entity.ClassifyInfoContentSpecail;
import com.dangdang.mina.outer.service.entity.ClassifyPageInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 一级分类: the classify tabs and special block, and a classify page's layout (type is its page id)
 * with the products of each floor. When the classify API fails, the answer carries no data, as the
 * outer service gives none.
 */
@Service
public class ClassifyInfoBusiness implements IClassifyInfoBusiness {

    @Autowired
    private IClassifyPageInfoService classifyPageInfoService;
    @Autowired
    private HomeFeedBusiness homeFeedBusiness;

    @Override
    public ResponseContent getClassifyInfo() {
        ClassifyInfo classifyInfo = classifyPageInfoService.getClassifyInfo();
        ClassifyInfoResult result = null;
        // A null from the outer service leaves result null, and it is still sent with
        // CODE_SUCCESS.
        if (classifyInfo != null) {
            result = new ClassifyInfoResult();
            // The content is serialized and parsed again to turn it into the response's tab list
            // type.
            result.setTabs(GsonWrapper.<List<ClassifyInfoContent>>toBean(GsonWrapper.toString(classifyInfo.getContent()),
                    new TypeToken<List<ClassifyInfoContent>>() {}.getType()));
            result.setSpecial(GsonWrapper.<ClassifyInfoContentSpecail>toBean(GsonWrapper.toString(classifyInfo.getContent_specail()),
                    ClassifyInfoContentSpecail.class));
        }
        return new ResponseContent(ResponseContent.CODE_SUCCESS, "success", result);
    }

    @Override
    public ResponseContent getClassifyPageInfo(String type, String platform) {
        ClassifyPageInfo pageInfo = classifyPageInfoService.getClassifyPageInfo(type);
        // The same JSON round trip turns the page content into ClassifyPage objects; a null page
        // info gives null pages.
        List<ClassifyPage> pages = pageInfo == null ? null
                : GsonWrapper.<List<ClassifyPage>>toBean(GsonWrapper.toString(pageInfo.getContent()), new TypeToken<List<ClassifyPage>>() {}.getType());
        if (pages != null) {
            for (ClassifyPage page : pages) {
                for (ClassifyFloor floor : page.getFloors()) {
                    // One products call per floor, with the ids parsed from product_ids by
                    // HomeFeedBusiness.productIds and false as the second argument.
                    floor.setProducts(homeFeedBusiness.products(HomeFeedBusiness.productIds(floor.getProduct_ids()), false));
                }
            }
        }
        return new ResponseContent(ResponseContent.CODE_SUCCESS, "success", pages);
    }
}
