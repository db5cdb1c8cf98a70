/*
 * Asynchronous file logger: log puts entries into a bounded queue, and one daemon worker thread
 * drains it, formats each entry and appends it to the current file. The worker rotates to a new
 * file when the size reaches maxFileSize and then trims the directory to maxFileCount. The worker
 * starts only once both init has supplied a context and logging is enabled, whichever comes
 * second. clearLogFiles sends a marker entry through the same queue, so deletion happens on the
 * worker in order with earlier writes. release disables logging, waits up to FLUSH_TIMEOUT_MS for
 * the worker to drain and exit, then discards leftovers.
 */
package com.velrilio.sdk.release;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 文件日志写入器（单例模式）
 */
public final class FileLogWriter {
    
    public static final String TAG = "LogCollector";
    
    // 默认配置
    public static final String LOG_DIR_NAME = "tobid_logs";
    public static final String FILE_PREFIX = "tobid_log_";
    public static final String FILE_SUFFIX = ".log";
    /**
     * 2 * 1024 * 1024 = 2097152 bytes before rotation.
     */
    public static final long DEFAULT_MAX_FILE_SIZE = 2 * 1024 * 1024; // 2MB
    public static final int DEFAULT_MAX_FILE_COUNT = 10;
    
    // 队列容量
    public static final int QUEUE_CAPACITY = 4096;
    
    // 释放时等待worker线程退出的最长时间（毫秒）
    public static final long FLUSH_TIMEOUT_MS = 3000L;
    
    // 单例持有者
    public static final class InstanceHolder {
        /**
         * Created on first access to the holder class through JVM class initialization, so no
         * locking is needed.
         */
        public static final FileLogWriter INSTANCE = new FileLogWriter();

        public static FileLogWriter getInstance() {
            return INSTANCE;
        }
    }
    
    public final LinkedBlockingQueue<LogEntry> queue = new LinkedBlockingQueue<>(QUEUE_CAPACITY);
    public final AtomicBoolean enabled = new AtomicBoolean(false);
    public final AtomicBoolean released = new AtomicBoolean(false);
    
    /**
     * A non-null value marks init as done and is required by startWorker and clearLogFiles.
     */
    public volatile Context context;
    public volatile File logDir;
    public volatile long maxFileSize = DEFAULT_MAX_FILE_SIZE;
    public volatile int maxFileCount = DEFAULT_MAX_FILE_COUNT;
    /**
     * Empty means getFilePrefix falls back to FILE_PREFIX.
     */
    public volatile String logFilePrefix = "";
    public volatile String logFileTag = "";
    
    public Thread workerThread;
    /**
     * Writer, size and counter fields are mutated by the worker thread through writeEntry and
     * openNewFile; currentFile is volatile so getCurrentFile can read it from other threads.
     */
    public BufferedWriter writer;
    public volatile File currentFile;
    public long currentFileSize = 0;
    public long errorCount = 0;
    public long droppedCount = 0;
    
    /**
     * SimpleDateFormat is not thread-safe; both formats are reached through drainQueue on the
     * worker thread.
     */
    public final SimpleDateFormat timestampFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    /**
     * Millisecond precision gives files opened within the same second distinct names.
     */
    public final SimpleDateFormat fileNameFormat = new SimpleDateFormat(
            "yyyyMMdd_HHmmss_SSS", Locale.getDefault());
    
    public FileLogWriter() {
    }
    
    /**
     * 获取单例实例
     */
    public static FileLogWriter getInstance() {
        return InstanceHolder.getInstance();
    }
    
    /**
     * 初始化记录器（仅首次有效调用生效）
     */
    public void init(Context appContext) {
        if (released.get()) {
            return;
        }
        
        // Keeping the application context avoids holding an Activity; a null argument or a null
        // application context leaves the writer uninitialised.
        final Context appCtx = appContext == null ? null : appContext.getApplicationContext();
        if (appCtx == null) {
            return;
        }
        
        // 确保只初始化一次
        if (this.context != null) {
            return;
        }
        
        synchronized (this) {
            // Rechecked under the lock so two racing init calls cannot both assign context.
            if (this.context != null) {
                return;
            }
            this.context = appCtx;
            // A directory already set by configure is kept; otherwise logs go to the app files
            // directory.
            if (this.logDir == null) {
                this.logDir = new File(appCtx.getFilesDir(), LOG_DIR_NAME);
            }
        }
        
        // 如果已启用，立即启动worker
        if (enabled.get()) {
            // Covers setEnabled(true) having been called before init, when startWorker bailed out
            // for lack of context.
            startWorker();
        }
    }
    
