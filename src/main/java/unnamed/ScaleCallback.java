package unnamed;

import kotlin.jvm.functions.Function2;

/** Receives the scale connection's status changes: invoke(ScaleStatus status, String message). */
public interface ScaleCallback extends Function2 {
}
