package app.pairing2

/*
 * Removed roles (nothing in src/main/java or stubs constructs app.pairing2.ActionLambda, with any mode):
 * 0 (an ingredient row's semantics, needing IngredientClickAction, ActionKeys and LabeledAction, which exist
 * nowhere), 1 (drawing a mirrored path over the content, Compose drawing internals), 2 (a ToggleHandler,
 * which exists nowhere), 3 (Braze's JavaScript interface setting a custom attribute) and 4 (WorkManager's
 * handling of a stopped worker): served libraries' internals or app classes that exist nowhere.
 */
/**
 * One function class dispatches on mode, and label, target and extra mean something different in
 * each mode. Modes 0 and 1 are built only through the primary constructor.
 */
public class ActionLambda(
    val label: Any?,
    val enabled: Boolean,
    val target: Any?,
    val extra: Any?,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = Unit
}
