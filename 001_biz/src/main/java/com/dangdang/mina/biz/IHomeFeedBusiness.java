/*
 * Declares a home feed lookup by type, platform and row, plus a separate status query.
 */
package com.dangdang.mina.biz;

import com.dangdang.mina.controller.response.home.ResponseFeedStatus;
import com.dangdang.mina.controller.response.home.ResponseHomeFeed;

public interface IHomeFeedBusiness {

    public ResponseHomeFeed feed(Integer type, String platform, Integer row);
    
    public ResponseFeedStatus feedStatus();
}
