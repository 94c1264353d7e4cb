/*
 * A mutable holder of one menu row; PopupMenu shows title and iconRes and hands the whole item
 * back on a tap.
 */
package com.dalsavia.lookingfor.widget;

/**
 * One entry of a PopupMenu: its id, icon and title.
 */
public class MenuItem {
    public int id;
    public int iconRes;
    public String title;

    public MenuItem(int id, int iconRes, String title) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
    }
}
