// Stands in for Google Mobile Ads' no-op ad manager returned when no ads service is available.
package ads.client;

public final class NoOpAdManager {
}
