/*
 * Draws a tinted search icon. When the low-bit check on its int argument passes, it takes the
 * vector stored in b2_2.b. If the field is null, it first builds a 24-unit vector with one
 * black-filled path and stores it there. The vector is passed to IconViews.icon with the
 * description "Search" and the tint given at construction.
 */
package app.ui.content;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import com.google.android.gms.internal.measurement.b2_2;

import app.runtime2.Unit;

import functions.Function2;

import graphics.Color2;
import graphics.SolidBrush;

import material.IconViews;

import path.PathSteps;

import vector.PathDefaults;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.VectorIconBuilder;

public final class SearchIconComposable implements Function2 {
    /**
     * Passed unchanged to IconViews.icon. The path itself is always filled with black.
     */
    public final long tint;

    public SearchIconComposable(long j) {
        this.tint = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        int intValue = (Integer) obj2;
        // False only when (intValue & 3) equals 2. For example, 2 gives false and 3 gives true.
        boolean shouldRun = (intValue & 3) != 2;
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.S(intValue & 1, shouldRun)) {
            // The icon is built once and cached in a static field.
            ImageVector icon = b2_2.b;
            // The field is assigned only after build() returns, so a call that sees null always
            // builds the full vector before drawing.
            if (icon == null) {
                // The name "Filled.Search" and four 24.0F values are given, with the remaining
                // parameters at 0 or false and a final 96.
                VectorIconBuilder builder = new VectorIconBuilder("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.FILL_TYPE;
                SolidBrush brush = new SolidBrush(Color2.black);
                // The path has two closed subpaths. The second runs from (9.5, 14) through (5,
                // 9.5), (9.5, 5) and (14, 9.5) back to (9.5, 14), all 4.5 away from (9.5, 9.5).
                PathSteps path = new PathSteps(1);
                path.moveTo(15.5F, 14.0F);
                path.horizontalLineToRelative(-0.79F);
                path.lineToRelative(-0.28F, -0.27F);
                path.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                path.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                path.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F);
                path.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F);
                path.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                path.lineToRelative(0.27F, 0.28F);
                path.verticalLineToRelative(0.79F);
                path.lineToRelative(5.0F, 4.99F);
                path.lineTo(20.49F, 19.0F);
                path.lineToRelative(-4.99F, -5.0F);
                path.close();
                path.moveTo(9.5F, 14.0F);
                path.curveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                path.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F);
                path.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F);
                path.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
                path.close();
                // Only path.nodes is handed to the builder, so the path must be complete before
                // this call. build() runs after this single addPath.
                VectorIconBuilder.addPath(builder, path.nodes, brush);
                icon = builder.build();
                b2_2.b = icon;
            }
            // The description "Search" is fixed, the tint comes from the field, and 48 and 4 are
            // trailing int arguments.
            IconViews.icon(icon, "Search", null, this.tint, composerImpl, 48, 4);
        } else {
            composerImpl.V();
        }
        return Unit.UNIT;
    }
}
