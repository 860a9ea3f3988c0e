// Stand-in for a Jetpack Compose UI focus node under the made-up name node.FocusRequester (a plain renderer): only
// the flag the files set when focus is asked for.
package node

class FocusRequester {
    @JvmField var requested: Boolean = false
}
