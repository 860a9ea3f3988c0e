// Stand-in for Kotlin's Ref.IntRef under the short name v_2 (package kotlin.jvm.internal): a captured int; a is its value.
package kotlin.jvm.internal;

public final class v_2 {
    public int a;
}
