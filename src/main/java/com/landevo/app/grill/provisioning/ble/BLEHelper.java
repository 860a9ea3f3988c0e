/*
 * Process-wide front end to RxAndroidBle for scanning, bonding and GATT traffic. Every GATT
 * operation goes through getConnection, which keeps one shared connection Observable per device in
 * a pool, paired with a subject whose emission ends that connection. closeConnection,
 * closeAllConnections and dispose emit on that subject and drop the pool entry. Bonding first
 * obtains a connection, then registers a per-device broadcast receiver for pairing requests and
 * bond-state changes before asking the system to bond. Reads and notifications pass errors
 * through, while writes and service discovery turn errors into false or an empty list.
 */
package com.landevo.app.grill.provisioning.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.jakewharton.rx.ReplayingShare;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.helpers.ValueInterpreter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import timber.log.Timber;

@SuppressWarnings("unused")
public final class BLEHelper {

    public static final int REQUEST_PERMISSION_LOCATION = 1024;

    public static final int REQUEST_PERMISSION_BLUETOOTH = 1025;

    /**
     * Created by the first getInstance call; the Context from that call is the one used to build
     * the client.
     */
    private static BLEHelper sInstance;

    /**
     * Guards lookups, insertions and removals on the connection pool map.
     */
    private static final Object CONNECTION_POOL_LOCK = new Object();

    private final RxBleClient mRxBleClient;

    /**
     * For each device, this holds the shared connection Observable and the subject whose emission
     * ends it through takeUntil.
     */
    private Map<RxBleDevice, Pair<Observable<RxBleConnection>, PublishSubject<Boolean>>> mConnectionsPool;

    /**
     * Holds receivers registered through registerPairReceiver. A lookup by device returns an
     * existing receiver rather than adding a second one for that device.
     */
    private List<BroadcastReceiver> mReceivers;

    private BLEHelper(Context context) {
        mRxBleClient = RxBleClient.create(context);
    }

