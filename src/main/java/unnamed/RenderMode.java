/*
 * Three render choices: automatic selection, forced hardware, or forced software rendering.
 */
package unnamed;

public enum RenderMode {
   AUTOMATIC,
   HARDWARE,
   SOFTWARE;
}
