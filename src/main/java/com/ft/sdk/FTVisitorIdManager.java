/*
 * Keeps a process-wide visitor id that expires after a configured lifetime and decides which
 * request URLs should carry it. An init method validates the config and attaches a Store and
 * Clock, then either keeps the in-memory id or loads or creates one. getId and reset refresh or
 * replace the id under the instance lock, rotating to a new id whenever the current one fails
 * valid(). matches copies the config under the lock, then excludes SDK intake endpoints before
 * asking the config whether the URL qualifies. A stored id is reused only if it carries the 'p'
 * prefix, parses, and is within the TTL.
 */
package com.ft.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.ft.sdk.garble.FTHttpConfigManager;
import com.ft.sdk.garble.utils.LogUtils;
import com.ft.sdk.garble.utils.Utils;

import java.net.URI;
import java.util.regex.Pattern;

import unnamed.LogStringHelper;
import unnamed.MiscUtils;
import unnamed.StringHelper;
import unnamed.TextUtils2;

final class FTVisitorIdManager {

    /**
     * Accepts 'p' or 's' followed by exactly 32 lowercase hex digits; uppercase or dashed values
     * fail.
     */
    private static final Pattern ID_PATTERN = Pattern.compile("[ps][0-9a-f]{32}");

    private static final FTVisitorIdManager INSTANCE = new FTVisitorIdManager();

    /**
     * A null config means disabled: getId, getHeader and matches then return null or false.
     */
    private FTVisitorIdConfig config;
    private String id;
    private long createdAt;
    private Store store;
    private Clock clock = new SystemClock2();
    final static String KEY = "visitor_id";

    public FTVisitorIdManager() {
    }

    public static FTVisitorIdManager get() {
        return INSTANCE;
    }

    /**
     * Leaves clock and createdAt as they are; a later init recomputes validity against the new
     * config.
     */
    public synchronized void stop() {
        config = null;
        id = null;
        store = null;
    }

    public synchronized void init(FTVisitorIdConfig config) {
        // Records live under the key "record" in a private preferences file named per process, so
        // each process keeps its own id.
        this.init(config, new Store() {
            private SharedPreferences preferences() {
                return FTApplication.getApplication()
                        .getSharedPreferences("ft_" + KEY + "_" + Utils.getCurrentProcessName(), Context.MODE_PRIVATE);
            }

            @Override
            public String read() {
                return preferences().getString("record", null);
            }

            @Override
            public boolean write(String record) {
                // commit is synchronous and returns whether the write reached disk, which rotate
                // relies on.
                return preferences().edit().putString("record", record).commit();
            }
        }, new SystemClock2());
    }

    public synchronized void init(FTVisitorIdConfig config, Store store, Clock clock) {
        FTVisitorIdConfig valid = null;
        if (config != null) {
            try {
                // An invalid config is logged and treated as no config, which disables the
                // manager.
                valid = config.validatedCopy();
            } catch (IllegalArgumentException e) {
                valid = null;
                LogUtils.e("FTVisitorId", e.getMessage());
            }
        }
        this.config = valid;
        this.store = store;
        this.clock = clock;
        if (valid != null) {
            // An id that is still valid under the new config and clock survives re-initialisation;
            // otherwise the stored record is tried before generating a new one.
            if (!valid(id, createdAt, clock.now(), false)) {
                id = null;
                loadOrCreate();
            }
            return;
        }
        id = null;
    }

    public synchronized FTVisitorIdConfig getConfigSnapshot() {
        return config;
    }

    public synchronized boolean isEnabled() {
        return config != null;
    }

    public String getId() {
        synchronized (this) {
            if (config == null) {
                return null;
            }
            if (!valid(id, createdAt, clock.now(), false)) {
                // With no id in memory the stored record may still be reused; an expired in-memory
                // id is replaced without consulting the store.
                if (id == null) {
                    loadOrCreate();
                } else {
                    rotate();
                }
            }
            return id;
        }
    }

