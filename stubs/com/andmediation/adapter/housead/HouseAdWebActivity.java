// Stands in for the house-ad mediation adapter's web activity (never started by this app).
package com.andmediation.adapter.housead;

import android.app.Activity;
import android.app.Dialog;

public class HouseAdWebActivity extends Activity {
	public Dialog loadingDialog;
}
