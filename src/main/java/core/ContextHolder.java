/*
 * Pairs a Context with an int kind in two final fields set by the constructor.
 */
package core;

import android.content.Context;

/**
 * Holds the application's base context, set once in attachBaseContext before any other setup.
 */
public final class ContextHolder {
    public final Context context;
    public final int kind;

    public ContextHolder(Context base, int kind) {
        this.context = base;
        this.kind = kind;
    }
}
