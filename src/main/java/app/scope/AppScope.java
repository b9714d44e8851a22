package app.scope;

import contexts.ContextScope;
import coroutines.Dispatchers;
import scopeutil.LazyKt;

public final class AppScope {

    public static final AppScope shared = ScopeHolder.instance;
    public final ContextScope scope = LazyKt.createScope(Dispatchers.Default);
}
