package app.pairing2

/*
 * Removed roles (nothing in src/main/java or stubs constructs app.pairing2.PairingLambda, with any switchId):
 * 0 (a results list item), 1 (a hide button), 2 (the grill care hero and its list), 3 (a sheet's height-limiting
 * layout over anchored-draggable anchors) and the default (the grill options list): their bodies need
 * classes that exist nowhere (lazylist.LazyItemScope, Palette, textutil, sheets, PairingClickAction,
 * AnchorState, LayoutBlockLambda, ComposeResources, PairingComponents, Spacing ...).
 */
/**
 * Holds one of five bodies and picks it by switchId. What capturedB, capturedC and capturedD hold
 * depends on the branch, and each branch casts them, so a value of the wrong type fails with
 * ClassCastException when the branch runs.
 */
class PairingLambda(
    val capturedB: Any?,
    val capturedC: Any?,
    val capturedD: Any?,
    val switchId: Int
) : functions.ComposableFunction3 {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any = Unit
}
