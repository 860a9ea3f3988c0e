/*
 * Keeps one process-wide MQTT connection whose broker address is a signed URL, taken from the
 * MqttUrlStore cache or requested from the REST client with the stored session's id token. Control
 * runs from startConnection or checkIfMqttUrlExistsInCache through fetchNewSignedUrl to
 * handleSignedUrlSuccess, which on a background executor stores the URL, then calls createClient
 * and connect in that order; connect returns early until createClient has set serverUri and
 * client. Signed-URL failures with codes 400, 401, 403 or 502 trigger one token refresh and a full
 * retry. Connection and subscription outcomes go out on two PublishSubjects, and arriving messages
 * are parsed as JSON and handed to GrillCache. The static flags and the subscribedTopics list are
 * shared by the public methods and the Paho callbacks.
 */
package com.landevo.app.grill.mqtt;

import android.text.TextUtils;
import android.util.Log;

import com.landevo.app.api.cognito.AWSCognito;
import com.landevo.app.api.rest.ost.OSTServiceClient;
import com.landevo.app.GarrerixApplication;
import com.landevo.app.grill.mqtt.message.Message;
import com.landevo.app.model.device.aws.SignedUrl;
import com.landevo.app.store.AWSStore;
import com.landevo.app.store.MqttUrlStore;
import com.landevo.app.store.Store;
import com.landevo.app.util.BackgroundExecutors;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Optional;
import java.util.UUID;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

public class MqttConnection {

    /**
     * Limit for reconnect(): the counter rises by one per accepted call and returns to 0 only in
     * the connect listener's onSuccess.
     */
    private static final int MAX_RECONNECTION_ATTEMPTS = 3;

    private MqttAndroidClient client;

    private static MqttConnection sInstance;

    private String serverUri;
    /**
     * True from the moment connect() sends its request until a connect or connection-lost callback
     * fires; createClient and connect both return early while it is set, so a client cannot be
     * replaced mid-connect.
     */
    private static boolean isWaitingForConnection;
    /**
     * Set by a disconnect() call that did not throw and cleared by the next connect(); while set,
     * reconnect() does nothing.
     */
    private static boolean isForcedToDisconnect;
    /**
     * Allows one token refresh per failing signed-URL chain: the first auth-type failure sets it
     * and refreshes, and a second failure while it is still set emits ERROR instead.
     */
    private boolean isRefreshTokenTriggered;

    /**
     * Topics subscribed or with a subscribe request pending; created on first subscribe and
     * emptied on disconnect, connection loss and die, so later subscribe calls send again.
     */
    private ArrayList<String> subscribedTopics;

    private int reconnectionAttempts = 0;

    /**
     * Disposables of the signed-URL request, the session read and the token refresh; each is
     * disposed on the success or failure path of its chain and in die().
     */
    private Disposable requestDisposable;
    private Disposable storeDisposable;
    private Disposable refreshDisposable;

    /**
     * Static and set only by the Paho callbacks; isConnected() also requires the live client to
     * report a connection.
     */
    private static boolean connected;

    /**
     * PublishSubjects replay nothing, so an observer that subscribes after an event does not see
     * it.
     */
    private PublishSubject<MqttConnectionStatus> connectionStatusSubject = PublishSubject.create();
    private PublishSubject<SubscriptionStatus> subscriptionStatusSubject = PublishSubject.create();

    private MqttConnection() {
        if (connectionStatusSubject == null) {
            connectionStatusSubject = PublishSubject.create();
        }

        if (subscriptionStatusSubject == null) {
            subscriptionStatusSubject = PublishSubject.create();
        }

        isRefreshTokenTriggered = false;
    }

    public String getServerUri() {
        return serverUri;
    }

    public Observable<MqttConnectionStatus> getConnectionStatus() {
        return connectionStatusSubject;
    }

    public Observable<SubscriptionStatus> getSubscriptionStaus() {
        return subscriptionStatusSubject;
    }

    /**
     * The flag is only logged; each call requests a fresh signed URL and never looks at the cache.
     */
    public void startConnection(boolean isReconnecting) {
        Timber.e("Starting connection");
        Timber.e("Is starting from error: %b", isReconnecting);

        fetchNewSignedUrl();
    }

