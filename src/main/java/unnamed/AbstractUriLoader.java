/*
 * Base for three roles chosen by constructor: resolveTarget builds an intent and a provider, runs
 * a blocking fetch and wraps a non-empty string in a ResolvedTarget; isAvailable asks an
 * AvailabilityChecker; buildLoader makes a UriModelLoader for File and Uri inputs. helper and
 * source hold different types depending on the constructor, and each method's casts succeed only
 * for the constructor that stored those types.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * 加载uri的抽象类
 *
 */
public abstract class AbstractUriLoader implements ModelLoaderProvider, AvailabilityProvider {
    public final Object helper;
    public final Object source;

    public AbstractUriLoader(String source) {
        this.helper = new AvailabilityChecker(this);
        this.source = source;
    }

    public abstract Intent buildIntent(Context context);

    public abstract OaidProvider createProvider();

    @Override
    public ResolvedTarget resolveTarget(Context context) {
        Intent intent = buildIntent(context);
        OaidProvider helper = createProvider();

        String val = (String) new ActivityUserMineSwitchTenantBinding(context, intent, helper).blockingFetch();
        // A null or empty fetch result means there is no target, and the method returns null.
        if (TextUtils.isEmpty(val)) {
            return null;
        }
        ResolvedTarget info = new ResolvedTarget(1);
        info.target = val;
        return info;
    }

    public abstract String resolveValue() throws ft0, DecodeException;

    @Override
    public boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        } else {
            // helper is an AvailabilityChecker only when the String constructor was used.
            return (Boolean) ((AvailabilityChecker) this.helper).check(context);
        }
    }

    @Override
    public pv1 buildLoader(kw1 registry) {
        // helper is a Class and source a Context only with the (Context, Class) constructor.
        Class type = (Class) this.helper;
        return new UriModelLoader((Context) this.source, registry.a(File.class, type), registry.a(Uri.class, type), type);
    }

    public AbstractUriLoader(Context context, Class cls) {
        this.helper = cls;
        this.source = context;
    }

    public AbstractUriLoader(DynamicBinding intentBuilder) {
        this.source = intentBuilder;
        this.helper = new DynamicBindingHelper(intentBuilder);
    }
}
