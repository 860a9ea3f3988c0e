/*
 * Compose icon content whose output depends only on isOn. It picks the on or off toggle drawable
 * and the matching on or off description string resource. It loads a painter for the drawable
 * through a_2.J and gets the description through j_2.f. It then draws the icon tinted with
 * Color2.contrast, passing 20 to B0_2.k for its modifier. When the composer flags fail the S
 * check, it calls V and draws nothing.
 */
package app.recipe.ui;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.landevo.app.R;
import graphics.Color2;

import A1.j_2;

import androidx.compose.ui.graphics.painter.Painter;

import app.compose.lambda.IconsKt;

import app.runtime2.Unit;

import t0.ModifierCompanion;

import wd.Function2;

import yd.a_2;

public final class ToggleIconLambda implements Function2 {
    public final boolean isOn;

    public ToggleIconLambda(boolean z) {
        this.isOn = z;
    }

    @Override // wd.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // This follows the same rule as the other lambdas: flags whose low two bits equal 2, such
        // as 6, give false, and any other value, such as 7, gives true.
        boolean shouldRender = (intValue & 3) != 2;
        int changedBit = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(changedBit, shouldRender)) {
            boolean z = this.isOn;
            // The drawable and the description both follow isOn, so the two can never disagree.
            int i = z ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off;
            boolean z2 = false;
            Painter resource2 = a_2.J(i, composerImpl, 0);
            int i2;
            int i3;
            if (z) {
                i2 = 1658140978;
            } else {
                i2 = 1658248176;
            }
            if (z) {
                i3 = R.string.toggle_icon_on_description;
            } else {
                i3 = R.string.toggle_icon_off_description;
            }
            String contentDescription = j_2.f(composerImpl, i2, i3, composerImpl, z2);
            long value = Color2.contrast;
            t0.AnyModifier modifier = ModifierCompanion.b;
            IconsKt.a(resource2, contentDescription, B0_2.k(modifier, 20), value, composerImpl, 3464, 0);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
