/*
 * Holds one Function1 block under the FunctionHolderBase type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Function1Holder extends FunctionHolderBase {
   public final Function1 block;

   public Function1Holder(Function1 block) {
      this.block = block;
   }
}
