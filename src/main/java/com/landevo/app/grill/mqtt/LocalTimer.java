/*
 * Runs countdown timers in memory, one per id, and reports them as LocalTimerMessage events
 * carrying remaining and total seconds. startTimer replaces any timer with the same id and ticks
 * once a second. When a timer completes it emits a zero message, posts an alarm notification for
 * the grill whose DTO id equals the timer id, drops the timer and emits true on the finished
 * stream. cancelAndRemoveTimer stops a timer and emits a zero message even when none was running.
 */
package com.landevo.app.grill.mqtt;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.landevo.app.R;
import com.landevo.app.GarrerixApplication;
import com.landevo.app.grill.mqtt.message.LocalTimerMessage;
import com.landevo.app.model.device.Grill;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Local Timer for Sauce Timers
 */
public class LocalTimer {

    public static synchronized LocalTimer getInstance() {
        if (sInstance == null) {
            sInstance = new LocalTimer();
        }
        return sInstance;
    }

    private static LocalTimer sInstance;
    private static final String NOTIFICATION_ID = "garrerix_sauce_timer";

    /**
     * Holds the running subscription for each timer id; an entry is removed on cancel or on
     * completion.
     */
    private final HashMap<String, Disposable> mTimers = new HashMap<>();

    /**
     * Carries tick, completion and cancel messages for every timer on one stream, so each message
     * holds its timer id.
     */
    private PublishSubject<LocalTimerMessage> timersObservable;
    /**
     * Emits true once for each timer that runs to the end; a cancelled timer emits nothing here.
     */
    private final PublishSubject<Boolean> timersFinishedObservable = PublishSubject.create();

    public Observable<LocalTimerMessage> getTimerObservable() {
        return timersObservable;
    }

    public PublishSubject<Boolean> getTimersFinishedObservable() {
        return timersFinishedObservable;
    }

    private LocalTimer() {
        timersObservable = PublishSubject.create();
        if (timersObservable == null) {
            timersObservable = PublishSubject.create();
        }
    }

    /**
     * @param timerID  Id of the timer
     * @param duration Duration in seconds
     */
    public void startTimer(String timerID, long duration) {
        // cancel previous running timer
        cancelAndRemoveTimer(timerID);

        // interval emits 0, 1, 2… one second apart, starting one second in, and take stops after
        // duration ticks. For a duration of 3, subscribers see remaining 3, 2, 1, then the 0 from
        // doOnComplete about three seconds after the start. Ticks are counted on the io scheduler
        // and handled on the main thread.
        Disposable timerDispose = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
            .take(duration)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry()
            .doOnComplete(() -> {
              // This order matters: the final zero carries the real total before
              // cancelAndRemoveTimer emits its own zero with a total of 0, and the finished signal
              // comes last.
              timersObservable.onNext(new LocalTimerMessage(timerID, 0, duration));
              displayNotification(timerID);
              cancelAndRemoveTimer(timerID);
              timersFinishedObservable.onNext(true);
            })
            .subscribe(currentTime -> {
              Timber.e("Timer for %s: Total duration %d, current %d", timerID, duration, currentTime);
              timersObservable.onNext(new LocalTimerMessage(timerID, duration - currentTime, duration));
            });
        // Stored after subscribing so that cancelAndRemoveTimer can stop the timer early.
        mTimers.put(timerID, timerDispose);
    }

    public void cancelAndRemoveTimer(String timerID) {
        // Emitted first and every time, so listeners reset this id even when no timer was running,
        // which includes the call from startTimer.
        timersObservable.onNext(new LocalTimerMessage(timerID, 0, 0L));
        Disposable disposeable = mTimers.get(timerID);
        if (disposeable != null) {
            if (!disposeable.isDisposed()) {
                // Disposing stops further ticks and skips doOnComplete, so a cancelled timer shows
                // no notification and emits nothing on the finished stream.
                disposeable.dispose();
            }
            mTimers.remove(timerID);
        }
    }

    public void displayNotification(final String grillID) {
        // The timer id also serves as the key of a non-Wifire grill in GrillCache.
        final Grill grill = GrillCache.getInstance().getNonWifireGrill(grillID);

        NotificationCompat.Builder builder =
            new NotificationCompat.Builder(GarrerixApplication.getInstance(), NOTIFICATION_ID);
        builder.setContentTitle(
            GarrerixApplication.getInstance().getString(R.string.local_timer_ended, grill.getName()));
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setCategory(Notification.CATEGORY_ALARM);
        // custom sound
        Resources res = GarrerixApplication.getInstance().getResources();
        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
            "://" + res.getResourcePackageName(R.raw.alarm_beep)
            + '/' + res.getResourceTypeName(R.raw.alarm_beep)
            + '/' + res.getResourceEntryName(R.raw.alarm_beep));

        builder.setSound(soundUri);
        NotificationManager notificationManager =
            (NotificationManager) GarrerixApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O on, sound, vibration and importance come from the channel rather than the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_ID,
                GarrerixApplication.getInstance().getString(R.string.timer_alert), importance);
            mChannel.setDescription(GarrerixApplication.getInstance().getString(R.string.timer_has_ended));
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            // The pattern alternates off and on in milliseconds, starting with a delay: wait 1 s,
            // vibrate 1 s, pause 1 s, vibrate 1 s, pause 1 s.
            mChannel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000, 1000});

            mChannel.setSound(soundUri,
                new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());

            if (notificationManager != null) {
                // remove previous sound and other attributes, else the newer ones wont apply
                List<NotificationChannel> channels = notificationManager.getNotificationChannels();
                for (NotificationChannel channel : channels) {
                    // Only the timer channel is deleted here; other channels of the app stay.
                    if (NOTIFICATION_ID.equals(channel.getId())) {
                        notificationManager.deleteNotificationChannel(channel.getId());
                    }
                }
                notificationManager.createNotificationChannel(mChannel);
            }
        } else {
            // Before O, the builder itself carries auto-cancel and the same vibration pattern.
            builder.setAutoCancel(true);
            long[] vibrationPattern = new long[]{1000, 1000, 1000, 1000, 1000};
            builder.setVibrate(vibrationPattern);
        }

        Notification notification = builder.build();
        if (notificationManager != null) {
            // The current time cast to int is used as the notification id, so each alarm posts a
            // new notification instead of replacing an earlier one.
            notificationManager.notify((int) System.currentTimeMillis(), notification);
        }
    }
}
