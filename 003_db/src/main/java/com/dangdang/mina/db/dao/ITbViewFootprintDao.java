package com.dangdang.mina.db.dao;

import com.dangdang.mina.db.entity.DataBatchQuery;
import com.dangdang.mina.db.entity.TbViewFootprint;

import java.util.List;

public interface ITbViewFootprintDao {
    /**
     * Returns a primitive int, so the result can never be null.
     */
    int remove(Long id);

    List<TbViewFootprint> listByCustId(Long custId);

    List<Long> listCustId(DataBatchQuery query);

    /**
     * Inserts one footprint; the generated key is set on it.
     */
    int insert(TbViewFootprint footprint);
}
