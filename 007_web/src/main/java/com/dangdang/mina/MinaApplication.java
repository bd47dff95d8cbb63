package com.dangdang.mina;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ImportResource;

/**
 * The start: the db wiring and the outer layer's Spring XML, the business services and the
 * controllers, served over HTTP.
 */
@SpringBootApplication(scanBasePackages = {"com.dangdang.mina.biz.impl", "com.dangdang.mina.controller", "com.dangdang.mina.web"})
@ImportResource({"classpath:spring-db.xml", "classpath:spring-outer.xml"})
public class MinaApplication {

    public static void main(String[] args) {
        SpringApplication.run(MinaApplication.class, args);
    }
}
