// Stands in for Google Mobile Ads' internal overlay listener.
package com.google.android.gms.internal.ads;

public interface Me {
    void ˤ(String serviceName, int eventId, String message, boolean hasError);
}
