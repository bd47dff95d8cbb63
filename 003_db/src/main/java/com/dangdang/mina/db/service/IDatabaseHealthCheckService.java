/*
 * Declares one database health check whose result is an int.
 */
package com.dangdang.mina.db.service;

public interface IDatabaseHealthCheckService {

    int checkHealth();
}
