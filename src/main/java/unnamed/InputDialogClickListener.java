/*
 * Dialog button listener that logs the click with the tracking SDK, then passes the edit field's
 * trimmed text to the callback only when that text is not blank.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import com.ft.sdk.FTAutoTrack;

import kotlin.jvm.functions.Function1;

public final class InputDialogClickListener implements DialogInterface.OnClickListener {
    public final Function1 callback;
    public final EditText input;

    public InputDialogClickListener(final EditText input, final Function1 callback) {
        this.input = input;
        this.callback = callback;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Runs for any button, since which is only handed to tracking.
        FTAutoTrack.trackDialog(dialog, which);
        final Editable text = input.getText();
        // A null Editable is read as an empty string, so trimming never receives null.
        final String source = text != null ? text.toString() : null;
        final String value = StringUtils.trim(source != null ? source : "").toString();
        if (!StringUtils.isBlank(value)) {
            callback.invoke(value);
        }
    }
}
