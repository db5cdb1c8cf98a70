/*
 * Keeps one in-memory byte payload per key and mirrors it to a file in the app's data directory,
 * with its save time and a version string kept in the default PrefsStore. forKey hands out one
 * shared instance per key, so callers holding the same entry serialize their file work on its
 * monitor. save updates memory and preferences at once, then writes or deletes the file through
 * ThreadPool; load refills the fields from the file and preferences there, then calls back.
 */
package com.obtara.sdk.config;

import com.obtara.sdk.encoded.EncodedConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 自定义缓存实体
 */
public class CacheEntry {
    /**
     * Values are weak, so an entry held nowhere else can be collected, and a later forKey call for
     * that key builds a fresh, empty instance.
     */
    private static Map<String, WeakReference<CacheEntry>> CACHE_MAP = new HashMap<String, WeakReference<CacheEntry>>();
    private static PrefsStore DEFAULT_STORE = new PrefsStore("cc_default");

    /**
     * Returns the live entry for key, never null; the map is checked once without the lock and
     * again inside it, so two threads asking for a missing or cleared key get the same instance.
     */
    public static CacheEntry forKey(String key) {
        WeakReference<CacheEntry> entryRef = CACHE_MAP.get(key);
        CacheEntry entry = null;
        if (entryRef != null) {
            entry = entryRef.get();
        }
        if (entry == null) {
            synchronized (CacheEntry.class) {
                entryRef = CACHE_MAP.get(key);
                if (entryRef != null) {
                    entry = entryRef.get();
                }
                if (entry == null) {
                    entry = new CacheEntry(key);
                    CACHE_MAP.put(key, new WeakReference<CacheEntry>(entry));
                }
            }
            return entry;
        }
        return entry;
    }

    private byte[] data;
    private String key;
    private String version;
    private long timestamp;

    public CacheEntry(String key) {
        this.key = key;
    }

    public byte[] getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public static PrefsStore getStore() {
        return DEFAULT_STORE;
    }

    public String getVersion() {
        return version;
    }

    /**
     * 从本地保存的文件读取
     */
    public void load(final ReadCallback callback) {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (CacheEntry.this) {
                    // For key "tt_42" the file name is the Environment2 suffix followed by
                    // "_tt_42_m"; save builds the same name, so the two must change together.
                    String filename = Environment2.getSuffix() + "_" + key + "_m";
                    File file = new File(EncodedConstants.appContext.getApplicationInfo().dataDir, filename);
                    if (file.exists()) {
                        try {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            FileInputStream fis = new FileInputStream(file);
                            byte[] buffer = new byte[1024];
                            int len = 0;
                            // read returns -1 at end of file, which ends the loop; each chunk of
                            // up to 1024 bytes is appended in order.
                            while ((len = fis.read(buffer, 0, buffer.length)) > 0) {
                                out.write(buffer, 0, len);
                            }
                            data = out.toByteArray();
                            timestamp = getStore().getLong2(key, 0L);
                            version = getStore().getString2(key + "_v", null);
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs outside the lock even when the file is missing or reading failed; in that
                // case the fields keep their earlier values, so a fresh entry reports null data.
                callback.onLoaded(CacheEntry.this);
            }
        });
    }

    /**
     * 本地保存响应数据
     *
     * @param data 数据
     */
    public void save(final byte[] data) {
        this.data = data;
        timestamp = System.currentTimeMillis();
        // Saving null clears the entry: the timestamp becomes 0 here, and the background task
        // deletes the file instead of writing it.
        if (data == null) {
            timestamp = 0;
        }
        // Preferences are written on the calling thread before the file, so they can already hold
        // the new timestamp while the file write is still queued.
        getStore().putLong(key, timestamp);
        getStore().putString(key + "_v", "39110510");
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (CacheEntry.this) {
                    String filename = Environment2.getSuffix() + "_" + key + "_m";
                    File file = new File(EncodedConstants.appContext.getApplicationInfo().dataDir, filename);
                    if (data != null) {
                        try {
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            FileOutputStream fos = new FileOutputStream(file);
                            fos.write(data);
                            fos.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (file.exists()) {
                        file.delete();
                    }
                }
            }
        });
    }


    public interface ReadCallback {
        public void onLoaded(CacheEntry entry);
    }
}
