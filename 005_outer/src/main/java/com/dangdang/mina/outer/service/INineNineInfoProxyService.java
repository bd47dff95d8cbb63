/*
 * Fetches the 9.9 package set for a page type; pageType selects which packages come back.
 */
package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.NineNinePackages;

public interface INineNineInfoProxyService {

    /**
     * 获取指定9.9的搭配
     * @param pageType
     * @return
     */
    NineNinePackages getPackages(Integer pageType);
}
