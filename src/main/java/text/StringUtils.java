/*
 * Joins two strings with +, so a null argument appears as the text "null".
 */
package text;

public final class StringUtils {
    public static String concat(String a, String b) {
        return a + b;
    }
}
