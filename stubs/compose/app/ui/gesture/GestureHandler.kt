// Stand-in for a Compose foundation text-toolbar internal under the made-up name GestureHandler: the toolbar session
// whose onItemSelected receives the value of the menu item clicked (app.ui.selection.MenuItemClickListener role 0).
package app.ui.gesture

class GestureHandler(@JvmField val onItemSelected: (Any?) -> Any?)
