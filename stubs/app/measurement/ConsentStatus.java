// Stands in for Firebase measurement's consent status, one character per state.
package app.measurement;

public enum ConsentStatus {
    UNINITIALIZED('-'), POLICY('+'), DENIED('0'), GRANTED('1');

    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
