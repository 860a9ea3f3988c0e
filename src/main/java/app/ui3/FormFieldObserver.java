package app.ui3;

import E9.f_2;

import androidx.recyclerview.widget.U_2;

/**
 * Every kind of change, whatever its range or payload, goes through a(), which always calls
 * helper.f(true).
 */
public final class FormFieldObserver extends U_2 {

    public final f_2 helper;

    public FormFieldObserver(f_2 helper) {
        this.helper = helper;
    }

    @Override
    public final void a() {
        this.helper.f(true);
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
