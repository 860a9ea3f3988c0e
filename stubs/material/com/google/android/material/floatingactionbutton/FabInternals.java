// Stand-in for the R8-renamed members of Material's FloatingActionButton that app.ui.fab.FabBackgroundHelper (a copy
// of FloatingActionButtonImpl) reads: b(fab, drawable) is its ShadowDelegateImpl.setBackgroundDrawable, l its shadow
// padding, i its image padding, getSizeDimension its resolved size. It sits in Material's package to reach the
// package-private ones; the private image padding and button impl are read by reflection.
package com.google.android.material.floatingactionbutton;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class FabInternals {
    private FabInternals() {
    }

    public static int getSizeDimension(FloatingActionButton fab) {
        return fab.getSizeDimension();
    }

    public static Rect l(FloatingActionButton fab) {
        return fab.shadowPadding;
    }

    public static int i(FloatingActionButton fab) {
        try {
            Field field = FloatingActionButton.class.getDeclaredField("imagePadding");
            field.setAccessible(true);
            return field.getInt(fab);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void b(FloatingActionButton fab, Drawable background) {
        try {
            Method getImpl = FloatingActionButton.class.getDeclaredMethod("getImpl");
            getImpl.setAccessible(true);
            ((FloatingActionButtonImpl) getImpl.invoke(fab)).shadowViewDelegate.setBackgroundDrawable(background);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
