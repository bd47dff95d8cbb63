/*
 * Returns a customer's rank records as a UserRank list, taking the customer id as a primitive
 * long.
 */
package com.dangdang.mina.db.service;

import com.dangdang.mina.db.entity.UserRank;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface IQueryUserRankingService {

    /**
     * des: getUserRank
     *
     * @return
     * @param: [custId]
     */
    List<UserRank> getUserRank(long custId);
}
