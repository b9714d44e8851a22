/*
 * Base state for stores: an ArrayDeque created empty on construction and an int revision starting
 * at 0.
 */
package app.store;

import kotlin.collections.ArrayDeque;

public abstract class StoreBase {

    public final ArrayDeque store;
    public int revision;

    public StoreBase() {
        this.store = new ArrayDeque();
    }
}
