/*
 * Looks up one activity-subject record by building a two-key parameter map from typed arguments
 * and passing it to the DAO.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ITbActivitySubjectDao;
import com.dangdang.mina.db.entity.TbActivitySubject;
import com.dangdang.mina.db.service.IActivitySubjectService;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("ActivitySubjectService")
public class ActivitySubjectService implements IActivitySubjectService {
	/**
	 * The DAO is injected by bean name, not by type, so a bean with exactly that name must exist.
	 */
	@Resource(name="ITbActivitySubjectDao")
	private ITbActivitySubjectDao activitySubjectDao;
	/**
	 * 根据map查询
	 * @param activityId
	 * @param subjectId
	 */
	@Override
	public TbActivitySubject selectOneByMap(Long activityId, Integer subjectId) {
		// A null argument is still put under its key, so the DAO receives the key with a null
		// value.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("activityId", activityId);
		map.put("subjectId", subjectId);
		return activitySubjectDao.selectOneByMap(map);
	}
	public void setActivitySubjectDao(ITbActivitySubjectDao activitySubjectDao) {
		this.activitySubjectDao = activitySubjectDao;
	}
	

}
