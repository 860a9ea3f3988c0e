/*
 * Compose content callback that draws a padded divider. The variant picks between the pairing
 * screens (variant 0) and the setup screens (any other value). The theme and the four stored
 * values are passed through unchanged. The composer is taken from the first argument of invoke,
 * and both branches return the unit value.
 */
package app.pairing3;

import app.runtime2.A_2;

import setup.SetupScreens;

public final class ContentLambda implements wd.e_2 {
    // Selects which screen's divider is rendered.
    public final int variant;
    public final t0.r_2 theme;
    public final long vaporeOnSurface;
    public final float vaporeOnSurfaceVariant;
    public final float vaporePrimary;
    public final float vaporeSecondary;

    /**
     * Every field is final, so the variant chosen here holds for the object's whole life.
     */
    public ContentLambda(final t0.r_2 theme, final long vaporeOnSurface, final float vaporeOnSurfaceVariant, final float vaporePrimary, final float vaporeSecondary, final int changed, final int variant) {
        this.variant = variant;
        this.theme = theme;
        this.vaporeOnSurface = vaporeOnSurface;
        this.vaporeOnSurfaceVariant = vaporeOnSurfaceVariant;
        this.vaporePrimary = vaporePrimary;
        this.vaporeSecondary = vaporeSecondary;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // Any value other than 0, negative ones included, falls to the setup divider. For example,
        // variant 1 or -3 both render SetupScreens.paddedDivider.
        switch (variant) {
            case 0:
                {
                    // If invoke gets anything but a composer as its first argument, this cast
                    // throws ClassCastException before any drawing starts.
                    final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    final int flags = androidx.compose.runtime.t_2.L(7);
                    PairingScreens.paddedDivider(theme, vaporeOnSurface, vaporeOnSurfaceVariant, vaporePrimary, vaporeSecondary, composer, flags);
                    return A_2.a;
                }
            default:
                {
                    final androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    final int flags = androidx.compose.runtime.t_2.L(7);
                    SetupScreens.paddedDivider(theme, vaporeOnSurface, vaporeOnSurfaceVariant, vaporePrimary, vaporeSecondary, composer, flags);
                    return A_2.a;
                }
        }
    }
}
