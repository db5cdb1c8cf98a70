package com.obtara.sdk.config;

import unnamed.MiscUtils;

/**
 * 该类实现 BgTaskRunner.ResultCallback 接口，
 * 用作配置初始化结果的回调处理类。当后台任务执行完成并返回结果时，
 * onResult 方法会被调用，该方法会解析返回的配置信息，
 * 并执行后续操作，如调用回调函数通知调用者配置已获取完成。
 */
class InitConfigCallback implements BgTaskRunner.ResultCallback {
    /**
     * 记录配置请求任务的对象，包含了请求的相关信息和回调函数等。
     * 这里通过该对象将解析后的配置传递给 ConfigManager 进行保存。
     */
    final ConfigRequestTask task;

     /**
      * 构造函数，初始化 InitConfigCallback 实例。
      *
      * @param task 配置请求任务对象，包含请求的相关信息和回调函数
      */
    public InitConfigCallback(ConfigRequestTask task) {
        this.task = task;
    }
    
    /**
     * 当后台任务执行完成并返回结果时会被调用的方法。
     * 该方法会解析返回的配置信息，并执行后续操作。
     *
     * @param response 异步请求返回的原始配置数据，通常为 JSON 格式的字符串
     */
    @Override
    public void onResult(String response) {

        // Parse before notifying so the callback can read the new config through getInitConfig.
        task.configManager.parseInitConfig(response);
        DebugLog.log("ampp_tag","sdk g config: " + task.configManager.getInitConfig());
        // Runs even when parsing failed, so the config may be null or the earlier one.
        task.configManager.handleCallback(task.callback);
        StringBuilder builder = new StringBuilder("ic delay ");
        // Measured from the loadInitConfig call, so it covers queuing, the request, parsing and
        // the callback.
        DebugLog.log("ampp_tag", MiscUtils.appendDifference(System.currentTimeMillis(),task.startTime, builder));
    }
}
