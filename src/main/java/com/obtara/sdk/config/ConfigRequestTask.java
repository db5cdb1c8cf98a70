package com.obtara.sdk.config;

import android.os.Handler;

import java.util.HashMap;

import unnamed.CommonUtils4;

/**
 * 配置请求任务 ConfigRequestTask，实现了 Runnable 接口，
 * 用于在后台线程中执行初始化配置请求任务。
 */
class ConfigRequestTask implements Runnable {
    /**
     * 配置管理器实例，用于解析配置并通知调用者
     */
    final ConfigManager configManager;
    /**
     * 回调接口，用于在配置请求完成后通知调用者
     */
    final Handler.Callback callback;
    /**
     * 发起加载时的时间戳，用于统计请求耗时
     */
    final long startTime;

    /**
     * 构造函数，初始化成员变量
     * @param configManager 配置管理器实例
     * @param callback 回调接口
     * @param startTime 发起加载时的时间戳
     */
    public ConfigRequestTask(ConfigManager configManager, Handler.Callback callback, long startTime) {
        this.configManager = configManager;
        this.callback = callback;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        try {
            // 创建一个 HashMap 用于存储请求参数
            HashMap<String, String> requestParams = new HashMap<>();
            // Same "svs" value as the plugin request. Only "rek" selects which config is returned.
            requestParams.put("rek", "INIT_CONFIG");
            requestParams.put("svs", "39110510");

            // 调用 BgTaskRunner 的 sendRequest 方法发送请求，传入请求参数和回调接口
            BgTaskRunner.getInstance().sendRequest(requestParams, new InitConfigCallback(this));
        } catch (Exception e) {
            // 若请求过程中出现异常，记录错误日志
            CommonUtils4.logException(e, new StringBuilder("req err "), "ampp_tag");
            // 异常发生后调用配置管理器的 handleCallback 方法通知调用者
            configManager.handleCallback(callback);
        }
    }
}
