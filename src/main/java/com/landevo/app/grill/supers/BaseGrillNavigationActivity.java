/*
 * Places each subclass screen inside a shared grill shell. onCreate sets the base layout with its
 * toolbar, pads the content container by the system bar heights and inflates the subclass layout
 * into the child container. getContentLayoutRes is called during the subclass's super.onCreate
 * call, so its result must not depend on state the subclass sets later in its own onCreate.
 */
package com.landevo.app.grill.supers;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.landevo.app.R;
import com.landevo.app.view.AppToolbar;

/**
 * Base grill activity with a toolbar that inflates the subclass content layout into a child container.
 */
public abstract class BaseGrillNavigationActivity extends BaseGrillRelatedActivity {

    protected AppToolbar mAppToolbar;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grill_base);

        offsetContainerViewForTransparency(findViewById(R.id.content_container));
        mAppToolbar = findViewById(R.id.app_toolbar);

        ViewGroup grillControlsLayoutContainer = findViewById(R.id.child_layout_container);
        // Views already inside the container are removed, so only the subclass content remains.
        grillControlsLayoutContainer.removeAllViews();
        // Inflated with a null parent, so the root's XML layout params are ignored and addView
        // gives the root default params.
        grillControlsLayoutContainer.addView(View.inflate(this, getContentLayoutRes(), null));

    }

    // Pads the container by the system bar heights so content is not drawn under them.
    private void offsetContainerViewForTransparency(View view) {
        int bottom = 0;
        int top = 0;

        // getIdentifier returns 0 when the platform has no such dimen, and that side's padding
        // then stays 0.
        int navigationBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if(navigationBarId>0) bottom = getResources().getDimensionPixelSize(navigationBarId);

        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(statusBarId>0) top = getResources().getDimensionPixelSize(statusBarId);

        // The heights are added to the existing padding rather than replacing it, so a second call
        // would add the offset again.
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop() + top,
                view.getPaddingEnd(), view.getPaddingBottom() + bottom);
    }

    @LayoutRes
    protected abstract int getContentLayoutRes();

}
