// Renamed Glide Preconditions: checkNotNull with the message first.
package checks;

import com.bumptech.glide.util.Preconditions;

public final class Checks {
    public static void checkNotNull(String message, Object value) {
        Preconditions.checkNotNull(value, message);
    }
}
