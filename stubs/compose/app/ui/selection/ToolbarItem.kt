// Stand-in for a Compose foundation text-toolbar internal under the made-up name ToolbarItem: a menu item of the
// text toolbar and the value it hands to the session when clicked (app.ui.selection.MenuItemClickListener role 0).
package app.ui.selection

class ToolbarItem(@JvmField val value: Any?)
