/*
 * Static tables of view resource ids: three groups of twelve, and a combined array of twenty-four
 * that holds the primary group followed by the secondary one. The tertiary group is not part of
 * the combined array.
 */
package app.clock;

public abstract class ClockViewIds {
    public static final int[] combinedViewIds;
    public static final int[] primaryViewIds;
    public static final int[] secondaryViewIds;
    public static final int[] tertiaryViewIds;

    static {
        int[] dest;

        primaryViewIds = new int[]{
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
                2131296502
        };
        secondaryViewIds = new int[]{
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
                2131296438
        };
        tertiaryViewIds = new int[]{
                2131296414,
                2131296415,
                2131296418,
                2131296419,
                2131296420,
                2131296421,
                2131296422,
                2131296423,
                2131296424,
                2131296425,
                2131296416,
                2131296417
        };

        int[] primary = primaryViewIds;
        int[] secondary = secondaryViewIds;

        // The copy lengths are fixed at 12 and must equal each group's size; otherwise the copy
        // drops ids or throws.
        dest = new int[24];
        System.arraycopy(primary, 0, dest, 0, 12);
        System.arraycopy(secondary, 0, dest, 12, 12);
        combinedViewIds = dest;
    }
}
