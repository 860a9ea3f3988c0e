// Stand-in for RxJava's QueueFuseable under the made-up name FusableQueue (package fusion): a queue an upstream
// can share; requestFusion answers which mode (0 none, 1 sync, 2 async) it grants.
package fusion;

public interface FusableQueue extends SimpleQueue {
    int requestFusion(int mode);
}
