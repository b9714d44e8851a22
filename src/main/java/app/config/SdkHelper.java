/*
 * Exposes one ConfigGate, created when the class loads, as a static shared instance.
 */
package app.config;

public abstract class SdkHelper {

    public static final ConfigGate instance = new ConfigGate();
}
