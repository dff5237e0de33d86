// Renamed Glide RequestOptions.
package requestoptions;

public class ImageOptions extends BaseImageOptions<ImageOptions> {
    public ImageOptions imageRes(int placeholderRes) {
        return placeholder(placeholderRes);
    }
}
