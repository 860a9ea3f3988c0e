// Stand-in for Kotlin's SuspendLambda under the short name i (package nd): a suspend lambda of the given
// arity; create makes the body for one call, bound to its arguments and completion.
package nd;

public abstract class i extends c_2 {
    public final int arity;

    public i(int arity, ld.c_2 completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract ld.c_2 create(Object value, ld.c_2 completion);
}
