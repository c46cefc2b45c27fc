/*
 * Static wrappers that read and write two PopupWindow settings: whether the popup may overlap its
 * anchor, and its window layout type. Each call goes straight to the PopupWindow method of the
 * same name, with no checks or state.
 */
package compat.view;

import android.widget.PopupWindow;

public abstract class PopupWindowLayout {
    public static boolean getOverlapAnchor(final PopupWindow popupWindow) {
        return popupWindow.getOverlapAnchor();
    }

    public static int getWindowLayoutType(final PopupWindow popupWindow) {
        return popupWindow.getWindowLayoutType();
    }

    public static void setOverlapAnchor(final PopupWindow popupWindow, final boolean overlapAnchor) {
        popupWindow.setOverlapAnchor(overlapAnchor);
    }

    public static void setWindowLayoutType(final PopupWindow popupWindow, final int windowLayoutType) {
        popupWindow.setWindowLayoutType(windowLayoutType);
    }
}
