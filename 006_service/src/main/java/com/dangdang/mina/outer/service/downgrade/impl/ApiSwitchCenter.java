/*
 * Decides from ZooKeeper-backed configuration whether an API is switched off. The key
 * "downgrade-open" must be exactly "true", and the entry named after the enum constant must equal
 * DOWNGRADED's name; any other value, including a missing key, leaves the API up.
 */
package com.dangdang.mina.outer.service.downgrade.impl;

import com.dangdang.config.service.zookeeper.ZookeeperConfigGroup;
import com.dangdang.mina.outer.downgrade.EAPIDowngradeable;
import com.dangdang.mina.outer.downgrade.EAPIStatus;

import javax.annotation.Resource;

public class ApiSwitchCenter {

    @Resource
    private ZookeeperConfigGroup apiStatusConfig;

    public boolean isApiDown(EAPIDowngradeable api) {

        boolean downgradeOpen = false;

        if (apiStatusConfig.get("downgrade-open") != null && apiStatusConfig.get("downgrade-open").equals("true")) {
            downgradeOpen = true;
        }

        return downgradeOpen && EAPIStatus.DOWNGRADED.name().equals(apiStatusConfig.get(api.name()));
    }
}
