// Stand-in for RxJava's BiFunction under its short name c_2 (Nc): h gives a value from two.
package Nc;

public interface c_2 {
    Object h(Object a, Object b) throws Exception;
}
