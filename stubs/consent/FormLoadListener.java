// Stands in for UMP consent's OnConsentFormLoadFailureListener.
package consent;

public interface FormLoadListener {
    void onFormLoadFailure(ConsentError.FormError error);
}
