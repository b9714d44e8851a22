package androidx.lifecycle;

/** The app's ViewModel base: {@link ViewModel} whose onCleared is {@link #b()}. */
public abstract class g1_2 extends ViewModel {

    @Override
    protected void onCleared() {
        b();
    }

    public void b() {
    }
}
