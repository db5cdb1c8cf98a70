/*
 * Value supplier keyed by kind: invoke builds or looks up the value for that kind each time it is
 * called, with no caching here. The kinds cover a random activity-result request code, API
 * services from ApiServiceFactory, DAOs from the shared database, an OkHttp builder, session and
 * tenant lookups, capability lookups and reflective SQLite methods. Unknown kinds yield a new
 * ApiClient.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ImmLeaksCleaner;
import androidx.room.EntityUpsertAdapter;

import com.brivelix.yuehome.database.AppDataBase;
import com.brivelix.yuehome.database.AppDataBase_Impl;
import com.ft.sdk.FTAutoTrack;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;

import okhttp3.OkHttpClient;
import kotlin.Unit;

public final class ServiceFactory implements Function0 {
    /**
     * Chooses the branch in invoke; kinds 0 to 28 have cases and everything else hits default.
     */
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object value;
        switch (this.kind) {
            // nextInt(2147418112) gives 0 to 2147418111, so the request code lies in 65536 to
            // 2147483647 and never overflows int.
            case 0:
                // A request code for ActivityResultRegistry: random, above the first 16 bits.
                return Integer.valueOf(Random.Default.nextInt(2147418112) + 65536);
            case 1:
                return Unit.INSTANCE;
            case 2: {
                AtomicReference factory = ApiServiceFactory.factory;
                // Services are looked up by Kotlin class through ApiServiceFactory. Kinds 2, 11,
                // 13, 15, 19, 20, 23, 26, 27 and 28 differ only in the interface asked for.
                return (AppApi) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(AppApi.class));
            }
            case 3: {
                SchemaMigration migration = AppDataBase.MIGRATION_1_2;
                // Kinds 3 to 8 each return one DAO of the database from
                // DatabaseHolder.getDatabase().
                return DatabaseHolder.getDatabase().getAppMetaDao();
            }
            case 4: {
                SchemaMigration migration = AppDataBase.MIGRATION_1_2;
                return DatabaseHolder.getDatabase().getHomeBannerDao();
            }
            case 5: {
                SchemaMigration migration = AppDataBase.MIGRATION_1_2;
                return DatabaseHolder.getDatabase().getHomeFeedDao();
            }
            case 6: {
                SchemaMigration migration = AppDataBase.MIGRATION_1_2;
                return DatabaseHolder.getDatabase().getHomeFeedRemoteKeyDao();
            }
            case 7: {
                SchemaMigration migration = AppDataBase.MIGRATION_1_2;
                return DatabaseHolder.getDatabase().getHomeKingKongDao();
            }
            case 8: {
                SchemaMigration migration = AppDataBase.MIGRATION_1_2;
                return DatabaseHolder.getDatabase().getTenantRecordDao();
            }
            case 9: {
                int initMarker = AppDataBase_Impl.DEFAULT_FLAGS;
                // A new DaoImpl is created on every call.
                DaoImpl dao = new DaoImpl();
                new EntityUpsertAdapter<>(new SwitchInsertAdapter(2), new UpsertUpdateAdapter(0));
                return dao;
            }
            case 10: {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                // All three timeouts are 30 seconds and connection retry is on. The builder is
                // returned through FTAutoTrack.trackOkHttpBuilder instead of being built into a
                // client.
                return FTAutoTrack.trackOkHttpBuilder(builder.connectTimeout(30L, unit).readTimeout(30L, unit)
                        .writeTimeout(30L, unit).retryOnConnectionFailure(true));
            }
            case 11: {
                AtomicReference factory = ApiServiceFactory.factory;
                return (AppRemoteApi) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(AppRemoteApi.class));
            }
            case 12:
                // AsyncPagingDataDiffer's load-state listener handler, on the main thread.
                return new Handler(Looper.getMainLooper());
            case 13: {
                AtomicReference factory = ApiServiceFactory.factory;
                return (ApiService) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(ApiService.class));
            }
            case 14: {
                AuthLoginManager authLoginManager = AuthLoginManager.INSTANCE;
                return DefaultState.INSTANCE;
            }
            case 15: {
                AtomicReference factory = ApiServiceFactory.factory;
                return (ContentDao) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(ContentDao.class));
            }
            case 16: {
                CenterSessionManager centerSessionManager = CenterSessionManager.INSTANCE;
                // Boxed true only while the current token state is LoggedIn.
                return CenterSessionManager.getTokenState().getValue() instanceof LoggedIn;
            }
            case 17:
                // Yields the tenant id only when a SessionManager capability is registered and a
                // current tenant resolves; otherwise null.
                if (((SessionManager) AsterManager.typeImage.getCapability(SessionManager.class)) != null) {
                    CurrentTenant currentTenant = LockedSessionCache.INSTANCE.resolveCurrent();
                    value = currentTenant != null ? currentTenant.tenantId : null;
                } else {
                    value = null;
                }
                return value;
            case 18:
                // The capability is returned as is, null included.
                return (ReadableMarker) AsterManager.typeImage.getCapability(ReadableMarker.class);
            case 19: {
                AtomicReference factory = ApiServiceFactory.factory;
                return (ConfigApi) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(ConfigApi.class));
            }
            case 20: {
                AtomicReference factory = ApiServiceFactory.factory;
                return (QilinEarnApi) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(QilinEarnApi.class));
            }
            case 21:
                // FrameworkSQLiteDatabase's beginTransaction(int, listener, int, signal) of the
                // thread session, or null where the platform lacks it.
                try {
                    // Reuses the getThreadSession lookup; that method's return type is the session
                    // class searched for beginTransaction.
                    Method threadSession = threadSessionMethod();
                    if (threadSession == null) {
                        return null;
                    }
                    Method begin = threadSession.getReturnType().getDeclaredMethod("beginTransaction", int.class,
                            SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                    begin.setAccessible(true);
                    return begin;
                } catch (Throwable th) {
                    return null;
                }
            case 22:
                // FrameworkSQLiteDatabase's SQLiteDatabase.getThreadSession, or null.
                return threadSessionMethod();
            case 23: {
                AtomicReference factory = ApiServiceFactory.factory;
                return (ShopApi) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(ShopApi.class));
            }
            case 24:
                // ImmLeaksCleaner's cleaner of the input method manager's served views.
                return ImmLeaksCleaner.Companion.getCleaner();
            case 25: {
                Object result;
                try {
                    result = (ThemeAware) AsterManager.typeImage.getCapability(ThemeAware.class);
                } catch (Throwable th) {
                    result = new kotlin.Result.Failure(th);
                }
                // A throwing lookup is caught as Result.Failure and becomes null, so kind 25
                // returns null instead of throwing.
                return (ThemeAware) (!(result instanceof kotlin.Result.Failure) ? result : null);
            }
            case 26: {
                AtomicReference factory = ApiServiceFactory.factory;
                return (ServiceApi) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(ServiceApi.class));
            }
            case 27: {
                AtomicReference factory = ApiServiceFactory.factory;
                return (PlatformApi) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(PlatformApi.class));
            }
            case 28: {
                AtomicReference factory = ApiServiceFactory.factory;
                return (IotTelemetryApi) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(IotTelemetryApi.class));
            }
            default:
                // Every other kind gets a new ApiClient on each call.
                return new ApiClient();
        }
    }

    /**
     * Reflectively opens SQLiteDatabase.getThreadSession. The method is looked up again on every
     * call, and any Throwable gives null.
     */
    private static Method threadSessionMethod() {
        try {
            Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            method.setAccessible(true);
            return method;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Accepts obj and ignores it; only kind is kept.
     */
    public ServiceFactory(Object obj, int kind) {
        this.kind = kind;
    }
}
