/*
 * Adapts two operations to the SDK Function interface by kind. Kind 0 passes a SigImage to the
 * target's a method. Any other kind adds the value to a target HashSet and returns whether it was
 * new, so a duplicate gives false.
 */
package unnamed;

import com.sigmob.sdk.base.models.SigImage;
import com.velrilio.sdk.common.function.Function;
import com.velrilio.sdk.release.I;

import java.util.HashSet;

public final class DelegatingFunction implements Function {
    public final int kind;
    public final Object target;

    public DelegatingFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.velrilio.sdk.common.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((I) this.target).a((SigImage) obj);
            default:
                return Boolean.valueOf(((HashSet) this.target).add(obj));
        }
    }
}
