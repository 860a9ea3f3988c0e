/*
 * Holds the app's known dalvetro in one sorted map, filled from AWS things for Wifire dalvetro and
 * from DTOs for the others. Callers read it back by topic, by thing name, or as a list sorted by
 * friendly name. Each incoming message updates the matching grill's raw message and derived
 * status, and its topic is then pushed to subscribers of getTopicObservable. turnOnDalvetro sends
 * a status-update on or off command to each Wifire grill through the REST client, using the stored
 * access token. The map and the on/off flag are plain fields shared by every caller of the
 * singleton.
 */
package com.landevo.app.grill.mqtt;

import static com.landevo.app.grill.mqtt.CommandFactory.turnOffStatusUpdate;
import static com.landevo.app.grill.mqtt.CommandFactory.turnOnStatusUpdate;
import static com.landevo.app.grill.mqtt.TopicFactory.getFoundationTopic;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landevo.app.api.rest.ost.OSTServiceClient;
import com.landevo.app.grill.GrillStatus;
import com.landevo.app.grill.mqtt.message.Message;
import com.landevo.app.model.AWSCognitoSession;
import com.landevo.app.model.device.Grill;
import com.landevo.app.model.device.aws.AWSThing;
import com.landevo.app.model.dto.GrillDTO;
import com.landevo.app.network.foundation.model.SendCommandRequest;
import com.landevo.app.store.AWSStore;
import com.landevo.app.store.Store;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.TreeMap;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * One map holds two key spaces: Wifire dalvetro are keyed by foundation topic, other dalvetro by their
 * DTO id.
 */
public class GrillCache {

    /**
     * These are the results that sendCommand emits; HTTP 400, 401, 403 and 502 errors map to the
     * token-refresh value, and every other failure maps to COMMAND_FAILURE.
     */
    public static final int COMMAND_FAILURE = -1;
    public static final int COMMAND_FAILURE_TOKEN_REFRESH = 0;
    public static final int COMMAND_SUCCESS = 1;

    private static GrillCache sInstance;

    /**
     * Creates the one shared cache on first use; because the method is synchronized, concurrent
     * first calls get the same instance.
     */
    public static synchronized GrillCache getInstance() {
        if (sInstance == null) {
            sInstance = new GrillCache();
        }
        return sInstance;
    }

    /**
     * Reassigned wholesale by setDalvetro, so hold no reference to the old map.
     */
    private TreeMap<String, Grill> dalvetro = new TreeMap<>();
    /**
     * Remembers whether the last turnOnDalvetro call turned updates on, so a repeated foreground
     * call sends nothing.
     */
    private boolean areDalvetroTurnedOn;

    /**
     * Emits a foundation topic after each message passed to onNewMessageArrived, including topics
     * that have no cached grill.
     */
    private PublishSubject<String> topicObservable;

    public Observable<String> getTopicObservable() {
        return topicObservable;
    }

    private GrillCache() {
        topicObservable = PublishSubject.create();
        if (topicObservable == null) {
            topicObservable = PublishSubject.create();
        }
    }

    /**
     * Rebuilds the map from the thing list alone, so every key not derived from these things is
     * dropped, including all DTO-keyed non-Wifire entries. A null list leaves the cache as it is,
     * while an empty list empties it.
     */
    public void setDalvetro(List<AWSThing> things) {
        if (things == null) {
            return;
        }
        TreeMap<String, Grill> newGrillMap = new TreeMap<>();

        for (AWSThing thing : things) {
            String key = getFoundationTopic(thing.getThingName());
            // The lookup runs against the old map, so a grill already cached keeps its instance
            // and its state, such as its last message and status.
            Grill knownGrill = addGrillIfAbsent(thing);
            newGrillMap.put(key, knownGrill);
        }

        // The new map is swapped in only after the loop, because addGrillIfAbsent reads the
        // current map.
        dalvetro = newGrillMap;
    }

