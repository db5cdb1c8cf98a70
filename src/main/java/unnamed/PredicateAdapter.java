/*
 * Predicate whose test dispatches on kind: kind 0 casts the delegate to Predicate and calls
 * Predicate.c, and any other kind calls Predicate.d with the raw delegate.
 */
package unnamed;

import com.velrilio.sdk.common.function.Predicate;

public final class PredicateAdapter implements Predicate {
   public final int kind;
   public final Object delegate;

   public PredicateAdapter(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final boolean test(Object value) {
      int kind = this.kind;
      Object delegate = this.delegate;
      switch(kind) {
      case 0:
         // If a kind-0 adapter holds a delegate that is not a Predicate, this cast throws
         // ClassCastException.
         return Predicate.c((Predicate)delegate, value);
      default:
         return Predicate.d(delegate, value);
      }
   }
}
