// Stand-in for a Compose foundation lazy-list lambda under its made-up name d_2 (R8-merged lambda cases): role 7
// reads the index of the list state's last visible item (null while nothing is laid out), for a snapshotFlow.
package D

class d_2(private val state: A_2, private val role: Int) : () -> Any? {
    override fun invoke(): Any? = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index
}
