// Renamed Glide FitCenter transformation.
package bitmaptransform;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class FitTransformation extends FitCenter {
}
