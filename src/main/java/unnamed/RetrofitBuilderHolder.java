package unnamed;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.GsonBuilder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Collects the base URL and the client of a Retrofit before it is built.
 */
public final class RetrofitBuilderHolder {
    /**
     * JSON names come from the field's name annotation (whatever its spelling: any runtime
     * annotation with a String value), else from the field's own name.
     */
    public static final FieldNamingStrategy ANNOTATED_NAMES = RetrofitBuilderHolder::jsonName;

    public HttpUrl baseUrl;
    public OkHttpClient client;

    public final RetrofitBuilderHolder baseUrl(String url) {
        this.baseUrl = HttpUrl.get(url);
        return this;
    }

    public final RetrofitBuilderHolder client(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public final Retrofit build() {
        if (this.baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        OkHttpClient callFactory = this.client != null ? this.client : new OkHttpClient();
        return new Retrofit(this.baseUrl, callFactory, new GsonBuilder().setFieldNamingStrategy(ANNOTATED_NAMES).create());
    }

    static String jsonName(Field field) {
        for (Annotation annotation : field.getAnnotations()) {
            try {
                Method value = annotation.annotationType().getMethod("value");
                if (value.getReturnType() == String.class) {
                    return (String) value.invoke(annotation);
                }
            } catch (ReflectiveOperationException ignored) {
                // not a name annotation
            }
        }
        return field.getName();
    }
}
