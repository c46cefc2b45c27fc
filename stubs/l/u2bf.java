// Stand-in for the private layout-observer fields of appcompat's StandardMenuPopup (ViewAttachListener type 2).
package l;

import android.view.ViewTreeObserver;

public class u2bf {
    public ViewTreeObserver n;
    public ViewTreeObserver.OnGlobalLayoutListener ˣ;
}
