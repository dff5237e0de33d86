/*
 * Draws one filled circle centred in the view, shaded by a radial gradient that fades through
 * blues to transparent at its edge, with a radius that grows with amplitude.
 */
package deep.ai.art.chat.assistant.Utils_for_App;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public final class MicRippleView extends View {

   public final Paint paint;
   /**
    * Read only in onDraw, so a new value shows at the next redraw.
    */
   public float amplitude;

   public MicRippleView(Context context, AttributeSet attrs) {
      super(context, attrs);

      // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the circle's edge.
      paint = new Paint(1);
      paint.setStyle(Paint.Style.FILL);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);

      float cx = getWidth() / 2.0F;
      float cy = getHeight() / 2.0F;
      // For a 200×200 view this is 100 − 20 = 80.
      float maxRadius = (float) Math.min(getWidth(), getHeight()) / 2.0F - 20.0F;
      // With maxRadius 80, amplitude 0 gives 24 and amplitude 7 gives 80; larger amplitudes draw
      // past maxRadius.
      float radius = maxRadius * (0.3F + amplitude / 10);

      // Rebuilt on each draw because it depends on the current radius; the last colour 0 is
      // transparent, and CLAMP keeps it transparent beyond the radius.
      Shader shader = new RadialGradient(cx, cy, radius, new int[]{
              Color.parseColor("#26B3F9"),
              Color.parseColor("#0000A4"),
              Color.parseColor("#0000FF"),
              0
      }, new float[]{0.2F, 0.5F, 0.8F, 1.0F}, Shader.TileMode.CLAMP);

      paint.setShader(shader);
      canvas.drawCircle(cx, cy, radius, paint);
   }
}
