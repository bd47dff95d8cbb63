/*
 * Builds a fresh per-request parameter map on the current thread before a handler runs, and
 * removes it with the outer result map when the request completes. Later code on the same thread
 * reads these through ThreadLocalKey's thread-locals, so they are valid only between preHandle and
 * afterCompletion.
 */
package com.dangdang.mina.web;

import com.dangdang.mina.common.ThreadLocalKey;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerInterceptor;

/**
 * Fills ThreadLocalKey's maps for the request and clears them when it ends. There is no sign-in
 * service here: the signed-in customer comes as the request parameter loginCustomerId.
 */
public class ThreadParamsInterceptor implements HandlerInterceptor {

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        Map<String, Object> params = new HashMap<>();
        String loginCustomerId = request.getParameter("loginCustomerId");
        if (loginCustomerId != null) {
            // The id is stored as the raw String from the request, not parsed to a number.
            params.put(ThreadLocalKey.LOGIN_INFO, loginCustomerId);
        }
        // The outer result map is created only when the PRINT_OUTER_RESULT_DATA parameter is
        // present; otherwise it stays unset for this request.
        String printOuterResultData = request.getParameter(ThreadLocalKey.PRINT_OUTER_RESULT_DATA);
        if (printOuterResultData != null) {
            params.put(ThreadLocalKey.PRINT_OUTER_RESULT_DATA, printOuterResultData);
            ThreadLocalKey.threadOuterResultMap.set(new HashMap<String, Object>());
        }
        ThreadLocalKey.threadParamsMap.set(params);
        // Returning true lets every request proceed; this interceptor never blocks one.
        return true;
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        // Servlet threads are pooled, so without these removes a later request on the same thread
        // would see this request's login id and outer results.
        ThreadLocalKey.threadParamsMap.remove();
        ThreadLocalKey.threadOuterResultMap.remove();
    }
}
