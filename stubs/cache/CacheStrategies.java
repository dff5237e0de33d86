// Renamed Glide DiskCacheStrategy constants.
package cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CacheStrategies {
    public static final DiskCacheStrategy STANDARD = DiskCacheStrategy.AUTOMATIC;
}
