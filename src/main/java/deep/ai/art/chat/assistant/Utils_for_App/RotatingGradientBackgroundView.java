package deep.ai.art.chat.assistant.Utils_for_App;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class RotatingGradientBackgroundView extends View {

   public final Paint paint = new Paint();
   public final Matrix matrix = new Matrix();
   public float rotation;
   public LinearGradient gradient;
   public final ValueAnimator animator;

   public RotatingGradientBackgroundView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);


      // Create and start the rotation animation
      animator = ValueAnimator.ofFloat(0.0F, 360.0F);
      // Makes one full turn every 500 ms and repeats while the view is in a window. Each frame
      // invalidates the view to redraw it.
      animator.setDuration(500L);
      animator.setRepeatCount(-1);
      animator.setInterpolator(new LinearInterpolator());
      animator.addUpdateListener(animation -> {
         rotation = (Float) animation.getAnimatedValue();
         invalidate();
      });
      animator.start();
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Turns again when the view comes back to a window.
      if (!animator.isStarted()) {
         animator.start();
      }
   }

   @Override
   public final void onDetachedFromWindow() {
      // A view that left its window stops redrawing, so the animator no longer holds it.
      animator.cancel();
      super.onDetachedFromWindow();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Rotating about the view center makes the gradient spin in place.
      matrix.setRotate(rotation, getWidth() / 2.0F, getHeight() / 2.0F);
      // gradient is only created in onSizeChanged, so drawing relies on a size having been
      // assigned first.
      gradient.setLocalMatrix(matrix);
      canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), paint);
   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Rebuilt on every size change so the diagonal spans the current bounds. Passing null
      // positions spreads the two colors evenly.
      gradient = new LinearGradient(0.0F, 0.0F, getWidth(), getHeight(), new int[]{-14240775, -1},
              null, Shader.TileMode.CLAMP);
      paint.setShader(gradient);
   }
}
