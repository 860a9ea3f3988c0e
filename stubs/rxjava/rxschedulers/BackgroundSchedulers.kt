// Stand-in for RxJava: Schedulers under a made-up name; io is the io scheduler (Schedulers.io()).
package rxschedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object BackgroundSchedulers {
    @JvmField val io: Scheduler = Schedulers.io()
}
