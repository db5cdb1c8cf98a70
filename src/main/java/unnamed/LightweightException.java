/*
 * Base for checked exceptions that skip stack-trace capture, because fillInStackTrace returns null
 * instead of this.
 */
package unnamed;

public abstract class LightweightException extends Exception {
   /**
    * True when the surefire test class path system property is set at class load.
    */
   public static final boolean surefireRun = System.getProperty("surefire.test.class.path") != null;
   public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

   // Stack traces are not captured for these exceptions.
   @Override
   public final Throwable fillInStackTrace() {
      synchronized(this) {
      }
      return null;
   }

   public LightweightException() {
   }

   public LightweightException(Throwable cause) {
      super(cause);
   }
}
