package app.compose.lambda

// Every kind is left out, and nothing constructs this class: 0, 7 (Compose restart-scope content holders: the
// composable lambda machinery, ScrollOffsetState and ScrollObserverRegistry exist nowhere), 1 (Material 3's bottom
// sheet anchors), 2 (platform rect matching), 5, 8 and 9 (Compose foundation's drag and scroll gesture nodes), 6
// (Compose snapshot state-change observer): library internals, run by the served libraries or the stand-ins;
// 3 (the grill settings screen content: SettingsScreenContent, config.Defaults, theme.AppTheme exist nowhere) and 4
// (the search results header: theme.AppTexts, resources.Strings, spacing.Spacers exist nowhere).
/**
 * One two-argument function whose behavior is chosen by kind; captured must match the type each
 * branch casts it to, or the cast throws ClassCastException.
 */
class ComposeLambda(val kind: Int, val captured: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * The flags argument is ignored and the arguments are reordered for the primary constructor.
     */
    constructor(captured: Any?, flags: Int, kind: Int) : this(kind, captured)

    override fun invoke(p0: Any?, p1: Any?): Any {
        throw IllegalStateException("kind " + kind)
    }
}
