/*
 * Handles a tap on one media cell of a selector grid. Based on the item's MIME type and the
 * selector config, the tap either toggles the cell's check view, returns a single selection at
 * once, or opens the preview at this cell's position.
 */
package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class GuardedClickListener implements View.OnClickListener {
    public final PictureViewHolder holder;
    public final MediaItem item;
    public final int position;

    public GuardedClickListener(PictureViewHolder holder, MediaItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        FTAutoTrack.trackViewOnClick(v);
        PictureViewHolder viewHolder = this.holder;
        // Without a selection config the tap does nothing beyond tracking.
        if (viewHolder.selectionConfig != null) {
            MediaItem media = this.item;
            // media types that cannot be opened directly toggle the check box instead
            openItem: {
                // An image with previewImage set, or any item when directReturn is set, skips
                // toggling. A video skips it when previewVideo is on or selectionMode is 1, and
                // audio likewise with previewAudio. Every other case toggles the check view.
                if ((!SystemUtils3.isImageMime(media.mimeType) || !viewHolder.selectConfig.previewImage)
                        && !viewHolder.selectConfig.directReturn) {
                    if (SystemUtils3.isVideoMime(media.mimeType)) {
                        SelectorConfig videoConfig = viewHolder.selectConfig;
                        if (videoConfig.previewVideo || videoConfig.selectionMode == 1) {
                            break openItem;
                        }
                    }
                    if (!SystemUtils3.isAudioMime(media.mimeType)) {
                        viewHolder.checkView.performClick();
                        return;
                    }
                    SelectorConfig audioConfig = viewHolder.selectConfig;
                    if (!audioConfig.previewAudio && audioConfig.selectionMode != 1) {
                        viewHolder.checkView.performClick();
                        return;
                    }
                }
            }
            // Disabled items are neither selected nor previewed.
            if (!media.selectDisabled) {
                MediaSelectorPage selector = viewHolder.selectionConfig.selector;
                SelectorConfig config = selector.config;
                // In single mode with directReturn, earlier picks are cleared and the result is
                // dispatched only when confirmSelect returns 0.
                if (config.selectionMode == 1 && config.directReturn) {
                    config.selectedList.clear();
                    if (selector.confirmSelect(media, false) == 0) {
                        selector.dispatchResult();
                        return;
                    }
                } else if (!ClickThrottle.isFastClick()) {
                    MediaSelectorPage.startPreview(selector, position, false);
                    return;
                }
            }
        }
    }
}
