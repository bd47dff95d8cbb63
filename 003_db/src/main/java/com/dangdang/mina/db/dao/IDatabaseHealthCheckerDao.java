/*
 * Declares a single no-argument check that reports database health as an int.
 */
package com.dangdang.mina.db.dao;

public interface IDatabaseHealthCheckerDao {

    int checkHealth();

}
