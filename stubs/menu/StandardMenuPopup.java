// Stand-in for the private layout-observer fields of appcompat's StandardMenuPopup (ViewAttachListener type 2).
package menu;

import android.view.ViewTreeObserver;

public class StandardMenuPopup {
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
}
