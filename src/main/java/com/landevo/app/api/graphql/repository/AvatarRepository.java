/*
 * Sends avatar upload and delete mutations, and returns each Apollo response wrapped in an
 * Optional stream.
 */
package com.landevo.app.api.graphql.repository;

import android.content.Context;

import com.apollographql.apollo.api.Response;
import com.garrerix.DeleteAvatarMutation;
import com.garrerix.UploadAvatarMutation;
import com.landevo.app.api.ApolloFactory;

import io.reactivex.Observable;

import java.util.Optional;

public class AvatarRepository extends GraphQlRepository {

    /**
     * Matches the (Context, boolean) signature that the reflective factory in GraphQlRepository
     * looks up.
     */
    protected AvatarRepository(Context context, boolean authenticated) {
        super(context, authenticated);
    }

    /**
     * Calls ApolloFactory.observeSafe with the caller's context rather than mutateSafe, which
     * would use the context stored at construction.
     */
    public Observable<Optional<Response<com.garrerix.UploadAvatarMutation.Data>>> uploadAvatar(String imageType,
                                                                                              Context context) {
        final UploadAvatarMutation uploadAvatarMutation = new UploadAvatarMutation(imageType);
        return ApolloFactory.observeSafe(context, mClient.mutate(uploadAvatarMutation));
    }

    public Observable<Optional<Response<DeleteAvatarMutation.Data>>> deleteAvatar(Context context) {
        final DeleteAvatarMutation deleteAvatarMutation = new DeleteAvatarMutation();
        return ApolloFactory.observeSafe(context, mClient.mutate(deleteAvatarMutation));
    }


}
