package unnamed;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

/** Text transforms used when joining: 17 percent-encodes a URL path segment. */
public final class StringLambdas implements Function1<Object, Object> {
    public final int kind;

    public StringLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return Uri.encode((String) value);
    }
}
