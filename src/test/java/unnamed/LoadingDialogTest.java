/*
 * Checks, under Robolectric, that a LoadingDialog created on a plain activity has its binding
 * populated once shown, with an animator started on the binding's image, and that dismissing it
 * releases that animator.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The loading dialog shows its spinner layout and turns the spinner only while it is shown. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void spinsWhileShownAndStopsWhenDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity);

        dialog.show();

        // The binding is read only after show(), and at that point it must be populated, with the
        // container layout's parent being the binding's root view.
        AdImageBinding binding = (AdImageBinding) dialog.contentHolder.getValue();
        assertNotNull(binding.adImage);
        assertSame(binding.rootView, binding.containerLayout.getParent());
        assertTrue(dialog.animator.isStarted());
        assertSame(binding.adImage, dialog.animator.getTarget());

        dialog.dismiss();

        // After dismiss the dialog holds no animator at all, not merely a stopped one.
        assertNull(dialog.animator);
    }
}
