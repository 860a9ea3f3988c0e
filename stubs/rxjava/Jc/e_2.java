// Stand-in for an RxJava notification type under the short name e_2 (Jc), as a BiFunction hands it on; no
// member is called.
package Jc;

public class e_2 {
}
