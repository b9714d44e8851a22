/*
 * Creates the PageStore instance that PageStore.shared refers to.
 */
package app.docs;

public abstract class StoreHolder {

    public static final PageStore helper = new PageStore();
}
