/*
 * RecyclerView holder whose item view is the binding's primary view, cast to ShapeableImageView.
 * The binding is kept so its views can be reached later.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageViewHolder extends RecyclerView.ViewHolder {
    public final MultiRoleHolder binding;

    public ShapeableImageViewHolder(MultiRoleHolder homeZoneProvinceLogoItemBinding) {
        super((ShapeableImageView) homeZoneProvinceLogoItemBinding.primary);
        this.binding = homeZoneProvinceLogoItemBinding;
    }
}
