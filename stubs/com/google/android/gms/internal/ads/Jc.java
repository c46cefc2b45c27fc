// Stands in for Google Mobile Ads' internal JavaScript session manager (open sessions by id).
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public abstract class Jc {
    /** Open sessions by session id. */
    public final HashMap ː = new HashMap();

    /** Starts a session under the given id. */
    public static void ˠ(Jc manager, String sessionId) {
        manager.start(sessionId);
    }

    protected abstract void start(String sessionId);
}
