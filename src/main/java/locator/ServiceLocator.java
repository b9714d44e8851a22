package locator;

import files.FileOpener;

/** The app's services as the lists reach them. */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static FileOpener fileOpener() {
        return FileOpener.getInstance();
    }
}
