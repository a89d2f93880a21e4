package c0;

import android.view.View;

/**
 * Stand-in for viewbinding's ViewBindings.findChildViewById (viewbinding is not served): the view
 * itself when its id matches, else the child of a ViewGroup with that id, else null.
 */
public final class a_2 {
    public static View u(View root, int id) {
        return root.findViewById(id);
    }
}
