// Stands in for UMP consent's internal error (message and code) and the FormError it gives listeners.
package consent;

public final class ConsentError extends Exception {
    public final int code;

    public ConsentError(String message, int code) {
        super(message);
        this.code = code;
    }

    public FormError toFormError() {
        return new FormError(code, getMessage());
    }

    public static final class FormError {
        public final int errorCode;
        public final String message;

        public FormError(int errorCode, String message) {
            this.errorCode = errorCode;
            this.message = message;
        }
    }
}
