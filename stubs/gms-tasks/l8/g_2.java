// Stand-in for Google Play services Tasks: SuccessContinuation under its short name g_2: h gives the task
// that follows a successful result.
package l8;

public interface g_2 {
    h_2 h(Object result);
}
