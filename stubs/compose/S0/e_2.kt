// Stand-in for Jetpack Compose UI (a plain renderer): the types of ComposeUiNode's setters under the made-up names
// e_2 (a setter of a node's value) and d_2 (the node check); g_2's setters are both.
package S0

interface e_2

interface d_2
