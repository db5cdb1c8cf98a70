/*
 * Sets itself up as the process-wide default handler for uncaught exceptions when the singleton is
 * first built, and keeps the handler that was there before so crashes still reach it. Loading code
 * records its current step and the file it is working on through startInit and setRecord. When a
 * crash's stack trace touches the SDK's root package and that step is not INIT_DONE, the recorded
 * file is deleted and its detail string is saved as the disabled version. The crash is then passed
 * on.
 */
package com.velrilio.sdk.host.internal;

import android.os.Process;
import android.text.TextUtils;

import java.io.File;

/**
 * 拦截 SDK 导致的崩溃，隔离崩溃的版本和文件。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Captured before this object replaces it. A null value means no handler was set, and crashes
     * then kill the process directly.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public String rootPackage;

    /**
     * Volatile because loading code writes it while any crashing thread may read it.
     * deleteCurrentFile copies it to a local so that it checks and uses one record.
     */
    public volatile CrashRecord currentRecord;

    public CrashHandler() {
        // The previous default must be read before this object is installed. Otherwise
        // defaultHandler would point back at this handler and forwarding would loop.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        initRootPackage();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static CrashHandler getInstance() {
        return CrashHandlerHolder.getInstance();
    }

    public static final class CrashHandlerHolder {
        /**
         * Built on first access to the holder class, so the handler is installed only when
         * getInstance is first called.
         */
        public static final CrashHandler INSTANCE = new CrashHandler();

        public static CrashHandler getInstance() {
            return INSTANCE;
        }
    }

    public final void initRootPackage() {
        // Keeps the class name up to its third dot, which is the first three package segments.
        rootPackage = truncateAtNthSeparator(this.getClass().getName(), '.', 3);
    }

    /**
     * Returns the text before the n-th occurrence of ch. The input comes back unchanged when it is
     * null or empty, when n is not positive, or when ch occurs fewer than n times. Example:
     * ("x.y.z.w", '.', 3) finds dots at indices 1, 3 and 5 and returns "x.y.z".
     */
    public final String truncateAtNthSeparator(String str, char ch, int n) {
        if (null == str || str.isEmpty() || n <= 0) {
            return str;
        }

        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == ch) {
                count++;
                if (count == n) {
                    return str.substring(0, i);
                }
            }
        }

        return str;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Only SDK crashes remove the current file, but every crash is still forwarded below.
        if (isFromSdk(throwable)) {
            deleteCurrentFile();
        }

        if (null != defaultHandler) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Matches by substring, so any frame whose class name contains the root package counts. Only
     * the top throwable's own frames are checked, not those of its causes.
     */
    public final boolean isFromSdk(Throwable throwable) {
        if (null == rootPackage || rootPackage.isEmpty()) {
            return false;
        }

        for (StackTraceElement element : throwable.getStackTrace()) {
            if (element.getClassName().contains(rootPackage)) {
                return true;
            }
        }

        return false;
    }

    public void startInit() {
        // No file is attached at this step, so a crash here deletes nothing.
        currentRecord = new CrashRecord(Stage.START_INIT, null, null);
    }

    public final void deleteCurrentFile() {
        CrashRecord record = currentRecord;
        // INIT_DONE means loading finished, so later crashes leave the file in place.
        if (null != record
                && record.stage != Stage.INIT_DONE
                && null != record.file) {
            // PluginUpdater compares this stored detail with update replies and refuses that same
            // version later.
            if (!TextUtils.isEmpty(record.detail))
                PluginUpdater.PluginUpdaterHolder.getInstance().saveDisableVersion(record.detail);
            if (!record.file.delete()) {
                // 兜底逻辑
                record.file.setWritable(true);
                record.file.delete();
            }
        }
    }

    public void setRecord(CrashRecord currentRecord) {
        this.currentRecord = currentRecord;
    }

    public static final class CrashRecord {
        public final Stage stage;
        public final File file;
        public final String detail;

        public CrashRecord(Stage stage, File file, String detail) {
            this.stage = stage;
            this.file = file;
            this.detail = detail;
        }

        @Override
        public String toString() {
            return stageName() + "; " + (null == file ? "" : file);
        }

        /**
         * INIT_DONE has no case here and maps to "unknown".
         */
        public final String stageName() {
            switch (stage) {
                case START_INIT:
                    return "start_init";

                case READ_DEFAULT:
                    return "read_default";

                case READ_HISTORY:
                    return "read_history";

                case READ_PB:
                    return "read_pb";

                case LOAD_PLUGIN:
                    return "load_plugin";

                default:
                    return "unknown";
            }
        }
    }


    public enum Stage {
        START_INIT, READ_DEFAULT, READ_HISTORY, READ_PB, LOAD_PLUGIN, INIT_DONE
    }

}
