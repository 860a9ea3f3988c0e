// Stand-in for RxJava's Notification under the short name k (Jc): a is the value it carries (an item, an
// error notification or null for completion).
package Jc;

public final class k {
    public final Object a;

    public k(Object value) {
        this.a = value;
    }
}
