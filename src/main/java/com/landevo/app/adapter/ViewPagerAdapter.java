/*
 * Holds fragments and optional titles in two parallel lists for a ViewPager. Each addItem appends
 * or inserts at a given position, keeps the title list aligned and notifies the pager.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the fragment on screen is resumed.
 */
package com.landevo.app.adapter;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private final Context mContext;
    private final List<Fragment> mFragments;
    private List<CharSequence> mTitles;

    public ViewPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        mFragments = new ArrayList<>();
    }

    public ViewPagerAdapter addItem(Fragment fragment) {
        // The default of -1 means append, and any negative position also appends.
        return addItem(fragment, null, -1);
    }

    public ViewPagerAdapter addItem(Fragment fragment, @StringRes int titleId) {
        return addItem(fragment, mContext.getString(titleId), -1);
    }

    public ViewPagerAdapter addItem(Fragment fragment, CharSequence title) {
        return addItem(fragment, title, -1);
    }

    public ViewPagerAdapter addItem(Fragment fragment, CharSequence title, int position) {
        if (position >= 0) {
            // The position must lie between 0 and the current count, or List.add throws
            // IndexOutOfBoundsException; for example, with 2 fragments position 2 appends and
            // position 3 throws.
            mFragments.add(position, fragment);
        } else {
            mFragments.add(fragment);
        }
        if (mTitles == null) {
            mTitles = new ArrayList<>();
        }
        // keep titles aligned with their fragments
        if (position >= 0) {
            mTitles.add(position, title);
        } else {
            mTitles.add(title);
        }
        notifyDataSetChanged();
        return this;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles is null only before the first addItem; a page added without a title also returns
        // null here.
        if (mTitles == null) {
            return null;
        }
        return mTitles.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public void clear() {
        if (mTitles != null) {
            mTitles.clear();
        }
        mFragments.clear();
        notifyDataSetChanged();
    }
}
