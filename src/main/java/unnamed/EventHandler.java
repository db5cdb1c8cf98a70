/*
 * Abstract callback with one method, handle, that receives a LogEvent.
 */
package unnamed;

public abstract class EventHandler {
  public abstract void handle(LogEvent event);
}
