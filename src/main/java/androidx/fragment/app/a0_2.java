package androidx.fragment.app;

import kotlin.NoWhenBranchMatchedException;

/** Thrown where a when or a never-ending collect cannot end: {@link NoWhenBranchMatchedException}. */
public final class a0_2 extends NoWhenBranchMatchedException {
}
