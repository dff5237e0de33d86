/*
 * logger is the same AppLogger object as AppLogger.INSTANCE.
 */
package logs;

import logging.AppLogger;

/** Holds the app's logger. */
public final class LogFactory {
    public static final AppLogger logger = AppLogger.INSTANCE;
}
