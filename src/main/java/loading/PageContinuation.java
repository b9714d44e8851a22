/*
 * Continuation for LoadingViewModel.run: when resumed, it stores the value in data, sets the
 * label's sign bit and calls run(null, this) again. The owner and savedResult fields hold values
 * that run keeps across the suspension.
 */
package loading;

import bg.c_2;

import kotlin.coroutines.Continuation;

public final class PageContinuation extends c_2 {
    public Object data;
    public LoadingViewModel owner;
    public Object savedResult;
    public int label;
    public final LoadingViewModel repository;

    public PageContinuation(LoadingViewModel loadingViewModel, Continuation continuation) {
        super(continuation);
        this.repository = loadingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.run(null, this);
    }
}
