/*
 * Shows a list of CityInfo as two-line platform rows and passes a tapped city to clickListener.
 * The list is held by reference, so a caller that changes it must notify the adapter.
 */
package app.timezones;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemClickListener;

import java.util.ArrayList;

/** Rows of cities: the name, then the region and the zone id. A tap hands the city to clickListener. */
public final class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneAdapter.Row> {
    public final ArrayList cities;
    public ItemClickListener clickListener;

    public TimeZoneAdapter(ArrayList cities) {
        this.cities = cities;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's two-line layout supplies the text1 and text2 views filled in
        // onBindViewHolder.
        return new Row(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        // The cast needs every element to be a CityInfo. With an empty region, the second line
        // shows only the zone id.
        CityInfo city = (CityInfo) cities.get(position);
        ((TextView) row.itemView.findViewById(android.R.id.text1)).setText(city.name);
        ((TextView) row.itemView.findViewById(android.R.id.text2))
            .setText(city.sortKey.isEmpty() ? city.type.getID() : city.sortKey + " · " + city.type.getID());
    }

    public final class Row extends RecyclerView.ViewHolder implements View.OnClickListener {
        Row(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is NO_POSITION while a row is being removed or rebound. Taps then, and
            // taps with no listener set, are dropped.
            int position = getBindingAdapterPosition();
            if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(cities.get(position));
            }
        }
    }
}
