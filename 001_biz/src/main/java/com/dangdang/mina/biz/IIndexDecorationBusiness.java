package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.base.ResponseContent;

/**
 * @ClassName: IIndexDecorationBusiness
 */

public interface IIndexDecorationBusiness {
    /** 
     * @title: getIndexData 
     * @return: ResponseContent 
     */
    public ResponseContent getIndexData();
}
