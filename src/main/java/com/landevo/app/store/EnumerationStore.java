/*
 * Looks up enumerations from a holder object stored as one table entry under a fixed key. A name
 * search loads the whole holder through TableStore's getObject on an io thread and then finds the
 * first enumeration with a matching name on the main thread. The result is an empty Optional when
 * nothing is stored or no name matches.
 */
package com.landevo.app.store;

import android.content.Context;
import android.text.TextUtils;

import com.landevo.app.model.EnumerationsHolder;
import com.landevo.app.model.dto.EnumerationDTO;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Optional;

/**
 * Table storage that provide fast access to enumerations available in data server.
 *
 */
public final class EnumerationStore extends TableStore {

    public static final String KEY_ENUMERATIONS = "enumerations";

    public EnumerationStore(final Context context) {
        super(context);
    }

    @Override
    public String name() {
        return getContext().getPackageName() + "_enum";
    }

    public Single<Optional<EnumerationDTO>> findPairByName(final CharSequence name) {
        // Throws at call time, before any Single exists, so an empty or null name never reaches a
        // subscriber.
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("The provided key could not be empty");
        }

        // Because observeOn comes before map, the list search below runs on the main thread, not
        // on the io thread.
        return getObject(KEY_ENUMERATIONS, EnumerationsHolder.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(optional -> {
                    if (!optional.isPresent()) {
                        return Optional.empty();
                    }

                    // Takes the first enumeration whose name equals the argument, using the
                    // argument's own equals; with no match, orElse(null) becomes an empty
                    // Optional.
                    return Optional.ofNullable(
                            optional.map(EnumerationsHolder::getEnumerations)
                                    .get()
                                    .stream()
                                    .filter((enumeration) ->
                                            name.equals(enumeration.getName()))
                                    .findFirst().orElse(null)
                    );
                });
    }

    @Override
    public boolean isEncrypted() {
        return false;
    }
}
