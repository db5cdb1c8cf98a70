/*
 * Something that can be hidden and later shown again.
 */
package unnamed;

public interface Hideable {
   void hide();

   void show();
}
