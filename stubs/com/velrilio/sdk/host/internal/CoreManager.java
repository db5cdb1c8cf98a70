// Stand-in for the ToBid host's core registry: the built-in core, the downloaded ones, where they are kept.
package com.velrilio.sdk.host.internal;

import com.velrilio.sdk.release.ApplicationProvider;
import com.velrilio.sdk.release.CoreVersion;
import com.velrilio.sdk.release.SdkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CoreManager {
    public static final class CoreManagerHolder {
        public static final CoreManager INSTANCE = new CoreManager();

        public static CoreManager getInstance() {
            return INSTANCE;
        }
    }

    private final CoreVersion innerCore = new CoreVersion(SdkInfo.SdkInfoHolder.INSTANCE.getSdkVersion(), 1, "1.1.4", 0, "", 0);
    private final List<CoreVersion> cores = new ArrayList<>();
    public volatile long updateRequestedAt;
    public volatile int lastState;
    public volatile String lastPayload;
    public volatile int lastVersionCode;

    public static String join(List<String> items, String separator) {
        return String.join(separator, items);
    }

    public CoreVersion getInnerCore() {
        return innerCore;
    }

    /** The newest added core, else the built-in one. */
    public synchronized CoreVersion getCurrentCore() {
        CoreVersion current = innerCore;
        for (CoreVersion core : cores) {
            if (core.versionCode > current.versionCode) {
                current = core;
            }
        }
        return current;
    }

    public synchronized List<String> getCoreVersions() {
        List<String> versions = new ArrayList<>();
        versions.add(innerCore.version);
        for (CoreVersion core : cores) {
            versions.add(core.version);
        }
        return versions;
    }

    public synchronized boolean hasCore(String version) {
        for (CoreVersion core : cores) {
            if (core.version.equals(version)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void addCore(CoreVersion core) {
        if (!hasCore(core.version)) {
            cores.add(core);
        }
    }

    public void markUpdateRequested() {
        updateRequestedAt = System.currentTimeMillis();
    }

    public void handleUpdateResponse(int state, String payload, int versionCode) {
        lastState = state;
        lastPayload = payload;
        lastVersionCode = versionCode;
    }

    public String getCoreFileName(CoreVersion core) {
        return core.version + "_" + core.versionCode;
    }

    public File getCoreDir() {
        return dir("tobid_core");
    }

    public File getCoreInfoDir() {
        return dir("tobid_core_info");
    }

    private File dir(String name) {
        File dir = new File(ApplicationProvider.ApplicationProviderHolder.INSTANCE.application.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }
}
