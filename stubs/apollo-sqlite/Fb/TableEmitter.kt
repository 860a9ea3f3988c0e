// Stand-in for the table provider of the Apollo SQL cache's generated queries under the name the files use
// (Fb.TableEmitter): names the records table to the query listeners.
package Fb

class TableEmitter(kind: Int) : ((String) -> Unit) -> Unit {
    override fun invoke(emit: (String) -> Unit) {
        emit("records")
    }
}
