package com.ft.sdk;

/**
 * @deprecated please use {@link CacheDiscard} instead
 */
@Deprecated
public enum DBCacheDiscard {
    /**
     * 不保存即将写入的数据
     */
    DISCARD,


    /**
     * 舍弃最早的数据
     */
    DISCARD_OLDEST
}
