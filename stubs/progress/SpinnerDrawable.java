// Stand-in for androidx CircularProgressDrawable (swiperefreshlayout): draws its ring as a turning arc.
package progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class SpinnerDrawable extends Drawable implements Animatable {
    public final SpinnerRing ring = new SpinnerRing();
    private boolean running;
    private float angle;

    public SpinnerDrawable(Context context) {
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        ring.paint.setColor(ring.currentColor);
        float r = ring.centerRadius;
        canvas.drawArc(b.exactCenterX() - r, b.exactCenterY() - r, b.exactCenterX() + r, b.exactCenterY() + r, angle, 270, false, ring.paint);
        if (running) {
            angle = (angle + 10) % 360;
            invalidateSelf();
        }
    }

    @Override public void start() { running = true; invalidateSelf(); }
    @Override public void stop() { running = false; }
    @Override public boolean isRunning() { return running; }
    @Override public void setAlpha(int alpha) { ring.paint.setAlpha(alpha); }
    @Override public void setColorFilter(ColorFilter filter) { ring.paint.setColorFilter(filter); }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
