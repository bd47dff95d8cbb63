/*
 * Hooks ThreadParamsInterceptor into Spring MVC; registered with no path patterns, it runs for
 * every request the dispatcher handles.
 */
package com.dangdang.mina.web;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WebConfig implements WebMvcConfigurer {

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new ThreadParamsInterceptor());
    }
}