    @NonNull
    public Grill addGrillIfAbsent(AWSThing awsThing) {
        // Only looks up and returns a grill and stores nothing, so the caller puts the result into
        // a map itself, as setDalvetro does.
        String key = getFoundationTopic(awsThing.getThingName());

        Grill knownGrill = dalvetro.get(key);
        // A fresh grill is built on every call but is used only when the key is new; otherwise it
        // only supplies the friendly name to compare.
        Grill newGrill = new Grill();
        newGrill.setTopic(key);
        newGrill.setThing(awsThing);
        newGrill.setName(awsThing.getFriendlyName());
        newGrill.setGarrerix(true);
        newGrill.setWifire(true);
        newGrill.setGrillTypeName("Garrerix");

        if (knownGrill == null) {
            knownGrill = newGrill;
        } else {
            // if grill already present make sure its friendly name is up to date
            if (!TextUtils.equals(knownGrill.getThing().getFriendlyName(), newGrill
                .getThing().getFriendlyName())) {
                // Updates the cached thing in place, so every holder of this Grill sees the new
                // name.
                knownGrill.getThing().setFriendlyName(newGrill.getThing().getFriendlyName());
                knownGrill.setName(newGrill.getName());
            }
        }
        return knownGrill;
    }

    /**
     * Requires a thing; the key is derived from its thing name, matching setDalvetro and
     * getGrillById.
     */
    public void addGarrerixGrill(Grill grill) {
        final String key = getFoundationTopic(grill.getThing().getThingName());
        dalvetro.put(key, grill);
    }

    public void addNonGarrerixOrNonWifireGrill(Grill grill) {
        // Keyed by DTO id in the same map that holds foundation topics, so a later grill with the
        // same id replaces the earlier one.
        dalvetro.put(grill.getGrillDTO().getId(), grill);
    }

    public void addAllNonGarrerixOrNonWifireGrillDtos(Collection<GrillDTO> grillDTOS) {
        if (grillDTOS == null) {
            return;
        }
        // Each DTO gets a new Grill, so adding a DTO again replaces the cached grill for that id
        // and drops its state.
        grillDTOS.forEach(this::addNonGarrerixOrNonWifireGrillDto);
    }

    public void addNonGarrerixOrNonWifireGrillDto(final GrillDTO dto) {
        Grill grill = new Grill();
        grill.setWifire(false);
        grill.setGarrerix(false);
        grill.setGrillTypeName("Other");
        grill.setGrillStatus(GrillStatus.NON_WIFIRE);
        // The fallback name is applied to the Grill only. The DTO's friendly name, which getDalvetro
        // sorts by, is left unchanged.
        grill.setName(dto.getFriendlyName() != null ? dto.getFriendlyName() : "Non-Wifire Grill");
        grill.setGrillDTO(dto);
        addNonGarrerixOrNonWifireGrill(grill);
    }

    @Nullable
    public Grill getNonWifireGrill(final String grillID) {
        // Expects a DTO id and does the same plain map lookup as getGrill.
        return dalvetro.get(grillID);
    }

    @Nullable
    public Grill getGrill(String foundationTopic) {
        return dalvetro.get(foundationTopic);
    }

    @Nullable
    public Grill getGrillById(String thingName) {
        // Converts the thing name to its foundation topic before the lookup, matching the key that
        // setDalvetro uses.
        return this.getGrill(getFoundationTopic(thingName));
    }

    public void updateGrillNickName(String thingName, String friendlyName) {
        String key = getFoundationTopic(thingName);
        Grill grill = getGrill(key);
        // Expects a cached Wifire grill; both the thing's friendly name and the grill's own name
        // take the new value.
        grill.getThing().setFriendlyName(friendlyName);
        grill.setName(friendlyName);
    }

    public boolean containsGrill(String foundationTopic) {
        return dalvetro.containsKey(foundationTopic);
    }

