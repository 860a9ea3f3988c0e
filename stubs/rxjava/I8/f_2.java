// Stand-in for one of RxJava's Functions holders (merged lambdas) under the short name f_2 (I8): kind tells
// which; the holders are only constructed.
package I8;

public final class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
