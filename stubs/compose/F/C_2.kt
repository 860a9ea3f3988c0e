// Stand-in for Jetpack Compose foundation pager (a plain renderer): PagerScope under its made-up name F.C_2 (the
// receiver of a pager's page content).
package F

typealias C_2 = androidx.compose.foundation.pager.PagerScope
