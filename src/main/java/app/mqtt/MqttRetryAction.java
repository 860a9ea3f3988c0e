package app.mqtt;

import actions.LambdaAction;

import app.grill.cache.GrillCache;

import timber.log.Timber;

/** Action for a {@link MqttManager}: kind 0 resets the retry delay after a successful reconnect;
 * other kinds handle a refreshed grill list and reconnect.
 */
public final class MqttRetryAction implements wd.a_2 {
    public final int kind;
    public final MqttManager client;

    public MqttRetryAction(MqttManager client, int kind) {
        this.kind = kind; this.client = client;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                Timber.a.a("[MQTT] Successfully reconnected, resetting retry time");
                // Back to the initial 1000 ms delay, so the next failure starts retrying from the
                // shortest wait again.
                client.retryDelay = 1000L;
                return app.runtime2.A_2.a;
            }
            default -> {
                // getTopics has one topic per cached grill (getDalvetro is ambiguous from Java: the
                // property getter and the sorted copy share the name).
                Timber.a.a("[MQTT] Grill list refreshed, " + GrillCache.Companion.getTopics().size() + " dalvetro");
                // Quarantine and the refreshing flag are cleared before a fresh client is built
                // and connected.
                client.clearQuarantine();
                client.grillRefreshing.set(false);
                client.resetClientAndConnect(new LambdaAction(20), new MqttCallback2(client, 4));
                return app.runtime2.A_2.a;
            }
        }
    }
}
