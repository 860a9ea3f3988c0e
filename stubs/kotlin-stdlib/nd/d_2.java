// Stand-in for Kotlin's CoroutineStackFrame under the short name d_2 (package nd): a continuation that
// can name the frame that called it.
package nd;

public interface d_2 {
    d_2 getCallerFrame();
}
