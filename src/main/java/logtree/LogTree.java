/*
 * The varargs are forwarded as they are, so all arguments are joined into one log line.
 */
package logtree;

import logging.AppLogger;

/** Logs through AppLogger. */
public final class LogTree {
    public static void log(Object... args) {
        AppLogger.log(args);
    }
}
