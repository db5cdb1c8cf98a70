/*
 * One mutable object serves two roles. As an OAID provider, asInterface wraps a binder, and
 * fetchOaid treats payload as a Context. It takes the SHA1 hex digest of the app's first signing
 * certificate and sends the package name, that digest and "OUID" over the binder to read back an
 * ID string. As a metric, payload holds an API name, which fromJson writes together with apiTime.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class OnePlusOaid implements OaidProvider, JsonSerializable {
    /**
     * Holds a time in milliseconds: fetchOaid logs the time elapsed since it, and fromJson writes
     * it as api_time.
     */
    public long apiTime;
    /**
     * Cast to Context in fetchOaid but to String in fromJson and getItems, so each instance must
     * be set up for one role only.
     */
    public Object payload;

    @Override
    public Object fetchOaid(Object service) throws RemoteException {
        Signature[] signatureArray;
        Context context = (Context) this.payload;
        OpenIdInterface openIdInterface = (OpenIdInterface) service;
        String result = null;
        // sign starts as null and stays null on every failure path; a null or empty sign skips the
        // binder call and makes the method return null.
        String sign = result;
        if (openIdInterface != null) {
            try {
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, context.getPackageName(), 64);
                if (packageInfo != null) {
                    signatureArray = packageInfo.signatures;
                } else {
                    signatureArray = null;
                }
            } catch (Throwable throwable) {
                Logger3.getInstance().logThrowable(1, throwable, "getPackageInfo failed");
                signatureArray = null;
            }
            if (signatureArray != null && signatureArray.length > 0) {
                byte[] bytes = signatureArray[0].toByteArray();
                StringBuilder stringBuilder;
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    if (messageDigest != null) {
                        bytes = messageDigest.digest(bytes);
                        stringBuilder = new StringBuilder();
                        int length = bytes.length;
                        int index = 0;
                        while (index < length) {
                            // OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps
                            // exactly two. For example, byte 0x0A becomes 0x10A, "10a", then "0a",
                            // and byte -1 masks to 0xFF, becomes "1ff", then "ff".
                            stringBuilder.append(Integer.toHexString(bytes[index] & 0xFF | 0x100).substring(1, 3));
                            index++;
                        }
                        sign = stringBuilder.toString();
                    } else {
                        sign = null;
                    }
                } catch (Throwable throwable) {
                    Logger3.getInstance().logThrowable(1, throwable, "Sign package info failed");
                    sign = result;
                }
            } else {
                sign = result;
            }
            Logger3.getInstance().info(StringBuilders.concat("Oaid#OnePlusOaidImpl fetchResult sign -> ", sign));
            result = sign;
            if (!TextUtils.isEmpty(sign)) {
                Logger3.getInstance().info(BitUtils.appendDifference(System.currentTimeMillis(), this.apiTime, StringBuilders.newBuilder("Oaid#OnePlusOaidImpl fetchResult finish -> ")));
                String packageName = context.getPackageName();
                OpenIdProxy openIdProxy = (OpenIdProxy) openIdInterface;
                // Both parcels are recycled in finally, even when transact or readException
                // throws; that RemoteException then propagates out of fetchOaid.
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.heytap.openid.IOpenID");
                    parcel1.writeString(packageName);
                    parcel1.writeString(result);
                    parcel1.writeString("OUID");
                    // Transaction code 1 with flags 0 is a blocking call; the reply is checked for
                    // a remote exception before the ID string is read from it.
                    openIdProxy.remote.transact(1, parcel1, parcel2, 0);
                    parcel2.readException();
                    result = parcel2.readString();
                } finally {
                    parcel2.recycle();
                    parcel1.recycle();
                }
            } else {
                result = null;
            }
        }
        return result;
    }

    @Override
    public String getTitle() {
        return "api_usage";
    }

    @Override
    public int getStyle() {
        return 7;
    }

    @Override
    public JSONObject toJson() {
        return ErrorFormatter.buildMetricsJson(this);
    }

    @Override
    public String getName() {
        return "sdk_usage";
    }

    @Override
    public List getChildren() {
        return EmptyLists.EMPTY;
    }

    @Override
    public Object getRaw() {
        return Long.valueOf(1L);
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        json.put("api_name", (String) this.payload);
        json.put("api_time", this.apiTime);
    }

    @Override
    public Object asInterface(IBinder binder) {
        int i = OpenIdConstants.VERSION;
        if (binder == null)
            return null;
        // A binder from this process yields its local OpenIdInterface directly; otherwise calls go
        // through a new proxy that holds the remote binder.
        IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
        if (iInterface != null && iInterface instanceof OpenIdInterface)
            return (OpenIdInterface) iInterface;
        OpenIdProxy openIdProxy = new OpenIdProxy();
        openIdProxy.remote = binder;
        return openIdProxy;
    }

    @Override
    public List getItems() {
        // With no API name there is nothing to report; otherwise the three metric field keys are
        // listed.
        if (TextUtils.isEmpty((String) this.payload))
            return CoroutineBuildersKt.emptyItems();
        return Lists.listOf(new String[] { "metrics_category", "metrics_name", "api_name" });
    }
}
