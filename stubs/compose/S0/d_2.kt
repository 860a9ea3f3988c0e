// Stand-in for Jetpack Compose UI (a plain renderer): the node check setter's type under its made-up name d_2 (S0.g_2.h).
package S0

interface d_2
