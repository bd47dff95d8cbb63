/*
 * Answers /health/checkHealth with the integer returned by the database health-check service,
 * written as the response body without a wrapper object.
 */
package com.dangdang.mina.controller;

import com.dangdang.mina.db.service.IDatabaseHealthCheckService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/health")
public class HealthController {

    @Autowired
    private IDatabaseHealthCheckService databaseHealthCheckService;

    @RequestMapping("/checkHealth")
    public int checkHealth() {
        return databaseHealthCheckService.checkHealth();
    }
}
