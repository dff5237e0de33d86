package i4;

import logging.AppLogger;

/** Logs through AppLogger. */
public final class d_2 {
    public static void A(Object[] args) {
        AppLogger.log(args);
    }

    public static void A() {
        AppLogger.log();
    }
}
