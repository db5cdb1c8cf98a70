/*
 * Long-click listener for two holder types. Kind 0 treats the target as an ItemViewHolder and any
 * other kind as a VideoViewHolder. Either way it syncs the holder's controller when one exists,
 * and it never consumes the click.
 */
package unnamed;

import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {
    public final BaseHolder target;
    public final int kind;

    public LongClickHandler(BaseHolder target, Item item, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        BaseHolder target = this.target;

        switch (kind) {
            case 0: {
                ItemViewHolder holder = (ItemViewHolder) target;

                SlideAnimationController controller = holder.controller;
                if (controller != null) {
                    controller.syncEditorState();
                }
                // Returning false leaves the long click unconsumed, so the view's other long-click
                // handling can still run.
                return false;
            }

            default: {
                VideoViewHolder holder = (VideoViewHolder) target;

                SlideAnimationController controller = holder.controller;
                if (controller != null) {
                    controller.syncEditorState();
                }
                return false;
            }
        }
    }
}
