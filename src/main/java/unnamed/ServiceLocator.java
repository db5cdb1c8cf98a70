package unnamed;

import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.paging.PageFetcherSnapshot;
import androidx.paging.PagingData;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import com.brivelix.yuehome.ad.tobid.TobidAdManager;
import com.brivelix.yuehome.ad.tobid.TobidAdSlotRepository;
import com.brivelix.yuehome.ad.tobid.TobidInitializer;
import com.brivelix.yuehome.ad.tobid.TobidSplashHelper;
import com.ft.sdk.FTAutoTrack;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import kotlin.Unit;

/**
 * invoke returns a different object depending on id. This class caches nothing, so each call looks
 * up or builds again.
 */
public final class ServiceLocator implements Function0 {
    public final int id;

    /**
     * This constructor always selects case 5.
     */
    public ServiceLocator(UnitDescriptorSource unused) {
        this.id = 5;
    }

    public ServiceLocator(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                AtomicReference factory0 = ApiServiceFactory.factory;
                return (JuheApiService) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(JuheApiService.class));
            case 1:
                return LocalStore.getStore("life-juhe");
            case 2:
                AtomicReference factory1 = ApiServiceFactory.factory;
                return (LiveBookApi) ApiServiceFactory.getService(Reflection.getOrCreateKotlinClass(LiveBookApi.class));
            case 3:
                return (ThemeAware) AsterManager.typeImage.getCapability(ThemeAware.class);
            case 4:
                return (SessionManager) AsterManager.typeImage.getCapability(SessionManager.class);
            case 5:
                // The name is non-blank and the kind is OBJECT, not CLASS, so neither failure
                // branch runs for these constants.
                DescriptorKind kind = DescriptorKind.OBJECT;
                TypeDescriptor[] typeParameters = new TypeDescriptor[0];
                Object descriptor = null;
                if (!StringUtils.isBlank("kotlin.Unit")) {
                    if (kind != DescriptorKind.CLASS) {
                        DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                        descriptor = new DescriptorImpl("kotlin.Unit", kind, builder.elementNames.size(),
                            ArrayHelpers.toList(typeParameters), builder);
                    } else {
                        Checks.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    Checks.fail("Blank serial names are prohibited");
                }
                // Stays null only if a Checks.fail call returns normally.
                return descriptor;
            case 6:
                return FTAutoTrack.trackOkHttpBuilder(new OkHttpClient.Builder());
            case 7:
                return PageFetcherSnapshot.a();
            case 8:
                return ((PagingData.Companion) null).c();
            case 9:
                return SavedStateRegistryImpl.b();
            case 0xA:
                MarkerInterface capability0 =
                    (MarkerInterface) AsterManager.typeImage.getCapability(MarkerInterface.class);
                // A missing capability goes through failState. null is returned only if failState
                // returns normally.
                if (capability0 != null) {
                    return capability0;
                }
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
                // The current uid is returned only while the ThemeAware capability exists,
                // otherwise null.
                return (ThemeAware) AsterManager.typeImage.getCapability(ThemeAware.class)
                    != null ? CenterSessionManager.getCurrentUid() : null;
            case 0xD:
                List pending = ScaleMeasurementRepository.pending;
                // Always FALSE. Reading pending does not change the result.
                return Boolean.FALSE;
            case 0xE:
                Context context = LocalStore.context;
                // With no context or no ConnectivityManager, the device counts as connected.
                boolean connected = true;
                if (context != null) {
                    ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
                    if (connectivityManager != null) {
                        NetworkCapabilities capabilities =
                            connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                        // No active network gives null capabilities, which counts as not
                        // connected.
                        connected = capabilities != null
                            && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    }
                }
                return connected;
            case 0xF:
                // Cases 0xF and 0x13 both return wall-clock time in milliseconds.
                return System.currentTimeMillis();
            case 0x10:
                AtomicReference factory2 = ServiceRegistry.registry;
                return (UpsertHolder) ServiceRegistry.requireInstance(Reflection.getOrCreateKotlinClass(UpsertHolder.class));
            case 0x11:
                OutboxState readState = OutboxMigration.state;
                MMKV readStore = MmkvProvider.get();
                return readStore != null ? readStore.a() : null;
            case 0x12:
                OutboxState clearState = OutboxMigration.state;
                MMKV clearStore = MmkvProvider.get();
                if (clearStore != null) {
                    // Removes only this key. Case 0x11 reads from the same store.
                    clearStore.d("iot_measurement_outbox_v1");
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
                    AtomicReference factory4 = ServiceRegistry.registry;
                    cartDao = (CartDao) ServiceRegistry.requireInstance(Reflection.getOrCreateKotlinClass(CartDao.class));
                } catch (Throwable error) {
                    // Any failure to resolve CartDao, errors included, ends as null below instead
                    // of propagating.
                    cartDao = new ResultFailure(error);
                }
                return (CartDao) (!(cartDao instanceof ResultFailure) ? cartDao : null);
            case 0x18:
                CurrentTenant currentTenant =
                    LockedSessionCache.INSTANCE.resolveCurrent();
                // Returns null when no current tenant resolves.
                return currentTenant != null ? new TenantKey(currentTenant.tenantId,
                    currentTenant.storeId) : null;
            case 0x19:
                return TobidAdManager.obtainLevelPayload();
            case 0x1A:
                return TobidAdSlotRepository.obtainApi();
            case 0x1B:
                return TobidInitializer.createMainHandler();
            case 0x1C:
                return TobidSplashHelper.slotIdIndex();
            default:
                // Any id outside 0 to 0x1C lands here.
                return TriggerBasedInvalidationTracker.d();
        }
    }
}
