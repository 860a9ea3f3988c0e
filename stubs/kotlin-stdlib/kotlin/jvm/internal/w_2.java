// Stand-in for Kotlin's Ref.LongRef under the short name w_2 (package kotlin.jvm.internal): a captured long; a is its value.
package kotlin.jvm.internal;

public final class w_2 {
    public long a;
}
