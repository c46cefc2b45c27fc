/*
 * Adapter for a list of font choices in which each row shows a label drawn in a typeface:
 * labels[i] is the text, and values[i] is the family name passed to Typeface.create.
 */
package app.prefs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import tm.app.worldClock.R;

public final class FontListAdapter extends ArrayAdapter<CharSequence> {

    public final Context context;
    public final CharSequence[] labels;
    public final CharSequence[] typefaceNames;

    public FontListAdapter(Context context, CharSequence[] labels, CharSequence[] values) {
        super(context, 0, labels);
        this.context = context;
        this.labels = labels;
        this.typefaceNames = values;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused, and the layout is inflated only when none is given.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listview_item_simple, parent, false);
        }
        TextView item = view.findViewById(R.id.textview_item);
        item.setText(labels[position]);
        // typefaceNames is indexed by the same position as labels, so it must be at least as long.
        item.setTypeface(Typeface.create(typefaceNames[position].toString(), Typeface.NORMAL));
        return view;
    }
}
