package app.clock;

import android.content.DialogInterface;

import e0.J_2;

public final class ClockCancelListener implements DialogInterface.OnCancelListener {
    public final ClockAdapter adapter;
    public final J_2 holder;

    public ClockCancelListener(ClockAdapter adapter, J_2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reports one item changed at the holder's position with no payload, so that row is
        // rebound.
        int adapterPosition = this.holder.ʽ();
        this.adapter.ˍ.ʽ(adapterPosition, 1, null);
        dialog.dismiss();
    }
}
