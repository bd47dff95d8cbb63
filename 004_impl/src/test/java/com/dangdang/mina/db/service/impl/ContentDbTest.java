/*
 * Integration tests for footprint and home-page pop rule queries: setup inserts rows with raw SQL
 * through a JdbcTemplate, the services under test read or change them, and an after-each step
 * deletes everything keyed by this instance's nanoTime customer id. The tests check ordering,
 * logical removal, batched id paging and which pop rule counts as effective.
 */
package com.dangdang.mina.db.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import com.dangdang.mina.db.entity.DataBatchQuery;
import com.dangdang.mina.db.entity.TbIndexPopRuleConfig;
import com.dangdang.mina.db.entity.TbViewFootprint;
import com.dangdang.mina.db.service.IIndexPopRuleDbService;
import com.dangdang.mina.db.service.IViewFootprintService;

/**
 * Content db rules: footprint listing, logical delete and id batches; the effective home-page pop rule.
 */
@SpringJUnitConfig(locations = "classpath:spring-db.xml")
class ContentDbTest {

    @Autowired
    private IViewFootprintService footprintService;
    @Autowired
    private IIndexPopRuleDbService popRuleService;
    @Autowired
    private DataSource dataSource;

    private final long custId = System.nanoTime();
    private JdbcTemplate jdbc;

    @BeforeEach
    void init() {
        jdbc = new JdbcTemplate(dataSource);
    }

    @AfterEach
    void cleanUp() {
        // custId + 1 is included because the batch test also inserts footprints for the next
        // customer id.
        jdbc.update("DELETE FROM tb_view_footprint WHERE cust_id IN (?, ?)", custId, custId + 1);
        // Pop rules are tagged with pop_id = custId so only this test's rules are removed.
        jdbc.update("DELETE FROM tb_index_pop_rule_config WHERE pop_id = ?", custId);
    }

    @Test
    void footprintsAreListedLatestFirstAndRemovedLogically() {
        long older = footprint(custId, "NOW() - INTERVAL 1 HOUR", 0);
        long newer = footprint(custId, "NOW()", 0);
        // Newest of the three but marked deleted, so it must not be listed.
        footprint(custId, "NOW()", 1);
        assertEquals(Arrays.asList(newer, older), ids(footprintService.listByCustId(custId)));
        assertEquals(1, footprintService.remove(newer));
        assertEquals(Arrays.asList(older), ids(footprintService.listByCustId(custId)));
    }

    @Test
    void custIdsComeInBatchesAfterTheExclusiveStartId() {
        footprint(custId, "NOW()", 0);
        footprint(custId, "NOW()", 0);
        footprint(custId + 1, "NOW()", 0);
        // The start id is exclusive and the result is distinct: custId's two rows give one entry,
        // so start custId - 1 with size 2 yields [custId, custId + 1].
        assertEquals(Arrays.asList(custId, custId + 1), footprintService.listCustId(batch(custId - 1, 2)));
        // Starting at custId itself skips it, leaving only custId + 1.
        assertEquals(Arrays.asList(custId + 1), footprintService.listCustId(batch(custId, 1)));
    }

    @Test
    void effectivePopRuleSkipsExpiredFutureDisabledAndDeletedRules() {
        String insert = "INSERT INTO tb_index_pop_rule_config (pop_id, pop_start_date, pop_end_date, status, is_delete)"
                + " VALUES (?, ?, ?, ?, ?)";
        // Each of the four rules fails one condition: ended in 2020, starts in 2098, status 0,
        // deleted; none of them may be returned.
        jdbc.update(insert, custId, "2020-01-01", "2020-12-31", 1, 0);
        jdbc.update(insert, custId, "2098-01-01", "2099-12-31", 1, 0);
        jdbc.update(insert, custId, "2020-01-01", "2099-12-31", 0, 0);
        jdbc.update(insert, custId, "2020-01-01", "2099-12-31", 1, 1);
        TbIndexPopRuleConfig effective = popRuleService.selectEffectiveOne();
        // A non-null result is still required, so the seed data must hold some other effective
        // rule.
        assertTrue(effective != null && !Long.valueOf(custId).equals(effective.getPopId()), "got " + effective);
    }

    private long footprint(long cust, String changed, int isDelete) {
        // changed is pasted into the SQL text, so it is an SQL expression such as NOW() rather
        // than a bound value.
        jdbc.update("INSERT INTO tb_view_footprint (cust_id, product_id, sale_price, is_delete, last_changed_date)"
                + " VALUES (?, 1, 9.90, ?, " + changed + ")", cust, isDelete);
        // MAX(id) is taken as the row just inserted, which holds while ids grow and only this test
        // writes rows for cust.
        return jdbc.queryForObject("SELECT MAX(id) FROM tb_view_footprint WHERE cust_id = ?", Long.class, cust);
    }

    private static DataBatchQuery batch(long startId, int batchSize) {
        DataBatchQuery query = new DataBatchQuery();
        query.setStartId(startId);
        query.setBatchSize(batchSize);
        return query;
    }

    private static List<Long> ids(List<TbViewFootprint> footprints) {
        Long[] ids = new Long[footprints.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = footprints.get(i).getId();
        }
        return Arrays.asList(ids);
    }
}
