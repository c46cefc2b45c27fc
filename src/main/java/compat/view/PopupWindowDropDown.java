/*
 * Shows a PopupWindow as a drop-down under an anchor view, passing x offset, y offset and gravity
 * straight through.
 */
package compat.view;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowDropDown {
    public static void showDropDown(final PopupWindow instance, final View view, final int n, final int n2, final int n3) {
        instance.showAsDropDown(view, n, n2, n3);
    }
}
