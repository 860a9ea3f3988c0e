// Stand-in for Jetpack Compose UI semantics' Role under its short name k (package a1): a is the role's number
// (Button 0, Checkbox 1, Switch 2, RadioButton 3, Tab 4, Image 5, DropdownList 6).
package a1

class k(@JvmField val a: Int)
