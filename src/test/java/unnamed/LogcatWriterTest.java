/*
 * Verifies that lines dispatched through the logging front reach Robolectric's ShadowLog by way of
 * a LogSink of kind 1. Before each test, ShadowLog is cleared and exactly one such sink is
 * registered in Quill.sinks; it is removed afterwards. The captured lines therefore come from this
 * sink alone. Each test reads the lines back by tag and checks their level, text, splitting of
 * long text and how a throwable is rendered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Log lines reach Logcat through the writer the init stages register with the log front. */
@RunWith(RobolectricTestRunner.class)
public class LogcatWriterTest {
    /**
     * Kind 1 is the value the before-hook matches when removing earlier sinks, so this instance is
     * the only one of that kind while a test runs.
     */
    private final LogSink logcat = new LogSink(1);

    @Before
    public void registerWriter() {
        ShadowLog.clear();
        // One writer only: an application that got the consent in an earlier test has registered its own.
        Quill.sinks.removeIf(sink -> sink instanceof LogSink && ((LogSink) sink).kind == 1);
        Quill.sinks.add(logcat);
    }

    @After
    public void removeWriter() {
        Quill.sinks.remove(logcat);
    }

    private static List<ShadowLog.LogItem> lines(String tag) {
        // The lines are copied into a new list so the assertions work on a snapshot of the tag's
        // lines.
        return new ArrayList<>(ShadowLog.getLogsForTag(tag));
    }

    @Test
    public void aLineGoesOutAtItsLevelWithItsTag() {
        Logger2.dispatch(Logger2.sinksFor(LogLevel.WARN, "Splash"), LogLevel.WARN, "Splash", null, "consent missing");

        List<ShadowLog.LogItem> lines = lines("Splash");
        assertEquals(1, lines.size());
        assertEquals(Log.WARN, lines.get(0).type);
        assertEquals("consent missing", lines.get(0).msg);
    }

    @Test
    public void longTextIsSplitIntoPiecesOf4000Characters() {
        StringBuilder text = new StringBuilder();
        // The text is 9000 letters cycling from a to z; at 4000 characters per piece that gives
        // 4000, 4000 and a final 1000, hence three lines.
        for (int i = 0; i < 9000; i++) {
            text.append((char) ('a' + i % 26));
        }
        Logger.dispatch(Logger.sinksFor(LogLevel.INFO, "Big"), LogLevel.INFO, "Big", null, text.toString());

        List<ShadowLog.LogItem> lines = lines("Big");
        assertEquals(3, lines.size());
        assertEquals(text.substring(0, 4000), lines.get(0).msg);
        assertEquals(text.substring(4000, 8000), lines.get(1).msg);
        assertEquals(text.substring(8000), lines.get(2).msg);
    }

    @Test
    public void aThrowableFollowsTheMessageOrStandsAloneAndAnEmptyLineIsStillWritten() {
        IllegalStateException failure = new IllegalStateException("boom");
        // With a message, the line holds the message, a newline and then the stack trace. With an
        // empty message the trace starts the line, with no leading newline.
        Quill.dispatch(Quill.sinksFor(LogLevel.ERROR, "T"), LogLevel.ERROR, "T", failure, "load failed");
        Quill.dispatch(Quill.sinksFor(LogLevel.ERROR, "T"), LogLevel.ERROR, "T", failure, "");
        Quill.dispatch(Quill.sinksFor(LogLevel.DEBUG, "T"), LogLevel.DEBUG, "T", null, "");

        List<ShadowLog.LogItem> lines = lines("T");
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).msg.startsWith("load failed\njava.lang.IllegalStateException: boom"));
        assertTrue(lines.get(1).msg.startsWith("java.lang.IllegalStateException: boom"));
        assertEquals("", lines.get(2).msg);
        assertEquals(Log.DEBUG, lines.get(2).type);
    }
}
