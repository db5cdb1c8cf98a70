/*
 * Attaches the value passed to apply as an OkHttp request tag keyed by the fixed class type, on
 * the assembler's request builder.
 */
package unnamed;

public final class ClassTaggedWriter extends CommonUtils2 {
   public final Class type;

   public ClassTaggedWriter(final Class type) {
      super();
      this.type = type;
   }

   @Override
   public final void apply(final HttpRequestAssembler assembler, final Object o) {
      final Class type = this.type;
      assembler.requestBuilder.tag(type, o);
   }
}
