package app.ui3;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.assembly.steps.StepPagerAdapter;

/**
 * Watches one fragment. After the first matching view it unregisters itself, so later views of
 * that fragment are not handed to the container again.
 */
public final class FragmentDetachCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final StepPagerAdapter owner;
    public final Fragment fragment;
    public final FrameLayout container;

    public FragmentDetachCallback(StepPagerAdapter owner, Fragment fragment, FrameLayout container) {
        this.owner = owner;
        this.fragment = fragment;
        this.container = container;
    }

    // For the watched fragment only: removes this callback from the manager, then attaches the view to the container.
    @Override
    public final void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f != fragment) {
            return;
        }
        // The manager removes the first registration of this callback under its list's lock.
        fm.unregisterFragmentLifecycleCallbacks(this);
        StepPagerAdapter.Companion.attachViewToLayout(v, container);
    }
}
