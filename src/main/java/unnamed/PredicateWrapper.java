/*
 * Wraps two predicates, or a class and a predicate, as one Predicate whose test dispatches on
 * kind. The class-and-predicate constructor fixes kind at 2; the two-predicate constructor takes
 * kind from its caller.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate 包装器
 * 
 * 按 kind 组合两个 Predicate，或结合类型与 Predicate 进行检查。
 */
public final class PredicateWrapper implements Predicate {
    public final Predicate predicate;
    public final Object other;
    public final int kind;

    public PredicateWrapper(Class cls, Predicate predicate) {
        kind = 2;
        other = cls;
        this.predicate = predicate;
    }

    public PredicateWrapper(Predicate predicate, Predicate predicate2, int i) {
        kind = i;
        this.predicate = predicate;
        other = predicate2;
    }

    @Override
    public boolean test(Object obj) {
        int kind = this.kind;
        Predicate predicate = this.predicate;
        Object other = this.other;
        // Kinds 0 and 1 pass both predicates and the value to Predicate.d and Predicate.b; every
        // other kind treats other as a Class and calls IntentSanitizer.Builder.e.
        switch (kind) {
            case 0:
                return Predicate.d(predicate, (Predicate) other, obj);
            case 1:
                return Predicate.b(predicate, (Predicate) other, obj);
            default:
                return IntentSanitizer.Builder.e((Class) other, predicate, obj);
        }
    }
}
