package unnamed;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import androidx.activity.SystemBarStyle;
import androidx.activity.result.ActivityResultRegistry;
import androidx.room.TransactorKt;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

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
            case 0 -> ActivityResultRegistry.a();
            // Returns true only when input is null.
            case 1 -> input != null ? false : absent;
            case 2 -> ((SystemBarStyle.Companion) null).b((Resources) input);
            case 3 -> ((SystemBarStyle.Companion) null).c((Resources) input);
            case 4 -> ((SystemBarStyle.Companion) null).a((Resources) input);
            case 5 -> SystemIdInfoDao_Impl.c((SQLiteConnection) input);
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
            case 8 -> TransactorKt.a((SQLiteStatement) input);
            case 9 -> TriggerBasedInvalidationTracker.c((SQLiteStatement) input);
            case 10 -> StringsKt.trim((CharSequence) input).toString();
            // Prefixes a list marker: "item" becomes "- item".
            case 11 -> "- " + (String) input;
            case 12 -> StringsKt.trim((CharSequence) input).toString();
            case 13 -> {
                // Cases 13 through 16 ignore their input and return VoidResult.INSTANCE.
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
            case 18 -> WorkConstraintsTracker.a((ConstraintController) input);
            case 19 -> WorkProgressDao_Impl.c((SQLiteConnection) input);
            case 20 -> WorkSpecDao_Impl.x((SQLiteConnection) input);
            case 21 -> WorkSpecDao_Impl.c((SQLiteConnection) input);
            case 22 -> WorkSpecDao_Impl.H((SQLiteConnection) input);
            case 23 -> WorkSpecDao_Impl.E((SQLiteConnection) input);
            case 24 -> WorkSpecDao_Impl.a((SQLiteConnection) input);
            case 25 -> WorkSpecDao_Impl.z((SQLiteConnection) input);
            case 26 -> WorkSpecDao_Impl.l((SQLiteConnection) input);
            case 27 -> WorkSpecDao_Impl.B((SQLiteConnection) input);
            case 28 -> WorkSpecDao_Impl.i((SQLiteConnection) input);
            default -> WorkSpecDao_Impl.v((SQLiteConnection) input);
        };
    }

    public LambdaDispatcher(int id) {
        this.id = id;
    }
}
