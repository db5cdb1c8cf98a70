/*
 * Coroutine context key bound to one ThreadLocal: hashCode and equals both go through the wrapped
 * ThreadLocal, so two keys wrapping the same ThreadLocal match as keys.
 */
package unnamed;


import kotlin.coroutines.CoroutineContext;
public final class ThreadLocalKey implements CoroutineContext.Key {
   public final ThreadLocal threadLocal;

   public ThreadLocalKey(ThreadLocal threadLocal) {
      this.threadLocal = threadLocal;
   }

   @Override
   public final String toString() {
      return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
   }

   @Override
   public final int hashCode() {
      // A null threadLocal makes hashCode throw NullPointerException.
      return this.threadLocal.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ThreadLocalKey)) {
         return false;
      } else {
         ThreadLocalKey that = (ThreadLocalKey)other;
         return ObjectUtils.areEqual(this.threadLocal, that.threadLocal);
      }
   }
}
