// Stand-in for Kotlin's FunctionReferenceImpl under the short name j_2, with its arguments in the order the
// files pass them (arity, flags, owner, receiver, name, signature).
package kotlin.jvm.internal;

@SuppressWarnings("rawtypes")
public class j_2 extends FunctionReferenceImpl {
    public j_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
