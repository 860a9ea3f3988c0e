// Stand-in for RxJava's SimpleQueue under the package name fusion: offer, poll and clear.
package fusion;

public interface SimpleQueue {
    boolean offer(Object value);

    Object poll() throws Exception;

    void clear();
}
