// The step pager's page change callback (an OnPageChangeCallback of AndroidX ViewPager2), kept by R8 under
// the made-up name b_2: a page selected or the scroll coming to rest re-applies the pages' lifecycle caps.
package androidx.viewpager2.widget

import pager.PagerAdapterHelper

class b_2(@JvmField val helper: PagerAdapterHelper) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        helper.updateFragmentMaxLifecycle(false)
    }

    override fun onPageSelected(position: Int) {
        helper.updateFragmentMaxLifecycle(false)
    }
}
