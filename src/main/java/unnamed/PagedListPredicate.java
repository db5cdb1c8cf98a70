/*
 * Function1 adapter whose mode picks one of two static checks. Mode 0 treats the item as an
 * AsyncPagedListDiffer listener and calls b; any other mode treats it as a WeakReference and calls
 * c. Both are called with the stored callback, and the boolean comes back boxed; an item of the
 * wrong type for the mode fails the cast.
 */
package unnamed;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagedListPredicate implements Function1 {
   public final int mode;
   public final Function2 callback;

   public PagedListPredicate(int mode, Function2 callback) {
      this.mode = mode;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object item) {
      int mode = this.mode;
      Function2 callback = this.callback;
      boolean matches;
      switch(mode) {
      case 0:
         matches = AsyncPagedListDiffer.b(callback, (AsyncPagedListDiffer.PagedListListener)item);
         break;
      default:
         matches = PagedList.c(callback, (WeakReference)item);
      }

      return Boolean.valueOf(matches);
   }
}
