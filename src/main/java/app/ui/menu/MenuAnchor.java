package app.ui.menu;

/** Where a toolbar's floating menu is anchored; SelectionToolbar keeps the current one. */
public final class MenuAnchor {
}
