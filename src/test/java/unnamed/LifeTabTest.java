package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivelix.yuehome.SplashActivity;
import com.wh.yuyabo.BuildConfig;
import com.wh.yuyabo.R;
import com.wh.yuyabo.stub.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 5: the life tab after the splash shows the backend's recipes, its oil entry opens the oil
 * prices, and the /life/search route shows the recommended words and the results of a keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeTabTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File consent = new File(LocalStore.appContext.getNoBackupFilesDir(), "user_agreement_consent");
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = BackendServer.start(Uri.parse(BuildConfig.API_BASE_URL).getPort());
        consent.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(consent)) {
            out.write(1);
        }
    }

    @After
    public void stop() {
        consent.delete();
        backend.stop();
    }

    @Test
    public void lifeShowsRecipesOilPricesAndSearchResults() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = null;
        for (int i = 0; i < 150 && (intent == null || !AppLaunchState.isReady); i++) {
            settle();
            if (intent == null) {
                intent = shadowOf(splash).getNextStartedActivity();
            }
        }
        FragmentActivity main = (FragmentActivity) open(intent);
        LifeFragment life = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LifeFragment) {
                life = (LifeFragment) fragment;
            }
        }
        await(life.getView(), "清蒸鲈鱼");

        life.binding.oilEntry.performClick();
        await(open(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView(), "7.82");

        AsterManager.getInstance().validateRoute("/life/search").navigate(main);
        Activity search = open(shadowOf(app).getNextStartedActivity());
        View page = search.getWindow().getDecorView();
        await(page, "养生");
        EditText input = search.findViewById(R.id.life_search_input);
        input.setText("鲈鱼");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(page, "家常菜：清蒸鲈鱼");
    }

    private Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void await(View root, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.contains(text) && texts.stream().noneMatch(t -> t.contains(text)); i++) {
            settle();
            texts.clear();
            collect(root, texts);
        }
        assertTrue(text + " not in " + texts, texts.stream().anyMatch(t -> t.contains(text)));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}
