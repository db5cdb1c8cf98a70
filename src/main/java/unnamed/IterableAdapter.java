package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

/**
 * Turns one stored source into an Iterator, with kind saying what the source is.
 */
public final class IterableAdapter implements ChainedSource {
   public final int kind;
   public final Object source;

   public IterableAdapter(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      // A kind that does not match the source's real type fails with ClassCastException; kind 3
      // returns the same stored iterator on each call, so it can be walked once; any kind above 3
      // treats the source as a CharSequence.
      switch (this.kind) {
         case 0:
            Object[] items = (Object[]) this.source;
            return new ArrayIterator(items);
         case 1:
            return ((Iterable) this.source).iterator();
         case 2:
            return DelayKt.iteratorOf((Function2) this.source);
         case 3:
            return (Iterator) this.source;
         default:
            return new LineIterator((CharSequence) this.source);
      }
   }
}
