package com.ft.sdk;

/**
 * 本地缓存达到最大限制数量的替代策略
 */
public enum CacheDiscard {
    /**
     * 不保存即将写入的数据
     */
    DISCARD,


    /**
     * 舍弃最早的数据
     */
    DISCARD_OLDEST
}
