/*
 * Two-state flag telling whether an API is downgraded or running normally.
 */
package com.dangdang.mina.outer.downgrade;

public enum EAPIStatus {
    DOWNGRADED,  // 降级
    NORMAL       // 正常
}
