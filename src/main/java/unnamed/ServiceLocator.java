/*
 * A single Function0 whose result depends on the integer id fixed at construction. Its cases cover
 * API services from the shared factory, capabilities from AsterManager, stores, timestamps,
 * network state, cart and tenant objects. Each invoke works its result out again, with no caching
 * in this class. Any id without a case, including 5, 7 to 9, 0x19, 0x1C, negatives and anything
 * above 0x1B, throws IllegalStateException.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.paging.PageFetcherSnapshot;
import androidx.paging.PagingData;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import com.brivelix.yuehome.ad.tobid.TobidAdSlotRepository;
import com.brivelix.yuehome.ad.tobid.TobidInitializer;
import com.ft.sdk.FTAutoTrack;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import kotlin.Unit;

public final class ServiceLocator implements Function0 {
    /**
     * Picks the branch taken by invoke and never changes for the instance.
     */
    public final int id;

    public ServiceLocator(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                AtomicReference factory0 = ApiServiceFactory.factory;
                // Looks the service up by its Kotlin class. Ids 2 and 0x15 take the same path for
                // LiveBookApi and CartApi.
                return (JuheApiService) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(JuheApiService.class));
            case 1:
                // Opens the local store named life-juhe.
                return LocalStore.getStore("life-juhe");
            case 2:
                AtomicReference factory1 = ApiServiceFactory.factory;
                return (LiveBookApi) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(LiveBookApi.class));
            case 3:
                return (ThemeAware) AsterManager.typeImage.getCapability(ThemeAware.class);
            case 4:
                return (SessionManager) AsterManager.typeImage.getCapability(SessionManager.class);
            case 5:
                // kind 5: kotlinx.serialization's own lambda (Unit descriptor), left out
                throw new IllegalStateException("ServiceLocator kind 5");
            case 6:
                // Passes a fresh OkHttp builder through the tracking SDK and returns what it hands
                // back, so each call starts from a new builder.
                return FTAutoTrack.trackOkHttpBuilder(new OkHttpClient.Builder());
            case 7:
            case 8:
            case 9:
                // kinds 7-9: Paging's and SavedState's own lambdas, left out
                throw new IllegalStateException("ServiceLocator kind " + id);
            case 0xA:
                MarkerInterface capability0 =
                    (MarkerInterface) AsterManager.typeImage.getCapability(MarkerInterface.class);
                if (capability0 != null) {
                    return capability0;
                }
                // When the capability is missing, failState receives the message. Null is returned
                // only if that call returns normally. Id 0xB repeats this exactly.
                AdAdapterSupplier.failState("IoT device capability is unavailable.");
                return null;
            case 0xB:
                MarkerInterface capability1 =
                    (MarkerInterface) AsterManager.typeImage.getCapability(MarkerInterface.class);
                if (capability1 != null) {
                    return capability1;
                }
                AdAdapterSupplier.failState("IoT device capability is unavailable.");
                return null;
            case 0xC:
                // Gives the current uid only while the ThemeAware capability is present, otherwise
                // null.
                return (ThemeAware) AsterManager.typeImage.getCapability(ThemeAware.class)
                    != null ? CenterSessionManager.getCurrentUid() : null;
            case 0xD:
                // Always FALSE.
                return Boolean.FALSE;
            case 0xE:
                Context context = LocalStore.appContext;
                // Connectivity is reported as true when there is no app context or no
                // ConnectivityManager.
                boolean connected = true;
                if (context != null) {
                    ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
                    if (connectivityManager != null) {
                        // With no active network, the capabilities come back null, so the result
                        // is false. Otherwise it is true only if the network reports internet
                        // capability.
                        NetworkCapabilities capabilities =
                            connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                        connected = capabilities != null
                            && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    }
                }
                return connected;
            case 0xF:
                // Ids 0xF and 0x13 both return wall-clock milliseconds, boxed as Long.
                return System.currentTimeMillis();
            case 0x10:
                return (UpsertHolder) ServiceRegistry.get(Reflection.getOrCreateKotlinClass(UpsertHolder.class));
            case 0x11:
                MMKV readStore = SystemUtils3.openMmkvStore();
                // Null when the store cannot be opened or the outbox key is absent.
                return readStore != null ? readStore.decodeString("iot_measurement_outbox_v1") : null;
            case 0x12:
                MMKV clearStore = SystemUtils3.openMmkvStore();
                if (clearStore != null) {
                    // Removes the same outbox key read by id 0x11. Unit is returned whether or not
                    // the store opened.
                    clearStore.removeValueForKey("iot_measurement_outbox_v1");
                }
                return Unit.INSTANCE;
            case 0x13:
                return System.currentTimeMillis();
            case 0x14:
                return new HomeFeedService();
            case 0x15:
                AtomicReference factory3 = ApiServiceFactory.factory;
                return (CartApi) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(CartApi.class));
            case 0x16:
                return new CartLocalSource();
            case 0x17:
                Object cartDao;
                try {
                    // Any Throwable from the registry lookup, including errors, is wrapped and
                    // turned into null below, so this id does not throw from the lookup.
                    cartDao = (CartDao) ServiceRegistry.get(Reflection.getOrCreateKotlinClass(CartDao.class));
                } catch (Throwable error) {
                    cartDao = new ResultFailure(error);
                }
                return (CartDao) (!(cartDao instanceof ResultFailure) ? cartDao : null);
            case 0x18:
                CurrentTenant currentTenant =
                    LockedSessionCache.INSTANCE.resolveCurrent();
                // Builds the gateway config from the current tenant's id and raw gateway value, or
                // gives null when no tenant resolves.
                return currentTenant != null ? new TenantGatewayConfig(currentTenant.tenantId,
                    currentTenant.gatewayRawValue) : null;
            // 0x19 (TobidAdManager's level payload): created nowhere; TobidAdManager holds no such value; left out
            case 0x1A:
                return TobidAdSlotRepository.obtainApi();
            case 0x1B:
                return TobidInitializer.createMainHandler();
            // 0x1C (TobidSplashHelper's slot id index): created nowhere; TobidSplashHelper holds no such value; left out
            default:
                // Any id outside 0 to 0x1C: Room's own lambda, left out
                throw new IllegalStateException("ServiceLocator kind " + id);
        }
    }
}
