// Stand-in for RxJava: Schedulers under a made-up name; io is the io scheduler (ed.e_2.b).
package rxschedulers

object BackgroundSchedulers {
    @JvmField val io: Jc.w_2 = ed.e_2.b
}
