package unnamed;

import android.view.View;

/**
 * What a dialog button does when clicked; gets the dialog and the clicked view.
 */
public interface ButtonAction {

    void onClick(Object dialog, View view);
}
