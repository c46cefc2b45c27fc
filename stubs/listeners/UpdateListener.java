// Stands in for UMP consent's OnConsentInfoUpdateSuccessListener.
package listeners;

public interface UpdateListener {
    void onConsentInfoUpdated();
}
