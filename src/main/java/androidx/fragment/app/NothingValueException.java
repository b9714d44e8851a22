package androidx.fragment.app;

/** Readable twin of {@link a0_2}: thrown after a collect that never ends. */
public final class NothingValueException extends kotlin.NoWhenBranchMatchedException {
}
