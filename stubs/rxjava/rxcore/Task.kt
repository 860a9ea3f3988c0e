// Stand-in for RxJava: Observable under the made-up name Task.
package rxcore

typealias Task = io.reactivex.Observable<Any?>
