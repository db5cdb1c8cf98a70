package unnamed;

import com.wh.yuyabo.BuildConfig;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app's network settings: the backend's base URL (BuildConfig.API_BASE_URL) and the setup of
 * every API client.
 */
public final class NetworkConfig implements ValueLoader {
    public final String baseUrl;

    public NetworkConfig() {
        this(BuildConfig.API_BASE_URL);
    }

    public NetworkConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final void customizeOkHttp(OkHttpClient.Builder builder) {
    }

    /**
     * The types an API interface lists for its client, under any of the spellings of
     * {@code @ServiceConfig}; null when it lists none.
     */
    public static Class[] declaredTypes(Class api) {
        ServiceConfig serviceConfig = (ServiceConfig) api.getAnnotation(ServiceConfig.class);
        if (serviceConfig != null) {
            return serviceConfig.value();
        }
        Interceptors interceptors = (Interceptors) api.getAnnotation(Interceptors.class);
        if (interceptors != null) {
            return interceptors.value();
        }
        WithInterceptors withInterceptors = (WithInterceptors) api.getAnnotation(WithInterceptors.class);
        if (withInterceptors != null) {
            return withInterceptors.value();
        }
        WithInterceptor withInterceptor = (WithInterceptor) api.getAnnotation(WithInterceptor.class);
        if (withInterceptor != null) {
            return new Class[]{withInterceptor.value()};
        }
        ClientInterceptors declared = (ClientInterceptors) api.getAnnotation(ClientInterceptors.class);
        if (declared != null) {
            return declared.value();
        }
        ApiHost apiHost = (ApiHost) api.getAnnotation(ApiHost.class);
        return apiHost != null ? new Class[]{apiHost.value()} : null;
    }

    /**
     * A new instance of a type the API lists. The response interceptor is the center session's
     * (AuthInterceptor). A listed type that is no interceptor class (a marker interface, a converter
     * factory: responses are always read as JSON) lets the request pass unchanged.
     */
    public final Interceptor createInterceptor(KClass api, KClass type) {
        Class javaClass = JvmClassMappingKt.getJavaClass(type);
        if (javaClass == ResponseInterceptor.class) {
            return new AuthInterceptor();
        }
        if (javaClass.isInterface() || java.lang.reflect.Modifier.isAbstract(javaClass.getModifiers())) {
            return chain -> chain.proceed(chain.request());
        }
        Object created;
        try {
            created = javaClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("API interface " + api.getQualifiedName() + " lists " + type.getQualifiedName() + ", which cannot be created.", e);
        }
        if (created instanceof Interceptor) {
            return (Interceptor) created;
        }
        return chain -> chain.proceed(chain.request());
    }

    /**
     * Fails when a declared customizer type cannot be created.
     */
    public static void checkCustomizer(KClass api, KClass type, String what) {
        Class javaClass = JvmClassMappingKt.getJavaClass(type);
        if (javaClass.isInterface() || java.lang.reflect.Modifier.isAbstract(javaClass.getModifiers())) {
            ArgumentChecks.fail("API interface " + api.getQualifiedName() + " declares " + what + " " + type.getQualifiedName() + ", which cannot be created.");
        }
    }

    public final void customizeRetrofit(RetrofitBuilderHolder holder, OkHttpClient.Builder builder) {
        holder.baseUrl(this.baseUrl).client(builder.build());
    }
}
