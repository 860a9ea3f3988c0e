/*
 * Reads and changes the signed-in user's data over GraphQL: the profile, saved content, followed
 * categories, onboarding and terms and conditions, plus static helpers that follow or unfollow
 * from the UI. Queries and mutations go through the inherited querySafe and mutateSafe helpers,
 * and every method returns an Observable of an Optional or a Boolean, where an empty Optional or
 * false stands for failure. Several boolean mutations count success as nothing more than a
 * response being present, without reading its data. The static dispatch helpers show a progress
 * dialog, create an authenticated UserRepository, run follow or unfollow, report failure by Toast
 * and, on success, resynchronize UserStore before the dialog closes.
 */
package com.landevo.app.api.graphql.repository;

import android.content.Context;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.garrerix.AcceptTermsAndConditionsMutation;
import com.garrerix.CompleteOnBoardingMutation;
import com.garrerix.FollowCategoryMutation;
import com.garrerix.GetSelfFollowedCategoriesQuery;
import com.garrerix.GetSelfQuery;
import com.garrerix.GetSelfSavedContentQuery;
import com.garrerix.GetTermsAndConditionsQuery;
import com.garrerix.SaveContentMutation;
import com.garrerix.UnSaveContentMutation;
import com.garrerix.UnfollowCategoryMutation;
import com.garrerix.UpdateSelfMutation;
import com.garrerix.fragment.AdministrativeContentFragment;
import com.garrerix.fragment.FollowedFragment;
import com.garrerix.fragment.UserFragment;
import com.garrerix.type.CompleteOnboardingInput;
import com.garrerix.type.FollowCategoryInput;
import com.garrerix.type.OnboardingStepResponse;
import com.garrerix.type.UnfollowCategoryInput;
import com.garrerix.type.UpdateUserInput;
import com.landevo.app.burger.pandora.ImageSizePreset;
import com.landevo.app.model.Category;
import com.landevo.app.model.FollowableCategory;
import com.landevo.app.model.dto.AdministrativeContentDTO;
import com.landevo.app.model.dto.AuthorDTO;
import com.landevo.app.model.dto.FollowedDTO;
import com.landevo.app.model.dto.UserDTO;
import com.landevo.app.model.mapper.AdministrativeContentMapper;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.FollowedMapper;
import com.landevo.app.model.mapper.UserMapper;
import com.landevo.app.model.response.SavedContentResponse;
import com.landevo.app.store.Store;
import com.landevo.app.store.UserStore;
import com.landevo.app.util.Dialogs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Optional;

public class UserRepository extends GraphQlRepository {

    protected UserRepository(final Context context, final boolean authenticate) {
        super(context, authenticate);
    }

    /**
     * Convenience overload that requests profile images at the SMALL preset.
     */
    public Observable<Optional<UserDTO>> getSelf() {
        return getSelf(ImageSizePreset.SMALL);
    }

    public Observable<Optional<UserDTO>> getSelf(final ImageSizePreset imageSizePreset) {
        // The image size is sent as width and height inputs, the third argument is the fixed
        // literal 5, and the last input is Input.absent(), so that variable is left out of the
        // request.
        final GetSelfQuery query = new GetSelfQuery(Input.fromNullable(imageSizePreset.width), Input.fromNullable(imageSizePreset.height), 5, Input.absent());
        return querySafe(query)
            .map(optResponse -> executeSafe(() -> {
                if (optResponse.isPresent()) {
                    final GetSelfQuery.Data data = optResponse.get().getData();
                    // Null data gives a null fragment, which toDto still receives; ofNullable then
                    // turns a null DTO into an empty Optional.
                    final UserFragment user = data != null ? BaseMapper.unwrapFragment(data.getGetSelf(), UserFragment.class) : null;
                    return Optional.ofNullable(BaseMapper.create(UserMapper.class).toDto(user));
                }
                return Optional.empty();
            }, Optional.empty()));
    }

    public Observable<Optional<SavedContentResponse>> getSelfSavedContent(final String nextToken, final int limit, final ImageSizePreset imageSizePreset) {
        // Input.fromNullable marks each value as defined even when it is null, so a null nextToken
        // is sent as an explicit null rather than omitted.
        final GetSelfSavedContentQuery query = new GetSelfSavedContentQuery(Input.fromNullable(nextToken), Input.fromNullable(limit), Input.fromNullable(imageSizePreset.width), Input.fromNullable(imageSizePreset.height));
        return querySafe(query)
            .map(optResponse -> executeSafe(() -> {
                if (optResponse.isPresent()) {
                    final Response<GetSelfSavedContentQuery.Data> response = optResponse.get();
                    if (response.getData() != null) {
                        final GetSelfSavedContentQuery.GetSelf self = response.getData().getGetSelf();
                        if (self != null) {
                            final GetSelfSavedContentQuery.SavedContent savedContent = self.getSavedContent();
                            if (savedContent != null) {
                                // Only a non-null savedContent reaches SavedContentResponse.map; a
                                // null at data, getSelf or savedContent gives an empty Optional.
                                return Optional.of(SavedContentResponse.map(savedContent));
                            }
                        }
                    }
                }
                return Optional.empty();
            }, Optional.empty()));
    }

