/*
 * Builds one Retrofit service object per API interface class and caches it. install stores a
 * TimedCache2 around the NetworkConfig in factory, and getService must not run before that. On a
 * cache miss, getService turns the interface's annotations into ApiNetworkDeclarations with
 * resolveConfig. It then builds the service with buildService under cacheLock and stores it in the
 * cache. resolveConfig passes any type repeated inside one annotation list, or declared in both
 * lists, to ArgumentChecks.fail.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.GroupingKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import okhttp3.OkHttpClient;

public abstract class ApiServiceFactory {
    /**
     * Holds the installed TimedCache2, or null before install; getService reads it without taking
     * a lock.
     */
    public static final AtomicReference factory = new AtomicReference<>(null);
    public static final Object createLock = new Object();
    /**
     * Guards the re-check, build and put in getService, so two threads that miss the cache at once
     * do not both build a service for the same class.
     */
    public static final Object cacheLock = new Object();

    /**
     * Makes the factory ready: API services are built from this configuration from now on.
     */
    public static void install(NetworkConfig config) {
        // A later install replaces the whole cache, so services cached before it are no longer
        // returned by getService.
        factory.set(new TimedCache2(Long.MAX_VALUE, config));
    }

    /**
     * Reads the interface's two type-list annotations and two single-type annotations, checks the
     * lists, and hands all four values to the ApiNetworkDeclarations constructor in that order.
     */
    public static ApiNetworkDeclarations resolveConfig(KClass classReference) {
        List list;
        List list2;
        List list3;
        // @ServiceConfig, or the same list under another spelling (@Interceptors, @WithInterceptors...).
        Class[] declared = NetworkConfig.declaredTypes(JvmClassMappingKt.getJavaClass(classReference));
        // Each Java Class is turned into its KClass in declared order; an empty annotation array
        // gives an empty list, not null.
        if (declared != null) {
            Class[] clsArrValue = declared;
            int length = clsArrValue.length;
            KClass[] keys;
            if (length == 0) {
                keys = new KClass[0];
            } else {
                keys = new KClass[length];
                for (int index = 0; index < length; index++) {
                    keys[index] = Reflection.getOrCreateKotlinClass(clsArrValue[index]);
                }
            }
            list = keys != null ? ArrayUtils.asList(keys) : null;
        } else {
            list = null;
        }
        // Both lists start from the KotlinEmptyList.b default. Each is replaced only when its annotation is
        // present.
        list3 = KotlinEmptyList.b;
        // A missing annotation leaves the empty default in place, so the checks below never get a
        // null list.
        if (list == null) {
            list = list3;
        }
        TargetClasses targetClasses = (TargetClasses) JvmClassMappingKt.getJavaClass(classReference).getAnnotation(TargetClasses.class);
        if (targetClasses != null) {
            Class[] clsArrValue2 = targetClasses.value();
            int length2 = clsArrValue2.length;
            KClass[] keys2;
            if (length2 == 0) {
                keys2 = new KClass[0];
            } else {
                keys2 = new KClass[length2];
                for (int index = 0; index < length2; index++) {
                    keys2[index] = Reflection.getOrCreateKotlinClass(clsArrValue2[index]);
                }
            }
            list2 = keys2 != null ? ArrayUtils.asList(keys2) : null;
        } else {
            list2 = null;
        }
        if (list2 != null) {
            list3 = list2;
        }
        FallbackType fallbackType = (FallbackType) JvmClassMappingKt.getJavaClass(classReference).getAnnotation(FallbackType.class);
        // Both single-type annotations are optional; each becomes null when it is absent.
        KClass classRef = fallbackType != null ? Reflection.getOrCreateKotlinClass(fallbackType.value()) : null;
        ErrorType errorType = (ErrorType) JvmClassMappingKt.getJavaClass(classReference).getAnnotation(ErrorType.class);
        KClass classRef2 = errorType != null ? Reflection.getOrCreateKotlinClass(errorType.value()) : null;
        String name = Reflection.getOrCreateKotlinClass(ServiceConfig.class).getSimpleName();
        // The duplicate check runs for each list on its own before the overlap check between the
        // two lists.
        validateTypes(classReference, name == null ? "" : name, list);
        String name2 = Reflection.getOrCreateKotlinClass(TargetClasses.class).getSimpleName();
        validateTypes(classReference, name2 == null ? "" : name2, list3);
        Iterable iterableList = CollectionUtils.toCollection(list);
        Collection listCollection = CollectionUtils.toCollection(list3);
        // The overlap keeps the first list's order, and the set drops repeats; for example, [A, B,
        // C] against [C, A] gives {A, C}, and the error names A then C.
        Set destination = new LinkedHashSet<>();
        for (Object element : iterableList) {
            if (listCollection.contains(element)) {
                destination.add(element);
            }
        }
        // Only an empty overlap leads to a returned declarations object.
        if (destination.isEmpty()) {
            return new ApiNetworkDeclarations(list, list3, classRef, classRef2);
        }
        String strJoin = CollectionUtils.join(destination, null, null, null, new NameMapper(10), 31);
        String qualifiedName = classReference.getQualifiedName();
        String name3 = Reflection.getOrCreateKotlinClass(ServiceConfig.class).getSimpleName();
        String name4 = Reflection.getOrCreateKotlinClass(TargetClasses.class).getSimpleName();
        ArgumentChecks.fail(StringHelper.appendFourStrings(StringHelper.newBuilderFour("API interface ", qualifiedName, " declares the same types in @", name3, " and @"), name4, ": ", strJoin, "."));
        return null;
    }

    /**
     * Counts each type with eachCount and keeps those seen more than once; [A, B, A] gives {A=2,
     * B=1}, so the error names only A. An empty list yields no counts and returns at once.
     */
    public static void validateTypes(KClass classReference, String str, List list) {
        Map mapElementCount = GroupingKt.eachCount(new ListGrouping(list, 0));
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry next : (Set<Map.Entry>) mapElementCount.entrySet()) {
            if (((Number) next.getValue()).intValue() > 1) {
                linkedHashMap.put(next.getKey(), next.getValue());
            }
        }
        Set setKeys = linkedHashMap.keySet();
        if (setKeys.isEmpty()) {
            return;
        }
        String strJoin = CollectionUtils.join(setKeys, null, null, null, new NameMapper(11), 31);
        ArgumentChecks.fail(StringHelper.appendTwoStrings(StringHelper.newBuilderFour("API interface ", classReference.getQualifiedName(), " declares duplicate types in @", str, ": "), strJoin, "."));
    }

    /**
     * Uses a double-checked lookup: an unlocked read of the cache, then a second read under
     * cacheLock before building.
     */
    public static Object getService(KClass classReference) {
        Object obj = factory.get();
        if (obj == null) {
            StateChecks.failState("ApiFactory.install() must be called before creating APIs.");
            return null;
        }
        TimedCache2 timedCache2 = (TimedCache2) obj;
        Object obj2 = timedCache2.entries.get(classReference);
        if (obj2 == null) {
            obj2 = null;
        }
        if (obj2 != null) {
            return obj2;
        }
        Object obj3;
        synchronized (cacheLock) {
            // Reads again because another thread may have stored this class between the unlocked
            // read and getting the lock.
            obj3 = timedCache2.entries.get(classReference);
            if (obj3 == null) {
                // Resolving and building happen while cacheLock is held, so a miss for one class
                // makes misses for every other class wait.
                ApiNetworkDeclarations apiNetworkDeclarationsResolveConfig = resolveConfig(classReference);
                Object objBuildService = buildService(classReference, timedCache2.loader, apiNetworkDeclarationsResolveConfig);
                timedCache2.entries.put(classReference, objBuildService);
                obj3 = objBuildService;
            }
        }
        return obj3;
    }

    /**
     * Starts from a newBuilder of the shared OkHttpClient, so the new client shares its pool while
     * getting its own interceptor list. It applies the config's OkHttp hook and adds the declared
     * interceptors, then creates the interface proxy through a Retrofit holder.
     */
    public static Object buildService(KClass classReference, ValueLoader serviceConfigSource, ApiNetworkDeclarations apiNetworkDeclarations) {
        Iterable iterable = apiNetworkDeclarations.applicationInterceptors;
        Iterable iterable2 = apiNetworkDeclarations.networkInterceptors;
        KClass coroutineKey = apiNetworkDeclarations.okHttpCustomizer;
        // The loader must be non-null and is cast to NetworkConfig below, so it must be a
        // NetworkConfig.
        Objects.requireNonNull(serviceConfigSource);
        OkHttpClient.Builder builder = ((OkHttpClient) HttpClients.sharedClient.getValue()).newBuilder();
        NetworkConfig networkConfig = (NetworkConfig) serviceConfigSource;
        // Runs before the declared interceptors are added, so any interceptors this hook adds come
        // first in the OkHttp chain.
        networkConfig.customizeOkHttp(builder);
        for (KClass interceptorType : (Iterable<KClass>) iterable) {
            Objects.requireNonNull(interceptorType);
            builder.addInterceptor(networkConfig.createInterceptor(classReference, interceptorType));
        }
        for (KClass interceptorType : (Iterable<KClass>) iterable2) {
            Objects.requireNonNull(interceptorType);
            builder.addNetworkInterceptor(networkConfig.createInterceptor(classReference, interceptorType));
        }
        // When an OkHttp customizer is declared, checkCustomizer runs and a ClassCastException
        // follows; only declarations without one reach the Retrofit step.
        if (coroutineKey != null) {
            NetworkConfig.checkCustomizer(classReference, coroutineKey, "OkHttp customizer");
            throw new ClassCastException();
        }
        RetrofitBuilderHolder retrofitBuilderHolder = new RetrofitBuilderHolder();
        // Gets the Retrofit holder along with the OkHttp builder that now carries all the
        // interceptors.
        networkConfig.customizeRetrofit(retrofitBuilderHolder, builder);
        KClass coroutineKey2 = apiNetworkDeclarations.retrofitCustomizer;
        if (coroutineKey2 == null) {
            Object objCreate = retrofitBuilderHolder.build().create(JvmClassMappingKt.getJavaClass(classReference));
            // getClass throws NullPointerException if create returned null, so callers never get a
            // null service.
            objCreate.getClass();
            return objCreate;
        }
        NetworkConfig.checkCustomizer(classReference, coroutineKey2, "Retrofit customizer");
        throw new ClassCastException();
    }
}
