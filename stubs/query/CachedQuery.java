// Stands in for a cached ads query (QueryInfo) with its expiry time.
package query;

public final class CachedQuery {
    public long expiresAt;
}
