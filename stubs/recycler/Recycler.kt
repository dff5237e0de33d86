// Stand-ins for RecyclerView's ViewBoundsCheck.Callback, LayoutManager and LayoutParams as the code names them (package-private fields exposed); no job reaches them.
package recycler

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

interface BoundsCallback {
    fun getChildAt(index: Int): View?
    fun getScrollExtent(): Int
    fun getMaxScroll(): Int
    fun getViewLeftOffset(view: View): Int
    fun getViewRightOffset(view: View): Int
}

open class ItemLayouter {
    @JvmField var width = 0
    open fun getPaddingLeft() = 0
    open fun getPaddingRight() = 0
    open fun getChildAt(index: Int): View? = null
}

class ItemLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    @JvmField val decorInsets = Rect()
}
