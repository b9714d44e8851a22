/*
 * Checked Throwable carrying a message and an integer code fixed at construction.
 */
package errors;

public final class CodedException extends Throwable {
    public final int code;

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }
}
