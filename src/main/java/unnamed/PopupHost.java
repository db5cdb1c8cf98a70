package unnamed;

import com.brivelix.yuehome.MainActivity;

/**
 * The popup host capability the main screen drives: it holds the resumed main activity and is told
 * when the cold start is ready.
 */
public interface PopupHost {
    void setMainActivity(MainActivity activity);

    void onColdStartReady();
}
