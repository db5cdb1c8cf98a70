/*
 * Binds the treasure popup's layout: inflate builds the view tree, and the private constructor
 * looks up each child by id once, so callers reach the views through plain fields. The two count
 * fields are the same views as the base and video count texts, not copies.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.wh.yuyabo.R;

import org.libpag.PAGView;

/**
 * The views of the treasure chest popup (earn_dialog_treasure) that EarnTreasureDialog drives. The
 * count animations run on the two reward counts: firstCountView is the base count, secondCountView
 * the video count.
 */
public final class EarnTreasureBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout chestContainer;
    public final FrameLayout closedView;
    public final ImageView rotatingView;
    public final PAGView treasurePag;
    public final FrameLayout openedView;
    public final ImageView titleImage;
    public final TextView claimedCountText;
    public final TextView hintView;
    public final LinearLayout baseRewardButton;
    public final TextView baseCountText;
    public final TextView baseClaimText;
    public final LinearLayout videoRewardButton;
    public final TextView videoCountText;
    public final TextView videoClaimText;
    public final LinearLayout watchMoreButton;
    public final TextView watchMoreText;
    public final ImageView closeButton;
    public final TextView firstCountView;
    public final TextView secondCountView;

    private EarnTreasureBinding(View root) {
        // The layout's root must be a FrameLayout, because getRoot and the root field both promise
        // that type; any other root fails this cast.
        this.root = (FrameLayout) root;
        // Each lookup searches the tree under root, so every id used here must belong to
        // earn_dialog_treasure.
        this.chestContainer = root.findViewById(R.id.earn_treasure_chest);
        this.closedView = root.findViewById(R.id.earn_treasure_closed);
        this.rotatingView = root.findViewById(R.id.earn_treasure_rotating);
        this.treasurePag = root.findViewById(R.id.earn_treasure_pag);
        this.openedView = root.findViewById(R.id.earn_treasure_opened);
        this.titleImage = root.findViewById(R.id.earn_treasure_title);
        this.claimedCountText = root.findViewById(R.id.earn_treasure_claimed_count);
        this.hintView = root.findViewById(R.id.earn_treasure_hint);
        this.baseRewardButton = root.findViewById(R.id.earn_treasure_base_button);
        this.baseCountText = root.findViewById(R.id.earn_treasure_base_count);
        this.baseClaimText = root.findViewById(R.id.earn_treasure_base_claim);
        this.videoRewardButton = root.findViewById(R.id.earn_treasure_video_button);
        this.videoCountText = root.findViewById(R.id.earn_treasure_video_count);
        this.videoClaimText = root.findViewById(R.id.earn_treasure_video_claim);
        this.watchMoreButton = root.findViewById(R.id.earn_treasure_watch_more);
        this.watchMoreText = root.findViewById(R.id.earn_treasure_watch_more_text);
        this.closeButton = root.findViewById(R.id.earn_treasure_close);
        // Aliases, not new lookups: text set through firstCountView appears in baseCountText, and
        // text set through secondCountView appears in videoCountText, so the count animations and
        // the plain setters write the same views.
        this.firstCountView = this.baseCountText;
        this.secondCountView = this.videoCountText;
    }

    public static EarnTreasureBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout parameters
        // from a container; whoever shows the popup attaches the root.
        return new EarnTreasureBinding(inflater.inflate(R.layout.earn_dialog_treasure, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
