/*
 * Holds two interceptor lists, named for the application and network levels, plus KClass
 * references naming an OkHttp customizer and a Retrofit customizer. It is a plain value holder
 * whose equals, hashCode and toString each cover all four fields.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;

public final class ApiNetworkDeclarations {
    public final List applicationInterceptors;
    public final List networkInterceptors;
    public final KClass okHttpCustomizer;
    public final KClass retrofitCustomizer;

    /**
     * The customizers may be null (none declared).
     */
    public ApiNetworkDeclarations(List list, List list2, KClass customizer, KClass customizer2) {
        this.applicationInterceptors = list;
        this.networkInterceptors = list2;
        this.okHttpCustomizer = customizer;
        this.retrofitCustomizer = customizer2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ApiNetworkDeclarations) {
            ApiNetworkDeclarations apiNetworkDeclarations = (ApiNetworkDeclarations) obj;
            // The lists are compared with List.equals, so element order matters. The customizers
            // go through Intrinsics.areEqual, so a null on either side compares without throwing.
            if (!this.applicationInterceptors.equals(apiNetworkDeclarations.applicationInterceptors) || !this.networkInterceptors.equals(apiNetworkDeclarations.networkInterceptors) || !Intrinsics.areEqual(this.okHttpCustomizer, apiNetworkDeclarations.okHttpCustomizer) || !Intrinsics.areEqual(this.retrofitCustomizer, apiNetworkDeclarations.retrofitCustomizer)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in declaration order with a 31 multiplier, and a null customizer adds
        // 0. With both customizers null, the result is (applicationInterceptors.hashCode() * 31 +
        // networkInterceptors.hashCode()) * 961.
        int d = (this.applicationInterceptors.hashCode() * 31 + this.networkInterceptors.hashCode()) * 31;
        KClass customizer = this.okHttpCustomizer;
        int i = 0;
        int hashCode = (d + (customizer == null ? 0 : customizer.hashCode())) * 31;
        KClass customizer2 = this.retrofitCustomizer;
        if (customizer2 != null) {
            i = customizer2.hashCode();
        }
        return hashCode + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ApiNetworkDeclarations(applicationInterceptors=" + this.applicationInterceptors + ", networkInterceptors=" + this.networkInterceptors + ", okHttpCustomizer=" + this.okHttpCustomizer + ", retrofitCustomizer=" + this.retrofitCustomizer + ')';
    }
}
