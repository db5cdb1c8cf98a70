/*
 * Holds the SDK's process-wide configuration in a lazily created singleton. It fetches the init
 * and plugin configs in background work and parses each JSON response. It publishes each result by
 * assigning a volatile field once. The init path runs through ConfigRequestTask and
 * InitConfigCallback, which call parseInitConfig and then handleCallback. loadPluginConfig instead
 * blocks its background task on a latch until parsePluginConfig has run. The callback is also
 * notified when a request or parse fails, so getInitConfig and getPluginConfig may still return
 * null or the previous value when it fires.
 */
package com.obtara.sdk.config;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

import com.obtara.sdk.core.common.ad.adapter.config.model.GdtHpConfig;
import com.obtara.sdk.core.common.ad.adapter.config.model.InitConfig;
import com.obtara.sdk.core.common.ad.adapter.config.model.PluginConfig;

import unnamed.CommonUtils4;
import unnamed.MiscUtils;

/**
 * 基础配置管理器，负责加载和管理SDK的基础配置信息
 * 使用单例模式确保全局唯一
 */
public class ConfigManager {
  
    private volatile InitConfig initConfig;
    /**
     * Assigned only by parsePluginConfig, with the same replace-whole rule as initConfig.
     */
    private volatile PluginConfig pluginConfig;
    private final Settings settings = new Settings();

    /** The SDK's switches for the device ids it may read itself. */
    public static final class Settings {
        /**
         * Starts true; volatile so any write is seen by isOaidEnabled on other threads.
         */
        private volatile boolean oaidEnabled = true;

        public boolean isOaidEnabled() {
            return oaidEnabled;
        }
    }
    
    private static volatile ConfigManager instance;
    
    private ConfigManager() {}
    
    /**
     * Double-checked locking: the unlocked first check skips the lock once the instance exists,
     * and the volatile field stops other threads from seeing a partly constructed object.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

   /**
    * 解析并加载初始化配置信息
    *
    * 该方法负责从JSON字符串中解析SDK的初始化配置信息，包括 un_init、n_init 和 b_init 三部分配置
    * 解析完成后配置信息将被存储到initConfig中供SDK使用
    *
    * @param jsonString 包含配置信息的JSON字符串，格式应符合预期的配置结构
    *                  如果为空或null则不进行解析
    */
    void parseInitConfig(String jsonString) {
        // 解析JSON字符串中的配置信息
        try {
        // Null or empty input leaves initConfig unchanged.
        if(!TextUtils.isEmpty(jsonString)){
            InitConfig parsedConfig = new InitConfig();
            JSONObject jsonObject = new JSONObject(jsonString);

            // Without a "configs" object nothing is published, so initConfig keeps its old value.
            if (jsonObject.has("configs")) {
                JSONObject configs = jsonObject.getJSONObject("configs");

                // 解析 un_init 配置
                if (configs.has("un_init")) {
                    JSONObject unInit = configs.getJSONObject("un_init");
                    for (Iterator<String> it = unInit.keys(); it.hasNext(); ) {
                        String entityId = it.next();
                        JSONArray methods = unInit.getJSONArray(entityId);
                        ArrayList<String> methodList = new ArrayList<>();
                        for (int i = 0; i < methods.length(); i++) {
                            methodList.add(methods.getString(i));
                        }
                        // Keys must parse as decimal integers; for example
                        // {"un_init":{"3":["a","b"]}} maps 3 to [a, b], while a key like "x"
                        // throws, is caught below, and discards the whole parse.
                        parsedConfig.unInit.put(Integer.parseInt(entityId), methodList);
                    }
                }

                // 解析 n_init 配置
                if (configs.has("n_init")) {
                    JSONObject nInit = configs.getJSONObject("n_init");
                    for (Iterator<String> it = nInit.keys(); it.hasNext(); ) {
                        String entityId = it.next();
                        JSONArray methods = nInit.getJSONArray(entityId);
                        ArrayList<String> methodList = new ArrayList<>();
                        for (int i = 0; i < methods.length(); i++) {
                            methodList.add(methods.getString(i));
                        }
                        parsedConfig.nInit.put(Integer.parseInt(entityId), methodList);
                    }
                }

                // 解析 b_init 配置
                if (configs.has("b_init")) {
                    JSONObject bInit = configs.getJSONObject("b_init");
                    for (Iterator<String> it = bInit.keys(); it.hasNext(); ) {
                        String entityId = it.next();
                        JSONArray methods = bInit.getJSONArray(entityId);
                        ArrayList<String> methodList = new ArrayList<>();
                        for (int i = 0; i < methods.length(); i++) {
                            methodList.add(methods.getString(i));
                        }
                        // Unlike un_init and n_init, b_init keeps the key as a string, so
                        // non-numeric ids are accepted here.
                        parsedConfig.bInit.put(entityId, methodList);
                    }
                    // prepare is called only when b_init is present; a config without b_init is
                    // published without this call.
                    parsedConfig.prepare();
                }
                initConfig = parsedConfig;
            }
        }
        }catch (Exception e){
            // Any failure, such as malformed JSON, a non-array value or a non-numeric key, is only
            // logged, and the caller is still notified by its own path.
            CommonUtils4.logException(e, new StringBuilder("pr err "), "ampp_tag");
        }
    }

