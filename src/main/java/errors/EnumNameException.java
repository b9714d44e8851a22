/*
 * Throwable whose message is the name of the given ErrorCode constant; passing a null code throws
 * NullPointerException.
 */
package errors;

import codes.ErrorCode;

public final class EnumNameException extends Throwable {
    public EnumNameException(ErrorCode code) {
        super(code.name());
    }
}
