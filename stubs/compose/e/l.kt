// Stand-in for androidx.activity's ManagedActivityResultLauncher (a Compose result launcher) under the made-up
// name e.l.
package e

typealias l = androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>
