// Stand-in for RxJava's QueueDisposable under the package name fusion: an upstream that is also a fusable queue.
// The served RxJava's upstreams are not this type, so nothing fuses through it.
package fusion;

public interface QueueDisposable extends FusableQueue, io.reactivex.disposables.Disposable {
}