    void handleCallback(Handler.Callback callback){
        if(callback != null){
            // The callback receives an empty pooled Message and runs on the current (background)
            // thread, not on a Handler's thread; it learns only that loading ended and must read
            // the getter itself.
            callback.handleMessage(Message.obtain());
        }
    }


    public void loadInitConfig(final Handler.Callback callback) {
        // Taken before queuing, so the logged "ic delay" includes time spent waiting in the pool.
        final long requestStartTime = System.currentTimeMillis();
        ThreadPool.execute(new ConfigRequestTask(this, callback, requestStartTime));
    }
    
    /**
     * 获取初始化配置
     * @return 初始化配置
     */
    public Settings getSettings() {
        return settings;
    }

    public InitConfig getInitConfig() {
        return initConfig;
    }
    
    /**
     * 获取插件配置
     * @return 插件配置
     */
    public PluginConfig getPluginConfig() {
        return pluginConfig;
    }
    
    /**
     * 插件配置加载
     */
    public void loadPluginConfig(final Handler.Callback callback) {
        final long requestStartTime = System.currentTimeMillis();
        BgTaskRunner.getInstance().executeTask(callback, new Runnable() {
            @Override
            public void run() {
                try {
                    // The latch makes the asynchronous sendRequest blocking inside this task;
                    // await has no timeout, so the task waits until onResult runs.
                    final CountDownLatch latch = new CountDownLatch(1);
                    // 创建请求参数
                    HashMap<String, String> requestParams = new HashMap<>();
                    // The request type tag; the init request sends "INIT_CONFIG" with the same
                    // "svs" value.
                    requestParams.put("rek", "PLG_CONFIG");
                    requestParams.put("svs", "39110510");

                    BgTaskRunner.getInstance().sendRequest(requestParams, new BgTaskRunner.ResultCallback() {
                        @Override
                        public void onResult(String response) {
                            ConfigManager.this.parsePluginConfig(response);
                            DebugLog.log("ampp_tag","sdk plg config: " + pluginConfig);
                            StringBuilder builder = new StringBuilder("pm delay ");
                            DebugLog.log("ampp_tag",
                                   MiscUtils.appendDifference(System.currentTimeMillis(), requestStartTime, builder));
                            // Counted down last, after parsing and logging, so the waiting thread
                            // resumes only once pluginConfig has been assigned.
                            latch.countDown();
                        }
                    });
                    latch.await();
                    // Exceptions from sendRequest or an interrupted await go to the catch block,
                    // which also notifies, so the caller hears back on both paths.
                    ConfigManager.this.handleCallback(callback);
                } catch (Exception e) {
                    CommonUtils4.logException(e, new StringBuilder("l err "), "ampp_tag");
                    ConfigManager.this.handleCallback(callback);

                }
            }
        });

    }
    
    /**
     * 解析插件配置信息
     * @param jsonString 配置字符串
     */
    private void parsePluginConfig(String jsonString) {
        // 解析JSON字符串中的配置信息
        try {
            // Null or empty input leaves pluginConfig unchanged.
            if(!TextUtils.isEmpty(jsonString)){
                PluginConfig parsedConfig = new PluginConfig();
                JSONObject jsonObject = new JSONObject(jsonString);

                if (jsonObject.has("configs")) {
                    JSONObject configs = jsonObject.getJSONObject("configs");

                    // 解析 gdt_hp 配置
                    if (configs.has("gdt_hp")) {
                        JSONObject gdtHp = configs.getJSONObject("gdt_hp");
                        GdtHpConfig gdtHpConfig = new GdtHpConfig();

                        // 获取 ver_bl
                        if (gdtHp.has("ver_bl") && !gdtHp.isNull("ver_bl") && gdtHp.getJSONArray("ver_bl").length() > 0) {
                            JSONArray verBlArray = gdtHp.getJSONArray("ver_bl");
                            ArrayList<String> verBl = new ArrayList<>();
                            for (int i = 0; i < verBlArray.length(); i++) {
                                verBl.add(verBlArray.getString(i));
                            }
                           gdtHpConfig.setVerBl(verBl);
                        }

                        // 获取 data
                        if (gdtHp.has("data") && !gdtHp.isNull("data") && gdtHp.getJSONArray("data").length() > 0) {
                            JSONArray dataArray = gdtHp.getJSONArray("data");
                            HashMap<String, String> dataMap = new HashMap<>();
                            for (int i = 0; i < dataArray.length(); i++) {
                                // Every data element must be an object. Entries from all objects
                                // merge into one map, and a later duplicate key overwrites an
                                // earlier one.
                                JSONObject item = dataArray.getJSONObject(i);
                                Iterator<String> keys = item.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    String value = item.getString(key);
                                    // Empty keys or values are skipped; for example
                                    // [{"a":"1"},{"a":"2","b":""}] yields {a=2}.
                                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                        dataMap.put(key, value);
                                    }
                                }
                            }
                            gdtHpConfig.setData(dataMap);
                        }
                        parsedConfig.gdtHp = gdtHpConfig;

                    }
                }
                // Reached whenever the string is non-empty and parses, even without "configs" or
                // "gdt_hp", so a fresh PluginConfig with no gdtHp set here replaces the old one.
                pluginConfig = parsedConfig;
            }
        }catch (Exception e){
            // Uses the same "pr err " prefix as the init parse, so the log alone does not tell
            // which parse failed.
            CommonUtils4.logException(e, new StringBuilder("pr err "), "ampp_tag");
        }

    }
}
