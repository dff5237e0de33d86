/*
 * Passes the argument array unchanged to AppLogger.log, adding nothing of its own.
 */
package trees;

import logging.AppLogger;

/** Logs through AppLogger. */
public class LogTree {
    public static void log(Object[] args) {
        AppLogger.log(args);
    }
}
