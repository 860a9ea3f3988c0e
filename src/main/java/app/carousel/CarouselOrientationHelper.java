/*
 * Adapts a CarouselLayoutManager to the accessor methods of the base class l, answering each from
 * the manager's fields and methods. The constructor's orientation picks the branch in every
 * override: 0 uses one formula and any other value uses the default branch.
 */
package app.carousel;

import Bc.l;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOrientationHelper extends l {

    public final CarouselLayoutManager layoutManager;
    public final int orientation;

    public CarouselOrientationHelper(CarouselLayoutManager layoutManager, int orientation) {
        // The base receives 0 when orientation is 1 and 1 for any other value, together with the
        // fixed 5.
        super(orientation == 1 ? 0 : 1, 5);
        this.layoutManager = layoutManager;
        this.orientation = orientation;
    }

    @Override
    public int i() {
        switch (orientation) {
            case 0:
                return layoutManager.o;
            default:
                // Example: with o = 1000 and J() = 40, orientation 1 gives 960 while orientation 0
                // gives 1000.
                return layoutManager.o - layoutManager.J();
        }
    }

    @Override
    public int j() {
        switch (orientation) {
            case 0:
                return layoutManager.K();
            default:
                return 0;
        }
    }

    @Override
    public int k() {
        switch (orientation) {
            case 0:
                return layoutManager.n
                    - layoutManager.L();
            default:
                return layoutManager.n;
        }
    }

    @Override
    public int l() {
        switch (orientation) {
            case 0:
                return 0;
            default:
                // A non-zero orientation returns n only when W0() is true; otherwise it returns 0,
                // the same as orientation 0.
                return layoutManager.W0() ? layoutManager.n : 0;
        }
    }

    @Override
    public int m() {
        switch (orientation) {
            case 0:
                return 0;
            default:
                return layoutManager.M();
        }
    }
}
