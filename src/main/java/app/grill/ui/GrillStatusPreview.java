/*
 * Captures every argument for one ArticleModuleSelections.GrillStatusItem call. Each time it is
 * invoked with a composer, it repeats that call with the stored values plus two values produced by
 * t_2.L. Fields are passed in the same order the constructor takes them, so adding a parameter to
 * GrillStatusItem means adding a field, a constructor parameter and an argument here in matching
 * positions.
 */
package app.grill.ui;

import android.net.Uri;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import com.landevo.app.grill.control.dashboard.Temp;

import app.runtime2.A_2;

import java.util.List;

public final class GrillStatusPreview implements wd.e_2 {
    public final wd.c_2 action;
    public final List alerts;
    public final boolean crossfadeContent;
    public final long currentTime;
    public final long endTime;
    public final String id;
    public final Uri imageUrl;
    public final boolean isCooking;
    public final boolean isEnabled;
    public final boolean isFeatured;
    public final boolean isHighlighted;
    public final boolean isPlaceholder;
    public final String name;
    public final Integer probeAlertIndex;
    public final Float probeTemp;
    public final String status;
    public final Temp temp;
    /**
     * Received as the constructor's textStyle parameter and passed on in the same slot that
     * parameter held.
     */
    public final T1.a_2 tempStyle;
    public final int tempUnitResId;
    public final List tips;

    /**
     * Every argument except changed is stored. tempUnitResId comes after the action and the
     * changed value, unlike its position in the call below.
     */
    public GrillStatusPreview(Temp temp, String id, List alerts, Float probeTemp, Integer probeAlertIndex, boolean isPlaceholder, boolean isCooking, boolean isHighlighted, boolean isFeatured, boolean isEnabled, long currentTime, long endTime, Uri imageUrl, String name, String status, T1.a_2 textStyle, List tips, boolean crossfadeContent, wd.c_2 action, int changed, int tempUnitResId) {
        this.temp = temp;
        this.id = id;
        this.alerts = alerts;
        this.probeTemp = probeTemp;
        this.probeAlertIndex = probeAlertIndex;
        this.isPlaceholder = isPlaceholder;
        this.isCooking = isCooking;
        this.isHighlighted = isHighlighted;
        this.isFeatured = isFeatured;
        this.isEnabled = isEnabled;
        this.currentTime = currentTime;
        this.endTime = endTime;
        this.imageUrl = imageUrl;
        this.name = name;
        this.status = status;
        this.tempStyle = textStyle;
        this.tips = tips;
        this.crossfadeContent = crossfadeContent;
        this.action = action;
        this.tempUnitResId = tempUnitResId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but its value is not used, so a null or non-Integer value
        // still fails with an exception here.
        final m_2 m2 = (m_2) obj;
        ((Integer) obj2).intValue();
        // The first nineteen arguments follow the constructor's order exactly. t_2.L always
        // receives the constant 1, whatever flags came in, and tempUnitResId passes through a
        // second t_2.L call as the last argument.
        ArticleModuleSelections.GrillStatusItem(
                this.temp,
                this.id,
                this.alerts,
                this.probeTemp,
                this.probeAlertIndex,
                this.isPlaceholder,
                this.isCooking,
                this.isHighlighted,
                this.isFeatured,
                this.isEnabled,
                this.currentTime,
                this.endTime,
                this.imageUrl,
                this.name,
                this.status,
                this.tempStyle,
                this.tips,
                this.crossfadeContent,
                this.action,
                m2,
                t_2.L(1),
                t_2.L(this.tempUnitResId)
        );
        return A_2.a;
    }
}
