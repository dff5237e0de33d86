/*
 * Both fields are static and are created when the class loads.
 */
package logging;

/** Holds the app's loggers. */
public final class LogFactory {
    public static final AppLogger logger = AppLogger.INSTANCE;
    public static final trees.LogTree INSTANCE = new trees.LogTree();
}
