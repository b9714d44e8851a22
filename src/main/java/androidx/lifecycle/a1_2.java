package androidx.lifecycle;

import app.loader.LoaderViewModel;

/** View-model factories by kind: 1 makes the loader manager's {@link LoaderViewModel}. */
public final class a1_2 implements ViewModelProvider.Factory {

    private final int kind;

    public a1_2(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new LoaderViewModel();
    }
}
