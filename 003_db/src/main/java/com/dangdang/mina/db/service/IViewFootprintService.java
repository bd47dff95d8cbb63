package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.DataBatchQuery;
import com.dangdang.mina.db.entity.TbViewFootprint;

import java.util.List;

/**
 * listCustId fetches ids batch by batch as set by DataBatchQuery. remove takes a primary key and
 * returns an int.
 */
public interface IViewFootprintService {

    /**
     * 根据用户ID获取其浏览足迹
     * @param custId
     * @return
     */
    List<TbViewFootprint> listByCustId(Long custId);

    /**
     * 批量获取用户ID
     * @param query
     * @return
     */
    List<Long> listCustId(DataBatchQuery query);

    /**
     * 根据主键ID逻辑删除足迹
     * @param id
     * @return
     */
    int remove(Long id);

    /**
     * 新增浏览足迹，主键回填到 footprint
     * @param footprint
     * @return
     */
    int insert(TbViewFootprint footprint);
}
