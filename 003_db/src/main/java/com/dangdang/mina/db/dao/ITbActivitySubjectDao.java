/*
 * Declares one TbActivitySubject lookup from map criteria and carries a Spring Repository
 * annotation with the value ITbActivitySubjectDao.
 */
package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.TbActivitySubject;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository("ITbActivitySubjectDao")
public interface ITbActivitySubjectDao {

    TbActivitySubject selectOneByMap(Map<String, Object> map);

}
