// Stands in for the ads query cache: cached queries and waiting callers, keyed by third-party-cookie acceptance.
package query;

import android.util.Pair;

import java.util.HashMap;

public abstract class QueryCache {
    public final HashMap cached = new HashMap();
    public final HashMap pending = new HashMap();

    public abstract void deliver(CachedQuery query, Pair caller, boolean fromCache);
}
