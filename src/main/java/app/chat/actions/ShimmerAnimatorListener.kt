/*
 * Animates a moving highlight across the chat input's hint text. On each frame of a float
 * ValueAnimator, the listener measures the hint with the EditText's paint and sets a horizontal
 * gradient band as that paint's shader. It then invalidates the view so it redraws. mode 0 casts
 * the activity to ChatActivity and any other value casts it to ChatAssistantActivity; a mismatch
 * throws ClassCastException.
 */
package app.chat.actions

import android.animation.ValueAnimator
import android.graphics.LinearGradient
import android.graphics.Shader
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatActivity
import deep.ai.art.chat.assistant.Views.Activities.Chat_Act.ChatAssistantActivity
import deep.ai.art.chat.assistant.Views.Activities.Language_Act.LangugeBaseActivity

class ShimmerAnimatorListener(
    private val activity: LangugeBaseActivity,
    private val startColor: Int,
    private val endColor: Int,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val color1 = startColor
        val color2 = endColor
        val callingActivity = activity
        when (mode) {
            0 -> {
                val animatedValue = animation.animatedValue as Float
                val c = (callingActivity as ChatActivity).binding.chatET as android.widget.EditText
                val paint = c.paint
                val text = c.hint.toString()
                val width = paint.measureText(text)
                // The band is a third of the hint width and slides from just left of the text at 0
                // to the right edge at 1; for a 300px hint at 0.5 it spans 50 to 150, peaking at
                // endColor at 100.
                val shimmerWidth = width / 3
                val start = width * animatedValue - shimmerWidth
                // CLAMP extends the edge colour, so startColor fills everything outside the band.
                val shader = LinearGradient(
                    start, 0f, start + shimmerWidth, 0f,
                    intArrayOf(color1, color2, color1),
                    floatArrayOf(0f, 0.5f, 1f),
                    Shader.TileMode.CLAMP
                )
                paint.setShader(shader)
                c.invalidate()
                return
            }

            else -> {
                val animatedValue = animation.animatedValue as Float
                val c = (callingActivity as ChatAssistantActivity).binding.chatET as android.widget.EditText
                val paint = c.paint
                val text = c.hint.toString()
                val width = paint.measureText(text)
                val shimmerWidth = width / 3
                val start = width * animatedValue - shimmerWidth
                val shader = LinearGradient(
                    start, 0f, start + shimmerWidth, 0f,
                    intArrayOf(color1, color2, color1),
                    floatArrayOf(0f, 0.5f, 1f),
                    Shader.TileMode.CLAMP
                )
                paint.setShader(shader)
                c.invalidate()
                return
            }
        }
    }
}