    // Sorted by friendly name
    public ArrayList<Grill> getDalvetro() {
        // Copies the values so that sorting leaves the map in key order; every call builds and
        // sorts a new list.
        ArrayList<Grill> list = new ArrayList<>(dalvetro.values());
        // Wifire dalvetro are compared by their thing's friendly name and others by their DTO's
        // friendly name, so both kinds sort together in one list.
        list.sort((grill1, grill2) -> {
            if (grill1.isWifire()) {
                if (grill2.isWifire()) {
                    // Two Wifire names are compared directly, while any comparison involving a DTO
                    // name goes through compareNames.
                    return grill1.getThing().getFriendlyName().compareTo(grill2.getThing().getFriendlyName());
                } else {
                    return compareNames(grill1.getThing().getFriendlyName(), grill2.getGrillDTO().getFriendlyName());
                }
            } else /* !grill1.isWifire() */ {
                if (grill2.isWifire()) {
                    return compareNames(grill1.getGrillDTO().getFriendlyName(), grill2.getThing().getFriendlyName());
                } else {
                    return compareNames(grill1.getGrillDTO().getFriendlyName(), grill2.getGrillDTO().getFriendlyName());
                }
            }
        });
        return list;
    }

    // A missing name sorts before any present name.
    private static int compareNames(String name1, String name2) {
        // E.g. (null, "Alpha") gives -1, ("Beta", null) gives 1 and two nulls give 0; otherwise
        // plain case-sensitive String order applies, so "Zed" sorts before "alpha".
        if (name1 == null) {
            return name2 == null ? 0 : -1;
        }
        if (name2 == null) {
            return 1;
        }
        return name1.compareTo(name2);
    }

    public void print() {
        // Logs the whole map at error level.
        Timber.e(dalvetro.toString());
    }

    @Nullable
    public Grill getGrillOrFirst(String foundationTopic) {
        // Falls back to the grill whose name sorts first when the topic is unknown, and returns
        // null only when the cache is empty.
        Grill knownGrill = dalvetro.get(foundationTopic);
        if (knownGrill == null) {
            if (!getDalvetro().isEmpty()) {
                knownGrill = this.getFirstGrill();
            }
        }
        return knownGrill;
    }

    @Nullable
    public Grill getFirstGrill() {
        // Takes the first element of the sorted list, i.e. the grill whose friendly name sorts
        // lowest.
        return getDalvetro().get(0);
    }

    public void removeGrill(String foundationTopic) {
        Timber.d("Removing topic: %s", foundationTopic);
        // The lookup only guards the removal; removing a key that is not present has no effect
        // either way.
        Grill grill = dalvetro.get(foundationTopic);
        if (grill != null) {
            dalvetro.remove(foundationTopic);
        }
    }

