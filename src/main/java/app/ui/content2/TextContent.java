package app.ui.content2;

/**
 * Restart lambda for {@link GrillComposables#PelletLevelCard}. It captures a String label
 * and a float size and forwards them when invoked within a composition.
 */
public final class TextContent implements wd.e_2 {
    public final String label;
    public final float size;

    /**
     * The int argument is ignored.
     */
    public TextContent(String label, float size, int unused) {
        this.size = size;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.m_2 comp = (androidx.compose.runtime.m_2)composer;
        ((Integer)flags).getClass();
        // Flags only pass through the cast above, which throws on null. The value from t_2.L(1) is
        // passed on, with size before label.
        int changed = androidx.compose.runtime.t_2.L(1);
        GrillComposablesKt.PelletLevelCard(this.size, this.label, comp, changed);
        return app.runtime2.A_2.a;
    }
}
