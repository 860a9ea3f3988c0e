// Stand-in for RxJava's Action under its short name a_2 (Nc): run does the action.
package Nc;

public interface a_2 extends io.reactivex.functions.Action {
}
