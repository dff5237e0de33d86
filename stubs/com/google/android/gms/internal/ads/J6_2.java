// Stand-in for AppCompat's CascadingMenuPopup hover Runnable (obfuscated name): closes the popup shown after the hovered one.
package com.google.android.gms.internal.ads;

import app.core.Dispatcher;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupInfo;

public class J6_2 implements Runnable {
    private final PopupInfo next;

    public J6_2(Dispatcher owner, PopupInfo next, MenuEntry item, MenuModel menu, int kind, boolean flag) {
        this.next = next;
    }

    @Override
    public void run() {
        // Only the next popup is closed, and the item and menu are ignored; AppCompat's Runnable
        // also performs the hovered item's action when that item is enabled and has a submenu.
        if (next != null) next.menu.close(false);
    }
}
