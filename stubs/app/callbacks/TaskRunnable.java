// Stands in for the OSS-licences screen's posted task: scrolls the licence text to the saved offset.
package app.callbacks;

import android.text.Layout;

import app.support.DelegateHolder;

import com.google.android.gms.oss.licenses.OssLicensesActivity;

public final class TaskRunnable implements Runnable {
    public final DelegateHolder holder;
    public final int kind;

    public TaskRunnable(DelegateHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        OssLicensesActivity activity = (OssLicensesActivity) holder.target;
        Layout layout = activity.r.getLayout();
        if (layout != null) {
            activity.q.scrollTo(0, layout.getLineTop(layout.getLineForOffset(activity.s)));
        }
    }
}
