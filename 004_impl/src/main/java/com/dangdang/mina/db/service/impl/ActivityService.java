/*
 * Reads activities through the DAO: a full list, or one activity by id, each passed on unchanged.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ITbActivityDao;
import com.dangdang.mina.db.entity.TbActivity;
import com.dangdang.mina.db.service.IActivityService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActivityService implements IActivityService {
	
	@Autowired
	private ITbActivityDao activityDao;

	@Override
	public List<TbActivity> selectList() {
		return activityDao.selectList();
	}

	@Override
	public TbActivity selectOneByActivityId(Long activityId) {
		// The id reaches the DAO as given, null included, because no check is made here.
		return activityDao.selectOneByActivityId(activityId);
	}

	public void setActivityDao(ITbActivityDao activityDao) {
		this.activityDao = activityDao;
	}
	

}
