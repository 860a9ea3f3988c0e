// Stand-in for one of RxJava's Functions holders (merged lambdas) under the short name g_2 (I1): kind tells
// which; the holders are only constructed.
package I1;

public final class g_2 {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }
}
