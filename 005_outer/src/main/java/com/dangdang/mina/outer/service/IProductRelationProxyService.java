/*
 * Looks up relations for one product id, reporting failures as the checked APIException or its
 * subtypes.
 */
package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.downgrade.APIException;
import com.dangdang.mina.outer.service.entity.ProductRelation;

import java.util.List;

public interface IProductRelationProxyService {
    List<ProductRelation> findProductRelation(long productId) throws APIException;
}
