package app.ui3;

import androidx.recyclerview.widget.U_2;

import pager.PagerAdapterHelper;

/**
 * Every kind of change, whatever its range or payload, goes through a(), which always calls
 * helper.updateFragmentMaxLifecycle(true).
 */
public final class FormFieldObserver extends U_2 {

    public final PagerAdapterHelper helper;

    public FormFieldObserver(PagerAdapterHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void a() {
        this.helper.updateFragmentMaxLifecycle(true);
    }

    @Override
    public final void b(int positionStart, int itemCount, Object payload) {
        this.a();
    }

    @Override
    public final void c(int positionStart, int itemCount) {
        this.a();
    }

    @Override
    public final void d(int positionStart, int itemCount) {
        this.a();
    }

    @Override
    public final void e(int positionStart, int itemCount) {
        this.a();
    }
}
