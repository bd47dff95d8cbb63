package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.ClassifyInfo;
import com.dangdang.mina.outer.service.entity.ClassifyPageInfo;

/**
 *
 * 获取分类信息，以及每个分类中的分类商品列表
 *
 */
public interface IClassifyPageInfoService {

	/**
	 * 获取前台分类信息
	 * @return
     */
	ClassifyInfo getClassifyInfo();

	/**
	 * 获取前台商品列表
	 * @return
     */
	ClassifyPageInfo getClassifyPageInfo(String classifyId);
}
