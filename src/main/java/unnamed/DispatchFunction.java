/*
 * One-argument callback whose behaviour depends on kind: kind 0 passes the stored ArrayList, the
 * position and the list argument to Room's AmbiguousColumnResolver, and any other kind treats the
 * payload as an ItemClickOwner and reports its position as a click.
 */
package unnamed;

import android.view.View;

import androidx.room.AmbiguousColumnResolver;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object payload;
    public final int position;

    /**
     * Argument order is payload, position, then kind.
     */
    public DispatchFunction(Object obj, int i, int i2) {
        this.kind = i2;
        this.payload = obj;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AmbiguousColumnResolver.a((ArrayList) this.payload, this.position, (List) obj);
            default: {
                ItemClickOwner owner = (ItemClickOwner) this.payload;
                ((View) obj).getClass();
                // The position reported is the one captured at construction, not one read from the
                // clicked view.
                owner.onItemClick.invoke(this.position);
                return Unit.INSTANCE;
            }
        }
    }
}
