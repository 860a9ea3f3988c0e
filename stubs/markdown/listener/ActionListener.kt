// Stand-in for intellij-markdown's ProductionHolder.Marker under the made-up name ActionListener:
// onAction closes the marked node with the given type.
package listener

import action.ActionType

interface ActionListener {
    fun onAction(type: ActionType)
}
