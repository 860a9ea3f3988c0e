// Stand-in for a library internal under the made-up name Qa.g_2 (library not identified): the value a Compose
// derived state makes from a list of points (app.ui.pairing.ListInvoker role 1); it keeps the points.
package Qa

class g_2(@JvmField val points: List<Any?>)
