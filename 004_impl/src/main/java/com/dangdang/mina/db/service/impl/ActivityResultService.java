package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ITbActivityResultDao;
import com.dangdang.mina.db.entity.TbActivityResult;
import com.dangdang.mina.db.service.IActivityResultService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Delegates to ITbActivityResultDao. tb_activity_result has no subject column: the second argument
 * (named subjectId in the interface) is the result id of the activity.
 */
@Service
public class ActivityResultService implements IActivityResultService {

	@Autowired
	private ITbActivityResultDao tbActivityResultDao;

	/**
	 * 根据活动id和结果id获得活动结果
	 * @param activityId
	 * @param resultId
	 */
	@Override
	public TbActivityResult selectOneByMap(Long activityId, Integer resultId) {
		// The keys are the names the DAO query binds.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("activityId", activityId);
		map.put("resultId", resultId);
		return tbActivityResultDao.selectOneByMap(map);
	}

}
