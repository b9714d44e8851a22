/*
 * StoreBase subclass that adds nothing. instance is a shared object, but the public constructor
 * still allows others.
 */
package app.store;

public final class DefaultStore extends StoreBase {

    public static final DefaultStore instance = new DefaultStore();

    public DefaultStore() {
    }
}
