/*
 * Single lookup that takes a PinTuanInfoRequest and returns a PinTuanInfoResponse, with every
 * input carried inside the request.
 */
package com.dangdang.mina.outer.service;

import com.dangdang.mina.outer.service.entity.PinTuanInfoRequest;
import com.dangdang.mina.outer.service.entity.PinTuanInfoResponse;

public interface IPinTuanInfoProxyService {

	PinTuanInfoResponse getPinTuanInfo(PinTuanInfoRequest request);

}