    public Observable<Boolean> updateSelf(final UserDTO userDto) {
        // The mapper may return null for the DTO; then no mutation is built and the method emits
        // false without a network call.
        final UpdateUserInput input = BaseMapper.create(UserMapper.class).toInput(userDto);
        final UpdateSelfMutation mutation = input != null ? new UpdateSelfMutation(input) : null;
        // Success is only the presence of a response; the returned user data is not read.
        return mutation != null ? mutateSafe(mutation).map(optResponse -> optResponse.isPresent()) : Observable.just(false);
    }

    public Observable<Boolean> saveContent(final String contentId, final String contentType) {
        final SaveContentMutation mutation = new SaveContentMutation(contentId, contentType);
        // As with updateSelf, any present response counts as success whatever its data holds;
        // unSaveContent and unFollowCategory follow the same rule.
        return mutateSafe(mutation).map(optResponse -> optResponse.isPresent());
    }

    public Observable<Boolean> unSaveContent(final String contentId, final String contentType) {
        final UnSaveContentMutation mutation = new UnSaveContentMutation(contentId, contentType);
        return mutateSafe(mutation).map(optResponse -> optResponse.isPresent());
    }

    public Observable<Optional<List<FollowedDTO>>> getSelfFollowedCategories() {
        final GetSelfFollowedCategoriesQuery query = GetSelfFollowedCategoriesQuery.builder().build();
        return querySafe(query)
            .map(optResponse -> executeSafe(() -> {
                if (optResponse.isPresent()) {
                    final GetSelfFollowedCategoriesQuery.Data data = optResponse.get().getData();
                    if (data != null) {
                        final GetSelfFollowedCategoriesQuery.GetSelf self = data.getSelf();
                        if (self != null) {
                            final List<GetSelfFollowedCategoriesQuery.Follow> follows = self.follows();
                            // The follows list goes to unwrapFragments without a null check;
                            // ofNullable below absorbs a null DTO list.
                            final List<FollowedFragment> followedFragments = BaseMapper.unwrapFragments(follows, FollowedFragment.class);
                            final List<FollowedDTO> followedDtos = BaseMapper.create(FollowedMapper.class).toDtos(followedFragments);
                            return Optional.ofNullable(followedDtos);
                        }
                    }
                }
                return Optional.empty();
            }, Optional.empty()));
    }

    public Observable<Optional<FollowedDTO>> followCategory(final String groupName, final String key) {
        final FollowCategoryInput input = FollowCategoryInput.builder().groupName(groupName).key(key).build();
        final FollowCategoryMutation mutation = FollowCategoryMutation.builder().input(input).build();
        return mutateSafe(mutation)
            .map(optResponse -> {
                if (optResponse.isPresent()) {
                    final FollowCategoryMutation.Data data = optResponse.get().getData();
                    if (data != null) {
                        final FollowCategoryMutation.FollowCategory followCategory = data.followCategory();
                        // followCategory is not null-checked here, unlike completeOnboarding
                        // below; whatever the mapper returns, including null, is wrapped with
                        // ofNullable.
                        final FollowedFragment followedFragment = BaseMapper.unwrapFragment(followCategory, FollowedFragment.class);
                        final FollowedDTO result = BaseMapper.create(FollowedMapper.class).toDto(followedFragment);
                        return Optional.ofNullable(result);
                    }
                }
                return Optional.empty();
            });
    }

    public Observable<Boolean> unFollowCategory(final String followId) {
        final UnfollowCategoryInput input = UnfollowCategoryInput.builder().followId(followId).build();
        final UnfollowCategoryMutation mutation = UnfollowCategoryMutation.builder().input(input).build();
        return mutateSafe(mutation)
            .map(Optional::isPresent);
    }

    public Observable<Boolean> completeOnBoarding() {
        // The step is always reported as ANSWERED; no other OnboardingStepResponse value is sent
        // from here.
        final CompleteOnboardingInput input = CompleteOnboardingInput.builder().responseType(OnboardingStepResponse.ANSWERED).build();
        final CompleteOnBoardingMutation mutation = CompleteOnBoardingMutation.builder().input(input).build();
        return mutateSafe(mutation)
            .map(optResponse -> {
                if (optResponse.isPresent()) {
                    final CompleteOnBoardingMutation.Data data = optResponse.get().getData();
                    if (data != null) {
                        final CompleteOnBoardingMutation.CompleteOnboarding completeOnboarding = data.completeOnboarding();
                        if (completeOnboarding != null) {
                            // Success requires a non-null completedSteps value; its contents, even
                            // when empty, are not checked.
                            return completeOnboarding.completedSteps() != null;
                        }
                    }
                }
                return false;
            });
    }

