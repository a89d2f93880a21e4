/*
 * Common FragmentActivity parent that gives subclasses a one-call short Toast.
 */
package base;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

/** Base of the app's screens: short messages. */
public class BaseActivity extends FragmentActivity {

    public void showMessage(String message) {
        // Uses the activity as the Toast context; call it from the main thread.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
