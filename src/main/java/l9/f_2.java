package l9;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

/** R8-merged holder of kotlinx.coroutines.Job.Key (w). */
public final class f_2 {
    public static final CoroutineContext.Key<Job> w = Job.Key;

    private f_2() {
    }
}
