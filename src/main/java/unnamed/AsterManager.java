/*
 * Bundles app-wide helpers around one class whose instances differ only by the int kind, with
 * fixed static instances for several media kinds and a lazily recreated shared instance. Static
 * helpers pick a bearer token by placement and attach it as an Authorization header to qualifying
 * GET requests. Others map two kinds of scale results into one report input, parse payment names,
 * and check or request Android permissions. Instance methods act as small adapters: they close
 * response bodies, copy WebP bytes, feed a ParcelFileDescriptor to media readers and choose a
 * model loader by kind. getCapability looks up named capability objects in the initialized
 * runtime's manifest, caching the names matched per type and each created object; token resolution
 * and collectDeviceInfo both go through it.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ft.sdk.garble.utils.TrackLog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okhttp3.ResponseBody;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.collections.CollectionsKt;

public class AsterManager implements Converter, CoroutineContext.Key, ValueInterpolator, ModelLoaderProvider, ResourceLoader, Cancellable, Transformer2, Encoder, MediaDataProcessor {
    /**
     * Kind 1. resolveToken and collectDeviceInfo use it only as the receiver for getCapability,
     * which never reads kind, so those lookups do not depend on which instance is used.
     */
    public static final AsterManager typeImage = new AsterManager(1);
    /**
     * Not final, so getInstance creates a new kind 0 instance only if this field has been set to
     * null.
     */
    public static AsterManager instance = new AsterManager(0);
    public static final Object lock = new Object();
    /**
     * Read only by createLoader in this class: 12 selects the multi-model loader, 7 the empty
     * loader, and any other value the loader built for Uri to ParcelFileDescriptor.
     */
    public final int kind;
    public static final AsterManager typeVideo = new AsterManager(2);
    public static final AsterManager typeAudio = new AsterManager(3);
    public static final AsterManager typeDocument = new AsterManager(4);
    public static final AsterManager typeFile = new AsterManager(5);
    public static final AsterManager typeArchive = new AsterManager(6);
    public static final AsterManager typeOther = new AsterManager(7);

    public AsterManager(int switchingField) {
        this.kind = switchingField;
    }

    public AsterManager(LifecycleRetriever retriever, FragmentManager fragmentManager) {
        // Always kind 20, which createLoader handles like any kind other than 7 and 12.
        this.kind = 20;
    }

    /**
     * Picks a token by the placement's ordinal: 0 gives null, 1 the center session token, 2 the
     * tenant session's access token, and any other ordinal logs and gives null. Tokens are trimmed
     * and blank results become null, so callers only ever see a non-blank token or null.
     */
    public static String resolveToken(Placement placement) {
        TenantSession resolvedSession;
        int ordinal = placement.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Debug.log();
                    return null;
                }
                TenantSessionManager tenantSessionManager = TenantSessionManager.INSTANCE;
                AsterManager asterManager = typeImage;
                TenantSession tenantSession = null;
                // The tenant session is obtained only when a SessionManager capability is
                // registered. Without one the session stays null and the method returns null.
                if (((SessionManager) asterManager.getCapability(SessionManager.class)) != null) {
                    tenantSession = tenantSessionManager.obtainSession(null);
                    resolvedSession = tenantSession;
                } else {
                    resolvedSession = null;
                }
                if (resolvedSession != null) {
                    String obj2 = StringUtils.trim(resolvedSession.accessToken).toString();
                    if (obj2 != null && !StringUtils.isBlank(obj2)) {
                        return obj2;
                    }
                }
            } else {
                CenterSessionManager centerSessionManager2 = CenterSessionManager.INSTANCE;
                String sessionToken = centerSessionManager2.getSessionToken(null);
                if (sessionToken != null) {
                    String obj3 = StringUtils.trim(sessionToken).toString();
                    if (obj3 != null && !StringUtils.isBlank(obj3)) {
                        return obj3;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the first argument that is non-null and non-blank after trimming, already trimmed.
     * For example (null, "  ", " ab ") gives "ab", while no arguments or all-blank ones give null.
     */
    public static String firstNonBlank(String... strArr) {
        for (String str : strArr) {
            String str2 = null;
            if (str != null) {
                String trim = StringUtils.trim(str).toString();
                if (trim != null && !StringUtils.isBlank(trim)) {
                    str2 = trim;
                }
            }
            if (str2 != null) {
                return str2;
            }
        }
        return null;
    }

    /**
     * Only the name is trimmed; the id and product flag are copied as they are.
     */
    public static HomeTabKey toTabKey(HomeTab homeTab) {
        String obj = StringUtils.trim(homeTab.name).toString();
        return new HomeTabKey(homeTab.id, obj, homeTab.isProduct);
    }

    /**
     * Maps a computed body composition result onto the report input. The extra arguments fill the
     * trailing slots: str, l, i3, str2 and str3 go where fromMeasurementRecord puts message id,
     * record id, raw impedance, measure time and device id.
     */
    public static ScaleMeasureReportInput fromBodyComposition(BodyCompositionResult bodyCompositionResult, boolean z, int i, int i2, String str, Long l, int i3, String str2, String str3) {
        double doubleValue = bodyCompositionResult.weightKg;
        Double bodyFatPercent = bodyCompositionResult.bodyFatPercent;
        Double bmi = bodyCompositionResult.bmi;
        Integer healthScore = bodyCompositionResult.bodyCompositionScore;
        // The integer composition score becomes a Double to fill the health score slot; an absent
        // score stays null.
        Double valueOf = healthScore != null ? Double.valueOf(healthScore.intValue()) : null;
        Double softLeanMassKg = bodyCompositionResult.softLeanMassKg;
        Double bodyWaterPercent = bodyCompositionResult.bodyWaterPercent;
        Double visceralFatLevel = bodyCompositionResult.visceralFatLevel;
        Integer bmr = bodyCompositionResult.bmr;
        Integer bodyAge = bodyCompositionResult.bodyCompositionAge;
        Double boneWetWeightKg = bodyCompositionResult.boneWetWeightKg;
        // The bone slot prefers the wet weight and falls back to bone mineral mass, which is also
        // passed on its own further down.
        if (boneWetWeightKg == null) {
            boneWetWeightKg = bodyCompositionResult.boneMineralKg;
        }
        Double valueOf2 = boneWetWeightKg;
        Double fatMassKg = bodyCompositionResult.fatMassKg;
        Double proteinPercent = bodyCompositionResult.proteinPercent;
        Double skeletalMuscleKg = bodyCompositionResult.skeletalMuscleKg;
        Double softLeanMassPercent = bodyCompositionResult.softLeanMassPercent;
        Double skeletalMusclePercent = bodyCompositionResult.skeletalMusclePercent;
        Double standardWeightKg = bodyCompositionResult.standardWeightKg;
        Double muscleControlKg = bodyCompositionResult.muscleControlKg;
        Double weightControlKg = bodyCompositionResult.weightControlKg;
        Double fatControlKg = bodyCompositionResult.fatControlKg;
        Double totalBodyWaterKg = bodyCompositionResult.totalBodyWaterKg;
        Double boneMineralKg = bodyCompositionResult.boneMineralKg;
        Double proteinKg = bodyCompositionResult.proteinKg;
        Double ffmi = bodyCompositionResult.ffmi;
        Double smi = bodyCompositionResult.smi;
        Double visceralFatArea = bodyCompositionResult.visceralFatArea;
        Double appendicularSkeletalMuscleKg = bodyCompositionResult.appendicularSkeletalMuscleKg;
        Double asmi = bodyCompositionResult.asmi;
        Integer bmrMifflin = bodyCompositionResult.bmrMifflin;
        Double resistanceOhm = bodyCompositionResult.resistanceOhm;
        boolean impedanceEstimated = bodyCompositionResult.impedanceEstimated;
        String algorithmVersion = bodyCompositionResult.algorithmVersion;
        String population = bodyCompositionResult.population;

        // The slot after the bone value is passed as null here, as it is in fromMeasurementRecord.
        return new ScaleMeasureReportInput(z, i, i2, doubleValue, bodyFatPercent, bmi, valueOf, softLeanMassKg, bodyWaterPercent, visceralFatLevel, bmr, bodyAge, valueOf2, null, proteinPercent, skeletalMuscleKg, softLeanMassPercent, skeletalMusclePercent, standardWeightKg, muscleControlKg, weightControlKg, fatControlKg, fatMassKg, totalBodyWaterKg, boneMineralKg, proteinKg, ffmi, smi, visceralFatArea, appendicularSkeletalMuscleKg, asmi, bmrMifflin, resistanceOhm, impedanceEstimated, algorithmVersion, population, str, l, i3, str2, str3);
    }

    /**
     * Matches the three exact constant names; any other input yields null.
     */
    public static Payment parsePayment(String str) {
        if (ObjectUtils.equal(str, "DAJING")) {
            return Payment.DAJING;
        }
        if (ObjectUtils.equal(str, "WECHAT_TRANSFER")) {
            return Payment.WECHAT_TRANSFER;
        }
        if (ObjectUtils.equal(str, "YUNZHONGBAO")) {
            return Payment.YUNZHONGBAO;
        }
        return null;
    }

    /**
     * Builds the same report input from a stored record through its getters. Unlike
     * fromBodyComposition, it derives the message id and record id itself and takes impedance,
     * measure time and device id from the record.
     */
    public static ScaleMeasureReportInput fromMeasurementRecord(ScaleMeasurementRecord scaleMeasurementRecord, boolean z, int i, int i2) {
        double doubleValue = scaleMeasurementRecord.getWeightKg();
        Double bodyFatPercent = scaleMeasurementRecord.getBodyFatPercent();
        Double bmi = scaleMeasurementRecord.getBmi();
        Double healthScore = scaleMeasurementRecord.getHealthScore();
        Double muscleKg = scaleMeasurementRecord.getMuscleKgValue();
        Double bodyWaterPercent = scaleMeasurementRecord.getBodyWaterPercent();
        Double visceralFatLevel = scaleMeasurementRecord.getVisceralFatLevelValue();
        Integer bmr = scaleMeasurementRecord.getBmr();
        Integer bodyAge = scaleMeasurementRecord.getBodyAge();
        Double boneKg = scaleMeasurementRecord.getBoneKg();
        Double proteinPercent = scaleMeasurementRecord.getProteinPercent();
        Double skeletalMuscleKg = scaleMeasurementRecord.getSkeletalMuscleKg();
        Double slmPercent = scaleMeasurementRecord.getSlmPercent();
        Double smmPercent = scaleMeasurementRecord.getSmmPercentValue();
        Double standardWeightKg = scaleMeasurementRecord.getStandardWeightKg();
        Double muscleControlKg = scaleMeasurementRecord.getMuscleControlKg();
        Double weightControlKg = scaleMeasurementRecord.getWeightControlKg();
        Double fatControlKg = scaleMeasurementRecord.getFatControlKg();
        Double fatMassKg = scaleMeasurementRecord.getFatMassKg();
        Double totalBodyWaterKg = scaleMeasurementRecord.getTotalBodyWaterKg();
        Double boneMineralKg = scaleMeasurementRecord.getBoneMineralKg();
        Double proteinKg = scaleMeasurementRecord.getProteinKg();
        Double ffmi = scaleMeasurementRecord.getFfmi();
        Double smi = scaleMeasurementRecord.getSmi();
        Double visceralFatArea = scaleMeasurementRecord.getVisceralFatArea();
        Double asmKg = scaleMeasurementRecord.getAsmKg();
        Double asmi = scaleMeasurementRecord.getAsmi();
        Integer bmrMifflin = scaleMeasurementRecord.getBmrMifflin();
        Double resistanceOhm = scaleMeasurementRecord.getResistanceOhm();
        boolean impedanceEstimated = scaleMeasurementRecord.getImpedanceEstimated();
        String algorithmVersion = scaleMeasurementRecord.getAlgorithmVersion();
        String population = scaleMeasurementRecord.getPopulation();

        String messageId = scaleMeasurementRecord.getMessageId();
        // Dashes are removed from the part before the first underscore.
        if (!StringUtils.isBlank(messageId) && StringUtils.containsChar(messageId, '-')) {
            // A result of 0 or less, meaning an underscore at the start or none found, removes
            // every dash. Otherwise only the prefix loses its dashes, so "a-b_c-d" becomes
            // "ab_c-d" and "a-b" becomes "ab".
            int underscore = StringUtils.indexOf(messageId, '_', 0, 6);
            if (underscore <= 0) {
                messageId = TextMatchUtils.replace(messageId, "-", "");
            } else {
                String prefix = TextMatchUtils.replace(messageId.substring(0, underscore), "-", "");
                messageId = TextUtils2.concat(prefix, "_", messageId.substring(underscore + 1));
            }
        }
        // A blank id, whether normalized or taken from the record, is sent as null.
        String str = !StringUtils.isBlank(messageId) ? messageId : null;
        long recordId = scaleMeasurementRecord.getId();
        // Ids of zero or below are sent as null; for example an id of 0 gives null and 42 gives
        // 42.
        Long valueOf = recordId > 0 ? Long.valueOf(recordId) : null;
        int impedanceRaw = scaleMeasurementRecord.getImpedanceRaw();
        String measureTime = scaleMeasurementRecord.getMeasureTime();
        String deviceId = scaleMeasurementRecord.getDeviceId();
        return new ScaleMeasureReportInput(z,
                i,
                i2, doubleValue, bodyFatPercent, bmi, healthScore, muscleKg, bodyWaterPercent,
                visceralFatLevel, bmr, bodyAge, boneKg, null, proteinPercent, skeletalMuscleKg,
                slmPercent,
                smmPercent, standardWeightKg, muscleControlKg, weightControlKg, fatControlKg,
                fatMassKg, totalBodyWaterKg,
                boneMineralKg, proteinKg,
                ffmi, smi, visceralFatArea, asmKg, asmi, bmrMifflin, resistanceOhm, impedanceEstimated, algorithmVersion, population, str, valueOf, impedanceRaw, measureTime, deviceId);
    }

    /**
     * The field is created eagerly, so the synchronized block runs only after it has been set to
     * null. The second check inside the block stops two racing callers from each creating an
     * instance.
     */
    public static AsterManager getInstance() {
        if (instance == null) {
            synchronized (AsterManager.class) {
                if (instance == null) {
                    instance = new AsterManager(0);
                }
            }
        }
        return instance;
    }

    /**
     * On API 33 and above, zone 1 needs image read access, 2 video, 3 audio, and any other zone
     * needs both images and video. Below 33, every zone needs only READ_EXTERNAL_STORAGE.
     */
    public static boolean hasMediaPermission(int mediaZone, Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (mediaZone == 1) {
                return hasPermissions(context, new String[]{"android.permission.READ_MEDIA_IMAGES"});
            }
            if (mediaZone == 2) {
                return hasPermissions(context, new String[]{"android.permission.READ_MEDIA_VIDEO"});
            }
            if (mediaZone == 3) {
                return hasPermissions(context, new String[]{"android.permission.READ_MEDIA_AUDIO"});
            }
            return hasPermissions(context, new String[]{"android.permission.READ_MEDIA_IMAGES"})
                    && hasPermissions(context, new String[]{"android.permission.READ_MEDIA_VIDEO"});
        }

        return hasPermissions(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
    }

    /**
     * Checks against the application context and stops at the first permission whose result is not
     * 0 (PERMISSION_GRANTED). An empty array returns true.
     */
    public static boolean hasPermissions(Context context, String[] strArr) {
        for (String str : strArr) {
            if (ContextCompat.checkSelfPermission(context.getApplicationContext(), str) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only GET requests can get a header; every other request, and any request with no usable
     * token, gets the shared empty map. The first header whose key matches Accept supplies the
     * value used in the checks below.
     */
    public static Map authorizationHeaders(WebAuthRequest request) {
        if (request.method.equals("GET")) {
            String url = request.url;
            String accept = null;
            for (Object item : request.headers.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (TextMatchUtils.equalsText((String) entry.getKey(), "Accept")) {
                    accept = (String) entry.getValue();
                    break;
                }
            }
            // A missing Accept header becomes empty, so the contains checks below fail and the
            // path rules decide.
            if (accept == null) {
                accept = "";
            }
            // Only HTML pages, JSON and API requests carry the bearer token.
            boolean wantsToken = StringUtils.contains(accept, "text/html", true) || StringUtils.contains(accept, "application/json", true);
            if (!wantsToken) {
                // getPath can return null for some URIs; that case is matched as an empty path.
                String path = Uri.parse(url).getPath();
                wantsToken = TextMatchUtils.endsWith(path != null ? path : "", ".html", true) || StringUtils.contains(url, "/api/", true);
            }
            if (wantsToken) {
                String token = resolveToken(request.authMode);
                if (token != null) {
                    return Collections.singletonMap("Authorization", "Bearer ".concat(token));
                }
            }
        }
        return EmptyValueMap.INSTANCE;
    }

    /**
     * Copies the value under str from map into linkedHashMap, trimmed. Missing, null or
     * whitespace-only values add nothing and leave any existing entry in linkedHashMap as it is.
     */
    public static void copyTrimmed(String str, LinkedHashMap linkedHashMap, Map map) {
        String trim;
        String str2 = (String) map.get(str);
        String str3 = null;
        if (!(str2 == null || (trim = StringUtils.trim(str2).toString()) == null)) {
            str3 = trim;
        }
        if (str3 == null) {
            str3 = "";
        }
        if (str3.length() > 0) {
            linkedHashMap.put(str, str3);
        }

    }

    /**
     * Asks only for the permissions not yet granted. If the target's activity is invalid, it
     * returns without calling back; if everything is granted, onGranted runs at once. Otherwise
     * the callback is stored on the target and a request with code 10086 is made.
     */
    public static void requestPermissions(ActionTarget captureActivity, String[] strArr, PermissionCallback captureSelectCallback) {
        ArrayList<String[]> arrayList = new ArrayList<>();
        arrayList.add(strArr);
        if (ActivityChecks.isInvalid(captureActivity.getActivity())) {
            return;
        }

        FragmentActivity context = captureActivity.getActivity();
        ArrayList arrayList2 = new ArrayList();
        // The outer list holds just the one array passed in.
        for (String[] strArr2 : arrayList) {
            for (String str : strArr2) {
                if (ContextCompat.checkSelfPermission(context, str) != 0) {
                    arrayList2.add(str);
                }
            }
        }
        if (arrayList2.size() > 0) {
            // On this path the callback is stored on the target instead of being called; this
            // method does not invoke onGranted here.
            captureActivity.callback = captureSelectCallback;
            String[] strArr3 = new String[arrayList2.size()];
            arrayList2.toArray(strArr3);
            captureActivity.requestPermissions(strArr3, 10086);
            return;
        }
        captureSelectCallback.onGranted();
    }

    /**
     * Needs an initialized runtime; otherwise failState is called and null returned. An invalid
     * path is logged but still returned, with the valid flag false. "/feature/page" yields true,
     * while paths the message rejects, such as "/feature/" or "/Feature/page", yield false.
     */
    public RouteRequest validateRoute(String path) {
        boolean z = false;
        if (AsterRuntime.instance != null) {
            String str = null;
            if (!RoutePattern.pathPattern.matches(path)) {
                str = StringHelper.concatThree("Invalid route path '", path, "'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'.");
            }
            if (str == null) {
                z = true;
            }
            if (str != null) {
                TrackLog.e("Aster", str);
            }

            return new RouteRequest(path, z);
        }
        AdAdapterSupplier.failState("Aster.initialize() must be called before using capabilities or routes.");
        return null;
    }

    public List createCallAdapters(Executor executor) {
        // Returns a one-element list wrapping the given executor.
        return Collections.singletonList(new ExecutorCallAdapter(executor));
    }

    @Override
    public Object convert(Object body) {
        ((ResponseBody) body).close();
        return Unit.INSTANCE;
    }

    @Override
    public void onUnsupported(Shutdown shutdown) {
        new ExceptionWrapper("Unsupported");
        Shutdown.execute();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public DecodedResource transform(DecodedResource resource, Options options) {
        ByteBuffer byteBuffer = ((WebpDrawable) resource.get()).getBuffer().asReadOnlyBuffer();
        byte[] byteArray = ByteBufferUtil.toBytes(byteBuffer);
        return new DataResource(byteArray);
    }

    public List getInterceptors() {
        return Collections.EMPTY_LIST;
    }

    /** The current identity as the home session's entry: its page path and its tenant category. */
    public StoreEntry current() {
        HomeIdentitySnapshot snapshot = collectDeviceInfo();
        return new StoreEntry(WebHelper.Companion.buildPagePath(snapshot), WebHelper.Companion.resolveTenantType(snapshot));
    }

    /**
     * Collects the current user id, tenant id and theme flag. Each capability lookup is caught,
     * and a thrown error turns into null, so a failure reads the same as an absent capability. The
     * user id is filled only when a ThemeAware capability exists, and the theme flag needs that
     * capability plus an active theme. The tenant id needs a SessionManager capability and a
     * resolved account.
     */
    public HomeIdentitySnapshot collectDeviceInfo() {
        Object obj;
        Object obj2;
        boolean z = false;
        AsterManager imageManager = AsterManager.typeImage;

        try {
            obj = (ThemeAware) imageManager.getCapability(ThemeAware.class);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
        }
        ThemeAware themeAware = (ThemeAware) (obj instanceof ResultFailure ? null : obj);
        if (themeAware != null && ThemeAware.isThemeActive()) {
            z = true;
        }
        String str;
        if (themeAware != null) {
            CenterSessionManager centerSessionManager = CenterSessionManager.INSTANCE;
            Long currentUid = CenterSessionManager.getCurrentUid();
            if (currentUid != null) {
                str = String.valueOf(currentUid.longValue());
            } else {
                str = null;
            }
        } else {
            str = null;
        }

        try {
            if ((SessionManager) imageManager.getCapability(SessionManager.class) != null) {
                obj2 = LockedSessionCache.INSTANCE.resolveCurrent();
            } else {
                obj2 = null;
            }
        } catch (Throwable th2) {
            obj2 = new ResultFailure(th2);
        }
        AccountInfoProvider accountInfoProvider = (AccountInfoProvider) (obj2 instanceof ResultFailure ? null : obj2);
        return new HomeIdentitySnapshot(str, accountInfoProvider != null ? accountInfoProvider.getTenantId() : null, z);
    }

    @Override
    public ModelLoader createLoader(ModelLoaderRegistry modelLoaderRegistry) {
        int i = this.kind;
        if (i != 12) {
            if (i != 7) {
                return new ModelLoaderCompat(modelLoaderRegistry.build(Uri.class, ParcelFileDescriptor.class), 0);
            }
            return EmptyModelLoader.INSTANCE;
        }
        return new MultiModelLoader(new SdkBridge(12), 0);
    }

    @Override
    public Object interpolate(JsonReader jsonReader, float f) throws java.io.IOException {
        return JsonValueParser.parsePoint(jsonReader, f);
    }

    @Override
    public void extractFrom(MediaExtractor mediaExtractor, Object source) throws IOException {
        // The source must be a ParcelFileDescriptor, or the cast fails. The descriptor is only
        // read here, not closed.
        ParcelFileDescriptor fd = (ParcelFileDescriptor) source;
        mediaExtractor.setDataSource(fd.getFileDescriptor());
    }

    @Override
    public void retrieveFrom(MediaMetadataRetriever mediaMetadataRetriever, Object source) {
        // Same contract as extractFrom: a ParcelFileDescriptor source, used and left open.
        ParcelFileDescriptor fd = (ParcelFileDescriptor) source;
        mediaMetadataRetriever.setDataSource(fd.getFileDescriptor());
    }

    /**
     * Requires an initialized runtime. The names matching a type are found once per type by
     * testing each descriptor's class with isAssignableFrom, then cached as an unmodifiable list.
     * The first name wins, and its object is created at most once and kept in the manifest's
     * extras. No match logs an error and returns null; several matches log a warning and return
     * the first.
     */
    public <T> T getCapability(Class<T> capabilityType) {
        Object appInitializer = null;
        if (AsterRuntime.instance != null) {
            ActivityUserMineSwitchTenantBinding manifest = (ActivityUserMineSwitchTenantBinding) AsterRuntime.instance.binding;
            List list = (List) ((ConcurrentHashMap) manifest.cache).get(capabilityType);
            // Checked again inside the lock on the cache, so threads that miss at the same time
            // scan the descriptors once and store one list.
            if (list == null) {
                synchronized (((ConcurrentHashMap) manifest.cache)) {
                    list = (List) ((ConcurrentHashMap) manifest.cache).get(capabilityType);
                    if (list == null) {
                        Iterable descriptors = ((Map) manifest.sizesOrParams).values();
                        ArrayList arrayList = new ArrayList();
                        for (Object obj : descriptors) {
                            CapabilityDescriptor descriptor = (CapabilityDescriptor) obj;
                            if (capabilityType.isAssignableFrom(ActivityUserMineSwitchTenantBinding.resolveCapabilityClass(descriptor))) {
                                arrayList.add(obj);
                            }
                        }
                        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            names.add(((CapabilityDescriptor) it.next()).name);
                        }
                        list = CollectionUtils.unmodifiable(names);
                        ((ConcurrentHashMap) manifest.cache).put(capabilityType, list);
                    }
                }
            }
            List matchedNames = list;
            String firstName = (String) CollectionUtils.firstOrNull(matchedNames);
            if (firstName != null) {
                CapabilityDescriptor descriptor2 = (CapabilityDescriptor) ((Map) manifest.sizesOrParams).get(firstName);
                if (descriptor2 == null) {
                    appInitializer = null;
                } else {
                    appInitializer = ((ConcurrentHashMap) manifest.extras).get(firstName);
                    if (appInitializer == null) {
                        // Locking on the descriptor rather than the whole cache lets different
                        // capabilities be created at the same time, while each name is still
                        // created only once.
                        synchronized (descriptor2) {
                            appInitializer = ((ConcurrentHashMap) manifest.extras).get(firstName);
                            if (appInitializer == null) {
                                appInitializer = manifest.createCapability(descriptor2);
                                ((ConcurrentHashMap) manifest.extras).put(firstName, appInitializer);
                            }
                        }
                    }
                }
                // Reached when the name has no descriptor or creation gave null; the lookup logs
                // and returns null instead of throwing.
                if (appInitializer == null) {
                    ErrorLog.error(StringHelper.concatThree("Capability registry invariant violated: matched capability '", firstName, "' is missing."));
                    return null;
                }
                // Guards against a created object that does not match the class its descriptor was
                // matched by.
                if (!capabilityType.isInstance(appInitializer)) {
                    ErrorLog.error(StringHelper.appendTwoStrings(StringHelper.newBuilderFour("Capability registry invariant violated for name '", firstName, "': '", appInitializer.getClass().getName(), "' is not assignable to '"), capabilityType.getName(), "'."));
                    return null;
                }
                Object cast = capabilityType.cast(appInitializer);
                if (cast == null) {
                    ErrorLog.error(LogStringHelper.concat5("Capability registry invariant violated for name '", firstName, "': casting to '", capabilityType.getName(), "' returned null."));
                    return null;
                }
                appInitializer = cast;
            }
            // With no match, firstName is null and appInitializer is still null, so the error
            // below is logged and null returned.
            int size = matchedNames.size();
            if (size == 0) {
                TrackLog.e("Aster", "Capability not found for type: " + capabilityType.getName());
            } else if (size > 1) {
                StringBuilder sb = StringHelper.newBuilderWithCode(size, "Multiple capabilities found for type ", capabilityType.getName(), ". Returning the first capability ordered by name. count=", ", selected=");
                sb.append(firstName);
                sb.append('.');
                TrackLog.w("Aster", sb.toString());
            }
            return (T) appInitializer;
        }
        // failState is called on every lookup made before initialization; if it returns, the
        // caller gets null.
        AdAdapterSupplier.failState("Aster.initialize() must be called before using capabilities or routes.");
        return null;
    }
}
