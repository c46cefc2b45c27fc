// Stands in for Firebase measurement's consent-status parser.
package app.measurement;

public final class ConsentParser {
    /** An unknown character gives UNINITIALIZED. */
    public static ConsentStatus fromCode(char code) {
        for (ConsentStatus status : ConsentStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return ConsentStatus.UNINITIALIZED;
    }
}
