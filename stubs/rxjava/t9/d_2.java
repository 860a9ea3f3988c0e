// Stand-in for one of RxJava's Functions holders (merged lambdas) under the short name d_2 (t9): kind tells
// which; the holders are only constructed.
package t9;

public final class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
