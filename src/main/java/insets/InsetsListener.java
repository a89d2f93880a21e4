/*
 * Window insets listener that pads the view by the system bars' insets. It returns the insets
 * unconsumed, so child views still receive them.
 */
package insets;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads the view it is set on by the system bars' insets (the screens draw edge to edge). */
public final class InsetsListener implements OnApplyWindowInsetsListener {

    public InsetsListener(Activity activity) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Replaces the view's existing padding rather than adding to it, so any padding set in the
        // layout is lost.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
