// Renamed Glide DownsampleStrategy constants.
package bitmaptransform;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class DownsampleModes {
    public static final DownsampleStrategy FIT = DownsampleStrategy.FIT_CENTER;
}
