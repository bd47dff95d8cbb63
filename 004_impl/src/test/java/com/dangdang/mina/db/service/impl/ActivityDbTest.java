/*
 * Integration tests that write rows through the real services and read them back from the database
 * set up by spring-db.xml. Each test keys its rows by a nanoTime value to keep them apart from
 * rows left by other runs, then asserts on lookups by customer, phone or activity. Nothing is
 * cleaned up afterwards.
 */
package com.dangdang.mina.db.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import com.dangdang.mina.db.entity.TbActivityUserResult;
import com.dangdang.mina.db.entity.TbNewCustCouponReceive;
import com.dangdang.mina.db.service.IActivityUserResultService;
import com.dangdang.mina.db.service.INewCustCouponReceiveService;
import com.dangdang.mina.db.service.ITbNewCustCouponActivityService;

/** Questionnaire user results and new-customer coupons, against the seed data (activity 3001, new-customer 5001/5002). */
@SpringJUnitConfig(locations = "classpath:spring-db.xml")
class ActivityDbTest {

    @Autowired
    private ITbNewCustCouponActivityService newCustActivityService;
    @Autowired
    private INewCustCouponReceiveService receiveService;
    @Autowired
    private IActivityUserResultService userResultService;

    /**
     * JUnit creates a new instance for each test method by default, so each test gets its own
     * value.
     */
    private final long me = System.nanoTime();

    @Test
    void theEffectiveNewCustomerActivityIsTheOneWhoseDatesHoldNow() {
        // seed 5002 has the higher id but ended in 2019
        assertEquals(5001L, newCustActivityService.selectEffectiveOne().getActivityId().longValue());
    }

    @Test
    void receivedCouponsAreFoundByCustomerAndByPhone() {
        TbNewCustCouponReceive row = new TbNewCustCouponReceive();
        row.setCustId(me);
        row.setActivityId(5001L);
        row.setApplyId(90021);
        row.setMobilePhone("p" + me);
        // insertOne reports one affected row; the id check below also needs it to write the
        // generated key back into row.
        assertEquals(1, receiveService.insertOne(row).intValue());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("custId", me);
        map.put("activityId", 5001L);
        assertEquals(row.getId(), receiveService.selectReceivedByCustId(map).get(0).getId());
        map.remove("custId");
        map.put("mobilePhone", "p" + me);
        assertEquals(1, receiveService.selectReceivedByMap(map).size());
        // The same phone under activity 5002 finds nothing, so the activity narrows the phone
        // lookup.
        map.put("activityId", 5002L);
        assertTrue(receiveService.selectReceivedByMap(map).isEmpty());
    }

    @Test
    void aUserResultIsUpdatedByCustomerAndActivity() {
        TbActivityUserResult result = new TbActivityUserResult();
        result.setCustId(me);
        result.setActivityId(3001L);
        userResultService.insertOne(result);
        // Clearing the id makes updateByObject find the row by customer and activity alone.
        result.setId(null);
        result.setIsFinish(1);
        result.setTotalScore(20);
        userResultService.updateByObject(result);
        TbActivityUserResult stored = userResultService.selectOneByMap(me, 3001L);
        assertEquals(1, stored.getIsFinish().intValue());
        // isCoupon was never set, so this 0 comes from how the row was inserted or from a column
        // default.
        assertEquals(0, stored.getIsCoupon().intValue());
        assertEquals(20, stored.getTotalScore().intValue());
    }
}
