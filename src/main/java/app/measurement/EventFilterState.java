/*
 * Gathers per-filter results for one app id, keyed by an integer filter code. The code indexes two
 * BitSets and two maps: the largest timestamp seen per code, and a list of timestamps per code.
 * applyFilterResult folds one FilterResult into all four, and reads config through the host to
 * decide whether list entries are deduplicated. The second constructor rebuilds this state from
 * stored collections and marks it as not initial.
 */
package app.measurement;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.google.android.gms.internal.measurement.T2_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class EventFilterState {
    public final EventFilterProcessor host;
    public final String appId;
    /**
     * True only for state built by the fresh constructor; the restoring constructor sets it false.
     */
    public final boolean initial;
    public final BitSet enabledFlags;
    public final BitSet valueFlags;
    public final ArrayMap timestampsByEvent;
    public final ArrayMap timestampListsByEvent;
    public com.google.android.gms.internal.measurement.Q0_2 filter;

    public EventFilterState(EventFilterProcessor host, String appId) {
        this.host = host;
        this.appId = appId;
        this.initial = true;
        this.enabledFlags = new BitSet();
        this.valueFlags = new BitSet();
        this.timestampsByEvent = new ArrayMap();
        this.timestampListsByEvent = new ArrayMap();
    }

    /**
     * The key comes from the definition: filter type 0 reads it from a W_2 definition, any other
     * type from a c0_2 definition. A null Boolean leaves that bit as it was.
     */
    public final void applyFilterResult(FilterResult result) {
        int code;
        switch (result.filterType) {
            case 0:
                code = ((com.google.android.gms.internal.measurement.W_2) result.definition).ː();
                break;
            default:
                code = ((com.google.android.gms.internal.measurement.c0_2) result.definition).ˌ();
                break;
        }

        Boolean valueFlag = result.valueMatch;
        if (valueFlag != null) {
            // BitSet.set grows the set as needed, but a negative code throws
            // IndexOutOfBoundsException.
            valueFlags.set(code, valueFlag.booleanValue());
        }

        Boolean enabledFlag = result.enabledMatch;
        if (enabledFlag != null) {
            enabledFlags.set(code, enabledFlag.booleanValue());
        }

        if (result.latestTimestamp != null) {
            SimpleArrayMap map = timestampsByEvent;
            Long existing = (Long) map.getOrDefault(code, null);
            // Integer division truncates. With existing 5, a latestTimestamp of 7000 gives 7,
            // which replaces it; 5999 gives 5, which is not greater, so 5 stays.
            long value = result.latestTimestamp / 1000L;
            // Keeps only the largest value per filter
            if (existing == null || value > existing.longValue()) {
                map.put(code, value);
            }
        }

        if (result.listTimestamp != null) {
            SimpleArrayMap listsMap = timestampListsByEvent;
            List timestamps = (List) listsMap.getOrDefault(code, null);
            if (timestamps == null) {
                timestamps = new ArrayList();
                listsMap.put(code, timestamps);
            }

            // Only filter type 0 appends to its list. Every other type clears the list first, so
            // it holds just the newest value.
            boolean clear = true;
            switch (result.filterType) {
                case 0:
                    clear = false;
                    break;
            }

            if (clear) {
                timestamps.clear();
            }

            T2_2.ʺ();
            CoreComponent host = this.host;
            String appId = this.appId;
            // When the dedupeTimestamps flag is on and a type 0 definition's b() returns true, the
            // list is also cleared before the add.
            if (((MeasurementCore) host.core).config.getBoolean(appId, ConfigFlags.dedupeTimestamps)) {
                boolean resetOnReload = false;
                switch (result.filterType) {
                    case 0:
                        resetOnReload = ((com.google.android.gms.internal.measurement.W_2) result.definition).b();
                        break;
                }
                if (resetOnReload) {
                    timestamps.clear();
                }
            }

            T2_2.ʺ();
            // The flag is read again here. When it is on, values that match after division are
            // skipped: 3500 then 3999 both give 3, so only one 3 is kept. When it is off, every
            // value is appended.
            if (((MeasurementCore) host.core).config.getBoolean(appId, ConfigFlags.dedupeTimestamps)) {
                long ts = result.listTimestamp / 1000L;
                if (!timestamps.contains(ts)) {
                    timestamps.add(ts);
                }
            } else {
                timestamps.add(result.listTimestamp / 1000L);
            }
        }
    }

    /**
     * Stores the given BitSets and the timestamp map by reference, so later updates change the
     * caller's objects. Each Long in timestampListsByEvent is wrapped in a new single-element
     * list.
     */
    public EventFilterState(EventFilterProcessor host, String appId,
            com.google.android.gms.internal.measurement.Q0_2 filter,
            BitSet enabledFlags, BitSet valueFlags,
            ArrayMap timestampsByEvent, ArrayMap timestampListsByEvent) {
        this.host = host;
        this.appId = appId;
        this.enabledFlags = enabledFlags;
        this.valueFlags = valueFlags;
        this.timestampsByEvent = timestampsByEvent;
        ArrayMap map = new ArrayMap();

        // Each stored value becomes a single-element list
        for (Integer key : (Iterable<Integer>) timestampListsByEvent.keySet()) {
            ArrayList list = new ArrayList();
            list.add((Long) timestampListsByEvent.getOrDefault(key, null));
            map.put(key, list);
        }

        this.timestampListsByEvent = map;
        this.initial = false;
        this.filter = filter;
    }
}
