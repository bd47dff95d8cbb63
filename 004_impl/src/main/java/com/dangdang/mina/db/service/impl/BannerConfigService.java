/*
 * Lists banner configuration records by handing the caller's filter map to the DAO.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.IBannerConfigDao;
import com.dangdang.mina.db.entity.TbBannerConfig;
import com.dangdang.mina.db.service.IBannerConfigService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 小图标Service
 */
@Service
public class BannerConfigService implements IBannerConfigService {

	@Autowired
	private IBannerConfigDao bannerConfigDao;
	
	@Override
	public List<TbBannerConfig> selectList(Map<String, Object> map) {
		// Filtering depends entirely on which keys the caller puts in the map.
		return bannerConfigDao.selectList(map);
	}

	public void setBannerConfigDao(IBannerConfigDao bannerConfigDao) {
		this.bannerConfigDao = bannerConfigDao;
	}

}
