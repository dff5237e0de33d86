// Renamed Glide GifOptions: the decode format option.
package gif;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.gif.GifOptions;

public final class GifDecoderOptions {
    public static final Option<DecodeFormat> COLOR_FORMAT = GifOptions.DECODE_FORMAT;
}
