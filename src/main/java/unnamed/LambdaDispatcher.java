package unnamed;

import android.net.Uri;
import android.view.View;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * id alone chooses what invoke does. Any id not listed, negative ones included, runs the default
 * branch.
 */
public final class LambdaDispatcher implements Function1 {
    public final int id;

    public LambdaDispatcher(Object owner, int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object input) {
        boolean absent = true;
        return switch (this.id) {
            // Returns true only when input is null.
            case 1 -> input != null ? false : absent;
            // TobidAdManager's default onDestroyDurationReady: the duration is ignored.
            case 6 -> Unit.INSTANCE;
            case 7 -> {
                Object[] formatArgs = new Object[1];
                Byte value = (Byte) input;
                formatArgs[0] = value;
                // Formats one byte as two lowercase hex digits: 10 gives "0a" and (byte) -1 gives
                // "ff".
                yield String.format("%02x", Arrays.copyOf(formatArgs, 1));
            }
            case 10 -> StringsKt.trim((CharSequence) input).toString();
            // Prefixes a list marker: "item" becomes "- item".
            case 11 -> "- " + (String) input;
            case 12 -> StringsKt.trim((CharSequence) input).toString();
            case 13 -> {
                // Cases 13 through 16 ignore their input and return Unit.
                ResultData data = (ResultData) input;
                yield Unit.INSTANCE;
            }
            case 14 -> {
                View view = (View) input;
                yield Unit.INSTANCE;
            }
            case 15 -> {
                View view = (View) input;
                yield Unit.INSTANCE;
            }
            case 16 -> {
                View view = (View) input;
                yield Unit.INSTANCE;
            }
            case 17 -> {
                // Percent-encodes reserved characters: "a b" becomes "a%20b".
                String encoded = Uri.encode((String) input);
                yield encoded;
            }
            // The other ids were lambdas of the AndroidX libraries (activity result registry, system
            // bar style, Room and WorkManager DAOs), which the libraries keep as their own.
            default -> throw new IllegalArgumentException("no lambda for id " + this.id);
        };
    }

    public LambdaDispatcher(int id) {
        this.id = id;
    }
}
