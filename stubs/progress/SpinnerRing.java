// Stand-in for the ring state of androidx CircularProgressDrawable (swiperefreshlayout), whose fields are private there.
package progress;

import android.graphics.Paint;

public final class SpinnerRing {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float strokeWidth;
    public float centerRadius;
    public int[] colors = {0xFF000000};
    public int colorIndex;
    public int currentColor;

    SpinnerRing() {
        paint.setStyle(Paint.Style.STROKE);
    }
}
