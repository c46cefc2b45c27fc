/*
 * Wider form of the view id tables: two groups of sixteen, whose first twelve entries match the
 * primary and secondary groups in ClockViewIds, and a combined array of thirty-two with the
 * primary group first.
 */
package app.clock;

public abstract class ClockViewIdsWide {
    public static final int[] combinedWideViewIds;
    public static final int[] primaryWideViewIds;
    public static final int[] secondaryWideViewIds;

    static {
        int[] dest;

        primaryWideViewIds = new int[]{
                2131296499,
                2131296500,
                2131296511,
                2131296516,
                2131296517,
                2131296518,
                2131296519,
                2131296520,
                2131296521,
                2131296522,
                2131296501,
                2131296502,
                2131296503,
                2131296504,
                2131296505,
                2131296506
        };
        secondaryWideViewIds = new int[]{
                2131296435,
                2131296436,
                2131296447,
                2131296452,
                2131296453,
                2131296454,
                2131296455,
                2131296456,
                2131296457,
                2131296458,
                2131296437,
                2131296438,
                2131296439,
                2131296440,
                2131296441,
                2131296442
        };

        int[] primary = primaryWideViewIds;
        int[] secondary = secondaryWideViewIds;

        // Secondary ids start at index 16 of the combined array. The fixed lengths of 16 must
        // match the group sizes, or ids are dropped or the copy throws.
        dest = new int[32];
        System.arraycopy(primary, 0, dest, 0, 16);
        System.arraycopy(secondary, 0, dest, 16, 16);
        combinedWideViewIds = dest;
    }
}
