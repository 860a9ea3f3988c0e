package items

/**
 * A list item that carries its own click action; the action gets the item itself, so one click
 * listener serves every item.
 */
class ActionItem(val onClickAction: (ActionItem) -> Unit)
