package com.wh.yuyabo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wh.yuyabo.stub.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MineSignIn;

/**
 * The README's start command, not a test of its own (surefire runs it only when named with -Dtest):
 * starts the backend stand-in, then under Robolectric the real application and the manifest's launcher
 * activity, accepts the consent dialog as a user would (its positive button), follows each activity the program starts, and writes
 * a screenshot and the visible texts of each screen and of the dialogs showing on it into target/start/. -Dscreen
 * names a main tab (HOME, LIFE, EARN, STORE, MINE) or a route / deep link (ydj://… or /life/search) to open from the
 * main screen; EARN first signs a user in (MineSignIn) and taps the earn tab once its config shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTheProgram {
    private static BackendServer backend;
    private final File out = new File("target/start");
    private int shots;
    private boolean openEarn;

    @BeforeClass
    public static void startBackend() throws IOException {
        Uri base = Uri.parse(BuildConfig.API_BASE_URL);
        backend = BackendServer.start(base.getPort());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        out.mkdirs();
        DeviceHost.prepare();
        Application app = RuntimeEnvironment.getApplication();
        String agree = app.getString(R.string.splash_agreement_dialog_positive);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(launch);
        String screen = System.getProperty("screen", "HOME");
        for (int step = 0; step < 6 && activity != null; step++) {
            boolean shown = false;
            View accept = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && activityOf(dialog.getContext()) == activity) {
                    shown = true;
                    record(activity.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
                    accept = accept != null ? accept : findByText(dialog.getWindow().getDecorView(), agree);
                }
            }
            if (shown) {
                if (accept == null) {
                    break;
                }
                accept.performClick();
                settle();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                break;
            }
            if (!screen.isEmpty() && next.getComponent() != null
                    && next.getComponent().getClassName().endsWith(".MainActivity")) {
                DeviceHost.announceNetwork();
                if (screen.startsWith("/") || screen.contains("://")) {
                    next.setData(Uri.parse(screen.startsWith("/") ? "ydj:/" + screen : screen));
                } else {
                    next.putExtra("home_tab_name", screen);
                    // The earn tab shows only for a signed-in user whose config enables it.
                    if (screen.equals("EARN")) {
                        MineSignIn.INSTANCE.signIn("start-user");
                        openEarn = true;
                    }
                }
                screen = "";
            }
            activity = open(next);
        }
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        Activity activity = controller.get();
        if (openEarn) {
            // Selecting the earn tab before its config arrives shows home; a user taps it once it shows.
            openEarn = false;
            View earn = activity.findViewById(R.id.main_tab_earn);
            for (int i = 0; i < 150 && !earn.isShown(); i++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(20);
            }
            earn.performClick();
            settle();
        }
        record(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /** Lets the main looper's clock run on for some seconds while work on other threads comes back to it. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private void record(String name, View root) throws IOException {
        String base = String.format("%02d-%s", ++shots, name);
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        Files.write(new File(out, base + ".txt").toPath(), String.join("\n", texts).getBytes(StandardCharsets.UTF_8));
        System.out.println("start: " + base + " " + texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
