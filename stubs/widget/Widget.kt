// Stand-ins for AppCompat's ActionMenuPresenter, MenuItemHoverListener and a menu callback interface as the code names them; no job reaches them.
package widget

import menu.MenuEntry
import menu.MenuModel
import menu.PresenterCallback

interface ActionCallback

interface ItemHoverListener {
    fun scheduleMenuOpen(menu: MenuModel, item: MenuEntry)
    fun removeCallbacks(menu: MenuModel, item: MenuEntry)
}

class ActionPresenter(@JvmField val menu: MenuModel?) {
    @JvmField var callback: PresenterCallback? = null
    @JvmField var openSubMenuId = 0
    /**
     * Always false, whereas AppCompat reports whether the overflow popup is open.
     */
    fun isOverflowMenuShowing() = false
}
