/*
 * Stores, lists and removes view footprint records through ITbViewFootprintDao, and lists customer
 * ids for a DataBatchQuery. Each service method forwards its argument and returns the DAO's
 * result.
 */
package com.dangdang.mina.db.service.impl;

import com.dangdang.mina.db.dao.ITbViewFootprintDao;
import com.dangdang.mina.db.entity.DataBatchQuery;
import com.dangdang.mina.db.entity.TbViewFootprint;
import com.dangdang.mina.db.service.IViewFootprintService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ViewFootprintService implements IViewFootprintService {
	@Autowired
	private ITbViewFootprintDao tbViewFootprintDao;

	@Override
	public int remove(Long id) {
		return tbViewFootprintDao.remove(id);
	}

	@Override
	public List<TbViewFootprint> listByCustId(Long custId) {
		return tbViewFootprintDao.listByCustId(custId);
	}

	/**
	 * The DataBatchQuery is handed over whole, so any batch bounds it carries are interpreted by
	 * the DAO, not here.
	 */
	@Override
	public List<Long> listCustId(DataBatchQuery dataBatchQuery) {
		return tbViewFootprintDao.listCustId(dataBatchQuery);
	}

	@Override
	public int insert(TbViewFootprint footprint) {
		return tbViewFootprintDao.insert(footprint);
	}
	
	public void setTbViewFootprintDao(ITbViewFootprintDao tbViewFootprintDao) {
		this.tbViewFootprintDao = tbViewFootprintDao;
	}

}