    public Observable<Boolean> acceptTermsAndConditions() {
        // The accepted terms version is the fixed string literal passed here, not a value read
        // from getTermsAndConditions.
        final AcceptTermsAndConditionsMutation mutation = new AcceptTermsAndConditionsMutation("1.0");
        return mutateSafe(mutation).map(Optional::isPresent);
    }

    public Observable<Optional<AdministrativeContentDTO>> getTermsAndConditions(final ImageSizePreset imageSize) {
        final GetTermsAndConditionsQuery query = new GetTermsAndConditionsQuery(Input.fromNullable(imageSize.width), Input.fromNullable(imageSize.height));
        return querySafe(query)
            .map(optResponse -> {
                // Both checks sit in one condition so getData() is called only when a response
                // exists; it is called again on the next line to read the terms.
                if (optResponse.isPresent() && optResponse.get().getData() != null) {
                    final GetTermsAndConditionsQuery.GetTermsAndConditions termsAndConditions = optResponse.get().getData().getGetTermsAndConditions();
                    final AdministrativeContentFragment administrativeContentFragment = BaseMapper.unwrapFragment(termsAndConditions, AdministrativeContentFragment.class);
                    final AdministrativeContentDTO result = BaseMapper.create(AdministrativeContentMapper.class).toDto(administrativeContentFragment);
                    return Optional.ofNullable(result);
                } else {
                    return Optional.empty();
                }
            });
    }

    public static Observable<Boolean> dispatchCategoryFollow(final Context context, final Category category) {
        // Categories are followed under the group name RecipeRelatedCategoryType with the category
        // id; with no follow id the dispatcher takes the follow path.
        return dispatchCategoryFollowStateChanged(context, "RecipeRelatedCategoryType", new FollowableCategory(category.getId(), null, null, null, false));
    }

    public static Observable<Boolean> dispatchAuthorFollow(final Context context, final AuthorDTO authorDTO) {
        // Authors are followed like categories, under the group name Author and keyed by the
        // author's id.
        return dispatchCategoryFollowStateChanged(context, "Author", new FollowableCategory(authorDTO.getId(), null, null, null, false));
    }

    public static Observable<Boolean> dispatchGroupUnFollow(final Context context, final String groupName, final FollowedDTO followedDTO) {
        // Only the follow id is set, so the dispatcher takes the unfollow path; groupName is
        // passed on, but the unfollow mutation never uses it.
        return dispatchCategoryFollowStateChanged(context, groupName, new FollowableCategory(null, null, null, followedDTO.getFollowId(), false));
    }

    public static Observable<Boolean> dispatchCategoryFollowStateChanged(final Context context, final String groupName, final FollowableCategory category) {
            // The progress dialog is shown on the caller's thread as soon as this method runs,
            // before any subscription, so it has to be called where UI work is allowed; doFinally
            // dismisses it on completion, error or disposal.
            final MaterialDialog progress = Dialogs.getProgressDialog(context);
            progress.show();
            // createAuthenticated runs immediately when this method is called, not on
            // subscription; the repository is then handed to the chain on the main thread.
            return Observable.just(createAuthenticated(context, UserRepository.class))
                 .observeOn(AndroidSchedulers.mainThread())
                 .flatMap(userRepo -> {
                     // A null follow id means follow, which needs a category id; a category with
                     // neither raises AssertionError inside the stream, which reaches subscribers
                     // as an error.
                     if (category.getFollowId() == null) {
                         if (category.getId() == null) {
                             throw new AssertionError(); // Data problem!
                         }
                         return userRepo.followCategory(groupName, category.getId());
                     } else {
                         return userRepo.unFollowCategory(category.getFollowId());
                     }
                 })
                 .flatMap(followedOrBoolean -> {
                     boolean successful = false;
                     if (followedOrBoolean instanceof Optional) {
                         successful = ((Optional<?>) followedOrBoolean).isPresent();
                         if (!successful) {
                             Toast.makeText(context, "Failed to follow category, please try again later.", Toast.LENGTH_SHORT).show();
                         }
                     } else if (followedOrBoolean instanceof Boolean) {
                         successful = (boolean) followedOrBoolean;
                         if (!successful) {
                             Toast.makeText(context, "Failed to un-follow category, please try again later.", Toast.LENGTH_SHORT).show();
                         }
                     } else {
                         throw new AssertionError(followedOrBoolean.getClass().getName());
                     }
                     // On success the emitted value is whatever UserStore.synchronize emits on the
                     // io scheduler, so the Boolean reflects the store refresh rather than the
                     // follow itself; on failure false is emitted.
                     return successful ? Store.getInstance(context, UserStore.class).synchronize(context).subscribeOn(Schedulers.io()) : Observable.just(false);
                 })
                 .doFinally(progress::dismiss);
    }
}
