/*
 * Runs one reconnection or teardown step for a MqttManager, with kind choosing the step. Kinds 0,
 * 1 and the default do nothing once the manager is killed. They otherwise reconnect through
 * resetClientAndConnect or handleReconnect, and kinds 0 and 1 also require a validated network.
 * Kind 2 closes the client and clears subscription state. Kind 3 either sets the manager up again
 * after token expiry or schedules a token refresh.
 */
package app.mqtt;

import actions.LambdaAction;

import app.auth2.AuthApi;

import app.pairing2.MultiActionLambda;

import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;

import timber.log.Timber;

/** Multi-kind {@link Runnable} for {@link MqttManager} reconnection, teardown and token checks. */
public final class MqttReconnectTask implements Runnable {
    public final int kind;

    public final MqttManager client;

    public MqttReconnectTask(MqttManager client, int kind) {
        this.kind = kind; this.client = client;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // Fires only while disconnected and not killed, so a late debounced run after a
                // successful connect does nothing.
                if (!client.isConnected() && !client.killed) {
                    if (client.isNetworkValidated()) {
                        Timber.a.a("[MQTT] Debounced network reconnect firing");
                        client.resetClientAndConnect(new LambdaAction(18), new MultiActionLambda(5)::invoke);
                    }
                }
            }
            case 1 -> {
                if (!client.killed) {
                    if (client.isNetworkValidated()) {
                        client.handleReconnect();
                    }
                }
            }
            case 2 -> {
                try {
                    MqttAsyncClient c = client.client;
                    if (c != null) {
                        // The callback is removed before the forced disconnect, so the disconnect
                        // raises no callback events.
                        c.setCallback(null);
                    }
                    MqttAsyncClient c2 = client.client;
                    if (c2 != null) {
                        c2.disconnectForcibly();
                    }
                    // A null client makes the kind 0 connect path in DeferredAction build a new
                    // one.
                    client.client = null;
                    ReentrantLock lock = client.subscriptionLock;
                    lock.lock();
                    try {
                        // Both sets are replaced under subscriptionLock so readers holding the
                        // lock never see a half-cleared state.
                        client.subscribedTopics = new LinkedHashSet();
                        client.pendingSubscriptions = new LinkedHashSet();
                    } finally {
                        lock.unlock();
                    }
                    // Zero disables the expiry check in DeferredAction kind 0 until a new
                    // timestamp is set.
                    client.timestamp = 0L;
                } catch (Exception e) {
                    // Any exception during close is logged and swallowed, so the rest of the
                    // teardown may not have run.
                    Timber.a.f(e, "[MQTT] Error during close");
                }
            }
            case 3 -> {
                if (!client.killed) {
                    if (AuthApi.INSTANCE.isTokenExpired()) {
                        // The false argument is passed to setUp together with callbacks built for
                        // this path.
                        client.setUp(new LambdaAction(19), new MultiActionLambda(6)::invoke, false);
                    } else {
                        client.scheduleTokenRefresh();
                    }
                }
            }
            default -> {
                if (!client.isConnected() && !client.killed) {
                    Timber.a.a("[MQTT] Attempting reconnection after DNS failure");
                    client.resetClientAndConnect(new LambdaAction(21), new MultiActionLambda(9)::invoke);
                }
            }
        }
    }
}