    /**
     * 设置启用状态
     */
    public void setEnabled(boolean enabled) {
        if (released.get()) {
            return;
        }
        
        // Disabling stops log from accepting entries but leaves the worker polling.
        this.enabled.set(enabled);
        if (enabled) {
            startWorker();
        }
    }
    
    /**
     * 获取当前最新的日志文件
     * @return 当前日志文件对象，如果尚未打开则返回null
     */
    public File getCurrentFile() {
        return currentFile;
    }
    
    /**
     * 获取日志目录
     * @return 日志目录对象，如果未初始化则返回null
     */
    public File getLogDir() {
        return logDir;
    }
    
    /**
     * 设置最大文件大小
     */
    public void setMaxFileSize(long maxFileSize) {
        // Non-positive sizes are ignored; a new size takes effect at the next rotation check.
        if (maxFileSize > 0) {
            this.maxFileSize = maxFileSize;
        }
    }
    
    /**
     * 设置最大文件个数
     */
    public void setMaxFileCount(int maxFileCount) {
        if (maxFileCount > 0) {
            this.maxFileCount = maxFileCount;
        }
    }
    
    /**
     * 检查是否启用
     */
    public boolean isEnabled() {
        return enabled.get();
    }

    /**
     * 配置参数
     */
    public void configure(File logDir, String logFilePrefix, String logFileTag) {
        if (released.get()) {
            return;
        }
        // Null arguments keep the previous values; a new directory or prefix applies only from the
        // next opened file.
        if (logDir != null) {
            this.logDir = logDir;
        }
        if (logFilePrefix != null) {
            this.logFilePrefix = logFilePrefix;
        }
        if (logFileTag != null) {
            this.logFileTag = logFileTag;
        }
    }
    
    
    /**
     * 记录日志（非阻塞）
     */
    public void log(int level, String tag, String message) {
        // Entries dropped here are not counted in droppedCount.
        if (!enabled.get() || message == null) {
            return;
        }
        
        if (tag == null) {
            tag = "";
        }
        
        // The timestamp is captured now, so written lines show call time, not write time.
        LogEntry entry = LogEntry.create(level, tag, message);
        if (!queue.offer(entry)) {
            // Several caller threads can hit a full queue, so the counter is updated under the
            // lock.
            synchronized (this) {
                droppedCount++;
            }
        }
    }
    
    /**
     * 请求删除日志文件（由worker线程异步执行）
     */
    public void clearLogFiles() {
        if (!released.get() && context != null) {
            // If the worker has not started yet, the marker waits in the queue until it does.
            queue.offer(LogEntry.createQuitMarker());
        }
    }
    
