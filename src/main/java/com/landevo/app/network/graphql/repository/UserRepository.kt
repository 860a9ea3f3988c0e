/*
 * UserRepository wraps four current-user GraphQL operations as RxJava Observables: two queries
 * (own profile, paged saved content) and two mutations (profile update, terms acceptance). All
 * four do their network work on the io scheduler and deliver results on the Android main thread.
 * They then map the response to a User, a SavedContentResponse or a Boolean. No state is kept
 * between calls, and every request is built on GraphQlService.client.
 */
package com.landevo.app.network.graphql.repository

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garrerix.AcceptTermsAndConditionsMutation
import app.graphql.GetSelfQuery
import app.graphql.GetSelfSavedContentQuery
import com.garrerix.UpdateSelfMutation
import com.garrerix.type.UpdateUserInput
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.network.graphql.model.SavedContentResponse
import com.landevo.app.network.graphql.model.User
import com.landevo.app.burger.pandora.ImageSizePreset
import com.apollographql.apollo.api.Optional
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class UserRepository {

    /**
     * Emits one User, built from the userFragment of the getSelf field.
     */
    fun getSelf(): Observable<User> {
        Timber.i("getSelf")

        // The SMALL preset's width and height are sent as the query's first two arguments, so
        // returned image fields follow that size.
        val imageSize = ImageSizePreset.SMALL

        return io.sentry.config.a_2.D {
            io.sentry.clientreport.d_2(
                GraphQlService.client,
                GetSelfQuery(
                    Optional.Present(imageSize.width),
                    Optional.Present(imageSize.height),
                    Optional.Present(5)
                )
            )
                .also { A5.p_2.b(it, A5.g_2.CacheFirst) }
                .n()
        }.e().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map {
            // Safe calls let a missing data or getSelf field reach User.fromGqlFragment as null
            // instead of throwing here.
            val self = it.data?.getSelf

            val dto = self?.userFragment

            User.fromGqlFragment(dto)
        }
    }

    /**
     * A null nextToken is still wrapped in Optional.Present, so the variable is sent as an
     * explicit null rather than omitted; limit is passed unchanged.
     */
    fun getSelfSavedContent(nextToken: String?, limit: Int): Observable<SavedContentResponse> {
        Timber.i("getSelfSavedContent")

        val imageSize = ImageSizePreset.SMALL

        return io.sentry.config.a_2.D {
            io.sentry.clientreport.d_2(
                GraphQlService.client,
                GetSelfSavedContentQuery(
                    Optional.Present(nextToken),
                    Optional.Present(limit),
                    Optional.Present(imageSize.width),
                    Optional.Present(imageSize.height),
                )
            ).also { A5.p_2.b(it, A5.g_2.CacheFirst) }.n()
        }.e().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map {
            // When the response has no saved content this yields an empty response.
            it.data?.getSelf?.savedContent?.let { content ->
                SavedContentResponse.map(content)
            } ?: SavedContentResponse()
        }
    }

    /**
     * Only firstName, lastName and avatar go into UpdateUserInput; the id is used just for the log
     * line.
     */
    fun updateSelf(userDTO: User): Observable<Boolean> {
        Timber.i("updateSelf: ${userDTO.id}")

        return Rx2Apollo.from(
            GraphQlService.client.mutate(UpdateSelfMutation(UpdateUserInput(Input.fromNullable(userDTO.firstName), Input.fromNullable(userDTO.lastName), avatar = Input.fromNullable(userDTO.avatar))))
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map {
            // A response whose data or updateSelf is null maps to false instead of an error.
            it.data?.updateSelf != null
        }
    }

    fun acceptTermsAndConditions(): Observable<Boolean> {
        Timber.i("acceptTermsAndConditions")

        return Rx2Apollo.from(
            GraphQlService.client.mutate(
                AcceptTermsAndConditionsMutation("1.0")
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map {
            // Same rule as updateSelf: true only when the acceptTermsAndConditions field is
            // non-null.
            it.data?.acceptTermsAndConditions != null
        }

    }
}
