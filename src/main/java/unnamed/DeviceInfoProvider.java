package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.Objects;

import org.json.JSONArray;

/**
 * One class serving several interfaces. kind selects the behavior inside each method, and any kind
 * without its own case label takes the default branch.
 */
public final class DeviceInfoProvider implements ModelLoaderProvider, ResourceInflater, IdProvider, AddressProvider, com.bumptech.glide.util.GlideSuppliers.GlideSupplier {
    public final int kind;
    public final Context context;

    /**
     * kind 12 matches no case label, so every switch takes its default branch for this instance.
     * Only the application context is kept.
     */
    public DeviceInfoProvider(Application application) {
        this.kind = 12;
        application.getClass();
        Context applicationContext = application.getApplicationContext();
        applicationContext.getClass();
        this.context = applicationContext;
    }

    /**
     * context may be null here; the OAID methods check for that, but the other methods do not.
     */
    public DeviceInfoProvider(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // unnamed.AddressProvider
    public String getHostAddress() {
        int i = this.kind;
        Context context = this.context;
        String result = null;
        switch (i) {
            // Returns null without phone-state permission, an empty string when there is no
            // telephony service, and null if the read throws.
            case 8:
                if (!JsonValues.canReadPhoneState(context)) {
                    return null;
                }
                ((Logger3) Logger3.getInstance()).logTagged(0, DeviceMetaLog.TAGS, "[DeviceMeta&READ_PHONE_STATE] Try to get device id.", new Object[0]);
                try {
                    TelephonyManager systemService = (TelephonyManager) context.getSystemService("phone");
                    if (systemService != null) {
                        result = systemService.getDeviceId();
                    } else {
                        result = "";
                    }
                } catch (Throwable th) {
                    Logger3.getInstance().error(DeviceMetaLog.TAGS, "Get device id failed", th);
                }
                return result;
            default:
                // Per-slot IMEI and MEID reads need API 26. Below that, or without phone-state
                // permission, this returns null.
                if (Build.VERSION.SDK_INT < 26 || !JsonValues.canReadPhoneState(context)) {
                    return null;
                }
                ((Logger3) Logger3.getInstance()).logTagged(0, DeviceMetaLog.TAGS, "[DeviceMeta&READ_PHONE_STATE] Try to get imei and meid info", new Object[0]);
                // With zero active subscriptions the loop never runs, and the result is the string
                // "[]".
                int activeSubscriptionInfoCount = SubscriptionManager.from(context).getActiveSubscriptionInfoCount();
                JSONArray jsonArray = new JSONArray();
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                // One meid and one imei entry per active subscription slot
                for (int slot = 0; slot < activeSubscriptionInfoCount; slot++) {
                    // A failing read skips only that entry, so a slot can have an imei entry
                    // without a meid entry.
                    try {
                        jsonArray.put(JsonValues.slotEntry(slot, telephonyManager == null ? "" : telephonyManager.getMeid(slot), "meid"));
                    } catch (Throwable ignored) {
                    }
                    try {
                        jsonArray.put(JsonValues.slotEntry(slot, telephonyManager == null ? "" : telephonyManager.getImei(slot), "imei"));
                    } catch (Throwable ignored) {
                    }
                }
                return jsonArray.toString();
        }
    }

    @Override
    public Class getJavaType() {
        return Drawable.class;
    }

    @Override // unnamed.ResourceInflater
    public void writeValue(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    @Override // unnamed.IdProvider
    public void requestIds(IdCallback callback) {
        int i = this.kind;
        Context context = this.context;
        // For each vendor case, a null context returns without ever invoking the callback.
        switch (i) {
            case 1:
                if (context != null) {
                    Intent intent = new Intent("android.service.action.msa");
                    intent.setPackage("com.android.creator");
                    OaidServiceConnection.bindAndAcquire(context, intent, callback, new CreatorOaidCaller());
                    return;
                }
                return;
            case 2:
                if (context != null) {
                    Intent gmsIntent = new Intent("com.google.android.gms.ads.identifier.service.START");
                    gmsIntent.setPackage("com.google.android.gms");
                    OaidServiceConnection.bindAndAcquire(context, gmsIntent, callback, new GmsOaidCaller());
                    return;
                }
                return;
            case 3:
                if (context != null) {
                    OaidServiceConnection.bindAndAcquire(context, CommonHelpers.createComponentIntent("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService"), callback, new ZuiOaidCaller());
                    return;
                }
                return;
            case 6:
                if (context != null) {
                    try {
                        Intent startIntent = new Intent("com.bun.msa.action.start.service");
                        startIntent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaKlService");
                        startIntent.putExtra("com.bun.msa.param.pkgname", context.getPackageName());
                        // The start intent is sent first, through startForegroundService from API
                        // 26 on. Any failure there is ignored, and binding still proceeds.
                        if (Build.VERSION.SDK_INT < 26) {
                            context.startService(startIntent);
                        } else {
                            AndroidApiHelper.startForegroundService(context, startIntent);
                        }
                    } catch (Exception ignored) {
                    }
                    Intent bindIntent = new Intent("com.bun.msa.action.bindto.service");
                    bindIntent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService");
                    bindIntent.putExtra("com.bun.msa.param.pkgname", context.getPackageName());
                    OaidServiceConnection.bindAndAcquire(context, bindIntent, callback, new MsaOaidCaller());
                    return;
                }
                return;
            default:
                if (context != null) {
                    try {
                        // Reads the value column of the first row. A null cursor, an empty value
                        // or any query error ends in deliverFailure.
                        Cursor query = context.getContentResolver().query(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null, null, null, null);
                        try {
                            Objects.requireNonNull(query);
                            query.moveToFirst();
                            String string = query.getString(query.getColumnIndex("value"));
                            if (string == null || string.length() == 0) {
                                throw new ExceptionWrapper("OAID query failed");
                            }
                            callback.onIdReceived(string);
                        } catch (Throwable th) {
                            if (query != null) {
                                try {
                                    query.close();
                                } catch (Throwable closeError) {
                                    th.addSuppressed(closeError);
                                }
                            }
                            throw th;
                        }
                        query.close();
                        return;
                    } catch (Exception e) {
                        callback.onError(e);
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override // unnamed.IdProvider
    public boolean isSupported() {
        int i = this.kind;
        Context context = this.context;
        boolean z = false;
        // Each vendor case reports support only when its package is installed. Any lookup
        // exception, including package-not-found, counts as unsupported.
        switch (i) {
            case 1:
                if (context == null) {
                    return false;
                }
                try {
                    if (context.getPackageManager().getPackageInfo("com.android.creator", 0) != null) {
                        z = true;
                    }
                } catch (Exception ignored) {
                }
                return z;
            case 2:
                if (context == null) {
                    return false;
                }
                try {
                    if (context.getPackageManager().getPackageInfo("com.android.vending", 0) != null) {
                        z = true;
                    }
                } catch (Exception ignored) {
                }
                return z;
            case 3:
                if (context == null) {
                    return false;
                }
                try {
                    if (context.getPackageManager().getPackageInfo("com.zui.deviceidservice", 0) != null) {
                        z = true;
                    }
                } catch (Exception ignored) {
                }
                return z;
            case 6:
                if (context == null) {
                    return false;
                }
                try {
                    if (context.getPackageManager().getPackageInfo("com.mdid.msa", 0) != null) {
                        z = true;
                    }
                } catch (Exception ignored) {
                }
                return z;
            default:
                // Default kinds need API 28 and the property set to "1". The fallback "0" covers
                // an unset property.
                if (Build.VERSION.SDK_INT >= 28) {
                    return SystemUtils.getSystemProperty("persist.sys.identifierid.supported", "0").equals("1");
                }
                return false;
        }
    }

    @Override // unnamed.ResourceInflater
    public Object loadDrawable(Resources resources, int i, Resources.Theme themeResource) {
        Context context = this.context;
        return ObjectUtils.resolveDrawable(context, context, i, themeResource);
    }

    @Override
    public Object get() {
        // getSystemService returns null when the platform does not provide this service.
        return (ConnectivityManager) context.getSystemService("connectivity");
    }

    @Override // unnamed.ModelLoaderProvider
    public ModelLoader createLoader(ModelLoaderRegistry registry) {
        int i = this.kind;
        Context context = this.context;
        // Kind 0 passes this provider to the loader. Kinds 4 and 5 build a resource loader with
        // mode 0 or 2. Every other kind uses the registry's Integer to AssetFileDescriptor
        // loaders.
        switch (i) {
            case 0:
                return new ContextModelLoader(context, this);
            case 4:
                return new ContextResourceLoader(context, 0);
            case 5:
                return new ContextResourceLoader(context, 2);
            default:
                return new ContextModelLoader(context, registry.build(Integer.class, AssetFileDescriptor.class));
        }
    }
}
