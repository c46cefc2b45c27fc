// Stands in for Firebase measurement's result of one audience filter.
package app.measurement;

public final class FilterResult {
    /** 0 event filter (definition W_2), else property filter (c0_2). */
    public int filterType;
    public Object definition;
    public Boolean valueMatch;
    public Boolean enabledMatch;
    public Long latestTimestamp;
    public Long listTimestamp;
}
