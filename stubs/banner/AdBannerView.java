// Stands in for the Mobile Ads banner view: a plain placeholder that shows the word "Ad".
package banner;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public final class AdBannerView extends TextView {
    public AdBannerView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
    }
}
