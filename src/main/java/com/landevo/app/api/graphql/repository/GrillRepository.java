/*
 * Wraps grill GraphQL operations: listing dalvetro entries and pairing groups, and creating and
 * deleting connected and non-connected grills. Each method builds its operation with the generated
 * builder, setting only the input where there is one, and returns the stream from a base-class
 * helper. Callers supply complete input objects, and nothing here checks or changes them.
 */
package com.landevo.app.api.graphql.repository;

import android.content.Context;

import com.apollographql.apollo.api.Response;
import com.garrerix.CreateGrillMutation;
import com.garrerix.CreateNonconnectedGrillMutation;
import com.garrerix.DeleteGrillMutation;
import com.garrerix.DeleteNonconnectedGrillMutation;
import com.garrerix.ListDalvetroQuery;
import com.garrerix.ListPairingDalvetroQuery;
import com.garrerix.fragment.AddGrillProductGroupFragment;
import com.garrerix.type.CreateGrillInput;
import com.garrerix.type.CreateNonconnectedGrillInput;
import com.garrerix.type.DeleteGrillInput;
import com.garrerix.type.DeleteNonconnectedGrillInput;
import com.landevo.app.model.dto.AddGrillProductGroupDTO;
import com.landevo.app.model.mapper.AddGrillProductsGroupMapper;
import com.landevo.app.model.mapper.BaseMapper;

import io.reactivex.Observable;

import java.util.List;
import java.util.Optional;

/**
 * Grill listing, pairing, and create/delete mutations. All but listPairingDalvetro use the
 * deprecated query and mutate, so they emit raw Response objects and errors reach subscribers
 * unchanged.
 */
public class GrillRepository extends GraphQlRepository {

    /**
     * Uses the (Context, boolean) signature required by the reflective factory, and the flag
     * chooses between the token client and the key client.
     */
    protected GrillRepository(Context context, boolean authenticated) {
        super(context, authenticated);
    }

    /**
     * The query sets no variables, and the stream emits the Response exactly as
     * ApolloFactory.observe delivers it.
     */
    public Observable<Response<ListDalvetroQuery.Data>> listDalvetro() {
        final ListDalvetroQuery dalvetroQuery = ListDalvetroQuery.builder()
                .build();
        return query(dalvetroQuery);
    }

    /**
     * The input is passed to the mutation unchanged, so checking the Response for errors falls to
     * the subscriber.
     */
    public Observable<Response<CreateGrillMutation.Data>> createGrill(CreateGrillInput input) {
        final CreateGrillMutation createGrillMutation = CreateGrillMutation.builder()
                .input(input)
                .build();
        return mutate(createGrillMutation);
    }

    /**
     * Non-connected grills have their own mutation and input type, separate from createGrill.
     */
    public Observable<Response<CreateNonconnectedGrillMutation.Data>> createNonConnectedGrill(CreateNonconnectedGrillInput input) {
        final CreateNonconnectedGrillMutation nonconnectedGrillMutation = CreateNonconnectedGrillMutation.builder()
                .input(input)
                .build();
        return mutate(nonconnectedGrillMutation);
    }

    /**
     * Deletion is split the same way as creation, and the caller chooses between this method and
     * deleteNonConnectedGrill.
     */
    public Observable<Response<DeleteGrillMutation.Data>> deleteGrill(DeleteGrillInput input) {
        final DeleteGrillMutation deleteGrillMutation = DeleteGrillMutation.builder()
                .input(input)
                .build();
        return mutate(deleteGrillMutation);
    }

    public Observable<Response<DeleteNonconnectedGrillMutation.Data>> deleteNonConnectedGrill(DeleteNonconnectedGrillInput input){
        final DeleteNonconnectedGrillMutation nonconnectedGrillMutation = DeleteNonconnectedGrillMutation.builder()
                .input(input)
                .build();
        return mutate(nonconnectedGrillMutation);
    }

    /**
     * Returns an empty Optional when the response, its data or listPairingDalvetro is null, and also
     * when the mapper returns null. There is no executeSafe here, so a mapping exception ends the
     * stream with an error.
     */
    public Observable<Optional<List<AddGrillProductGroupDTO>>> listPairingDalvetro(){
        return querySafe(ListPairingDalvetroQuery.builder().build()).map(rs -> {
            if(rs.isPresent()){
                if(rs.get().data() != null){
                    final ListPairingDalvetroQuery.ListPairingDalvetro listPairingDalvetro = rs.get().data().listPairingDalvetro();
                    if(listPairingDalvetro != null){
                        // Each group is unwrapped to its AddGrillProductGroupFragment before
                        // mapping, and the mapper is created on every call.
                        final List<AddGrillProductGroupFragment> listPairingGrillGroups =
                                BaseMapper.unwrapFragments(listPairingDalvetro.groups(), AddGrillProductGroupFragment.class);
                        final AddGrillProductsGroupMapper mapper = BaseMapper.create(AddGrillProductsGroupMapper.class);
                        return Optional.ofNullable(mapper.toDtos(listPairingGrillGroups));
                    }
                }
            }
            return Optional.<List<AddGrillProductGroupDTO>>empty();
        });
    }
}
