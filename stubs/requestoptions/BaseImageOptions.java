// Renamed Glide BaseRequestOptions: the members the result screen calls, under their renamed names.
package requestoptions;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public abstract class BaseImageOptions<T extends BaseImageOptions<T>> extends BaseRequestOptions<T> {
    public T imageDrawable(Drawable placeholder) {
        return placeholder(placeholder);
    }

    /** Downsample with the strategy and scale with the transformation (required or optional). */
    public T scaleWith(DownsampleStrategy strategy, Transformation<Bitmap> transformation, boolean required) {
        T options = downsample(strategy);
        return required ? options.transform(transformation) : options.optionalTransform(transformation);
    }

    public T cacheStrategy(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }
}
