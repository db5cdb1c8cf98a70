/*
 * Dynamic proxy handler that turns calls on a service interface into requests. Methods declared by
 * Object run on the handler itself, and methods the platform bridge marks optional are passed to
 * the bridge. Every other method is parsed once per owner and cached in the owner's method cache.
 * Concurrent callers coordinate on that cache through a placeholder lock object that stands in for
 * the parse result until it is ready.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class CachedMethodInvocationHandler implements InvocationHandler {
   public final TaskHandle owner;
   public final Class serviceClass;
   public final Object[] emptyArgs;

   public CachedMethodInvocationHandler(TaskHandle owner, Class serviceClass) {
      this.owner = owner;
      this.serviceClass = serviceClass;
      this.emptyArgs = new Object[0];
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      Class serviceClass = this.serviceClass;
      if (method.getDeclaringClass() == Object.class) {
         return method.invoke(this, args);
      }
      // A call without arguments arrives with null args; the shared empty array is used instead,
      // so the rest of the method always sees an array.
      Object[] actualArgs = args == null ? this.emptyArgs : args;
      SdkBridge bridge = PlatformRegistry.bridge;
      if (bridge.isOptional(method)) {
         return bridge.invokeUnsupported(method, serviceClass, proxy, actualArgs);
      }
      TaskHandle owner = this.owner;
      while (true) {
         Object cached = owner.methodCache.get(method);
         ParsedMethod parsed;
         resolve: {
            if (cached instanceof ParsedMethod) {
               parsed = (ParsedMethod) cached;
            } else {
               if (cached == null) {
                  // The fresh lock is held before being published with putIfAbsent. Any thread
                  // that finds it in the cache therefore blocks until this thread has parsed and
                  // stored the result.
                  Object lock = new Object();
                  synchronized (lock) {
                     cached = owner.methodCache.putIfAbsent(method, lock);
                     if (cached == null) {
                        try {
                           parsed = ParsedMethod.parse(owner, serviceClass, method);
                        } catch (Throwable e) {
                           // On a parse failure the placeholder is removed so waiting threads can
                           // retry, and the error is rethrown to this caller.
                           owner.methodCache.remove(method);
                           throw e;
                        }
                        owner.methodCache.put(method, parsed);
                        break resolve;
                     }
                  }
               }
               // Another thread holds the lock for this method; wait for it and reread the cache.
               synchronized (cached) {
                  Object current = owner.methodCache.get(method);
                  // An empty slot means the parsing thread failed and removed its lock; the loop
                  // starts over, and this thread may then parse the method itself.
                  if (current == null) {
                     continue;
                  }
                  parsed = (ParsedMethod) current;
               }
            }
         }
         HttpMethodAdapter adapter = (HttpMethodAdapter) parsed;
         // The cached parse result is used as an HTTP method adapter and invoked with a new
         // request built from its request factory, call factory, response converter and the call
         // arguments.
         return adapter.invoke(new Request2(adapter.requestFactory, proxy, actualArgs, adapter.callFactory, adapter.responseConverter), actualArgs);
      }
   }
}
