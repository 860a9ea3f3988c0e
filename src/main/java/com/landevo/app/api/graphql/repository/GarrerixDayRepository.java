/*
 * Fetches one event by id and checks the current user in to it. Each method builds one GraphQL
 * operation, sends it through the inherited querySafe or mutateSafe helper, and maps the optional
 * response to a plain result. A missing response, missing data or a null mapper result becomes
 * Optional.empty() for the fetch and false for the check-in, so no failure shows up as an error in
 * the emitted value.
 */
package com.landevo.app.api.graphql.repository;

import android.content.Context;

import com.apollographql.apollo.api.Response;
import com.garrerix.CheckInToEventMutation;
import com.garrerix.GetEventQuery;
import com.garrerix.fragment.GarrerixDayEventFragment;
import com.landevo.app.model.GarrerixDayEventDTO;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.GarrerixDayEventMapper;

import io.reactivex.Observable;

import java.util.Optional;

/**
 * Repository for Garrerix Day events: fetch one event and check in to it.
 */
public class GarrerixDayRepository extends GraphQlRepository {

    protected GarrerixDayRepository(final Context context, final boolean authenticate) {
        super(context, authenticate);
    }

    public Observable<Optional<GarrerixDayEventDTO>> getGarrerixDayEvent(final String eventId) {
        final GetEventQuery query = GetEventQuery.builder().eventId(eventId).build();
        return querySafe(query)
            .map(optResponse -> {
                if (optResponse.isPresent()) {
                    final GetEventQuery.Data data = optResponse.get().getData();
                    // When data is null the fragment is null, and it is still handed to toDto;
                    // only a non-null DTO below produces a present Optional.
                    final GarrerixDayEventFragment garrerixDayEventFragment = data != null ? BaseMapper.unwrapFragment(data.getEvent(), GarrerixDayEventFragment.class) : null;
                    final GarrerixDayEventDTO result = BaseMapper.create(GarrerixDayEventMapper.class).toDto(garrerixDayEventFragment);
                    if (result != null) {
                        return Optional.of(result);
                    }
                }
                return Optional.empty();
            });
    }

    public Observable<Boolean> checkInToEvent(final String eventId) {
        final CheckInToEventMutation checkInToEventMutation = CheckInToEventMutation.builder().eventId(eventId).build();
        return mutateSafe(checkInToEventMutation)
            .map(optResponse -> executeSafe(() -> {
                if (optResponse.isPresent()) {
                    final Response<CheckInToEventMutation.Data> response = optResponse.get();
                    // Success means the server returned data with a non-null checkInToEvent field;
                    // its content is not inspected, and executeSafe is given false as its fallback
                    // value.
                    return response.getData() != null && response.getData().checkInToEvent() != null;
                }

                return false;
            }, false));
    }
}
