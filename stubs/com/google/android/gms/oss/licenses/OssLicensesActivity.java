// Stands in for play-services-oss-licenses' licence screen (its fields as the licence loader uses them).
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.widget.ScrollView;
import android.widget.TextView;

import app.parcel.License;

import com.google.android.gms.internal.measurement.k1_2;

public class OssLicensesActivity extends Activity {
    /** The licence shown. */
    public License o;
    /** Its text once read. */
    public String p;
    public ScrollView q;
    public TextView r;
    /** Saved scroll offset in the text. */
    public int s;
    /** Text given by the caller, and a package to read resources from. */
    public final Optional t = new Optional();
    public final Optional u = new Optional();
    public k1_2 w;

    /** An optional value: ˇ() tells whether it is present, ˁ() gives it. */
    public static final class Optional {
        public Object value;

        public boolean ˇ() {
            return value != null;
        }

        public Object ˁ() {
            return value;
        }
    }
}
