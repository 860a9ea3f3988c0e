package app.assembly

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * A hot source of values held by the Application: each value pushed with onNext goes to the
 * observers subscribed at that moment; nothing is replayed to later subscribers.
 */
class AssemblyDataSource : Subject<Any>() {
    private val subject: PublishSubject<Any> = PublishSubject.create()

    override fun subscribeActual(observer: Observer<in Any>) = subject.subscribe(observer)
    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)
    override fun onNext(t: Any) = subject.onNext(t)
    override fun onError(e: Throwable) = subject.onError(e)
    override fun onComplete() = subject.onComplete()
    override fun hasObservers(): Boolean = subject.hasObservers()
    override fun hasThrowable(): Boolean = subject.hasThrowable()
    override fun hasComplete(): Boolean = subject.hasComplete()
    override fun getThrowable(): Throwable? = subject.throwable
}