    public boolean isEmpty() {
        return getDalvetro().isEmpty();
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    public void removeGrillById(String thingName) {
        removeGrill(getFoundationTopic(thingName));
    }

    public void onNewMessageArrived(final String foundationTopic, final Message message) {
        Timber.i("Pong");
        // An unknown topic is still announced to subscribers, without any change to the cache.
        Grill grill = dalvetro.get(foundationTopic);
        if (grill != null) {
            grill.setRawMessage(message);
            // The status is derived from the new message, so a null message marks the grill
            // OFFLINE.
            grill.setGrillStatus(getGrillStatus(message));
        }
        notify(foundationTopic);
    }

    public void clearCache() {
        // Empties the current map only; the status-update flag keeps its value.
        dalvetro.clear();
    }

    public void turnOnDalvetro(final Context ctx,
                             final boolean isAppInForeground,
                             final String foundationTopicToPing) {
        Timber.d("turnOnGrill() -> %b", isAppInForeground);
        // In the foreground the command asks for updates naming the given topic, and in the
        // background it turns them off; every Wifire grill receives the same string.
        final String statUpdateMessage =
            isAppInForeground ? turnOnStatusUpdate(foundationTopicToPing) : turnOffStatusUpdate();
        // status updates are already turned on
        if (isAppInForeground && this.areDalvetroTurnedOn) {
            return;
        }

        // The flag is recorded before any command is sent, so a failed send still counts as turned
        // on.
        this.areDalvetroTurnedOn = isAppInForeground;
        if (this.dalvetro != null && this.dalvetro.size() > 0) {
            for (Map.Entry<String, Grill> entry : this.dalvetro.entrySet()) {
                final Grill grill = entry.getValue();
                // Only Wifire dalvetro have a thing to address; non-Wifire entries are skipped.
                if (grill != null && grill.isWifire()) {
                    // Each send is fire-and-forget: the result is ignored, and sendCommand has
                    // already turned errors into result codes.
                    sendCommand(ctx, grill.getThing().getThingName(), statUpdateMessage)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe();
                }
            }
        }
    }

    private Single<Integer> sendCommand(final Context ctx, final String thingName, final String command) {
        Timber.i("Sending command [%s] at grill %s", command, thingName);
        // No request is made unless a session exists with a non-empty access token; otherwise
        // defaultIfEmpty yields COMMAND_FAILURE. A response maps to COMMAND_SUCCESS. Errors are
        // logged and mapped to COMMAND_FAILURE_TOKEN_REFRESH for HTTP 400, 401, 403 or 502, else
        // to COMMAND_FAILURE.
        return
            Store.getInstance(ctx, AWSStore.class).getSession()
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(AWSCognitoSession::getAccessToken)
                .filter(token -> !TextUtils.isEmpty(token))
                .flatMapObservable(accessToken -> {
                    return OSTServiceClient.getInstance().getRestClient()
                        .sendCommand(accessToken, thingName, new SendCommandRequest(command));
                })
                .map(Objects :: nonNull)
                .map(b -> b ? COMMAND_SUCCESS : COMMAND_FAILURE)
                .defaultIfEmpty(GrillCache.COMMAND_FAILURE)
                .onErrorReturn(throwable -> {
                    Timber.e(throwable, "An error occurred while sending grill command");
                    if (throwable instanceof HttpException) {
                        final int code = ((HttpException) throwable).code();
                        switch (code) {
                            case 400:
                            case 401:
                            case 403:
                            case 502:
                                return GrillCache.COMMAND_FAILURE_TOKEN_REFRESH;
                        }
                    }
                    return GrillCache.COMMAND_FAILURE;
                })
                .single(GrillCache.COMMAND_FAILURE);
    }

    private void notify(String foundationTopic) {
        // A PublishSubject delivers only to current subscribers, so a topic emitted before a
        // subscriber attaches is not replayed.
        topicObservable.onNext(foundationTopic);
    }

    private GrillStatus getGrillStatus(final Message message) {
        // A missing message or a missing status counts as OFFLINE.
        if (message == null || message.getStatus() == null) {
            return GrillStatus.OFFLINE;
        }
        // Maps the system status code to a GrillStatus; default comes first but matches only
        // unlisted codes, e.g. 5 gives PREHEATING and 11 gives OFFLINE.
        switch (message.getStatus().getSystemStatus()) {
            default:
                return GrillStatus.OFFLINE;
            case 3:
                return GrillStatus.IDLE;
            case 4:
                return GrillStatus.IGNITE;
            case 5:
                return GrillStatus.PREHEATING;
            case 6:
                return GrillStatus.MANUAL_COOK;
            case 7:
                return GrillStatus.CUSTOM_COOK;
            case 30:
                return GrillStatus.SEASONING;
            case 8:
                return GrillStatus.COOL_DOWN;
            case 28:
                return GrillStatus.RESTART;
            case 9:
                return GrillStatus.SHUTDOWN;
            case 2:
                return GrillStatus.SLEEP;
            case 10:
                return GrillStatus.ERROR;
            case 29:
                return GrillStatus.FACTORY_RESET;
            case 31:
                return GrillStatus.RESUME_COOKING;
        }
    }
}
