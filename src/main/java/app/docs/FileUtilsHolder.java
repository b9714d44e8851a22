/*
 * Static holder exposing the FileUtils.INSTANCE object as helper.
 */
package app.docs;

public abstract class FileUtilsHolder {

    public static final FileUtils helper = FileUtils.INSTANCE;
}
