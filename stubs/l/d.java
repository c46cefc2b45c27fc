// Stand-in for the private layout-observer fields of appcompat's CascadingMenuPopup (ViewAttachListener type 3).
package l;

import android.view.ViewTreeObserver;

public class d {
    public ViewTreeObserver e;
    public ViewTreeObserver.OnGlobalLayoutListener ˣ;
}
