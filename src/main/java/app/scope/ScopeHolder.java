/*
 * Creates the single AppScope eagerly when this class is initialized; AppScope.shared reads this
 * instance.
 */
package app.scope;

public abstract class ScopeHolder {

    public static final AppScope instance = new AppScope();
}
