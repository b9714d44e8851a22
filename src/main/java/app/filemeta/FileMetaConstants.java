/*
 * Holds a single DatabaseHolder, created once when this class initializes.
 */
package app.filemeta;

public abstract class FileMetaConstants {
	public static final DatabaseHolder sharedInstance = new DatabaseHolder();
}