    public synchronized void reset() {
        if (config != null) {
            rotate();
        }
    }

    public synchronized String getHeader() {
        return config == null ? null : config.getHeader();
    }

    public boolean matches(String url) {
        final FTVisitorIdConfig current;
        // Only the config reference is read under the lock, so the URL checks below run without
        // holding it.
        synchronized (this) {
            current = config;
        }
        FTHttpConfigManager http = FTHttpConfigManager.get();
        return current != null
                && !this.isIntakeUrl(url, http.getDatakitUrl())
                && !this.isIntakeUrl(url, http.getDatawayUrl())
                && !isCustomIntakeUrl(url)
                && current.matches(url);
    }

    private boolean isCustomIntakeUrl(String url) {
        try {
            FTInTakeUrlHandler handler = FTRUMConfigManager.get().getConfig().getResourceUrlHandler();
            return handler != null && handler.isInTakeUrl(url);
        } catch (RuntimeException e) {
            LogUtils.w("FTVisitorId", "Visitor ID intake exclusion failed; skipping injection");
            // Any failure counts as an intake URL, so no header is added when exclusion cannot be
            // decided.
            return true;
        }
    }

    private boolean isIntakeUrl(String url, String intakeUrl) {
        if (!FTVisitorIdConfig.sameOrigin(url, intakeUrl)) return false;
        try {
            String basePath = new URI(intakeUrl).normalize().getRawPath();
            if (!basePath.endsWith("/")) basePath += "/";
            String actual = new URI(url).normalize().getRawPath();
            for (String suffix : new String[]{"v1/write/rum", "v1/write/logging", "v1/env_variable", "v1/datakit/pull", "v1/check/rum/replay_assets"}) {
                if (actual.startsWith(basePath + suffix)) return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private void loadOrCreate() {
        try {
            String value = store == null ? null : store.read();
            if (value != null) {
                // The -1 limit keeps trailing empties, so "id:" yields two parts and then fails in
                // parseLong.
                String[] parts = value.split(":", -1);
                if (parts.length == 2) {
                    long timestamp = Long.parseLong(parts[1]);
                    if (valid(parts[0], timestamp, clock.now(), true)) {
                        id = parts[0];
                        createdAt = timestamp;
                        return;
                    }
                }
            }
        } catch (RuntimeException ignored) {
        }
        // Missing, malformed, expired or session-only records all end in a fresh id.
        rotate();
    }

    private void rotate() {
        String value = TextUtils2.randomUuidReplace("-", "");
        long timestamp = clock.now();
        createdAt = timestamp;
        String encoded = MiscUtils.newBuilderPair(LogStringHelper.concat("p", value), ":")
                .append(timestamp)
                .toString();
        boolean restored = false;
        try {
            // Persistence counts only if the write succeeds and reading back returns the same
            // record; a null store or any exception leaves it false.
            restored = store != null && store.write(encoded) && encoded.equals(store.read());
        } catch (RuntimeException ignored) {
        }
        // "p" marks an id that was stored and read back, "s" one that lives only for this session
        id = StringHelper.appendTwoStrings(new StringBuilder(), restored ? "p" : "s", value);
    }

    /**
     * With a TTL of 1000 and creation at 500, now 1499 is valid and 1500 is not; a timestamp later
     * than now is rejected.
     */
    private boolean valid(String value, long timestamp, long now, boolean requirePersistentPrefix) {
        return value != null
                && ID_PATTERN.matcher(value).matches()
                && (!requirePersistentPrefix || value.charAt(0) == 'p')
                && timestamp >= 0
                && timestamp <= now
                && now - timestamp < config.getTtlMillis();
    }

    /**
     * read returns null when nothing is stored; write reports whether the value was saved.
     */
    public interface Store {
        String read();

        boolean write(String value);
    }

    public interface Clock {
        long now();
    }
}
