package support;

import java.util.HashMap;

/** Font-size multipliers parsed from their preference strings, kept by string. */
public final class ParsedFloats {
    public static final HashMap<String, Float> cache = new HashMap<>();
}
