/*
 * Base RecyclerView holder for one picture cell. The constructor reads the SelectionConfig once to
 * build two tints and decide whether the check views show. bindData then marks, tints, loads and
 * wires each LocalMedia item, with checkSelected possibly copying compression data from a
 * compressed parent before the tint and the image path are chosen.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.graphics.ColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.wh.yuyabo.R;

public abstract class PictureViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_PICTURE;
    public ScopedProvider selectionConfig;
    public SelectionConfig selectConfig;
    public Context context;
    /**
     * Tint from ps_color_20, which updateCheckState applies to unselected items and to every item
     * in single-select mode.
     */
    public ColorFilter selectedFilter;
    /**
     * Tint from ps_color_80, applied only to selected items when multiple selection is on.
     */
    public ColorFilter unselectedFilter;
    public ImageView picture;
    public TextView checkView;
    public View checkButton;
    public boolean showCheck;

    static {
        VIEW_TYPE_PICTURE = 0;
    }

    public PictureViewHolder(View view, SelectionConfig selectConfig) {
        super(view);
        this.selectConfig = selectConfig;
        context = view.getContext();
        int color = ContextCompat.getColor(context, R.color.ps_color_20);
        BlendModeCompat blendMode = BlendModeCompat.SRC_ATOP;
        selectedFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, blendMode);
        this.unselectedFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context,
                R.color.ps_color_80), blendMode);
        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context,
                R.color.ps_color_half_white), blendMode);
        this.selectConfig.styleConfig.getClass();
        picture = (ImageView) view.findViewById(R.id.ivPicture);
        checkView = (TextView) view.findViewById(R.id.tvCheck);
        this.checkButton = view.findViewById(R.id.btnCheck);
        int mode = selectConfig.selectionType;
        boolean show = false;
        // 8 is View.GONE and 0 is View.VISIBLE: the check views are hidden only for selectionType
        // 1 with single selection.
        if (mode == 1 && selectConfig.singleSelect) {
            checkView.setVisibility(8);
            this.checkButton.setVisibility(8);
        } else {
            checkView.setVisibility(0);
            this.checkButton.setVisibility(0);
        }
        // Example: multi-select with selectionType 3 leaves showCheck false though the check views
        // stay visible.
        if (!selectConfig.singleSelect) {
            int checkMode = selectConfig.selectionType;
            if (checkMode == 1 || checkMode == 2) {
                show = true;
            }
        }
        showCheck = show;
    }

    public void bindData(LocalMedia media, int position) {
        media.adapterPosition = getAbsoluteAdapterPosition();
        // checkSelected runs first because it may update the item's compression fields, which
        // decide the path loaded below.
        updateCheckState(checkSelected(media));
        if (showCheck) {
            selectConfig.getClass();
        }
        String path = media.path;
        loadImage(media.isCompressed() ? media.compressPath : path);
        // A fresh set of listeners replaces the previous item's on every bind; the check button
        // and item-click listeners capture this media and position.
        ClickActionListener clickListener = new ClickActionListener(this, 1);
        checkView.setOnClickListener(clickListener);
        CheckClickListener checkButtonListener = new CheckClickListener(this, position, media, 0);
        this.checkButton.setOnClickListener(checkButtonListener);
        itemView.setOnLongClickListener(new LongPressListener());
        itemView.setOnClickListener(new GuardedClickListener(this, media, position));
    }

    /**
     * Changes the item: when it is in the selected list and its parent is compressed, the parent's
     * compressPath and compression flags are copied onto it.
     */
    public final boolean checkSelected(LocalMedia media) {
        boolean selected = selectConfig.getSelectedList().contains(media);
        if (selected) {
            LocalMedia parent = media.parent;
            if (parent != null && parent.isCompressed()) {
                media.compressPath = parent.compressPath;
                media.compressed = !TextUtils.isEmpty(parent.compressPath);
                media.parentCompressed = parent.isCompressed();
            }
        }
        return selected;
    }

    public void loadImage(String imagePath) {
        // Loads nothing without an imageEngine; otherwise Glide loads a 200x200 center crop with a
        // placeholder, skipped when the context is no longer alive, and a null path throws.
        if (selectConfig.imageEngine != null) {
            ImageView imageView = this.picture;
            Context context = imageView.getContext();
            context.getClass();
            imagePath.getClass();
            if (WebHelper.isContextAlive(context)) {
                Glide.with(context).load(imagePath).override(200, 200)
                        .centerCrop().placeholder(R.drawable.ps_image_placeholder).into(imageView);
            }
        }
    }

    public final void updateCheckState(boolean selected) {
        TextView check = this.checkView;
        if (check.isSelected() != selected) {
            check.setSelected(selected);
        }
        boolean singleSelect = selectConfig.singleSelect;
        ColorFilter selectedFilter = this.selectedFilter;
        ImageView imageView = this.picture;
        if (singleSelect) {
            imageView.setColorFilter(selectedFilter);
            return;
        }
        // Example: a selected item gets the ps_color_80 tint and an unselected one ps_color_20.
        imageView.setColorFilter(selected ? unselectedFilter : selectedFilter);
    }

    /**
     * Leaves the config, filters and views null, so bindData, loadImage or updateCheckState would
     * throw NullPointerException on such a holder.
     */
    public PictureViewHolder(View view) {
        super(view);
    }
}
