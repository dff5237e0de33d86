// Stand-in for ViewPager's OnPageChangeListener as the code names it.
package pager

interface PageListener {
    fun onPageScrolled(position: Int, offset: Float)
    fun onScrollStateChanged(state: Int)
    fun onStateChanged(state: Int)
}
