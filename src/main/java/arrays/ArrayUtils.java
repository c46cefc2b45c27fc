/*
 * Joins int arrays into one new array in argument order. The first pass sums the lengths and the
 * second copies each array at a running offset, so {1,2} and {3} give {1,2,3}.
 */
package arrays;

/** Joins int arrays in argument order. */
public final class ArrayUtils {
    public static int[] concat(int[]... arrays) {
        int length = 0;
        for (int[] array : arrays) {
            length += array.length;
        }
        int[] joined = new int[length];
        int at = 0;
        for (int[] array : arrays) {
            System.arraycopy(array, 0, joined, at, array.length);
            at += array.length;
        }
        return joined;
    }
}
