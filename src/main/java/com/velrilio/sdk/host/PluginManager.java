/*
 * Loads plugin APKs into the process and keeps a registry of the loaded ones for lookup. init
 * schedules initDefaultPlugin as the task and completeInit as its follow-up, which reports the
 * "core" entry to the caller, or TBError.ERROR_TOBID_INIT when it is absent. loadPlugin picks a
 * loader by package type: type 0 gets a class loader plus an AssetManager and PluginResources, and
 * type 1 gets only a class loader. Both types extract native libraries for the chosen ABI,
 * initialize the plugin, store it under its key and notify listeners. The registry and the
 * listener list are the single instance's shared state and are held in concurrent collections.
 */
package com.velrilio.sdk.host;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.TBError;
import com.velrilio.sdk.common.function.Result;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.scheduler.SchedulerFactory;
import com.velrilio.sdk.common.util.ReflectionUtil;
import com.velrilio.sdk.host.internal.CrashHandler;
import com.velrilio.sdk.host.internal.PluginRepository;
import com.velrilio.sdk.host.internal.PluginUpdater;
import com.velrilio.sdk.release.AdapterPlugin;
import com.velrilio.sdk.release.CorePlugin;
import com.velrilio.sdk.release.PluginClassLoader;
import com.velrilio.sdk.release.PluginPackage;
import com.velrilio.sdk.release.PluginResources;
import com.velrilio.sdk.release.VersionRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 插件管理器（单例）。
 * <p>
 * 职责：
 * <ul>
 *   <li>维护插件注册表 {@link #plugins}，key 为 {@code "core"} 或适配器类型的字符串。</li>
 *   <li>加载本地插件 APK，创建 {@link PluginClassLoader}（类型 0 还会创建资源）并初始化后登记。</li>
 *   <li>维护生命周期监听器列表，{@link PluginLifecycleListener} 中的回调事件常量为 {@code EVENT_*}（0-7）。</li>
 *   <li>对外提供：{@link #getCore()}、{@link #getPlugin(String)}、{@link #getAdapter(int)}、{@link #addListener(PluginLifecycleListener)}。</li>
 * </ul>
 */
public class PluginManager {

    /** 插件生命周期事件：挂起。 */
    public static final int EVENT_PENDING = 0;

    /** 插件生命周期事件：下载开始。 */
    public static final int EVENT_DOWNLOAD_START = 1;

    /** 插件生命周期事件：下载中（进度）。 */
    public static final int EVENT_DOWNLOADING = 2;

    /** 插件生命周期事件：下载完成。 */
    public static final int EVENT_DOWNLOAD_SUCCESS = 3;

    /** 插件生命周期事件：下载失败。 */
    public static final int EVENT_DOWNLOAD_FAIL = 4;

    /** 插件生命周期事件：安装开始。 */
    public static final int EVENT_INSTALL_START = 5;

    /** 插件生命周期事件：安装完成。 */
    public static final int EVENT_INSTALL_SUCCESS = 6;

    /** 插件生命周期事件：安装/加载失败。 */
    public static final int EVENT_INSTALL_FAIL = 7;

    /**
     * Walks Build.SUPPORTED_ABIS in the device's order and returns the first of the two ARM ABIs;
     * e.g. {x86_64, armeabi-v7a, armeabi} yields armeabi-v7a. A device that lists neither, such as
     * x86_64 only, still gets arm64-v8a, and extraction then finds no matching entries.
     */
    public final String getSupportedAbi() {
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        // 按设备 ABI 顺序取第一个 arm64-v8a 或 armeabi-v7a
        if (supportedAbis != null) {
            for (String abi : supportedAbis) {
                if ("arm64-v8a".equals(abi) || "armeabi-v7a".equals(abi)) {
                    return abi;
                }
            }
        }
        return "arm64-v8a"; // 默认
    }

    /**
     * 插件生命周期监听器。
     */
    public interface PluginLifecycleListener {
        /** 插件挂起。@param pluginName 插件名。 */
        void onPending(String pluginName);
        /** 插件下载开始。@param pluginName 插件名。 */
        void onDownloadStart(String pluginName);
        /** 插件下载中。 */
        void onDownloading(String pluginName, long current, long total);
        /** 下载完成。 */
        void onDownloadSuccess(String pluginName);
        /** 下载失败。 */
        void onDownloadFail(String pluginName);
        /** 安装开始。 */
        void onInstallStart(String pluginName);
        /** 安装完成。 */
        void onInstallSuccess(String pluginName);
        /** 安装失败。 */
        void onInstallFail(String pluginName);
    }

    /**
     * Registry keyed by each plugin's key: getCore reads "core" and getAdapter reads the decimal
     * string of an adapter type. A later load with the same key replaces the earlier entry.
     */
    public final Map<String, IPlugin> plugins = new ConcurrentHashMap<>();

    /**
     * Copy-on-write, so notifyListeners can iterate while addListener appends without a
     * ConcurrentModificationException.
     */
    public List<PluginLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public PluginManager() {
    }

    public static final class SingletonHolder {
        public static final PluginManager INSTANCE = new PluginManager();

        public static PluginManager getInstance() {
            return INSTANCE;
        }
    }

    public static PluginManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 初始化插件。<br>
     * 在后台加载默认插件，完成后在回调中返回核心插件。
     *
     * @param context    宿主 context
     * @param callback   初始化结果回调，可为 {@code null}
     */
    public void init(final Context context, final Result<ICore, WindMillError> callback) {

         // The scheduler is initialized with null on every init call; the first lambda does the
         // loading and the second delivers the result through completeInit.
         SchedulerFactory.getScheduler().init(null);
         SchedulerFactory.getScheduler().execute(() -> {
             PluginManager.this.initDefaultPlugin(context);
         }, () -> {
             PluginManager.this.completeInit(context, callback);
         });

    }

    public final void completeInit(final Context context, final Result<ICore, WindMillError> callback) {
        IPlugin core = getCore();
        // The version is recorded only when a core exists; callback may be null, and it is then
        // skipped on both branches.
        if (core != null) {
            LogFactory.getLogger().i("Athena", () -> PluginManager.successMessage(core));
            VersionRecorder.VersionRecorderHolder.getInstance().recordVersion(context, core.getVersion());
            if (callback != null) {
                callback.onSuccess((ICore) core);
            }
        } else {
            LogFactory.getLogger().e("Athena", () -> PluginManager.getCoreNotFoundMessage());
            if (callback != null) {
                callback.onFail(TBError.ERROR_TOBID_INIT);
            }
        }
    }

    private static String getCoreNotFoundMessage() {
        return "Athena:init; onFail: core not found";
    }

    private static String successMessage(IPlugin core) {
        return "Athena:init; onSuccess: " + core;
    }

    /**
     * 获取核心插件。
     *
     * @return 核心插件，未加载返回 {@code null}
     */
    public ICore getCore() {
        // Returns null when nothing is stored under "core"; a value stored under that key must
        // implement ICore, or the cast throws ClassCastException.
        if (plugins.containsKey("core")) {
            return (ICore) plugins.get("core");
        }
        return null;
    }

    /**
     * 按名称获取插件。
     *
     * @param pluginName 插件名称
     * @return 插件实例，未找到返回 {@code null}
     */
    public IPlugin getPlugin(String pluginName) {
        return plugins.get(pluginName);
    }

    /**
     * 按类型获取广告适配器。
     *
     * @param tapType 适配器类型
     * @return 适配器实例，未加载返回 {@code null}
     */
    public IAdapter getAdapter(int tapType) {
        // The int type is looked up as its decimal string (e.g. 5 becomes "5"), and the stored
        // entry must implement IAdapter.
        if (plugins.containsKey(String.valueOf(tapType))) {
            return (IAdapter) plugins.get(String.valueOf(tapType));
        }
        return null;
    }

    /**
     * 添加生命周期监听器。
     */
    public void addListener(PluginLifecycleListener listener) {
        // Plugins installed before this call would otherwise never reach the new listener, so each
        // registered plugin is replayed as an install success, in the map's unspecified iteration
        // order.
        listeners.add(listener);
        // 新增监听器时，对已经装载的插件补发一次安装成功通知。
        if (!plugins.isEmpty()) {
            for (IPlugin plugin : plugins.values()) {
                listener.onInstallSuccess(plugin.getName());
            }
        }
    }

    /**
     * Maps an EVENT_* code to the matching method for each listener, and codes outside 0-7 are
     * ignored. Only EVENT_PENDING accepts a null plugin, reporting an empty name; every other
     * event needs a non-null plugin. Downloading always reports 0 of 0.
     */
    public final void notifyListeners(IPlugin plugin, int event) {
        for (PluginLifecycleListener listener : listeners) {
            switch (event) {
                case EVENT_PENDING:
                    listener.onPending(plugin == null ? "" : plugin.getName());
                    break;
                case EVENT_DOWNLOAD_START:
                    listener.onDownloadStart(plugin.getName());
                    break;
                case EVENT_DOWNLOADING:
                    listener.onDownloading(plugin.getName(), 0, 0);
                    break;
                case EVENT_DOWNLOAD_SUCCESS:
                    listener.onDownloadSuccess(plugin.getName());
                    break;
                case EVENT_DOWNLOAD_FAIL:
                    listener.onDownloadFail(plugin.getName());
                    break;
                case EVENT_INSTALL_START:
                    listener.onInstallStart(plugin.getName());
                    break;
                case EVENT_INSTALL_SUCCESS:
                    listener.onInstallSuccess(plugin.getName());
                    break;
                case EVENT_INSTALL_FAIL:
                    listener.onInstallFail(plugin.getName());
                    break;
            }
        }
    }

    public final void initDefaultPlugin(Context context) {
            // The repository is initialized first because getDefaultPackage here, and getPluginDir
            // and getPluginFileName in loadPlugin, read from it.
            PluginRepository.PluginRepositoryHolder.getInstance().init(context);

            // 加载默认插件
            PluginPackage defaultPackage = PluginRepository.PluginRepositoryHolder.INSTANCE.getDefaultPackage();
            // With no default package nothing is loaded, and completeInit then reports the missing
            // core.
            if (defaultPackage != null) {
                boolean success = loadPlugin(context, defaultPackage);
                LogFactory.getLogger().i("Athena", () -> PluginManager.createPluginMessage(success));
            }

            // This runs whether or not the default load succeeded.
            PluginUpdater.PluginUpdaterHolder.getInstance().scheduleRetry();
    }

    private static String createPluginMessage(boolean success) {
        return "Athena:init; createPlugin: " + success;
    }

    public final boolean loadPlugin(Context context, PluginPackage packageInfo) {
        File pluginFile = new File(PluginRepository.PluginRepositoryHolder.getInstance().getPluginDir(),
                PluginRepository.PluginRepositoryHolder.INSTANCE.getPluginFileName(packageInfo));
        // The crash stage is written before any loading work, with this file and version, so the
        // record names the plugin being loaded while loading is in progress.
        CrashHandler.CrashHandlerHolder.getInstance().setRecord(new CrashHandler.CrashRecord(CrashHandler.Stage.LOAD_PLUGIN, pluginFile, packageInfo.version));
        // type is an Integer that is unboxed here; types other than 0 and 1 return false without
        // touching the file.
        if (packageInfo.type.intValue() == 0) {
            return loadTlp(context, packageInfo, pluginFile);
        } else if (packageInfo.type.intValue() == 1) {
            return loadTap(context, packageInfo, pluginFile);
        }
        return false;
    }

    // ========== 类型 0：带资源加载 ==========

    private boolean loadTlp(Context context, PluginPackage packageInfo, File pluginFile) {
        try {
            // Android 14 and later refuse to load dex code from a writable file; the boolean
            // result of this call is not checked.
            pluginFile.setReadOnly();

            PackageInfo archiveInfo = context.getPackageManager()
                    .getPackageArchiveInfo(pluginFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES
                            | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES
                            | PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA
                            | PackageManager.GET_PERMISSIONS);
            // A null archive info is only logged, and it is passed on to CorePlugin as null.
            if (archiveInfo == null) {
                LogFactory.getLogger().w("Athena", () -> "PluginManager:loadDefault; warning: packageInfo is null: "
                        + packageInfo.name + "; " + packageInfo.description + "; " + pluginFile.getAbsolutePath());
            }

            // The class loader step also extracts native libraries. createAssetManager can return
            // null, and that value goes to createResources and CorePlugin unchanged.
            PluginClassLoader classLoader = createPluginClassLoader(pluginFile, context.getClassLoader());
            AssetManager assetManager = createAssetManager(context, pluginFile.getPath());
            Resources resources = createResources(assetManager, context.getResources());

            CorePlugin plugin = new CorePlugin(packageInfo.name, packageInfo.version,
                    packageInfo.description, pluginFile.getAbsolutePath(), classLoader,
                    assetManager, (PluginResources) resources, archiveInfo);
            // Any Throwable from this step or an earlier one leaves the plugin out of the registry
            // and yields false; only a plugin that finished initialize is stored and announced.
            plugin.initialize();
            plugins.put(plugin.key, plugin);
            notifyListeners(plugin, EVENT_INSTALL_SUCCESS);
            return true;

        } catch (Throwable e) {
            LogFactory.getLogger().e("Athena", () -> PluginManager.createPluginErrorMessage(e));
        }
        return false;
    }

    private static String createPluginErrorMessage(Throwable e) {
        return "Athena:init; createPlugin error: " + e.getMessage();
    }

    // ========== 类型 1：仅 ClassLoader 加载 ==========

    private boolean loadTap(Context context, PluginPackage packageInfo, File pluginFile) {
        try {
            // Type 1 skips the read-only step, the archive metadata and the resources, so the
            // plugin gets only code and native libraries.
            PluginClassLoader classLoader = createPluginClassLoader(
                    pluginFile, context.getClassLoader());

            AdapterPlugin plugin = new AdapterPlugin(packageInfo.name,
                    packageInfo.version, packageInfo.description,
                    pluginFile.getAbsolutePath(), classLoader);
            plugin.initialize();
            plugins.put(plugin.key, plugin);
            notifyListeners(plugin, EVENT_INSTALL_SUCCESS);
            return true;

        } catch (Throwable e) {
            LogFactory.getLogger().e("Athena", () -> PluginManager.describePluginCreateFailure(e));
        }
        return false;
    }

    private static String describePluginCreateFailure(Throwable e) {
        return "Athena:init; createPlugin error: " + e.getMessage();
    }

    // ========== 通用工具 ==========

    public final PluginClassLoader createPluginClassLoader(File pluginFile,
                                              ClassLoader parent) {
        // Each APK gets its own directory under the repository's opt dir, named from the APK file
        // name; mkdirs leaves an existing directory in place.
        File optDir = new File(PluginRepository.PluginRepositoryHolder.getInstance().getOptDir(),
                PluginRepository.PluginRepositoryHolder.getInstance()
                .getOptDirName(pluginFile.getName()));
        optDir.mkdirs();

        // 解压 native 库供 ClassLoader 的 nativeLibraryPath 使用
        String nativeLibDir = extractNativeLibraries(pluginFile, optDir);

        // nativeLibDir may be null when the APK has no libraries for the chosen ABI or extraction
        // failed; the loader is built either way.
        return new PluginClassLoader(pluginFile.getAbsolutePath(), optDir, nativeLibDir, parent);
    }

    /**
     * 从插件 APK 解压 native .so 库。
     * 解压到 optimizedDirectory/lib/ 供 ClassLoader 的 native 搜索路径使用。
     *
     * @param pluginFile APK 文件
     * @param optDir     解压到的目录
     * @return native 库所在的目录路径（即 optDir/lib），没有目标 ABI 的 .so 或解压失败返回 null
     */
    public final String extractNativeLibraries(File pluginFile, File optDir) {
        String abi = getSupportedAbi();
        File libDir = new File(optDir, "lib");

        try (ZipFile zF = new ZipFile(pluginFile)) {
            Enumeration<? extends ZipEntry> entries = zF.entries();
            boolean hasLibs = false;
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                // With abi arm64-v8a, lib/arm64-v8a/libx.so passes and lib/armeabi-v7a/libx.so is
                // skipped; a nested lib/arm64-v8a/sub/libx.so also passes and is flattened to
                // libx.so by the substring below.
                if (entry.isDirectory() || !name.startsWith("lib/" + abi + "/")) {
                    continue; // 只处理目标 ABI 的 .so
                }
                if (!name.endsWith(".so")) continue;

                String soName = name.substring(name.lastIndexOf('/') + 1);
                File soFile = new File(libDir, soName);
                // An existing file is taken as complete because files appear under their final
                // name only after the rename below.
                if (soFile.exists()) { // 复用已解压的 .so
                    hasLibs = true;
                    continue;
                }

                libDir.mkdirs();
                // Writing to a .tmp name and then renaming keeps a half-written library from ever
                // sitting under the final name, e.g. when the copy stops partway.
                File tmpFile = new File(libDir, soName + ".tmp");
                try (InputStream is = zF.getInputStream(entry);
                     FileOutputStream os = new FileOutputStream(tmpFile)) {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                    }
                    hasLibs = true;
                    LogFactory.getLogger().i("Athena", () -> "PluginManager: extracted so: "
                            + soName);
                }
                // A failed rename becomes an IOException, so the whole call returns null even if
                // other libraries were already extracted.
                if (!tmpFile.renameTo(soFile)) {
                    throw new IOException("rename failed: " + soName);
                }
            }
            // hasLibs covers both reused and newly written files; an APK with no matching .so
            // returns null.
            return hasLibs ? libDir.getAbsolutePath() : null;
        } catch (Throwable e) {
            // Any failure, including an unreadable zip, is logged and becomes null instead of
            // failing the plugin load.
            LogFactory.getLogger().e("Athena", () -> PluginManager.describeExtractFailure(e));
            return null;
        }
    }

    private static String describeExtractFailure(Throwable e) {
        return "PluginManager: extractNativeLibraries failed: " + e.getMessage();
    }

    public final AssetManager createAssetManager(Context context, String dexPath) {
        AssetManager assetManager = null;
        try {
            // The new AssetManager starts empty: the host base APK, then each split APK, then the
            // plugin path are added, so one instance resolves both host and plugin resources.
            assetManager = AssetManager.class.newInstance();
            ReflectionUtil.invokeMethod(assetManager, "addAssetPath",
                    context.getApplicationInfo().sourceDir);
            // 将所有 split APK 路径也加入 AssetManager
            String[] splitSourceDirs = context.getApplicationInfo().splitSourceDirs;
            if (splitSourceDirs != null) {
                for (String dir : splitSourceDirs) {
                    ReflectionUtil.invokeMethod(assetManager, "addAssetPath", dir);
                }
            }
            ReflectionUtil.invokeMethod(assetManager, "addAssetPath", dexPath);
            return assetManager;
        } catch (IllegalAccessException e) {
            if (LogFactory.getDebugger().isDebug()) e.printStackTrace();
        } catch (InstantiationException e) {
            if (LogFactory.getDebugger().isDebug()) e.printStackTrace();
        }
        return null;
    }

    public final Resources createResources(AssetManager assetManager,
                                              Resources hostResources) {
        // The result is a PluginResources, which is why loadTlp can cast it back to that type for
        // CorePlugin.
        return new PluginResources(assetManager, hostResources);
    }
}
