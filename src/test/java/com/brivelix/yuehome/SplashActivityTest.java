/*
 * Tests the splash screen's consent flow under Robolectric. Each test starts SplashActivity
 * through its full lifecycle, then polls the main looper, with short real sleeps because the
 * consent check runs on other threads, until a dialog shows or an activity starts. The consent
 * file under the no-backup directory is the state the tests share. It is deleted around every
 * test, and writing the single byte 1 stands for an earlier acceptance. find walks a view tree to
 * reach the linked message or a button by its label.
 */
package com.brivelix.yuehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wh.yuyabo.R;

import unnamed.LocalStore;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 1 of the shell: the consent dialog on the first start, what accepting and declining do, and a
 * second start that goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Used only to resolve the string resources that the dialog's text and buttons are compared
     * against.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The program reads the consent through the process's first application context (LocalStore). */
    private final File consent = new File(LocalStore.appContext.getNoBackupFilesDir(), "user_agreement_consent");

    @Before
    @After
    public void noConsentYet() {
        consent.delete();
    }

    @Test
    public void firstStartAsksForConsentAndAcceptingStoresItAndOpensMain() throws Exception {
        SplashActivity splash = start();
        Dialog dialog = awaitDialog();
        View root = dialog.getWindow().getDecorView();
        // With a null text, find returns the first TextView holding a ClickableSpan, which is the
        // consent message and not one of the buttons.
        TextView message = (TextView) find(root, null);
        assertTrue(message.getText().toString().contains(app.getString(R.string.splash_agreement_dialog_user_link)));
        assertTrue(message.getText().toString().contains(app.getString(R.string.splash_agreement_dialog_privacy_link)));
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) message.getText())
                .getSpans(0, message.length(), android.text.style.ClickableSpan.class);
        // The message carries exactly two links, and the test expects the first span returned to
        // open the user agreement.
        assertEquals(2, links.length);
        links[0].onClick(message);
        // The link starts the detail screen straight from the splash, so the intent is read
        // without polling.
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals(AgreementDetailActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("USER_AGREEMENT", agreement.getStringExtra("detail_type"));
        find(root, app.getString(R.string.splash_agreement_dialog_positive)).performClick();
        Intent next = awaitStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Accepting stores the consent as a file whose first byte is 1, the same content
        // secondStartGoesStraightToMain writes by hand.
        assertEquals(1, Files.readAllBytes(consent.toPath())[0]);
    }

    @Test
    public void decliningClosesTheApp() throws Exception {
        SplashActivity splash = start();
        find(awaitDialog().getWindow().getDecorView(), app.getString(R.string.splash_agreement_dialog_negative)).performClick();
        // One idle runs the click's posted work; declining must finish the splash and leave no
        // consent file behind.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(consent.exists());
    }

    @Test
    public void secondStartGoesStraightToMain() throws Exception {
        // The directory may not exist yet, because the file is written before the splash has run.
        consent.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(consent)) {
            out.write(1);
        }
        SplashActivity splash = start();
        Intent next = awaitStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With consent already stored, either no dialog was ever created (null) or the latest one
        // is not showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    private SplashActivity start() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        return controller.get();
    }

    /** The ad stage gives up after its timeout; the consent check follows on other threads. */
    private Dialog awaitDialog() throws InterruptedException {
        // Up to 100 rounds of 100 ms of looper time, about 10 s simulated, are enough to outlast
        // the ad stage's timeout; the real 20 ms sleep lets background threads post their results
        // to the main looper.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no consent dialog");
    }

    /**
     * Polls the same way as awaitDialog and returns the first intent the splash started, failing
     * after 100 rounds.
     */
    private Intent awaitStarted(SplashActivity splash) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("nothing started");
    }

    /** The TextView showing exactly [text]; with a null text, the one showing a link. */
    private static View find(View view, String text) {
        // In link mode the text must be Spanned with at least one ClickableSpan; in text mode the
        // whole text must equal text, so a label inside a longer text does not match.
        if (view instanceof TextView && (text == null
                ? ((TextView) view).getText() instanceof android.text.Spanned
                        && ((android.text.Spanned) ((TextView) view).getText()).getSpans(0, ((TextView) view).length(), android.text.style.ClickableSpan.class).length > 0
                : text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        // The search is depth-first over children in index order and returns the first match, so
        // earlier views win when several qualify.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
