// Renamed Glide Downsampler options: the decode format option.
package bitmaptransform;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

public final class BitmapDecoderOptions {
    public static final Option<DecodeFormat> COLOR_FORMAT = Downsampler.DECODE_FORMAT;
}
