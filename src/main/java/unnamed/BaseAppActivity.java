package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base activity.
 */
public abstract class BaseAppActivity extends AppCompatActivity {
}
