// Stand-in for Kotlin's Ref.ObjectRef under the short name x_2 (package kotlin.jvm.internal): a captured variable; a is its element.
package kotlin.jvm.internal;

public final class x_2<T> {
    public T a;
}
