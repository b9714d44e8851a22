package codes;

/** Ad error codes; EnumNameException carries one by name. */
public enum ErrorCode {
    UNSUPPORTED(1),
    NOT_SUPPORTED(2),
    EMPTY_PLACEMENT(3),
    NO_CACHE_AVAILABLE(4),
    AD_NOT_LOADED(5),
    INVALID_CONTAINER(6);

    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }
}
