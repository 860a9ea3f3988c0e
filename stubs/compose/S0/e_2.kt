// Stand-in for Jetpack Compose UI (a plain renderer): a ComposeUiNode setter's type under its made-up name e_2 (S0.g_2.d to g).
package S0

interface e_2
