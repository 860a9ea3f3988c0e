/*
 * Draws the body of a grill status card from values fixed at construction, each time it is invoked
 * with a composer and a flags integer. It emits a placeholder box or a temperature dial, then a
 * row holding a 60-unit image and an inner row. The inner row holds a weighted column (status
 * text, alerts, countdown or probe bar) and, when the state calls for it, a trailing box. The
 * trailing box shows a loading indicator, a countdown or the temperature. Every composer.b0 has a
 * matching composer.p(false), and every composer.f0 has a matching composer.p(true), whichever
 * branches run.
 */
package app.grill.ui;

import A0.z_2;

import Q0.U_2;
import Q0.b0_2;

import S0.g_2;

import android.net.Uri;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.h0_2;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.n_2;
import androidx.compose.foundation.layout.u_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.layout.w0_2;
import androidx.compose.foundation.layout.x0_2;
import androidx.compose.foundation.y_2;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;

import app.pairing2.ComponentsKt;
import app.pairing2.ComposeCards;
import app.compose.HashUtils;
import com.landevo.app.R;
import grill.GrillWarning;
import app.lambdas.ComposableLambdas;
import app.navigation.ComposeNavHost;
import app.pairing.PairingScreenLambda;
import app.markdown.AppColors;
import app.ui.content2.GrillComposablesKt;

import com.landevo.app.grill.control.dashboard.Temp;
import com.landevo.app.grill.control.dashboard.components.TemperatureBackgroundViewModel;
import com.landevo.app.burger.pandora.ImageSizePreset;

import app.runtime2.A_2;

import java.util.Collection;
import java.util.List;

import t0.i;
import t0.j_2;
import t0.o_2;

public final class GrillStatusContent implements wd.e_2 {
    public final boolean isPlaceholder;
    public final Temp temp;
    public final TemperatureBackgroundViewModel tempStyle;
    public final Uri imageUrl;
    public final String name;
    public final boolean isHighlighted;
    public final boolean isCooking;
    public final boolean isOffline;
    public final boolean isStale;
    public final String status;
    /**
     * Always passed to LoadingMessage. A null or empty list is also what lets the probe bar
     * appear.
     */
    public final List alerts;
    /**
     * A null value leaves out the probe progress bar. Otherwise its float value goes straight to
     * ProgressBar.
     */
    public final Float probeTemp;
    public final boolean isProbeMode;
    public final Integer probeAlertIndex;
    /**
     * timeRemaining and elapsedTime are only ever passed together, in this order, to
     * CountdownTimerSmall and CountdownProgress.
     */
    public final long timeRemaining;
    public final long elapsedTime;
    /**
     * Read as a list of GrillWarning values when the temperature is shown in the trailing box.
     */
    public final List tips;

    public GrillStatusContent(boolean isPlaceholder, Temp temp, TemperatureBackgroundViewModel textStyle, Uri imageUrl, String name, boolean isHighlighted, boolean isCooking, boolean isOffline, boolean isStale, String status, List alerts, Float probeTemp, boolean isProbeMode, Integer probeAlertIndex, long timeRemaining, long elapsedTime, List tips) {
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
        this.timeRemaining = timeRemaining;
        this.elapsedTime = elapsedTime;
        this.tips = tips;
    }

