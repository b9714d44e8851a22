package app.loader;

/** Base of LoaderManagerImpl (androidx.loader's LoaderManager, of which the app keeps dump and toString). */
public abstract class LoaderManager {
}
