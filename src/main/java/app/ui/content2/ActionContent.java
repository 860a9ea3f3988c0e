package app.ui.content2;

/**
 * Restart lambda for {@link GrillComposables#PelletLevelIndicator}. It captures two
 * flags, a label and an action callback and forwards them when invoked within a composition.
 */
public final class ActionContent implements wd.e_2 {
    public final boolean enabled;
    public final boolean loading;
    public final String label;
    public final wd.c_2 onAction;
    public final int kind;

    /**
     * kind is stored but invoke never reads it, and the unused int is ignored.
     */
    public ActionContent(boolean enabled, boolean loading, String label, wd.c_2 onAction, int unused, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.loading = loading;
        this.label = label;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.m_2 comp = (androidx.compose.runtime.m_2)composer;
        ((Integer)flags).getClass();
        // The cast above throws on null or non-Integer flags. Otherwise the value passed on comes
        // from t_2.L(1), not from flags.
        int changed = androidx.compose.runtime.t_2.L(1);
        GrillComposablesKt.PelletLevelIndicator(this.enabled, this.loading, this.label, (kotlin.jvm.functions.Function1) this.onAction, comp, changed);
        return app.runtime2.A_2.a;
    }
}