    @Override
    public final Object invoke(Object composerBase, Object changedFlags) {
        m_2 m2 = (m_2) composerBase;
        int changed = (Integer) changedFlags;
        // Same test as the card: a changed value whose low two bits are 2 makes shouldExecute
        // false, and the else branch calls composer.V.
        boolean shouldExecute = (changed & 3) != 2;
        r_2 composer = (r_2) m2;
        if (composer.S(changed & 1, shouldExecute)) {
            o_2 modifierCompanion = o_2.b;
            // Each branch opens with its own b0 key and closes with p(false), so the number of
            // calls is the same whichever branch runs. A placeholder gets a 60-high box filled
            // with placeholderBackground; otherwise TemperatureDial draws temp with tempStyle.
            if (this.isPlaceholder) {
                composer.b0(1544787916);
                n_2.a(y_2.f(B0_2.f(B0_2.d(modifierCompanion, 1.0f), 60), AppColors.placeholderBackground, z_2.b), composer, 0);
                composer.p(false);
            } else {
                composer.b0(1545035637);
                GrillComposablesKt.TemperatureDial(this.temp, false, this.tempStyle, composer, 560);
                composer.p(false);
            }
            // The 12 is used both for the row's b_2.D padding call and for the h_2.h arrangement,
            // so the gaps and the padding change together.
            float spacing = 12;
            t0.r_2 rowModifier = androidx.compose.foundation.layout.b_2.D(B0_2.d(modifierCompanion, 1.0f), spacing, 0.0f, 2);
            androidx.compose.foundation.layout.f_2 horizontalArrangement = h_2.h(spacing);
            i verticalAlignment = t0.c_2.k;
            x0_2 rowMeasurePolicy = w0_2.a(horizontalArrangement, verticalAlignment, composer, 54);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            j0_2 currentCompositionLocalMap = composer.l();
            t0.r_2 modifier = t0.a_2.c(composer, rowModifier);
            S0.f_2 factory = g_2.b;
            // This f0 opens the outer row. Counting through the method, seven f0 calls are matched
            // by seven p(true) calls, nested like brackets, and the last two p(true) calls close
            // the inner row and then this row.
            composer.f0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            // The setter keys are held in locals so that the nested nodes below reuse them. Those
            // nodes pass them through HashUtils.setCompositeKeyHash in place of the separate t_2.w
            // and t_2.E calls.
            S0.e_2 measurePolicy = g_2.f;
            t_2.I(composer, rowMeasurePolicy, measurePolicy);
            S0.e_2 currentCompositionLocals = g_2.e;
            t_2.I(composer, currentCompositionLocalMap, currentCompositionLocals);
            S0.e_2 compositeKeyHash = g_2.g;
            t_2.w(composer, Integer.valueOf(currentCompositeKeyHash), compositeKeyHash);
            S0.d_2 initNode = g_2.h;
            t_2.E(composer, initNode);
            S0.e_2 modifierSetter = g_2.d;
            t_2.I(composer, modifier, modifierSetter);
            // The 60 goes to both B0_2.f and B0_2.n, so the image box uses one value for both
            // dimensions.
            float imageSize = 60;
            t0.r_2 imageBoxModifier = androidx.compose.foundation.layout.b_2.D(B0_2.n(B0_2.f(modifierCompanion, imageSize), imageSize), 0.0f, 8, 1);
            U_2 boxMeasurePolicy = n_2.d(t0.c_2.e, false);
            int currentCompositeKeyHash2 = Long.hashCode(composer.T);
            j0_2 currentCompositionLocalMap2 = composer.l();
            t0.r_2 modifier2 = t0.a_2.c(composer, imageBoxModifier);
            composer.f0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            t_2.I(composer, boxMeasurePolicy, measurePolicy);
            t_2.I(composer, currentCompositionLocalMap2, currentCompositionLocals);
            HashUtils.setCompositeKeyHash(currentCompositeKeyHash2, composer, compositeKeyHash, composer, initNode);
            t_2.I(composer, modifier2, modifierSetter);
            // The image URL goes through ServiceLocator.resized with the W512H512 preset before
            // RemoteImage.show receives it. The name field and R.drawable.recipe_image_placeholder
            // are passed alongside it.
            Uri imageUri = services.ServiceLocator.resized(this.imageUrl, ImageSizePreset.W512H512);
            b0_2 contentScale = Q0.h_2.e;
            FillElement fillElement = B0_2.b;
            t0.h_2 startAlignment = t0.c_2.m;
            t0.r_2 imageModifier = B0_2.s(fillElement, 2);
            components.RemoteImage.show(imageUri, this.name, imageModifier, null, null, contentScale, R.drawable.recipe_image_placeholder, true, false, 2, null, false, null, composer, 12779904, 0, 7448);
            // This p(true) matches the image box's f0, so the next f0 starts a new node after the
            // image box rather than inside it.
            composer.p(true);
            t0.r_2 innerRowModifier = B0_2.d(modifierCompanion, 1.0f);
            x0_2 innerRowMeasurePolicy = w0_2.a(h_2.g, verticalAlignment, composer, 54);
            int currentCompositeKeyHash3 = Long.hashCode(composer.T);
            j0_2 currentCompositionLocalMap3 = composer.l();
            t0.r_2 modifier3 = t0.a_2.c(composer, innerRowModifier);
            composer.f0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            t_2.I(composer, innerRowMeasurePolicy, measurePolicy);
            t_2.I(composer, currentCompositionLocalMap3, currentCompositionLocals);
            HashUtils.setCompositeKeyHash(currentCompositeKeyHash3, composer, compositeKeyHash, composer, initNode);
            t_2.I(composer, modifier3, modifierSetter);
            // The check and clamp run on a constant. 3.0 passes the greater-than-zero test and
            // stays 3.0, because it is below Float.MAX_VALUE. Zero, a negative value or NaN would
            // reach C.a_2.a instead.
            float weight = 3.0f;
            if (!(weight > 0.0)) {
                C.a_2.a("invalid weight; must be greater than zero");
            }
            h0_2 weightModifier = new h0_2(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            v_2 columnMeasurePolicy = u_2.a(h_2.c, startAlignment, composer, 0);
            int currentCompositeKeyHash4 = Long.hashCode(composer.T);
            j0_2 currentCompositionLocalMap4 = composer.l();
            t0.r_2 modifier4 = t0.a_2.c(composer, weightModifier);
            composer.f0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            t_2.I(composer, columnMeasurePolicy, measurePolicy);
            t_2.I(composer, currentCompositionLocalMap4, currentCompositionLocals);
            HashUtils.setCompositeKeyHash(currentCompositeKeyHash4, composer, compositeKeyHash, composer, initNode);
            t_2.I(composer, modifier4, modifierSetter);
            String text = this.status;
            // The status text is drawn only when it is not blank. "" and "   " take the empty
            // branch, while "Heating" is drawn with a PairingScreenLambda built from isProbeMode,
            // probeAlertIndex, the text and 2. Both branches share the single p(false) that
            // follows.
            if (!kotlin.text.StringsKt.isBlank(text)) {
                composer.b0(-937409339);
                ComposeCards.showText(text, null, 0, 0, null, (kotlin.jvm.functions.Function2) n0.i.c(-48995782, new PairingScreenLambda(this.isProbeMode, this.probeAlertIndex, text, 2), composer), composer, 196608, 30);
            } else {
                composer.b0(-943526042);
            }
            composer.p(false);
            List alerts = this.alerts;
            // LoadingMessage receives the alerts list on every pass, including when it is null or
            // empty.
            ComponentsKt.LoadingMessage(alerts, 0L, composer, 0, 2);
            Collection alertCollection = alerts;
            j_2 topStart = t0.c_2.a;
            // The countdown needs both conditions. isCooking true with isPlaceholder true takes
            // the empty branch, just as a grill that is not cooking does.
            if (this.isCooking && !this.isPlaceholder) {
                composer.b0(-935893935);
                t0.r_2 timerModifier = androidx.compose.foundation.layout.b_2.F(modifierCompanion, 0.0f, 5, 0.0f, 0.0f, 13);
                U_2 timerMeasurePolicy = n_2.d(topStart, false);
                int currentCompositeKeyHash5 = Long.hashCode(composer.T);
                j0_2 currentCompositionLocalMap5 = composer.l();
                t0.r_2 modifier5 = t0.a_2.c(composer, timerModifier);
                composer.f0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.p0();
                }
                t_2.I(composer, timerMeasurePolicy, measurePolicy);
                t_2.I(composer, currentCompositionLocalMap5, currentCompositionLocals);
                HashUtils.setCompositeKeyHash(currentCompositeKeyHash5, composer, compositeKeyHash, composer, initNode);
                t_2.I(composer, modifier5, modifierSetter);
                GrillComposablesKt.CountdownTimerSmall(this.timeRemaining, this.elapsedTime, composer, 0);
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(-943526042);
                composer.p(false);
            }
            // The probe bar appears only when alerts is null or empty and probeTemp is non-null.
            // For example, no alerts and probeTemp 0.4f give ProgressBar(0.4f, ...), while a
            // single alert skips the bar whatever probeTemp holds.
            if (alertCollection != null && !alertCollection.isEmpty()) {
                composer.b0(-943526042);
                composer.p(false);
            } else {
                composer.b0(-30181222);
                Float probeTemp = this.probeTemp;
                // The null and non-null cases use keys one apart, so each case keeps its own b0
                // inside the outer -30181222 group.
                if (probeTemp == null) {
                    composer.b0(-935576527);
                    composer.p(false);
                } else {
                    composer.b0(-935576526);
                    float value = probeTemp.floatValue();
                    t0.r_2 progressModifier = androidx.compose.foundation.layout.b_2.F(modifierCompanion, 0.0f, 5, 0.0f, 0.0f, 13);
                    U_2 progressMeasurePolicy = n_2.d(topStart, false);
                    int currentCompositeKeyHash6 = Long.hashCode(composer.T);
                    j0_2 currentCompositionLocalMap6 = composer.l();
                    t0.r_2 modifier6 = t0.a_2.c(composer, progressModifier);
                    composer.f0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }
                    t_2.I(composer, progressMeasurePolicy, measurePolicy);
                    t_2.I(composer, currentCompositionLocalMap6, currentCompositionLocals);
                    HashUtils.setCompositeKeyHash(currentCompositeKeyHash6, composer, compositeKeyHash, composer, initNode);
                    t_2.I(composer, modifier6, modifierSetter);
                    ComponentsKt.ProgressBar(value, 0L, 0L, null, composer, 0);
                    composer.p(true);
                    composer.p(false);
                }
                composer.p(false);
            }
            // This p(true) matches the f0 of the weighted column, so the trailing box below
            // becomes the column's sibling in the inner row.
            composer.p(true);
            // The trailing box is drawn if the card is highlighted or cooking, or else if it is
            // neither offline nor stale. For example, a card that is not highlighted, not cooking
            // and stale gets only the empty 1815683516 branch.
            if (this.isHighlighted || this.isCooking || (!this.isOffline && !this.isStale)) {
                composer.b0(1824088856);
                float trailingWeight = 1.0f;
                if (!(trailingWeight > 0.0)) {
                    C.a_2.a("invalid weight; must be greater than zero");
                }
                // This takes the same weight check as the column, with 1.0 here against the
                // column's 3.0. Both values pass the test and are used unchanged.
                h0_2 trailingModifier = new h0_2(trailingWeight > Float.MAX_VALUE ? Float.MAX_VALUE : trailingWeight, true);
                U_2 trailingMeasurePolicy = n_2.d(topStart, false);
                int currentCompositeKeyHash7 = Long.hashCode(composer.T);
                j0_2 currentCompositionLocalMap7 = composer.l();
                t0.r_2 modifier7 = t0.a_2.c(composer, trailingModifier);
                composer.f0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.p0();
                }
                t_2.I(composer, trailingMeasurePolicy, measurePolicy);
                t_2.I(composer, currentCompositionLocalMap7, currentCompositionLocals);
                HashUtils.setCompositeKeyHash(currentCompositeKeyHash7, composer, compositeKeyHash, composer, initNode);
                t_2.I(composer, modifier7, modifierSetter);
                androidx.compose.foundation.layout.r_2 boxScope = androidx.compose.foundation.layout.r_2.b;
                j_2 center = t0.c_2.f;
                // Only one trailing child is drawn, in priority order. A card that is both
                // highlighted and cooking shows only LoadingIndicator, sized 30 and centred
                // through boxScope.e.
                if (this.isHighlighted) {
                    composer.b0(1919898699);
                    ComponentsKt.LoadingIndicator(boxScope.e(B0_2.k(modifierCompanion, 30), center), composer, 0);
                    composer.p(false);
                } else if (this.isCooking) {
                    composer.b0(1920239203);
                    // ComposableLambdas(5) is wrapped by n0.i.c under a fixed key and cast to
                    // Function5, so it is the fourth-position argument CountdownProgress takes
                    // after the two times.
                    GrillComposablesKt.CountdownProgress(this.timeRemaining, this.elapsedTime, (kotlin.jvm.functions.Function5) n0.i.c(-1259501123, new ComposableLambdas(5), composer), composer, 384);
                    composer.p(false);
                } else {
                    composer.b0(1921133088);
                    // Shows "LO" while a low-temperature error is listed, otherwise the temperature
                    showTemp:
                    {
                        if (!this.isOffline && !this.isStale) {
                            composer.b0(1921197382);
                            List tips = this.tips;
                            if (tips != null && !tips.isEmpty()) {
                                // The cast means any element that is not a GrillWarning fails with
                                // ClassCastException when it is assigned. Warnings other than the
                                // two low-temperature ones are skipped by continue. For example,
                                // tips [LOW_TEMP, LOW_TEMP_LID_OPEN] draws "LO" once, from the
                                // first element.
                                for (GrillWarning errorCode : (List<GrillWarning>) tips) {
                                    if (errorCode != GrillWarning.LOW_TEMP_LID_OPEN && errorCode != GrillWarning.LOW_TEMP) {
                                        continue;
                                    }
                                    composer.b0(1921457255);
                                    ComposeCards.AnimatedNumber("LO", boxScope.e(modifierCompanion, center), "", 0, ArticleModuleSelections.lowTempContent, composer, 24966, 8);
                                    composer.p(false);
                                    // Breaking out of the labelled block skips the temperature
                                    // branch. The open b0(1921197382) is then matched by the first
                                    // p(false) after the block, and the outer 1921133088 by the
                                    // second.
                                    break showTemp;
                                }
                            }
                            composer.b0(1922277329);
                            // With null or empty tips, or no low-temperature warning among them,
                            // the String.valueOf form of temp.getTemp() is drawn with "°" and
                            // tempContent.
                            ComposeCards.AnimatedNumber(String.valueOf(this.temp.getTemp()), boxScope.e(modifierCompanion, center), "°", 0, ArticleModuleSelections.tempContent, composer, 24960, 8);
                            composer.p(false);
                        } else {
                            composer.b0(1911483067);
                        }
                    }
                    composer.p(false);
                    composer.p(false);
                }
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(1815683516);
                composer.p(false);
            }
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        return A_2.a;
    }
}
