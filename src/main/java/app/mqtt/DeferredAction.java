/*
 * Bundles three unrelated deferred jobs into one Runnable, with kind choosing the job and four
 * untyped slots supplying its inputs. Kind 0 connects a MqttManager to its broker in two stages
 * under the manager's monitor. First it builds a Paho client from the signed URL when none is
 * connected. Then it either hands off to resetClientAndConnect when the URL is near expiry, or
 * starts an asynchronous connect under clientLock. Kind 1 puts back a window callback and adds a
 * draw listener. Any other kind cancels one work spec on each scheduler, then schedules work
 * through the same list.
 */
package app.mqtt;

import android.view.View;
import android.view.Window;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import app.adapter.MultiAdapter;

import app.dispatch.MultiRoleHandler;

import com.landevo.app.network.foundation.model.SignedUrl;

import io.sentry.android.core.K_2;

import java.util.List;

import pairingstate.ConnectionState;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import timber.log.Timber;

/** Multi-kind {@link Runnable}:
 * <ul>
 *   <li><b>kind 0</b> – creates the {@link MqttManager} client from a signed URL and connects it
 *       (capture: signedUrlResponse, client, onSuccess, onError).
 *   <li><b>kind 1</b> – restores a window callback and adds a draw listener to the decor view.
 *   <li><b>kind 2</b> – passes an id to each item of a list, then hands the list on together with
 *       the {@link WorkDatabase}.
 * </ul>
 */
