package com.wh.yuyabo;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.brivelix.yuehome.wechat.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Test support: what a device gives the program that Robolectric doesn't: the manifest's providers (WorkManager's
 * start through androidx.startup) and a connected network (the host's default one has no internet capability).
 */
public final class DeviceHost {
    private DeviceHost() {
    }

    public static void prepare() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.wh.yuyabo.androidx-startup");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    /**
     * Tells the network callbacks the program registered of the connected network: a device does so when a
     * default-network callback is registered; Robolectric when the default network turns active.
     */
    public static void announceNetwork() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkCallbacksEnabled(true);
        shadowOf(connectivity).setDefaultNetworkActive(true);
    }

    /**
     * The WeChat app, installed as on a device that has it: signed with the certificate the WeChat SDK checks, new
     * enough for mini programs, with its launcher page. The program's WeChat start stage registers with it.
     */
    public static void installWechat() throws ReflectiveOperationException {
        java.lang.reflect.Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(wechat);
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, main);
    }

    /**
     * WeChat answers the auth request the program sent it (SendAuth, which starts WeChat's entry page) with [code] for
     * the request's state, handed to the program's WeChat entry page as the SDK hands it (onResp). Gives the request.
     */
    public static SendAuth.Req answerWechatAuth(String code) throws InterruptedException {
        Intent sent = null;
        for (int i = 0; i < 100 && (sent == null || !"com.tencent.mm".equals(sent.getComponent().getPackageName())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        SendAuth.Req request = new SendAuth.Req(sent.getExtras());
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = code;
        answer.state = request.state;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer);
        return request;
    }
}
