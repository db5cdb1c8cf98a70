/*
 * Binds to a service, reads an identifier once from its binder, reports the result to a callback,
 * then unbinds. bindAndAcquire creates the connection and starts the bind. onServiceConnected
 * performs the read and reports through onIdReceived or onError, and it always unbinds afterwards,
 * so each connection serves one read. A failed bind reaches the same onError callback.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Objects;

public final class OaidServiceConnection implements ServiceConnection {
   public final Context context;
   public final IdCallback callback;
   public final BinderIdReader idProvider;

   public OaidServiceConnection(Context context, IdCallback callback, BinderIdReader idProvider) {
      // Both bindService and unbindService use this stored context: the Application itself when
      // given one, otherwise the application context.
      if (context instanceof Application) {
         this.context = context;
      } else {
         this.context = context.getApplicationContext();
      }

      this.callback = callback;
      this.idProvider = idProvider;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      IdCallback callback = this.callback;
      Context context = this.context;
      name.getClassName();

      try {
         try {
            BinderIdReader provider = this.idProvider;
            String id = provider.readId(binder);
            boolean hasId;
            // A null or empty id counts as a failure and reaches onError as an ExceptionWrapper.
            if (id == null || id.length() == 0) {
               hasId = false;
            } else {
               hasId = true;
            }

            if (!hasId) {
               throw new ExceptionWrapper("OAID/AAID acquire failed");
            }

            callback.onIdReceived(id);
         } catch (Exception e) {
            // This also catches exceptions thrown by onIdReceived, so one connection can call both
            // callback methods.
            callback.onError(e);
         }
      } finally {
         try {
            // Unbinding in finally runs on success and failure alike; any exception from it is
            // ignored.
            context.unbindService(this);
            name.getClassName();
         } catch (Exception ignored) {
         }

      }

   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      name.getClassName();
   }

   public static void bindAndAcquire(Context context, Intent intent, IdCallback callback, BinderIdReader idProvider) {
      OaidServiceConnection connection = new OaidServiceConnection(context, callback, idProvider);

      try {
         // Flag 1 is Context.BIND_AUTO_CREATE. A false return is followed by an unbind attempt and
         // reported through onError as a binding failure.
         if (!connection.context.bindService(intent, connection, 1)) {
            try {
               connection.context.unbindService(connection);
            } catch (Exception ignored) {
            }
            throw new ExceptionWrapper("Service binding failed");
         }

         Objects.toString(intent);
      } catch (Exception e) {
         connection.callback.onError(e);
      }
   }
}