public final class DeferredAction implements Runnable {
    /**
     * Kinds 0 and 1 pick their own branch; every other value runs the default branch.
     */
    public final int kind;
    /**
     * These slots are cast to different types in each branch, so a mismatch with kind fails with
     * ClassCastException only when run is called.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DeferredAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind; this.first = first; this.second = second; this.third = third; this.fourth = fourth;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // Slot order for kind 0 is signed URL, manager, success callback, error callback.
                SignedUrl signedUrlResponse = (SignedUrl) first;
                MqttManager client = (MqttManager) second;
                wd.a_2 onSuccess = (wd.a_2) third;
                wd.c_2 onError = (wd.c_2) fourth;
                String url = signedUrlResponse.getSignedUrl();
                // A null URL ends kind 0 with nothing done and neither callback invoked.
                if (url != null) {
                    synchronized (client) {
                        // An already connected client, or an empty URL, leaves the existing client
                        // in place.
                        if (!client.isClientConnected() && url.length() != 0) {
                            var tree = Timber.a;
                            tree.a("[MQTT] Creating mqtt connection");
                            // The query part of a signed URL carries its credentials, so it is not logged.
                            int queryStart = url.indexOf('?');
                            tree.a("[MQTT] Server url %s", queryStart >= 0 ? url.substring(0, queryStart) : url);
                            // The full URL, query included, is stored and used as the server URI
                            // for the new client.
                            client.topicPrefix = url;
                            try {
                                // Each new client gets a freshly generated id and
                                // MemoryPersistence, so in-flight message state lives only in
                                // memory.
                                client.client = new MqttAsyncClient(client.topicPrefix, MqttClient.generateClientId(), new MemoryPersistence());
                            } catch (MqttException e) {
                                // Rethrows the checked MqttException unchanged out of run.
                                throw sneakyThrow(e);
                            }
                        }
                    }
                    var tree2 = Timber.a;
                    tree2.a("New Client Created");
                    synchronized (client) {
                        long now = System.currentTimeMillis();
                        // A timestamp of zero or less means no expiry is known, and the check is
                        // skipped. For example, expiry 1,000,000 and now 900,000 give 100,000,
                        // which is below 120,000, so the URL is refreshed.
                        long expiryTime = client.timestamp;
                        if (expiryTime > 0) {
                            long timeUntilExpiry = expiryTime - now;
                            if (timeUntilExpiry < 120000) {
                                tree2.j("[MQTT] Signed URL expired or expiring soon, fetching new one");
                                // The reset takes over with the same callbacks, and the return
                                // skips the connect below.
                                client.resetClientAndConnect(onSuccess, onError);
                                return;
                            }
                        }
                        // clientLock is taken while the monitor is held and is released in the
                        // finally block on every return path.
                        ReentrantLock lock = client.clientLock;
                        lock.lock();
                        try {
                            tree2.a("[MQTT] MQTT Connect Called: " + client.connectionState);
                            ConnectionState connectionState = client.connectionState;
                            // Returns without connecting when a connect is already in progress or
                            // done, so two runs do not start two connects.
                            if (connectionState != ConnectionState.CONNECTING && connectionState != ConnectionState.CONNECTED) {
                                // With an empty URL or no client, the method returns and neither
                                // callback is called.
                                if (client.topicPrefix.length() != 0) {
                                    if (client.client != null) {
                                        // State becomes CONNECTING before connect is called, so a
                                        // concurrent run sees it and backs off.
                                        client.connectionState = ConnectionState.CONNECTING;
                                        tree2.a("[MQTT] Connecting to broker");
                                        try {
                                            MqttAsyncClient mqttClient = client.client;
                                            if (mqttClient != null) {
                                                mqttClient.setCallback(new MultiAdapter(17, client));
                                            }
                                            MqttConnectOptions options = new MqttConnectOptions();
                                            // Paho's own reconnect is off and the broker session
                                            // persists between connects. Timeout is 30 s,
                                            // keep-alive comes from the manager, and at most 50
                                            // messages can be in flight.
                                            options.setAutomaticReconnect(false);
                                            options.setCleanSession(false);
                                            options.setConnectionTimeout(30);
                                            options.setKeepAliveInterval(client.getConnectTimeoutSeconds());
                                            options.setMaxInflight(50);
                                            MqttAsyncClient mqttClient2 = client.client;
                                            if (mqttClient2 != null) {
                                                // The connect is asynchronous; its outcome goes to
                                                // the listener built from the manager and both
                                                // callbacks.
                                                mqttClient2.connect(options, null, new MultiRoleHandler(client, onSuccess, onError, 23));
                                            }
                                            return;
                                        } catch (Exception e) {
                                            // On a synchronous failure, clears the reconnecting
                                            // flag and drops queued handler work. It then marks
                                            // the state ERROR and reports the exception through
                                            // onError.
                                            Timber.a.e(e);
                                            client.reconnecting.set(false);
                                            client.mainHandler.removeCallbacksAndMessages(null);
                                            client.connectionState = ConnectionState.ERROR;
                                            onError.invoke(e);
                                            return;
                                        }
                                    }
                                    return;
                                }
                                return;
                            }
                        } finally {
                            lock.unlock();
                        }
                    }
                    return;
                }
            }
            case 1 -> {
                Window window = (Window) first;
                Window.Callback originalCallback = (Window.Callback) second;
                Runnable errorMessage = (Runnable) third;
                K_2 k = (K_2) fourth;
                // peekDecorView does not create a decor view; if none exists yet, the callback is
                // not restored either.
                View decorView = window.peekDecorView();
                if (decorView != null) {
                    window.setCallback(originalCallback);
                    io.sentry.android.core.internal.util.g_2 listener = new io.sentry.android.core.internal.util.g_2(decorView, errorMessage);
                    // Throws NullPointerException when the fourth slot is null, before the
                    // listener is added.
                    k.getClass();
                    decorView.getViewTreeObserver().addOnDrawListener(listener);
                }
            }
            default -> {
                List runnables = (List) first;
                for (Scheduler runnable : (List<Scheduler>) runnables) {
                    // Cancels the work spec id on every scheduler before any of them schedules.
                    runnable.cancel(((WorkGenerationalId) second).getWorkSpecId());
                }
                Schedulers.schedule((Configuration) third, (WorkDatabase) fourth, runnables);
            }
        }
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable leaves unwrapped; the RuntimeException return
        // type lets callers write throw.
        throw (T) thrown;
    }
}
