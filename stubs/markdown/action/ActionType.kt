// Stand-in for intellij-markdown's IElementType under the made-up name ActionType: the node type a
// marker block closes with; only the type is used.
package action

interface ActionType