    /**
     * A non-empty cached URL goes straight to handleSignedUrlSuccess; an empty or absent value, or
     * a read error, falls back to fetchNewSignedUrl.
     */
    public void checkIfMqttUrlExistsInCache() {
        Timber.e("checkIfMqttUrlExistsInCache()");
        Store.getInstance(GarrerixApplication.getInstance(), MqttUrlStore.class)
                .getMqttUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUrlStatusExistenceSuccess, this::handleUrlStatusExistenceFailure);
    }

    private void handleUrlStatusExistenceSuccess(Optional<?> mqttUrl) {
        boolean existsInCache = false;
        if (mqttUrl.isPresent()) {
            String mqttUrlString = mqttUrl.get().toString();
            if (!TextUtils.isEmpty(mqttUrlString)) {
                SignedUrl signedUrl = new SignedUrl(mqttUrlString);
                existsInCache = true;
                handleSignedUrlSuccess(signedUrl);
            }
        }

        if (!existsInCache) {
            fetchNewSignedUrl();
        }
    }

    private void handleUrlStatusExistenceFailure(Throwable throwable) {
        Timber.e(throwable);
        fetchNewSignedUrl();
    }

    public void fetchNewSignedUrl() {
        OSTServiceClient.getInstance().resetClient();
        storeDisposable = Store.getInstance(GarrerixApplication.getInstance(), AWSStore.class)
                .getSession()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(session -> {
                    // With no session or an empty id token the chain stops here and no connection
                    // status is emitted.
                    if (session.isPresent()) {
                        String idToken = session.get().getIdToken();
                        if (!TextUtils.isEmpty(idToken)) {
                            requestDisposable = OSTServiceClient.getInstance()
                                    .getRestClient()
                                    .getSignedUrl(idToken)
                                    .subscribe(this::handleSignedUrlSuccess, this::handleSignedUrlFailure);
                        }
                    }
                }, this::handleStoringFailure);
    }

    private void handleStoringFailure(Throwable throwable) {
        Timber.e(throwable);
    }

    /**
     * Runs on the main thread for both the cache and the network path, so the store write, client
     * build and connect are moved to a background executor. The disposables are released once the
     * work is scheduled, not after the connection is made, and clearing the refresh flag lets a
     * later failure refresh again.
     */
    public void handleSignedUrlSuccess(SignedUrl signedUrl) {
        Timber.e("Signed url fetch success");
        try {
            BackgroundExecutors.createExecutor().execute(() -> {
                // Stored before createClient, so the URL is cached even when createClient returns
                // early and the existing client is used.
                updateMqttUrl(signedUrl.getSignedUrl());
                createClient(signedUrl.getSignedUrl());
                connect();
            });
        } catch (Exception exception) {
            Timber.e(exception);
        }

        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }

        if (storeDisposable != null && !storeDisposable.isDisposed()) {
            storeDisposable.dispose();
        }

        isRefreshTokenTriggered = false;
    }

    /**
     * The write is not awaited by any caller; only its error is logged.
     */
    public void updateMqttUrl(String mqttUrl) {
        Store.getInstance(GarrerixApplication.getInstance(), MqttUrlStore.class)
                .putMqttUrl(mqttUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    public void handleSignedUrlFailure(Throwable throwable) {
        Timber.e(throwable);

        // An HTTP 400, 401, 403 or 502 is treated as a possibly stale token and retried once after
        // a refresh; any other HTTP code, or any error that is not an HttpException, emits ERROR
        // at once. Example: 500 emits ERROR immediately.
        if (throwable instanceof HttpException) {
            int errorCode = ((HttpException) throwable).code();
            if (errorCode != 400
                    && errorCode != 401
                    && errorCode != 403
                    && errorCode != 502) {
                isRefreshTokenTriggered = false;
                connectionStatusSubject.onNext(MqttConnectionStatus.ERROR);
                if (requestDisposable != null && !requestDisposable.isDisposed()) {
                    requestDisposable.dispose();
                }

                if (storeDisposable != null && !storeDisposable.isDisposed()) {
                    storeDisposable.dispose();
                }
            } else {
                // Example: a first 401 finds the flag false, sets it and refreshes; the retried
                // request gets 401 again, finds the flag true, clears it and emits ERROR.
                if (!isRefreshTokenTriggered) {
                    isRefreshTokenTriggered = true;
                    refreshTokensAnRetry();
                } else {
                    isRefreshTokenTriggered = false;
                    connectionStatusSubject.onNext(MqttConnectionStatus.ERROR);
                    if (requestDisposable != null && !requestDisposable.isDisposed()) {
                        requestDisposable.dispose();
                    }

                    if (storeDisposable != null && !storeDisposable.isDisposed()) {
                        storeDisposable.dispose();
                    }
                }
            }
        } else {
            isRefreshTokenTriggered = false;
            connectionStatusSubject.onNext(MqttConnectionStatus.ERROR);
            if (requestDisposable != null && !requestDisposable.isDisposed()) {
                requestDisposable.dispose();
            }

            if (storeDisposable != null && !storeDisposable.isDisposed()) {
                storeDisposable.dispose();
            }
        }
    }

    private void refreshTokensAnRetry() {
        refreshDisposable = AWSCognito.refreshToken(GarrerixApplication.getInstance())
                .subscribe(this::handleTokensRefreshSuccess, this::handleTokensRefreshFailure);
    }

    /**
     * On success startConnection(true) repeats the whole fetch with isRefreshTokenTriggered still
     * true, which is what lets a second failure end the chain.
     */
    private void handleTokensRefreshSuccess(boolean areTokensRefreshed) {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }

        if (areTokensRefreshed) {
            startConnection(true);
        } else {
            // A false result takes the failure path, which disposes work but emits no status.
            handleTokensRefreshFailure(new Throwable("Refresh token failure"));
        }
    }

    /**
     * Disposes pending work and clears the refresh flag. No connection status is emitted from this path.
     */
    private void handleTokensRefreshFailure(Throwable throwable) {
        Timber.e(throwable);
        isRefreshTokenTriggered = false;
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }

        if (storeDisposable != null && !storeDisposable.isDisposed()) {
            storeDisposable.dispose();
        }

        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
    }

    /**
     * Returns without change when already connected, while a connect is pending, or for an empty
     * URI; connect() then uses whatever serverUri and client were set before.
     */
    public synchronized void createClient(String uri) {
        if (connected && isClientConnected()) {
            return;
        }

        if (isWaitingForConnection) {
            return;
        }

        if (TextUtils.isEmpty(uri)) {
            return;
        }

        Timber.e("Creating mqtt connection");
        // The signed url carries credentials, so it is not logged
        Timber.e("Server url received");
        serverUri = uri;

        // A new random client id is made for each client built.
        String clientId = UUID.randomUUID().toString();

        // The old client is unregistered and closed before replacement; its errors are only logged
        // so the new client is still built.
        if (client != null) {
            try {
                client.unregisterResources();
                client.close();
            } catch (Exception exception) {
                Timber.e(exception);
            }
        }

        // MemoryPersistence keeps in-flight message state in memory only.
        client = new MqttAndroidClient(GarrerixApplication.getInstance(), serverUri,
                clientId, new MemoryPersistence());

        client.setCallback(new MqttCallbackExtended() {

            // Sets the same flags and emits CONNECTED as the connect listener's onSuccess does.
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                Timber.e("Connection complete");
                connected = true;
                isWaitingForConnection = false;
                connectionStatusSubject.onNext(MqttConnectionStatus.CONNECTED);
            }

            @Override
            public void connectionLost(Throwable throwable) {
                Timber.e("Connection lost");
                // Automatic reconnect is off, so after a loss a new connection comes only from
                // reconnect() or startConnection. Emptying the topic list lets subscribeToTopic
                // resend every topic on the next connection.
                connected = false;
                isWaitingForConnection = false;
                connectionStatusSubject.onNext(MqttConnectionStatus.CONNECTION_LOST);
                clearSubscriptionsList();
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                Log.i("Ping", "Pong");
                Timber.e("Message arrived");
                Timber.e("Topic: %s", topic);
                Timber.e("Message: %s", message.toString());

                try {
                    // The payload must be a JSON object; anything else is logged and dropped
                    // without reaching GrillCache.
                    JSONObject obj = new JSONObject(message.toString());
                    Message mqttMessage = new Message(obj);
                    GrillCache.getInstance().onNewMessageArrived(topic, mqttMessage);
                } catch (JSONException exception) {
                    Timber.e(exception);
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }
        });
    }

    /**
     * Lazily creates the single instance on first call.
     */
    public static MqttConnection getInstance() {
        if (sInstance == null) {
            sInstance = new MqttConnection();
        }
        return sInstance;
    }

    /**
     * Sends a request only when a client and non-empty serverUri exist, nothing is connected and
     * nothing is pending; CONNECTING is emitted only in that case.
     */
    public synchronized void connect() {
        if (connected && isClientConnected()) {
            return;
        }

        if (TextUtils.isEmpty(serverUri)) {
            return;
        }

        if (client == null) {
            return;
        }

        if (isWaitingForConnection) {
            return;
        }

        connectionStatusSubject.onNext(MqttConnectionStatus.CONNECTING);

        Timber.e("Connecting to broker");
        isWaitingForConnection = true;
        // Clearing this here lets reconnect() work again after an earlier explicit disconnect.
        isForcedToDisconnect = false;

        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        // Paho never reconnects on its own; recovery goes through reconnect(), which fetches a new
        // signed URL.
        mqttConnectOptions.setAutomaticReconnect(false);
        mqttConnectOptions.setCleanSession(false);

        try {
            client.connect(mqttConnectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Timber.e("Successful connection");
                    connected = true;
                    isWaitingForConnection = false;
                    // A successful connect gives reconnect() its full three attempts again.
                    reconnectionAttempts = 0;
                    DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();
                    // While disconnected up to 5000 published messages are kept, with the oldest
                    // dropped once the buffer is full.
                    disconnectedBufferOptions.setBufferEnabled(true);
                    disconnectedBufferOptions.setDeleteOldestMessages(true);
                    disconnectedBufferOptions.setPersistBuffer(true);
                    disconnectedBufferOptions.setBufferSize(5000);

                    try {
                        if (client != null) {
                            client.setBufferOpts(disconnectedBufferOptions);
                        }
                    } catch (Exception exception) {
                        Timber.e(exception);
                    }
                    connectionStatusSubject.onNext(MqttConnectionStatus.CONNECTED);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Timber.e(exception);
                    connected = false;
                    isWaitingForConnection = false;
                    // No retry is made here; observers see ERROR and decide.
                    connectionStatusSubject.onNext(MqttConnectionStatus.ERROR);
                }
            });

        } catch (Exception exception) {
            Timber.e(exception);
            connected = false;
            isWaitingForConnection = false;
            connectionStatusSubject.onNext(MqttConnectionStatus.ERROR);
        }
    }

    /**
     * Acts only when both the static flag and the client report a connection.
     */
    public synchronized void disconnect() {
        if (!isConnected()) {
            return;
        }

        if (client == null) {
            return;
        }

        try {
            client.disconnect();
            // Set only after the disconnect call returns without throwing; on an exception
            // reconnect() stays allowed and ERROR is emitted.
            isForcedToDisconnect = true;

            clearSubscriptionsList();
        } catch (MqttException exception) {
            Timber.e(exception);
            connectionStatusSubject.onNext(MqttConnectionStatus.ERROR);
        }
    }


    /**
     * Needs a client, no explicit disconnect and fewer than three attempts since the last
     * successful connect. Example: starting from 0 the first three calls log attempts #0, #1 and
     * #2 and start a connection; a fourth returns at once until a successful connect resets the
     * counter.
     */
    public synchronized void reconnect() {
        Timber.e("Reconnect to mqtt");

        if  (client == null) {
            return;
        }

        if (isForcedToDisconnect) {
            return;
        }

        if (reconnectionAttempts >= MAX_RECONNECTION_ATTEMPTS) {
            return;
        }

        Timber.e("Reconnection attempt #%d", reconnectionAttempts);
        ++reconnectionAttempts;

        startConnection(true);
    }

    public boolean isConnected() {
        return connected && isClientConnected();
    }

    /**
     * An exception from the client is logged and counted as not connected.
     */
    private boolean isClientConnected() {
        if (client == null) {
            return false;
        }

        boolean isConnected = false;
        try {
            isConnected = client.isConnected();
        } catch (Exception exception) {
            Timber.e(exception);
        }


        return isConnected;
    }

    public boolean isWaitingForConnection() {
        return isWaitingForConnection;
    }

    /**
     * Exact string match; a missing or empty list means not subscribed.
     */
    public synchronized boolean isSubscribedToTopic(String topic) {
        if (subscribedTopics == null) {
            return false;
        }

        if (subscribedTopics.isEmpty()) {
            return false;
        }

        for (int i = 0, size = subscribedTopics.size(); i < size;i++) {
            if (subscribedTopics.get(i).equals(topic)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The topic is recorded before the request is sent; a request the client refuses (not yet
     * connected) takes it out again, so the subscription on connect sends it. Later calls for a
     * recorded topic return early until the list is cleared.
     */
    public synchronized void subscribeToTopic(final String topic) {
        if (client == null) {
            return;
        }

        try {
            if (subscribedTopics != null && subscribedTopics.size() > 0) {
                for (int i = 0; i < subscribedTopics.size(); i++) {
                    // Empty entries are skipped so a stray empty string in the list is never
                    // compared.
                    if (TextUtils.isEmpty(subscribedTopics.get(i))) {
                        continue;
                    }

                    if (subscribedTopics.get(i).equals(topic)) {
                        return;
                    }
                }
            }

            if (subscribedTopics == null) {
                subscribedTopics = new ArrayList<>();
            }

            subscribedTopics.add(topic);

            try {
                Timber.e("Subscribing to: %s", topic);
                // QoS 1 asks the broker for at-least-once delivery on this topic.
                client.subscribe(topic, 1, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Timber.e("Successful subscription to topic %s", topic);
                        subscriptionStatusSubject.onNext(new SubscriptionStatus(topic, SubscriptionStatus.Status.SUBSCRIBED));
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Timber.e("Failed subscription to topic %s", topic);
                        Timber.e(exception);
                        // The listener runs after this synchronized method has returned, so it
                        // takes the instance lock again before changing the shared list.
                        synchronized (MqttConnection.this) {
                            if (subscribedTopics != null) {
                                subscribedTopics.remove(topic);
                            }
                        }
                        subscriptionStatusSubject.onNext(new SubscriptionStatus(topic, SubscriptionStatus.Status.SUBSCRIPTION_ERROR));
                    }
                });
            } catch (MqttException exception) {
                Timber.e(exception);
                subscribedTopics.remove(topic);
                subscriptionStatusSubject.onNext(new SubscriptionStatus(topic, SubscriptionStatus.Status.SUBSCRIPTION_ERROR));
            }
        } catch (Exception exception) {
            Timber.e(exception);
        }
    }

    /**
     * A topic not in the list returns without any client call or status; an empty or missing list
     * also returns silently.
     */
    public synchronized void unsubscribeFromTopic(final String topic) {
        Timber.e("Subscribing to: %s", topic);

        if (client == null) {
            return;
        }

        try {
            boolean isSubscribed = false;

            if (subscribedTopics != null && subscribedTopics.size() > 0) {
                for (int i = 0; i < subscribedTopics.size(); i++) {
                    if (subscribedTopics.get(i).equals(topic)) {
                        isSubscribed = true;
                        break;
                    }
                }

                if (!isSubscribed) {
                    return;
                }

                // Copies every entry except the topic, so all duplicate copies of it are dropped.
                ArrayList<String> temp = new ArrayList<>();

                for (int i = 0, size = subscribedTopics.size(); i < size;i++) {
                    if (!subscribedTopics.get(i).equals(topic)) {
                        temp.add(subscribedTopics.get(i));
                    }
                }

                // The list is updated before unsubscribing, so the topic is no longer recorded
                // even when unsubscribe throws and UNSUBSCRIPTION_ERROR is emitted.
                subscribedTopics.clear();
                subscribedTopics.addAll(temp);

                try {
                    client.unsubscribe(topic);
                    // Emitted once the client accepts the request, not when the broker confirms
                    // it.
                    subscriptionStatusSubject.onNext(new SubscriptionStatus(topic, SubscriptionStatus.Status.UNSUBSCRIBED));
                } catch (MqttException exception) {
                    Timber.e(exception);
                    subscriptionStatusSubject.onNext(new SubscriptionStatus(topic, SubscriptionStatus.Status.UNSUBSCRIPTION_ERROR));
                }
            }
        } catch (Exception exception) {
            Timber.e(exception);
        }
    }

    private synchronized void clearSubscriptionsList() {
        try {
            if (subscribedTopics == null) {
                return;
            }

            subscribedTopics.clear();
        } catch (Exception exception) {
            Timber.e(exception);
        }
    }

    /**
     * Returns at once; the cleanup and disconnect() run on a background executor, and disconnect()
     * does nothing unless still connected.
     */
    public synchronized void die() {
        BackgroundExecutors.createExecutor().execute(() -> {
            clearSubscriptionsList();
            if (requestDisposable != null && !requestDisposable.isDisposed()) {
                requestDisposable.dispose();
            }

            if (storeDisposable != null && !storeDisposable.isDisposed()) {
                storeDisposable.dispose();
            }

            if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
                refreshDisposable.dispose();
            }

            disconnect();
        });
    }

    /**
     * Subscribes each non-empty topic on a background thread, sleeping 500 ms after every entry,
     * empty ones and the last included; example: four topics take about 2 s. Each subscribeToTopic
     * call takes the instance lock on its own, and an interrupt is logged while the loop goes on.
     */
    public synchronized void gracefulMassiveSubscription(String[] topics) {
        Timber.e("Massive subscription");
        if (topics == null) {
            return;
        }

        if (topics.length == 0) {
            return;
        }

        BackgroundExecutors.createExecutor().execute(() -> {
            for (String topic : topics) {
                if (!TextUtils.isEmpty(topic)) {
                    subscribeToTopic(topic);
                }

                try {
                    Thread.sleep(500);
                } catch (InterruptedException exception) {
                    Timber.e(exception);
                }
            }
        });
    }
}
