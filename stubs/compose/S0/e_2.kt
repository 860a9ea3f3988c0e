// Stand-in for Jetpack Compose UI (a plain renderer): a ComposeUiNode setter's type under its made-up name e_2
// (a setter of a node's value; S0.g_2.d to g). d_2 (the node check) is in d_2.kt; g_2's setters are both.
package S0

interface e_2
