// Stand-in for RxAndroid: AndroidSchedulers.mainThread() under a made-up name (Kc.b_2.a()).
package rxandroid

object MainThread {
    @JvmStatic fun scheduler() = Kc.b_2.a()
}
