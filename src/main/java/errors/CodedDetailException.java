/*
 * Checked Throwable carrying a message and two integer fields, code and detail, both fixed at
 * construction.
 */
package errors;

public final class CodedDetailException extends Throwable {
    public final int code;
    public final int detail;

    public CodedDetailException(int code, String message, int detail) {
        super(message);
        this.code = code;
        this.detail = detail;
    }
}
