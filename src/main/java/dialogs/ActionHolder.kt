package dialogs

/**
 * The action a settings dialog runs when one of its links is followed (for example, closing the
 * dialog), kept for the link actions that open the page.
 */
class ActionHolder(@JvmField val action: () -> Any?)
