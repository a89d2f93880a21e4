package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for viewbinding's ViewBindings (viewbinding is not served): findChildViewById returns
 * the view with that id inside the root, or null.
 */
public final class ViewBindings {
    /**
     * Unlike the library, which searches only the root's children, this stub can return the root
     * itself.
     */
    public static View findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
