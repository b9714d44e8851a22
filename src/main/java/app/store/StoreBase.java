package app.store;

import wf.h_2;

public abstract class StoreBase {

    public final h_2 store;
    public int revision;

    public StoreBase() {
        this.store = new h_2();
    }
}
