// Stand-in for RxJava's NotificationLite.ErrorNotification under the short name i (ad): a is the error.
package ad;

public final class i {
    public final Throwable a;

    public i(Throwable error) {
        this.a = error;
    }
}
