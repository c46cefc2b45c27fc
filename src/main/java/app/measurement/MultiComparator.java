/*
 * A single Comparator class whose kind field picks the ordering. Kind 0 sorts Longs ascending, 1
 * sorts prefetch tasks, 2 to 4 sort CityInfo by different keys, and any other kind sorts int
 * arrays by their first element. Callers must pass objects of the type their kind expects, or the
 * casts throw ClassCastException.
 */
package app.measurement;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

public final class MultiComparator implements Comparator {

    public final int kind;

    public MultiComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return Long.compare(((Long) obj).longValue(), ((Long) obj2).longValue());
            case 1:
                prefetch.PrefetchTask itemA = (prefetch.PrefetchTask) obj;
                prefetch.PrefetchTask itemB = (prefetch.PrefetchTask) obj2;
                RecyclerView view = itemA.view;
                // Stays 0 when velocity and distance both tie, so those tasks compare equal.
                int score = 0;
                // Tasks with a view come first, then immediate ones, then by velocity and distance
                if ((view == null ? 1 : 0) != (itemB.view == null ? 1 : 0)) {
                    if (view == null) {
                        return 1;
                    }
                } else {
                    boolean immediate = itemA.immediate;
                    if (immediate == itemB.immediate) {
                        // B minus A sorts higher velocity first. With A=5 and B=3 the result is
                        // -2, so A comes first.
                        int velocityDelta = itemB.viewVelocity - itemA.viewVelocity;
                        if (velocityDelta != 0) {
                            return velocityDelta;
                        }
                        // A minus B sorts shorter distance first. With A=2 and B=7 the result is
                        // -5, so A comes first.
                        int distanceDelta = itemA.distanceToItem - itemB.distanceToItem;
                        if (distanceDelta != 0) {
                            score = distanceDelta;
                        }
                        return score;
                    }
                    if (!immediate) {
                        return 1;
                    }
                }
                return -1;
            case 2:
                app.timezones.CityInfo leftCity = (app.timezones.CityInfo) obj;
                app.timezones.CityInfo rightCity = (app.timezones.CityInfo) obj2;
                int leftCoord = leftCity.sortKey.compareTo(rightCity.sortKey);
                // Orders by sortKey, then by name when the sortKeys are equal.
                return leftCoord == 0 ? leftCity.name.compareTo(rightCity.name) : leftCoord;
            case 3:
                app.timezones.CityInfo a = (app.timezones.CityInfo) obj;
                app.timezones.CityInfo b = (app.timezones.CityInfo) obj2;
                return a.name.compareTo(b.name);
            case 4:
                app.timezones.CityInfo first = (app.timezones.CityInfo) obj;
                app.timezones.CityInfo second = (app.timezones.CityInfo) obj2;
                // Orders by the type's order() value, then by name on a tie.
                int chipWidth = first.type.order() - second.type.order();
                return chipWidth == 0 ? first.name.compareTo(second.name) : chipWidth;
            default:
                int[] arr1 = (int[]) obj;
                int[] arr2 = (int[]) obj2;
                // Ascending by element 0 only. Arrays with equal first elements compare equal
                // whatever their other elements are.
                return arr1[0] - arr2[0];
        }
    }
}
