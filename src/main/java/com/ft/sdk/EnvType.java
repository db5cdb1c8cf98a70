/*
 * Deployment environments of the SDK, printed in lower case.
 */
package com.ft.sdk;

import java.util.Locale;

/**
 * 描述当前环境
 */
public enum EnvType {
    /**
     * 发布环境, 创建空间时,选择正式环境
     */
    PROD,
    /**
     * 灰度
     */
    GRAY,
    /**
     * 准生产
     */
    PRE,
    /**
     * 日常
     */
    COMMON,
    /**
     * 本地
     */
    LOCAL;


    @Override
    public String toString() {
        // Locale.ROOT turns PROD into prod whatever the device's default locale.
        return super.toString().toLowerCase(Locale.ROOT);
    }
}
