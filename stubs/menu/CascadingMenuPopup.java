// Stand-in for the private layout-observer fields of appcompat's CascadingMenuPopup (ViewAttachListener type 3).
package menu;

import android.view.ViewTreeObserver;

public class CascadingMenuPopup {
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
}
