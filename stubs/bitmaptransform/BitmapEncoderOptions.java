// Renamed Glide BitmapEncoder options: the compression format option.
package bitmaptransform;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;

public final class BitmapEncoderOptions {
    public static final Option<Bitmap.CompressFormat> COMPRESSION_FORMAT = BitmapEncoder.COMPRESSION_FORMAT;
}
