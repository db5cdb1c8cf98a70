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
      super();
      this.type = 0;
      // getClass() acts as a null check, so a null source fails here instead of later during
      // iteration.
      source.getClass();
      this.source = source;
      this.transformer = callback;
   }

   @Override
   public final Iterator iterator() {
      // Type 3 maps the wrapped sequence.
      switch (this.type) {
         // Types 0 to 2 (Kotlin's delimited-ranges, file-walk and generator sequences, whose
         // iterators are private to the stdlib) are created by no project file; left out.
         default:
            return new MappingIterator(this);
      }
   }

   public SwitchableSequence(File root) {
      super();
      this.type = 1;
      this.source = root;
      // Sequences built from a File always walk bottom-up.
      this.transformer = kotlin.io.FileWalkDirection.BOTTOM_UP;
   }

   public SwitchableSequence(Function0 factory, Function1 source) {
      super();
      this.type = 2;
      source.getClass();
      this.source = factory;
      this.transformer = source;
   }

   public SwitchableSequence(ChainedSource sequence, Function1 transform) {
      super();
      this.type = 3;
      sequence.getClass();
      this.source = sequence;
      this.transformer = transform;
   }
}
