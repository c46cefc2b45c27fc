package app.sorting;

/** Sort orders of the time zone list: 1 by name, 2 by region, 3 by time zone. */
public final class SortOrders {
    public static int[] orderValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }

    public static int indexOf(int order) {
        return order - 1;
    }
}
