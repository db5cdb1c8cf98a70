/*
 * An abstract Drawable that also serves as its own Drawable.Callback, declaring no members.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class CallbackDrawable extends Drawable implements Drawable.Callback {
}
