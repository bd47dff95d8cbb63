/*
 * Supplies the index decoration data through a single argument-free lookup.
 */
package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.IndexDecorationInfo;

public interface IIndexDecorationProxyService {

    IndexDecorationInfo getIndexData();

}
