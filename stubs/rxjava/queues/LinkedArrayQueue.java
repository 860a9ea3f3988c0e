// Stand-in for RxJava's SpscLinkedArrayQueue under the made-up name LinkedArrayQueue (package queues): an
// unbounded queue; the capacity hint sizes nothing here.
package queues;

import fusion.SimpleQueue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class LinkedArrayQueue implements SimpleQueue {
    private final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();

    public LinkedArrayQueue(int capacityHint) {}

    @Override
    public boolean offer(Object value) {
        return queue.offer(value);
    }

    @Override
    public Object poll() {
        return queue.poll();
    }

    @Override
    public void clear() {
        queue.clear();
    }
}
