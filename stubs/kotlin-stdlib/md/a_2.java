// Stand-in for Kotlin's CoroutineSingletons under the short name a_2 (package md): COROUTINE_SUSPENDED is
// what a suspend body returns when it will be resumed later; UNDECIDED and RESUMED mark ld.j_2's states.
package md;

public enum a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