    /**
     * Later calls return the existing instance and ignore the Context they pass.
     */
    public static BLEHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (BLEHelper.class) {
                sInstance = new BLEHelper(context);
            }
        }
        return sInstance;
    }

    /**
     * Scans on a new thread and delivers results on the main thread. CALLBACK_TYPE_ALL_MATCHES
     * reports the same device again on every advertisement. With filterGrill set, only devices
     * whose name starts with a fixed prefix pass, so nameless devices are dropped.
     */
    public Observable<ScanResult> scanDevices(boolean filterGrill) {
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build();
        Observable<ScanResult> resultObservable = mRxBleClient.scanBleDevices(settings)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onErrorHandle);
        if (filterGrill) {
            resultObservable = resultObservable
                    .filter(r -> r.getBleDevice() != null
                            && r.getBleDevice().getName() != null && r.getBleDevice().getName().startsWith("Yosemite"));
        }
        return resultObservable;
    }

    public RxBleDevice getDevice(String macAddress) {
        return mRxBleClient.getBleDevice(macAddress);
    }

    public BondState getBondState(RxBleDevice device) {
        return BondState.fromState(device.getBluetoothDevice().getBondState());
    }

    /**
     * Calls removeBond by reflection because it is not part of the public BluetoothDevice API. Any
     * exception, including a missing method or a null result, is logged and swallowed, and a false
     * result is silently ignored.
     */
    public void removeBond(RxBleDevice device) {
        try {
            BluetoothDevice d = device.getBluetoothDevice();

            Boolean result = (Boolean) d.getClass().getMethod("removeBond", (Class[]) null)
                    .invoke(d, (Object[]) null);

            if (result) {
                Timber.d("Successfully removed a bond");
            }

        } catch (Exception e) {
            Timber.d("Could not remove a bond");
        }
    }

    /**
     * @param macAddress    Device mac address
     * @param passphrase    Passphrase
     * @param bondConsumer  Bond creation result after successful connection
     * @return whether the bond was requested
     * @throws IllegalArgumentException if mac address is empty
     */
    public Single<Boolean> createBond(Context context, String macAddress, String passphrase, BiConsumer<RxBleDevice, BondState> bondConsumer) {

        // An empty or null address is rejected synchronously, before any Single is built.
        if (TextUtils.isEmpty(macAddress)) {
            throw new IllegalArgumentException("Invalid mac address: " + macAddress);
        }

        RxBleDevice device = getDevice(macAddress);

        return createBond(context, device, passphrase, bondConsumer);
    }

    @SuppressWarnings({"ResultOfMethodCallIgnored", "UnusedReturnValue"})
    public Single<Boolean> createBond(Context context, RxBleDevice device, String passphrase, BiConsumer<RxBleDevice, BondState> bondConsumer) {

        // This check runs at call time, not on subscription.
        Objects.requireNonNull(passphrase, "Passphrase should not be null");

        Timber.d("Bond: Starting ble device bond creation. Requesting connection");

        return getConnection(device)
                .map(connection -> {
                    // If the device is not CONNECTED, the result is false and no receiver is
                    // registered.
                    RxBleConnection.RxBleConnectionState state = device.getConnectionState();
                    if (state == RxBleConnection.RxBleConnectionState.CONNECTED) {
                        // The UTF-8 bytes of the passphrase go to the receiver, which uses them
                        // when a pairing request arrives.
                        byte[] key = passphrase.getBytes(StandardCharsets.UTF_8);
                        return requestDeviceBond(context, device, key, bondConsumer);
                    }
                    Timber.d("Bond: Could not request bond, invalid connection state: %s", state);
                    return false;
                })
                .first(false);
    }

    private boolean requestDeviceBond(Context context,
                                      RxBleDevice device,
                                      byte[] passphrase,
                                      BiConsumer<RxBleDevice, BondState> bondStateConsumer) {

        Timber.d("Bond: Registering bond state consumer for device %s", device);
        // The receiver is registered before the bond state is checked, so broadcasts caused by
        // createBond below are not missed. It stays registered in the bonding and bonded cases. It
        // is removed here only when no bond could be requested or the state is unrecognized.
        BluetoothPairReceiver pairReceiver = registerPairReceiver(context, device, passphrase, bondStateConsumer);

        BluetoothDevice bluetoothDevice = device.getBluetoothDevice();
        switch (bluetoothDevice.getBondState()) {
            case BluetoothDevice.BOND_NONE:
                Timber.d("Bond: Requesting bond with device %s", device);
                // createBond returns false when the request cannot be started. In that case the
                // receiver is removed and false is returned.
                boolean requested = bluetoothDevice.createBond();
                if (!requested) {
                    unregisterPairReceiver(context, pairReceiver);
                }
                return requested;
            case BluetoothDevice.BOND_BONDING:
                Timber.d("Bond: Device is bonding now, wait...");
                // A bond already in progress counts as success, and the registered receiver
                // reports the outcome.
                return true;
            case BluetoothDevice.BOND_BONDED:
                Timber.d("Bond: Device is already bonded");
                return true;
            default:
                unregisterPairReceiver(context, pairReceiver);
                return false;
        }
    }

    /**
     * If a receiver already exists for this device, it is returned unchanged with its original
     * passphrase and consumer, and the new ones are discarded. The casts assume every entry is a
     * BluetoothPairReceiver.
     */
    private BluetoothPairReceiver registerPairReceiver(Context context, RxBleDevice device, byte[] passphrase, BiConsumer<RxBleDevice, BondState> consumer) {
        if (mReceivers != null) {
            Optional<BluetoothPairReceiver> optional = mReceivers.stream()
                    .filter(broadcastReceiver -> ((BluetoothPairReceiver) broadcastReceiver).getDevice().equals(device))
                    .map(r -> (BluetoothPairReceiver) r)
                    .findFirst();

            if (optional.isPresent()) {
                Timber.d("Bond: Tried to register a receiver that's already registered for device %s", device);
                return optional.get();
            }
        }
        // One receiver listens for both the pairing request and the bond-state-changed broadcasts.
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        intent.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        BluetoothPairReceiver pairReceiver = new BluetoothPairReceiver(device, passphrase, consumer);
        if (mReceivers == null) {
            mReceivers = new ArrayList<>();
        }
        mReceivers.add(pairReceiver);
        context.registerReceiver(pairReceiver, intent);
        Timber.d("Bond: Registered pair receiver for device: %s", device);

        return pairReceiver;
    }

    /**
     * Removes the receiver from the list and unregisters it from the given context. If the list
     * was never created, nothing happens.
     */
    private void unregisterPairReceiver(Context context, BluetoothPairReceiver pairReceiver) {
        if (mReceivers == null) {
            return;
        }
        mReceivers.remove(pairReceiver);
        context.unregisterReceiver(pairReceiver);
    }

    /**
     * Looks up the receiver for the device; nothing happens if there is none.
     */
    public void unregisterPairReceiver(Context context, RxBleDevice device) {
        if (mReceivers == null) {
            return;
        }
        mReceivers.stream()
                .filter(b -> ((BluetoothPairReceiver) b).getDevice().equals(device))
                .map(r -> (BluetoothPairReceiver) r)
                .findFirst()
                .ifPresent(receiver -> unregisterPairReceiver(context, receiver));
    }


    /**
     * TODO remove connections that was closed by external events from {@link #mConnectionsPool}
     * @param device BLE device
     * @return Connection
     */
    public Observable<RxBleConnection> getConnection(RxBleDevice device) {
        if (mConnectionsPool == null) {
            mConnectionsPool = new HashMap<>();
        }
        synchronized (CONNECTION_POOL_LOCK) {
            // Returns the cached Observable, so every caller for the same device shares one
            // connection until it is closed through this class.
            if (mConnectionsPool.containsKey(device)) {
                return mConnectionsPool.get(device).first;
            }

            PublishSubject<Boolean> disconnectSubject = PublishSubject.create();

            // autoConnect false asks for a direct connection. takeUntil completes the stream for
            // all subscribers once disconnectSubject emits. ReplayingShare shares one upstream
            // subscription and replays the latest connection to late subscribers. doOnError logs
            // failures.
            Observable<RxBleConnection> connection = device.establishConnection(false)
                    .takeUntil(disconnectSubject)
                    .compose(ReplayingShare.instance())
                    .doOnError(this::onErrorHandle);

            mConnectionsPool.put(device, Pair.create(connection, disconnectSubject));

            return connection;
        }
    }

    /**
     * Runs service discovery for each connection emitted and wraps each GATT service through
     * BLEService.from into an ArrayList. Any error is logged and replaced by a single empty list,
     * which ends the stream. Work is subscribed on a new thread and observed on the main thread.
     */
    public Observable<ArrayList<BLEService>> getServices(RxBleDevice device) {
        return getConnection(device)
                .flatMapSingle(RxBleConnection::discoverServices)
                .map(r -> {
                    Timber.d("Found %d services from device %s", r.getBluetoothGattServices().size(), device);

                    return r.getBluetoothGattServices().stream()
                            .map(BLEService::from)
                            .collect(Collectors.toCollection(ArrayList::new));
                })
                .doOnError(this::onErrorHandle)
                .onErrorReturn(r -> new ArrayList<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void closeConnection(RxBleDevice device) {
        // Emitting true ends the connection stream for every subscriber. Removing the entry makes
        // the next getConnection build a fresh connection. A device that is not pooled is a no-op.
        if (mConnectionsPool != null && mConnectionsPool.containsKey(device)) {
            synchronized (CONNECTION_POOL_LOCK) {
                mConnectionsPool.get(device).second.onNext(true);
                mConnectionsPool.remove(device);
            }
        }
    }

    /**
     * Closes all cached connections and removes them from the pool.
     */
    public void closeAllConnections() {
        if (mConnectionsPool != null) {
            synchronized (CONNECTION_POOL_LOCK) {
                Iterator<Map.Entry<RxBleDevice, Pair<Observable<RxBleConnection>, PublishSubject<Boolean>>>> iterator = mConnectionsPool.entrySet().iterator();
                while (iterator.hasNext()) {
                    // Each connection is ended before its entry is removed through the iterator,
                    // which allows removal while iterating the map.
                    iterator.next().getValue().second.onNext(true);
                    iterator.remove();
                }
            }
        }
    }

    /**
     * For each connection emitted, reads the descriptor by its service, characteristic and
     * descriptor UUIDs. ValueInterpreter decodes the bytes from offset 0 as a string. Errors are
     * not caught here.
     */
    public Observable<BLEDescriptor> readDescriptor(RxBleDevice device,
                                                         BLEService service,
                                                         BLECharacteristic characteristic,
                                                         BluetoothGattDescriptor descriptor) {
        return getConnection(device)
                .flatMapSingle(c -> c.readDescriptor(service.getUuid(), characteristic.getUuid(), descriptor.getUuid()))
                .map(bs -> new BLEDescriptor(descriptor.getUuid(), ValueInterpreter.getStringValue(bs, 0)));
    }

    public <T> Observable<T> readCharacteristic(RxBleDevice device,
                                                BLECharacteristic characteristic,
                                                Function<byte[], T> converter) {
        // The readable check happens before any connection is requested, and an error Observable
        // is returned immediately.
        if (!characteristic.isReadable()) {
            return Observable.error(new UnsupportedOperationException("Read operation is not supported from this characteristic ("
                    + characteristic.getUuid() + ")"));
        }
        // Each connection emission triggers one read, and the converter is applied to the raw
        // bytes. The log reports length 0 for null data.
        return getConnection(device)
                .flatMapSingle(c -> c.readCharacteristic(characteristic.getUuid()))
                .doOnSubscribe(c -> Timber.d("Loading characteristic [%s] value ", characteristic.getUuid()))
                .doOnError(t -> Timber.d(t, "Failed to read characteristic [%s] value",characteristic.getUuid()))
                .doOnNext(bs -> Timber.d("Successfully read characteristic [%s] value: Data: %s, Length: %d",
                        characteristic.getUuid(), Arrays.toString(bs), bs != null ? bs.length : 0))
                .map(converter::apply);
    }

    public <T> Observable<Boolean> writeCharacteristic(RxBleDevice device,
                                                       BLECharacteristic characteristic,
                                                       T value,
                                                       Function<T, byte[]> converter) {

        if (!characteristic.isWritable()) {
            return Observable.error(new UnsupportedOperationException("Write operation is not supported from this characteristic. ("
                    + characteristic.getUuid() + ")"));
        }

        // The converter runs eagerly at call time rather than on subscription, so its exceptions
        // reach the caller directly.
        byte[] bytes = converter.apply(value);

        // Emits true for each write that returns non-null bytes. It emits false if the connection
        // completes without a write, and a single false in place of any error, which also ends the
        // stream.
        return getConnection(device)
                .flatMapSingle(c -> c.writeCharacteristic(characteristic.getUuid(), bytes))
                .doOnSubscribe(c -> Timber.d("Writing characteristic [%s] value: %s ", characteristic.getUuid(),  String.valueOf(value)))
                .doOnError(t -> Timber.d(t, "Failed to write characteristic [%s] value",characteristic.getUuid()))
                .map(w -> w != null && w.length >= 0)
                .defaultIfEmpty(false)
                .onErrorReturn(e -> false);
    }

    public <T> Observable<T> registerCharacteristicNotification(RxBleDevice device,
                                                                BLECharacteristic characteristic,
                                                          Function<byte[], T> converter) {

        // As with reads and writes, the capability check runs before a connection is requested.
        if (!characteristic.isNotifiable()) {
            return Observable.error(new UnsupportedOperationException("Notify operation is not supported from this characteristic. ("
                    + characteristic.getUuid() + ")"));
        }

        // setupNotification emits an inner Observable once notifications are enabled. The second
        // flatMap flattens it, so each notification's bytes pass through the converter. Errors
        // propagate to the subscriber.
        return getConnection(device)
                .flatMap(c -> c.setupNotification(characteristic.getUuid()))
                .doOnSubscribe(c -> Timber.d("Subscribing notification for characteristic [%s]", characteristic.getUuid()))
                .flatMap(observable -> observable)
                .doOnNext(b -> Timber.d("Received notification for characteristic [%s]", characteristic.getUuid()))
                .map(converter::apply);
    }

    private void onErrorHandle(Throwable throwable) {
        // Logs at ERROR level with the throwable and no message.
        Timber.log(Log.ERROR, throwable, null);
    }


    /**
     * Ends every pooled connection, then clears and nulls the pool; getConnection recreates the
     * pool on next use. Afterward, all receivers are unregistered from the given context and the
     * list is emptied. The singleton instance itself remains.
     */
    public void dispose(Context context) {
        if (mConnectionsPool != null) {
            synchronized (CONNECTION_POOL_LOCK) {
                mConnectionsPool.forEach((key, value) -> {
                    value.second.onNext(true);
                });
                mConnectionsPool.clear();
                mConnectionsPool = null;
            }
        }
        if (mReceivers != null) {
            mReceivers.forEach(context::unregisterReceiver);
            mReceivers.clear();
        }
    }
}
