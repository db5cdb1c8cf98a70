/*
 * OkHttp interceptor that passes each request to the rest of the chain unchanged and returns that
 * response as it is.
 */
package unnamed;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class PassThroughInterceptor implements Interceptor {
   public static final Object NONE = null;

   static {
      new AtomicLong();
      new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
      ArrayUtils.toSet(new String[]{"content-type", "content-length", "content-encoding", "accept", "platform", "app-from", "packagename", "version", "versioncode", "versionname", "channel"});
      ArrayUtils.toSet(new String[]{"authorization", "cookie", "setcookie", "token", "accesstoken", "refreshtoken", "password", "passwd", "secret", "appsecret", "mobile", "phone", "phonenumber", "telephone", "idcard", "idcardno", "identitycard", "identitycardno", "address", "openid", "unionid", "deviceid", "devicefingerprint", "androidid", "oaid", "imei", "imsi", "userid", "tenantid", "packageinfo", "withdrawalno"});
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      // No header or body is read or changed here, and an IOException from later in the chain
      // reaches the caller unchanged.
      return chain.proceed(chain.request());
   }
}
