package unnamed;

import java.io.File;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One sequence type whose iterator is picked by type, set by the constructor used; source and
 * transformer hold different objects for each type.
 */
public final class SwitchableSequence implements ChainedSource {
   public final int type;
   public final Object source;
   public final Object transformer;

   public SwitchableSequence(CharSequence source, Function2 callback) {
      this.type = 0;
      super();
      // getClass() acts as a null check, so a null source fails here instead of later during
      // iteration.
      source.getClass();
      this.source = source;
      this.transformer = callback;
   }

   @Override
   public final Iterator iterator() {
      // Types 0 to 2 each have their own iterator; any other value, in practice 3, maps the
      // wrapped sequence.
      switch (this.type) {
         case 0:
            return new DelimitedRangesIterator(this);
         case 1:
            return new FileTreeWalkIterator(this);
         case 2:
            return new GeneratorIterator(this);
         default:
            return new MappingIterator(this);
      }
   }

   public SwitchableSequence(File root) {
      this.type = 1;
      super();
      this.source = root;
      // Sequences built from a File always walk bottom-up.
      this.transformer = WalkDirection.BOTTOM_UP;
   }

   public SwitchableSequence(Function0 factory, Function1 source) {
      this.type = 2;
      super();
      source.getClass();
      this.source = factory;
      this.transformer = source;
   }

   public SwitchableSequence(ChainedSource sequence, Function1 transform) {
      this.type = 3;
      super();
      sequence.getClass();
      this.source = sequence;
      this.transformer = transform;
   }
}