    /**
     * 释放资源（幂等）
     * 1. 禁用日志记录
     * 2. 等待worker线程退出（最多3秒）
     * 3. 清理队列中的剩余条目
     */
    public void release() {
        // The compare-and-set makes repeated calls return immediately.
        if (!released.compareAndSet(false, true)) {
            return; // 已经调用过了
        }
        
        // 1. 禁用日志记录
        enabled.set(false);
        
        // 2. 同步等待worker线程退出（最多3秒）
        Thread thread = workerThread;
        if (thread != null && thread.isAlive()) {
            try {
                // Bounded join: the worker exits only after finding the queue empty following a
                // poll timeout, so this can wait about a second past the last entry.
                thread.join(FLUSH_TIMEOUT_MS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still observe it.
                Thread.currentThread().interrupt();
            }
        }
        
        // 3. 清理队列中的剩余条目
        queue.clear();
    }
    
    /**
     * 启动worker线程
     */
    public final synchronized void startWorker() {
        if (released.get()) {
            return;
        }
        
        if (context == null) {
            return; // 未初始化，等待init后再启动
        }
        
        // Prevents a second worker from writing to the same files concurrently.
        if (workerThread != null && workerThread.isAlive()) {
            return; // 已经在运行
        }
        
        workerThread = new Thread(new LogWorker(this), "tobid-log-collector");
        // A daemon thread does not keep the process alive at exit.
        workerThread.setDaemon(true);
        workerThread.start();
    }
    
    /**
     * 供worker线程的Runnable调用
     */
    public static void runWorker(FileLogWriter writer) {
        writer.drainQueue();
    }
    
    /**
     * worker线程主循环
     */
    public final void drainQueue() {
        while (true) {
            LogEntry entry;
            try {
                // 1秒超时
                entry = queue.poll(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                entry = null;
            }
            
            if (entry != null) {
                if (entry.isQuitMarker()) {
                    // 收到清理标记，删除日志文件
                    deleteLogFiles();
                    continue;
                }

                // 写入文件
                writeEntry(entry);
                continue;
            }
            
            // 释放标志已设置且队列已空，退出
            if (released.get() && queue.isEmpty()) {
                closeWriter();
                return;
            }
        }
    }
    
    /**
     * 写入日志条目
     */
    public final void writeEntry(LogEntry entry) {
        BufferedWriter localWriter = getOrOpenWriter();
        if (localWriter == null) {
            errorCount++;
            return;
        }
        
        try {
            // Writing, then flushing each line keeps file.length() accurate for the rotation check
            // below.
            String line = formatEntry(entry);
            localWriter.write(line);
            localWriter.newLine();
            localWriter.flush();
            
            // 更新文件大小
            File file = currentFile;
            if (file != null) {
                currentFileSize = file.length();
            }
        } catch (IOException e) {
            errorCount++;
            // 写入失败，关闭当前writer，下次重试
            closeWriter();
            writer = null;
            currentFile = null;
            currentFileSize = 0;
        }
    }
    
    /**
     * 删除日志文件
     */
    public final void deleteLogFiles() {
        // The open writer is closed first so the current file can be deleted and the next entry
        // opens a new one.
        closeWriter();
        writer = null;
        currentFile = null;
        currentFileSize = 0;
        
        File dir = logDir;
        if (dir == null || !dir.exists()) {
            return;
        }
        
        // Only files returned by listLogFiles for the current prefix are deleted.
        File[] validFiles = listLogFiles(dir);
        if (validFiles != null) {
            for (File file : validFiles) {
                if (file != null) {
                    file.delete();
                }
            }
        }
    }
    
    /**
     * 获取或打开writer
     */
    public final BufferedWriter getOrOpenWriter() {
        // 检查是否需要切换文件
        if (writer == null || currentFileSize >= maxFileSize) {
            // The size is checked before writing, so a file can pass maxFileSize by one line; at
            // 2097152 a file holding 2097200 bytes triggers a new file on the next entry.
            return openNewFile();
        }
        return writer;
    }
    
    /**
     * 打开新文件
     */
    public final BufferedWriter openNewFile() {
        closeWriter();
        writer = null;
        currentFile = null;
        currentFileSize = 0;
        
        File dir = logDir;
        if (dir == null) {
            return null;
        }
        
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }
        
        // Names follow prefix + yyyyMMdd_HHmmss_SSS + optional "_tag" + ".log", e.g.
        // app_<timestamp>_main.log with prefix "app" and tag "main".
        File logFile = new File(dir, buildFileName());
        
        try {
            // Opened in append mode, so reopening an existing name continues it, and
            // currentFileSize starts from its existing length.
            writer = new BufferedWriter(new FileWriter(logFile, true));
            currentFile = logFile;
            currentFileSize = logFile.length();
        } catch (IOException e) {
            writer = null;
            currentFile = null;
            currentFileSize = 0;
        }
        
        // 清理旧文件
        trimOldFiles(dir);
        
        return writer;
    }
    
    /**
     * 构建文件名
     */
    public final String buildFileName() {
        String tag = logFileTag;
        StringBuilder sb = new StringBuilder();
        sb.append(getFilePrefix());
        sb.append(fileNameFormat.format(new Date()));
        if (!TextUtils.isEmpty(tag)) {
            sb.append('_');
            sb.append(tag);
        }
        sb.append(FILE_SUFFIX);
        return sb.toString();
    }
    
    /**
     * 清理超出最大个数的文件
     */
    public final void trimOldFiles(File dir) {
        File[] validFiles = listLogFiles(dir);
        
        if (validFiles == null || validFiles.length <= maxFileCount) {
            return;
        }
        
        // Sorted with LogFileComparator, then the files sorted first are removed.
        Arrays.sort(validFiles, new LogFileComparator(this));
        
        // 删除排序后排在前面的多余文件
        int toDelete = validFiles.length - maxFileCount;
        for (int i = 0; i < toDelete; i++) {
            if (validFiles[i] != null) {
                validFiles[i].delete();
            }
        }
    }
    
    /**
     * 关闭writer
     */
    public final void closeWriter() {
        // The field is not nulled here; callers that reopen set writer to null themselves.
        BufferedWriter w = writer;
        if (w != null) {
            try {
                w.flush();
                w.close();
            } catch (IOException e) {
                // 忽略关闭异常
            }
        }
    }
    
    /**
     * 格式化日志条目
     */
    public final String formatEntry(LogEntry entry) {
        String timestamp = timestampFormat.format(new Date(entry.timestamp));
        String levelName = levelToName(entry.level);
        String message = entry.message;
        
        // 48 extra chars leave room for the timestamp, level, brackets and a short tag.
        StringBuilder sb = new StringBuilder(message.length() + 48);
        // Produces "<timestamp> [I] [Tag] message" for a level-4 entry with tag "Tag".
        sb.append(timestamp)
                .append(" [")
                .append(levelName)
                .append("] [")
                .append(entry.tag)
                .append("] ")
                .append(message);
        
        return sb.toString();
    }
    
    /**
     * 将日志级别转换为名称
     */
    public static String levelToName(int level) {
        // The numbers are the android.util.Log priorities; any other value prints "?".
        switch (level) {
            case 2: return "V"; // VERBOSE
            case 3: return "D"; // DEBUG
            case 4: return "I"; // INFO
            case 5: return "W"; // WARN
            case 6: return "E"; // ERROR
            case 7: return "A"; // ASSERT
            default: return "?";
        }
    }
    
    /**
     * 获取文件前缀
     */
    public final String getFilePrefix() {
        String prefix = logFilePrefix;
        // An empty prefix gives "tobid_log_"; a custom prefix "app" gives "app_".
        if (TextUtils.isEmpty(prefix)) {
            return FILE_PREFIX;
        }
        return prefix + "_";
    }
    
    /**
     * 列出所有匹配的日志文件
     */
    public final File[] listLogFiles(File dir) {
        String prefix = getFilePrefix();
        return dir.listFiles(new LogFileFilter(this, prefix));
    }
    
    /**
     * 日志条目；quitMarker 为 true 时表示要求删除日志文件的标记条目
     */
    public static final class LogEntry {
        public final int level;
        public final String tag;
        public final String message;
        public final long timestamp;
        public final boolean quitMarker;
        
        public LogEntry(int level, String tag, String message, long timestamp, boolean quitMarker) {
            this.level = level;
            this.tag = tag;
            this.message = message;
            this.timestamp = timestamp;
            this.quitMarker = quitMarker;
        }
        
        public static LogEntry create(int level, String tag, String message) {
            return new LogEntry(level, tag, message, System.currentTimeMillis(), false);
        }
        
        /**
         * Marker entries have null tag and message, and drainQueue handles them before
         * formatEntry, which would otherwise dereference the message.
         */
        public static LogEntry createQuitMarker() {
            return new LogEntry(0, null, null, System.currentTimeMillis(), true);
        }
        
        public boolean isQuitMarker() {
            return quitMarker;
        }
    }
}
