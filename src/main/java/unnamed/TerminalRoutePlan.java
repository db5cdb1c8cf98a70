package unnamed;

/**
 * Plan for a connection that already exists: it is always ready and hands out that connection,
 * while every connect, cancel or retry step throws IllegalStateException because there is nothing
 * left to do.
 */
public final class TerminalRoutePlan implements ResourceRequest {
   public final RealConnection connection;

   public TerminalRoutePlan(RealConnection connection) {
      // A null connection is refused at construction, so getHandle never returns null.
      if (connection == null) {
         throw new NullPointerException();
      } else {
         this.connection = connection;
      }
   }

   @Override
   public final RealConnection getHandle() {
      return this.connection;
   }

   @Override
   public final void cancel() {
      throw new IllegalStateException("unexpected cancel");
   }

   @Override
   public final ConnectResult getPrimary() {
      throw new IllegalStateException("already connected");
   }

   @Override
   public final ConnectResult getSecondary() {
      throw new IllegalStateException("already connected");
   }

   @Override
   public final boolean isReady() {
      return true;
   }

   @Override
   public final ResourceRequest retry() {
      throw new IllegalStateException("unexpected retry");
   }
}
