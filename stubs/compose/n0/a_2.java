// Stand-in for an atomic counter under its made-up name a_2 (package n0): an AtomicInteger; get() reads it.
package n0;

public class a_2 extends java.util.concurrent.atomic.AtomicInteger {
}
