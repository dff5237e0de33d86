// Stand-ins for AppCompat's internal menu classes (MenuBuilder, SubMenuBuilder, MenuItemImpl, CascadingMenuPopup and its info, MenuBuilder.Callback, MenuPresenter.Callback) as the code names them; no job reaches them.
package menu

import android.os.Handler
import android.os.Looper
import android.view.MenuItem

open class MenuModel {
    open fun getRootMenu(): MenuModel = this
    /**
     * Does nothing here; AppCompat's MenuBuilder.close calls onCloseMenu on each of its
     * presenters.
     */
    open fun close(allMenusAreClosing: Boolean) {}
}

class SubMenuModel(@JvmField val parentMenu: MenuModel, @JvmField val item: MenuEntry) : MenuModel() {
    override fun getRootMenu() = parentMenu.getRootMenu()
}

class MenuEntry(@JvmField val itemId: Int)

class PopupInfo(@JvmField val menu: MenuModel)

class CascadingPopup {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val showingMenus = ArrayList<PopupInfo>()
}

interface MenuCallback {
    fun onMenuItemClick(menu: MenuModel, item: MenuItem): Boolean
    fun onMenuDismissed(menu: MenuModel)
}

interface PresenterCallback {
    fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean)
    fun onSubMenuSelected(menu: MenuModel): Boolean
}
