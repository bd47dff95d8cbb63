/*
 * Declares no methods, so implementing it requires nothing.
 */
package com.dangdang.mina.db.dao;

public interface IQmatchUserCapabilityDao {

}
