// Stand-in for Material's carousel orientation helper base under its made-up name Bc.l (Material 1.9;
// the served Material 1.4.0 has no carousel): i() is the parent's bottom edge, j() its left, k() its
// right, l() its start, m() its top.
package Bc;

public abstract class l {
    public final int orientation;
    public final int kind;

    public l(int orientation, int kind) {
        this.orientation = orientation;
        this.kind = kind;
    }

    public abstract int i();

    public abstract int j();

    public abstract int k();

    public abstract int l();

    public abstract int m();
}
