/*
 * Holds the data for one grill card and draws it when invoked with a composer and an integer of
 * flags. It emits an outer node, then calls L2_2.b with a remembered ActionLambda, a modifier
 * chain and a GrillStatusContent. The action and id fields feed only the ActionLambda. The other
 * seventeen fields pass unchanged, in order, to GrillStatusContent, so a new display field has to
 * be added to both constructors.
 */
package app.grill.ui;

import Q0.U_2;

import S0.g_2;

import android.net.Uri;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.n_2;
import androidx.compose.foundation.y_2;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.l;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;

import com.landevo.app.grill.control.dashboard.Temp;
import com.landevo.app.grill.control.dashboard.components.TemperatureBackgroundViewModel;

import app.compose.lambda.L2_2;

import app.actions.ActionLambda;
import app.markdown.AppColors;

import app.runtime2.A_2;

import java.util.List;

import n0.i;

import t0.o_2;

import x0.h_2;

public final class GrillStatusCard implements wd.e_2 {
    public final wd.c_2 action;
    public final List alerts;
    public final long currentTime;
    public final long endTime;
    public final String id;
    public final Uri imageUrl;
    public final boolean isCooking;
    public final boolean isHighlighted;
    public final boolean isOffline;
    public final boolean isPlaceholder;
    public final boolean isProbeMode;
    public final boolean isStale;
    public final String name;
    public final Integer probeAlertIndex;
    public final Float probeTemp;
    public final String status;
    public final Temp temp;
    public final TemperatureBackgroundViewModel tempStyle;
    public final List tips;

    public GrillStatusCard(wd.c_2 action, String id, boolean isPlaceholder, Temp temp, TemperatureBackgroundViewModel textStyle, Uri imageUrl, String name, boolean isHighlighted, boolean isCooking, boolean isOffline, boolean isStale, String status, List alerts, Float probeTemp, boolean isProbeMode, Integer probeAlertIndex, long currentTime, long endTime, List tips) {
        this.action = action;
        this.id = id;
        this.isPlaceholder = isPlaceholder;
        this.temp = temp;
        this.tempStyle = textStyle;
        this.imageUrl = imageUrl;
        this.name = name;
        this.isHighlighted = isHighlighted;
        this.isCooking = isCooking;
        this.isOffline = isOffline;
        this.isStale = isStale;
        this.status = status;
        this.alerts = alerts;
        this.probeTemp = probeTemp;
        this.isProbeMode = isProbeMode;
        this.probeAlertIndex = probeAlertIndex;
        this.currentTime = currentTime;
        this.endTime = endTime;
        this.tips = tips;
    }

    @Override
    public final Object invoke(Object composerBase, Object changedFlags) {
        m_2 m2 = (m_2) composerBase;
        int changed = (Integer) changedFlags;
        // shouldExecute is false only when the low two bits equal 2. For example, changed = 2
        // gives false, while 0, 1 and 3 give true. This result and bit 0 go to composer.S, and
        // when it returns false the body is replaced by composer.V.
        boolean shouldExecute = (changed & 3) != 2;
        r_2 composer = (r_2) m2;
        if (composer.S(changed & 1, shouldExecute)) {
            o_2 modifierCompanion = o_2.b;
            // The one value of 16 feeds all three I.f_2.b calls, so changing it changes every
            // shape built from it together.
            float cornerRadius = 16;
            t0.r_2 paddingModifier = h_2.h(modifierCompanion, 3, I.f_2.b(cornerRadius), 28);
            U_2 measurePolicy = n_2.d(t0.c_2.a, false);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            j0_2 currentCompositionLocalMap = composer.l();
            t0.r_2 boxModifier = t0.a_2.c(composer, paddingModifier);
            S0.f_2 factory = g_2.b;
            // The f0 call, the k-or-p0 choice on composer.S and the five t_2 setters must run in
            // this order. The composer.p(true) after L2_2.b is paired with this f0.
            composer.f0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            t_2.I(composer, measurePolicy, g_2.f);
            t_2.I(composer, currentCompositionLocalMap, g_2.e);
            t_2.w(composer, Integer.valueOf(currentCompositeKeyHash), g_2.g);
            t_2.E(composer, g_2.h);
            t_2.I(composer, boxModifier, g_2.d);
            t0.r_2 modifier = B0_2.f(h_2.b(y_2.f(modifierCompanion, AppColors.CARD_BACKGROUND, I.f_2.b(cornerRadius)), I.f_2.b(cornerRadius)), 60);
            float f = 50;
            wd.c_2 action = this.action;
            boolean actionChanged = composer.f(action);
            String id = this.id;
            // The | operator, unlike ||, runs the second composer.f call even when the first
            // returns true. The sequence of calls made through the composer stays the same
            // whichever value changed.
            boolean invalid = actionChanged | composer.f(id);
            Object it2 = composer.P();
            // The value from composer.P is reused unless action or id changed or it equals l.a. In
            // those cases a new ActionLambda(action, id, 4) is built and stored with m0. With
            // unchanged inputs, the same lambda instance reaches L2_2.b on every pass.
            if (invalid || it2 == l.a) {
                it2 = new ActionLambda(action, id, 4);
                composer.m0(it2);
            }
            // The 50 in f goes into two argument slots of L2_2.b. GrillStatusContent is wrapped by
            // n0.i.c under the fixed key 1400951358 along with the composer.
            L2_2.b((wd.a_2) it2, modifier, false, null, 0L, 0L, f, f, null, null, i.c(1400951358, new GrillStatusContent(this.isPlaceholder, this.temp, this.tempStyle, this.imageUrl, this.name, this.isHighlighted, this.isCooking, this.isOffline, this.isStale, this.status, this.alerts, this.probeTemp, this.isProbeMode, this.probeAlertIndex, this.currentTime, this.endTime, this.tips), composer), composer, 14155776, 828);
            composer.p(true);
        } else {
            composer.V();
        }
        return A_2.a;
    }
}
