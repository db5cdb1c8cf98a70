/*
 * Shows WechatBindDialog in a Robolectric FragmentActivity and checks its binding and what it
 * reports. show registers a fragment result listener under the key UserMineWechatBindDialog, which
 * is also the dialog's tag, and uses showNow so that the view and binding exist when it returns.
 * The one-element Bundle array lets the listener lambda pass the result back to the test. After
 * each click, idling the main looper lets the result delivery and the dismissal run before the
 * checks.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.wh.yuyabo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The WeChat bind prompt binds its layout's views; its action reports a bind request, close only closes. */
@RunWith(RobolectricTestRunner.class)
public class WechatBindDialogTest {

    private static WechatBindDialog show(FragmentActivity activity, Bundle[] result) {
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.setFragmentResultListener("UserMineWechatBindDialog", activity, (key, bundle) -> result[0] = bundle);
        WechatBindDialog dialog = new WechatBindDialog();
        dialog.showNow(fm, "UserMineWechatBindDialog");
        return dialog;
    }

    @Test
    public void actionReportsBindRequestAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle[] result = new Bundle[1];
        WechatBindDialog dialog = show(activity, result);

        DynamicBinding binding = dialog.binding;
        // As the clicks in these tests use them, primary is the dialog's root view, secondary is
        // the bind action view and extra is the close view.
        assertSame(dialog.getView(), binding.primary);
        View action = (View) binding.secondary;
        assertSame(((View) binding.primary).findViewById(R.id.user_wechat_bind_action), action);
        assertNotNull(binding.extra);

        action.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(result[0]);
        assertTrue(result[0].getBoolean("bind_requested"));
        // isAdded being false shows that the action also closed the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void closeDismissesWithoutBindRequest() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle[] result = new Bundle[1];
        WechatBindDialog dialog = show(activity, result);

        ((View) dialog.binding.extra).performClick();
        ShadowLooper.idleMainLooper();
        // No result was set, so closing reports nothing, and the dialog's binding is cleared once
        // it is dismissed.
        assertNull(result[0]);
        assertFalse(dialog.isAdded());
        assertNull(dialog.binding);
    }
}
