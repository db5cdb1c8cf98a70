/*
 * Base activity that draws content edge to edge and picks light or dark system bar icons for each
 * page. onCreate reads isLightStatusBar and isLightNavigationBar once, passes matching bar styles
 * to EdgeToEdge, then applies the same two flags to the status and navigation bar icons;
 * subclasses override the two hooks to change the choice.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModel;

import com.brivelix.content.detail.impl.ui.video.VideoFullscreenPlayActivity;

public abstract class BaseEdgeToEdgeActivity2 extends BaseAppActivity {

    public final UiComponentBinder uiComponentBinder = new UiComponentBinder(this);

    /**
     * The page's view model; pages that keep none have null.
     */
    public ViewModel getViewModel() {
        return null;
    }

    /**
     * Defaults to the status bar choice, so overriding only isLightStatusBar changes both bars.
     */
    public boolean isLightNavigationBar() {
        return isLightStatusBar();
    }

    // Light system bars everywhere except the full-screen video player.
    public boolean isLightStatusBar() {
        return !(this instanceof VideoFullscreenPlayActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean lightStatusBar = this.isLightStatusBar();
        boolean lightNavigationBar = this.isLightNavigationBar();
        // The full-screen player skips EdgeToEdge, yet the two calls below still set its bar
        // icons, which are dark because with the default hooks both flags are false for it.
        if (!(this instanceof VideoFullscreenPlayActivity)) {
            EdgeToEdge.enable(this,
                    lightStatusBar ? SystemBarStyle.Companion.light(0, -2145707237) : SystemBarStyle.Companion.dark(0),
                    lightNavigationBar ? SystemBarStyle.Companion.light(0, -2145707237) : SystemBarStyle.Companion.dark(0));
        }
        CommonUtils2.setLightStatusBars(this, lightStatusBar);
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightNavigationBars(lightNavigationBar);
    }
}
