// Stand-in for RxAndroid: AndroidSchedulers.mainThread() under a made-up name.
package rxandroid

object MainThread {
    @JvmStatic fun scheduler() = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
}
