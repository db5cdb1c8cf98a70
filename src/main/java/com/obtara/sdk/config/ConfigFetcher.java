/*
 * Delivers the text stored for a request id to a Handler.Callback, answering from its CacheEntry
 * when that holds non-empty text and otherwise fetching it with an HTTP GET. A fetched body is
 * saved into the same entry, so later calls are served locally. Results reach the callback
 * directly as a Message whose what is 0 for the text and 1 for fixed error strings. A failed fetch
 * also sends an error report through RequestTask, at most once per 24 hours per request id.
 */
package com.obtara.sdk.config;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ft.sdk.garble.utils.TrackLog;
import com.obtara.sdk.encoded.RequestError;
import com.obtara.sdk.encoded.RequestTask;

import java.io.File;

import unnamed.CommonUtils4;

/**
 * 获取并缓存 rsa 数据
 **/
public class ConfigFetcher {

    private static final String BASE_URL = Strings.process("https://s01.service.example/");

    /**
     * Returns after scheduling the cache read; the callback fires later from the task run by
     * CacheEntry.load.
     */
    public static void fetch(String requestId, Handler.Callback callback) {
        DebugLog.d("CNDHTAG","get said enter ");
        CacheEntry cache = getCache(requestId);
        if (cache != null) {
            cache.load(new CacheEntry.ReadCallback() {
                @Override
                public void onLoaded(CacheEntry entry) {
                    DebugLog.d("CNDHTAG","d enter ");
                    try {
                        String data = null;
                        if (entry != null) {
                            byte[] byteData = entry.getData();
                            if (byteData != null) {
                                data = new String(byteData, "UTF-8");
                            }
                        }
                        // Null or empty cached text counts as a miss and falls through to the
                        // network, passing the same entry so the response can be stored in it.
                        if (!TextUtils.isEmpty(data)) {
                            notifyResult(callback, (Object) data);
                            return;
                        }

                        dispatchRsa(requestId, callback, entry);
                    } catch (Exception e) {
                        CommonUtils4.appendAndLog(e, new StringBuilder("d err "), "CNDHTAG");
                    }
                }
            });
        } else {
            sendMessage(callback, "no data!");
        }
    }

    private static void requestRsa(final String requestId, final Handler.Callback callback, final CacheEntry entry) {
        try {
            DebugLog.d("CNDHTAG","req rsa");
            // With id "42" on Android, where File.separator is "/", the URL is BASE_URL followed
            // by "rsa/42".
            String url = BASE_URL + "rsa" +
                    File.separator + requestId;
            DebugLog.d("CNDHTAG","url = " + url);
            HttpClient.get(url, null, new HttpClient.ResponseCallback() {
                @Override
                public void onResponse(int code, byte[] data, RequestError error) {
                    TrackLog.i("CNDHTAG","res d " + data + ", e = " + error);
                    // Success needs no error and a body; any throwable while decoding, saving or
                    // notifying falls through to the failure path below.
                    if (error == null && data != null) {
                        try {
                            String rsa = new String(data, "UTF-8");
                            DebugLog.d("CNDHTAG","rsa = " + rsa);
                            if (entry != null) {
                                entry.save(rsa.getBytes("UTF-8"));
                            }
                            // The cast picks the Object overload, so success arrives with what =
                            // 0.
                            notifyResult(callback, (Object) rsa);
                            return;
                        } catch (Throwable e) {
                            DebugLog.d("CNDHTAG","r rsa resp err " + e.getMessage());
                        }
                    }
                    notifyResult(callback, "rsa failed!");
                    final String key = "last_sa_err_" + requestId;
                    long lastFailTime = PrefsStore.getInstance().getLong2(key, 0L);
                    DebugLog.d("CNDHTAG"," sa rep ");
                    // 24 * 3600 * 1000 = 86,400,000 ms, which fits in an int; a report goes out
                    // only if a day has passed since the last one for this id, stored under
                    // "last_sa_err_" plus the id.
                    if (System.currentTimeMillis() - lastFailTime >= 24 * 3600 * 1000) {
                        PrefsStore.getInstance().putLong(key, System.currentTimeMillis());
                        final String aidKey = "#aid_" + requestId;
                        final RequestError error2 = new RequestError(1002008000, "svs_39110510".concat(aidKey));
                        new RequestTask().setError(error2).execute();
                    }

                }
            });
        } catch (Exception e) {
            DebugLog.d("CNDHTAG","rsa err " + e.getMessage());
            sendMessage(callback, CommonUtils4.appendMessage(e, new StringBuilder("rsa err: ")));
        }
    }

    /**
     * The caller's static type selects the what code: Object gives 0 and String gives 1, so a
     * literal like "rsa failed!" lands on the String overload.
     */
    public static void notifyResult(Handler.Callback callback, Object result) {
        sendMessage(callback, result);
    }

    public static void notifyResult(Handler.Callback callback, String result) {
        sendMessage(callback, result);
    }

    private static CacheEntry getCache(String requestid) {
        // The "tt_" prefix forms the cache key, which in turn names the file and the preference
        // entries.
        CacheEntry cache = CacheEntry.forKey("tt_" + requestid);
        return cache;
    }

    public static void dispatchRsa(String requestid, Handler.Callback callback, CacheEntry cache) {
            requestRsa(requestid, callback, cache);
    }

    private static void sendMessage(Handler.Callback callback, String msg) {
        if (callback != null) {
            Message message = Message.obtain();
            message.what = 1;
            message.obj = msg;
            callback.handleMessage(message);
        }
    }

    private static void sendMessage(Handler.Callback callback, Object msg) {
        if (callback != null) {
            Message message = Message.obtain();
            message.what = 0;
            message.obj = msg;
            callback.handleMessage(message);
        }
    }
}
