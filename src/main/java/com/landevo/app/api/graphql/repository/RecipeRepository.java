/*
 * Wraps recipe, meal-plan, note, rating, author and ingredient GraphQL operations in Rx streams
 * built on the inherited querySafe and mutateSafe calls. Each public method builds an Apollo query
 * or mutation from its arguments and hands it to one of those calls. The emitted Optional of a
 * Response is then reduced in a map step to a DTO, a response wrapper or a Boolean. Most of those
 * map steps run inside executeSafe, which is given the same empty or false value the lambda
 * returns when no data is found. Several list methods fill in one filter field and then delegate
 * to listRecipeListItems, and the note list methods share the two static sort inputs.
 */
package com.landevo.app.api.graphql.repository;

import android.content.Context;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.iovation.mobile.android.FraudForceManager;
import com.garrerix.CreateNoteMutation;
import com.garrerix.CreateReviewMutation;
import com.garrerix.DeleteNoteMutation;
import com.garrerix.FindMealPlanByIdQuery;
import com.garrerix.FindRecipeByIdQuery;
import com.garrerix.GetRecipeOfWeekQuery;
import com.garrerix.ListMealPlanListItemsQuery;
import com.garrerix.ListRatingByRecipeIdQuery;
import com.garrerix.ListRecipeCreatorsQuery;
import com.garrerix.ListRecipeIngredientListItemsQuery;
import com.garrerix.ListRecipeListItemsQuery;
import com.garrerix.ListRecipeNotesQuery;
import com.garrerix.ListTopRecipeListItemsQuery;
import com.garrerix.SaveLegacyContentMutation;
import com.garrerix.SubmitVoteForNoteMutation;
import com.garrerix.UpdateNoteMutation;
import com.garrerix.fragment.MealPlanFragment;
import com.garrerix.fragment.NoteFragment;
import com.garrerix.fragment.RecipeAuthorFragment;
import com.garrerix.fragment.RecipeFragment;
import com.garrerix.type.ClientType;
import com.garrerix.type.CreateNoteInput;
import com.garrerix.type.CreateReviewInput;
import com.garrerix.type.DeviceInformation;
import com.garrerix.type.ListNotesQueryFilterInput;
import com.garrerix.type.ListNotesSortInput;
import com.garrerix.type.ListRatingsQueryFilterInput;
import com.garrerix.type.ListRatingsSortInput;
import com.garrerix.type.ListRecipeCreatorsFilterInput;
import com.garrerix.type.NotePrivacy;
import com.garrerix.type.NumericComparator;
import com.garrerix.type.NumericFilter;
import com.garrerix.type.ReviewAuthor;
import com.garrerix.type.SearchableRecipeFilterInput;
import com.garrerix.type.SearchableRecipeSortInput;
import com.garrerix.type.UpdateNoteInput;
import com.garrerix.type.VoteSubmission;
import com.landevo.app.GarrerixApplication;
import com.landevo.app.burger.pandora.ImageSizePreset;
import com.landevo.app.grill.supers.BaseGrillRelatedActivity;
import com.landevo.app.model.SearchItem;
import com.landevo.app.model.dto.AuthorDTO;
import com.landevo.app.model.dto.MealPlanDTO;
import com.landevo.app.model.dto.UserDTO;
import com.landevo.app.model.dto.enumeration.PrivacyDTO;
import com.landevo.app.model.dto.recipe.NoteDTO;
import com.landevo.app.model.dto.recipe.RecipeDTO;
import com.landevo.app.model.mapper.AuthorMapper;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.MealPlanMapper;
import com.landevo.app.model.mapper.NoteMapper;
import com.landevo.app.model.mapper.RecipeMapper;
import com.landevo.app.model.response.MealPlanListResponse;
import com.landevo.app.model.response.RecipeListResponse;
import com.landevo.app.model.response.RecipeNotesResponse;
import com.landevo.app.model.response.RecipeRatingsResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

/**
 * Repository of recipe-related GraphQL queries/mutations. APIs are all asynchronous,
 * using Rx for dispatching of processing logic and data error handling.
 */
public class RecipeRepository extends CoreRepository {

    /**
     * Built once and shared by every instance. NoteMapper and AuthorMapper, by contrast, are
     * created again with BaseMapper.create on each call that needs them.
     */
    private static final RecipeMapper RECIPE_MAPPER = BaseMapper.create(RecipeMapper.class);
    private static final MealPlanMapper MEAL_PLAN_MAPPER = BaseMapper.create(MealPlanMapper.class);

    /**
     * Newest-first order for a user's own notes. listRecipeNotes also falls back to it when it is
     * asked for PRIVATE_ notes with a null sort.
     */
    public static final ListNotesSortInput NOTE_PRIVATE_SORT_INPUT = ListNotesSortInput.builder()
            .field("createdAt")
            .direction("desc")
            .build();
    /**
     * Most-upvoted-first order, used for public notes and as the null-sort fallback for any
     * privacy other than PRIVATE_.
     */
    public static final ListNotesSortInput NOTE_PUBLIC_SORT_INPUT = ListNotesSortInput.builder()
            .field("upVotes")
            .direction("desc")
            .build();

    /**
     * Instances come only from subclasses or this package, and wrapObservablesAsUi is passed
     * straight to CoreRepository unchanged.
     */
    protected RecipeRepository(Context context, boolean wrapObservablesAsUi) {
        super(context, wrapObservablesAsUi);
    }

    /**
     * Narrows a recipe search to one category. With a null filter a fresh builder is used;
     * otherwise the category is set on the caller's own builder before build().
     */
    public Observable<Optional<RecipeListResponse>> listRecipesByFoodType(SearchableRecipeFilterInput.Builder filter, SearchableRecipeSortInput sort,
                                                                          String category, int page, int pageSize, ImageSizePreset imageSizePreset) {
        // The text query is null and the category is wrapped in a one-element list, so a category
        // "Dessert" becomes relatedCategories ["Dessert"].
        return listRecipeListItems(null, (filter == null ? SearchableRecipeFilterInput.builder() : filter).relatedCategories(Collections.singletonList(category)).build(), sort, page, pageSize, imageSizePreset);
    }

    /**
     * Unlike the other list methods, this signature takes pageSize before page, so callers must
     * keep that order when passing the two ints.
     */
    public Observable<Optional<MealPlanListResponse>> listMealPlanListItems(SearchableRecipeFilterInput filter, SearchableRecipeSortInput sort, int pageSize, int page, ImageSizePreset imageSizePreset) {
        return querySafe(ListMealPlanListItemsQuery.builder()
            .filter(filter)
            .sort(sort)
            .pageSize(pageSize)
            .page(page)
            .imgHeight(imageSizePreset.height)
            .imgWidth(imageSizePreset.width)
            .build())
            .map(result -> executeSafe(() -> {
                // An absent Optional and a Response with null data both fall through to
                // Optional.empty().
                if (result.isPresent()) {
                    ListMealPlanListItemsQuery.Data data = result.get().getData();
                    if (data != null) {
                        // listMealPlanListItems() is passed to MealPlanListResponse.map without a
                        // null check of its own.
                        return Optional.of(MealPlanListResponse.map(data.listMealPlanListItems()));
                    }
                }

                return Optional.empty();
            }, Optional.empty()));
    }

    /**
     * Creates a recipe-level note whose id is a random UUID made on the client rather than by the
     * server.
     */
    public Observable<Optional<NoteDTO>> createNote(UserDTO currentUser, RecipeDTO recipeDTO, String creationComment, PrivacyDTO selectedPrivacy) {
        // The privacy is matched to the GraphQL enum by name. If no NotePrivacy matches, no
        // mutation is sent at all.
        NotePrivacy notePrivacy = BaseMapper.toEnumByName(selectedPrivacy, NotePrivacy.class);
        if (notePrivacy != null) {
            // recipeIdAndPrivacy is derived from the same recipe id and privacy as the separate
            // fields, so those two values stay consistent. createdAt and updatedAt are each
            // formatted from their own clock read.
            CreateNoteInput input = CreateNoteInput.builder()
                    .id(UUID.randomUUID().toString())
                    .recipeId(recipeDTO.getId())
                    .recipeIdAndPrivacy(NoteDTO.formatRecipeWithPrivacy(recipeDTO.getId(), selectedPrivacy))
                    .privacy(notePrivacy)
                    .createdByUserId(currentUser.getId())
                    .comment(creationComment)
                    .createdAt(new DateTime(System.currentTimeMillis()).toString())
                    .updatedAt(new DateTime(System.currentTimeMillis()).toString())
                    .build();
            // The flatMap turns an absent result, null data or a null createNote into
            // Optional.empty(), so subscribers see a present value only when the server returns
            // the note.
            return mutateSafe(CreateNoteMutation.builder()
                    .input(input)
                    .build())
                    .map(optional -> optional.flatMap(
                            result -> {
                                if (result.getData() != null) {
                                    CreateNoteMutation.CreateNote note = result.getData().createNote();
                                    if (note != null) {
                                        // The created note is read through its NoteFragment, and
                                        // that fragment is what NoteMapper converts to the
                                        // returned DTO.
                                        NoteFragment fragment = BaseMapper.unwrapFragment(
                                                result.getData().createNote(),
                                                NoteFragment.class);

                                        return Optional.ofNullable(BaseMapper.create(NoteMapper.class).toDto(fragment));
                                    }
                                }
                                return Optional.<NoteDTO>empty();
                            }));

        }

        // An unmatched privacy yields an Observable that completes with no item, not an
        // Optional.empty(). Subscribers waiting for a value receive only onComplete.
        return Observable.empty();
    }

    /**
     * Same flow as createNote, but it takes a bare recipe id instead of a RecipeDTO and attaches
     * stepIndex, tying the note to one step of the recipe.
     */
    public Observable<Optional<NoteDTO>> createStepNote(UserDTO currentUser, String recipeId, String creationComment, PrivacyDTO selectedPrivacy, int stepIndex) {
        NotePrivacy notePrivacy = BaseMapper.toEnumByName(selectedPrivacy, NotePrivacy.class);
        if (notePrivacy != null) {
            CreateNoteInput input = CreateNoteInput.builder()
                    .id(UUID.randomUUID().toString())
                    .recipeId(recipeId)
                    .recipeIdAndPrivacy(NoteDTO.formatRecipeWithPrivacy(recipeId, selectedPrivacy))
                    .privacy(notePrivacy)
                    .createdByUserId(currentUser.getId())
                    .comment(creationComment)
                    .createdAt(new DateTime(System.currentTimeMillis()).toString())
                    .updatedAt(new DateTime(System.currentTimeMillis()).toString())
                    .stepIndex(stepIndex)
                    .build();
            return mutateSafe(CreateNoteMutation.builder()
                    .input(input)
                    .build())
                    .map(optional -> optional.flatMap(
                            result -> {
                                if (result.getData() != null) {
                                    CreateNoteMutation.CreateNote note = result.getData().createNote();
                                    if (note != null) {
                                        NoteFragment fragment = BaseMapper.unwrapFragment(
                                                result.getData().createNote(),
                                                NoteFragment.class);

                                        return Optional.ofNullable(BaseMapper.create(NoteMapper.class).toDto(fragment));
                                    }
                                }
                                return Optional.<NoteDTO>empty();
                            }));

        }

        // As in createNote, an unmatched privacy completes without emitting anything.
        return Observable.empty();
    }

    /**
     * Updating an existing {@link NoteDTO}
     *
     * @param recipeDTO The associated {@link RecipeDTO}
     * @param updatedNoteDTO The {@link NoteDTO} to be updated.
     * @return Whether the note has been updated.
     */
    public Observable<Boolean> updateNote(RecipeDTO recipeDTO, NoteDTO updatedNoteDTO) {
        // createdAt is left unset so it keeps its original value, and updatedAt is set to the
        // current time. recipeId comes from recipeDTO, while recipeIdAndPrivacy is built from
        // updatedNoteDTO alone.
        return mutateSafe(new UpdateNoteMutation(
                new UpdateNoteInput(
                        updatedNoteDTO.getId(),
                        Input.fromNullable(recipeDTO.getId()),
                        Input.fromNullable(NoteDTO.formatRecipeWithPrivacy(updatedNoteDTO)),
                        Input.absent(), Input.absent(),
                        Input.absent(),
                        Input.absent(), Input.absent(),
                        Input.fromNullable(new DateTime(System.currentTimeMillis()).toString()),
                        Input.fromNullable(updatedNoteDTO.getComment()),
                        Input.fromNullable(BaseMapper.toEnumByName(updatedNoteDTO.getPrivacy(), NotePrivacy.class)),
                        Input.absent(), Input.absent(), Input.absent(), Input.absent(),
                        Input.absent(),
                        Input.absent())))
                .map(result -> executeSafe(() -> {
                    // Success means the mutation returned data with a non-null updateNote. Server
                    // errors that leave updateNote null therefore map to false, not to an error.
                    if (result.isPresent()) {
                        Response<UpdateNoteMutation.Data> response = result.get();
                        return response.getData() != null && response.getData().getUpdateNote() != null;
                    }

                    return false;
                }, false));
    }

    /**
     * Takes the recipe id directly, so it works without a loaded RecipeDTO.
     */
    public Observable<Boolean> updateStepNote(String recipeId, NoteDTO updatedNoteDTO, int stepIndex) {
        // Same input as updateNote plus stepIndex.
        return mutateSafe(new UpdateNoteMutation(
                new UpdateNoteInput(
                        updatedNoteDTO.getId(),
                        Input.fromNullable(recipeId),
                        Input.fromNullable(NoteDTO.formatRecipeWithPrivacy(updatedNoteDTO)),
                        Input.absent(), Input.absent(),
                        Input.absent(),
                        Input.absent(), Input.absent(),
                        Input.fromNullable(new DateTime(System.currentTimeMillis()).toString()),
                        Input.fromNullable(updatedNoteDTO.getComment()),
                        Input.fromNullable(BaseMapper.toEnumByName(updatedNoteDTO.getPrivacy(), NotePrivacy.class)),
                        Input.absent(), Input.absent(), Input.absent(), Input.absent(),
                        Input.fromNullable(stepIndex),
                        Input.absent())))
                .map(result -> executeSafe(() -> {
                    // Uses the same success rule as updateNote: true only when updateNote comes
                    // back non-null.
                    if (result.isPresent()) {
                        Response<UpdateNoteMutation.Data> response = result.get();
                        return response.getData() != null && response.getData().getUpdateNote() != null;
                    }

                    return false;
                }, false));
    }

    /**
     * Deleting a {@link NoteDTO}
     *
     * @param noteDTO The {@link NoteDTO} to be deleted.
     * @return Whether the note has been deleted.
     */
    public Observable<Boolean> deleteNote(NoteDTO noteDTO) {
        // Only the note id is sent, so no other field of the DTO affects the delete.
        return mutateSafe(new DeleteNoteMutation(noteDTO.getId()))
                .map(result -> executeSafe(() -> {
                    if (result.isPresent()) {
                        Response<DeleteNoteMutation.Data> response = result.get();
                        // True only when deleteNote is present in the returned data.
                        return response.getData() != null && response.getData().getDeleteNote() != null;
                    }

                    return false;
                }, false));
    }

    /**
     * Saving a legacy recipe as content of type "Recipe"
     *
     * @param recipeId The slugId of the recipe
     * @return Whether the recipe has been saved successfully
     */
    public Observable<Boolean> saveLegacyRecipe(String recipeId) {
        // The content type is the fixed string "Recipe". Success means getSaveContent() is
        // non-null.
        return mutateSafe(new SaveLegacyContentMutation(recipeId, "Recipe"))
                .map(result -> executeSafe(() -> {
                    if (result.isPresent()) {
                        Response<SaveLegacyContentMutation.Data> response = result.get();
                        return response.getData() != null && response.getData().getSaveContent() != null;
                    }

                    return false;
                }, false));
    }

    /**
     * Listing the existing {@link AuthorDTO}.
     *
     * @param limit The page size.
     * @param nextToken The nextToken retrieved from the current page
     * @param filterInput The filter to apply to this search query
     * @param size The image preset.
     * @return List of {@link AuthorDTO} wrapped in an {@link Optional}.
     */
    public Observable<Optional<List<AuthorDTO>>> listRecipeAuthors(int limit, String nextToken,
                                                                   ListRecipeCreatorsFilterInput filterInput,
                                                                   ImageSizePreset size) {

        // The mapping below runs directly in map without an executeSafe wrapper. limit, nextToken
        // and the filter are all sent as defined inputs even when null.
        return querySafe(new ListRecipeCreatorsQuery(
                Input.fromNullable(limit),
                Input.fromNullable(nextToken),
                Input.fromNullable(filterInput),
                Input.fromNullable(size.width),
                Input.fromNullable(size.height)))
                .map(result -> {
                    // getHits() is unwrapped to RecipeAuthorFragment before AuthorMapper converts
                    // the whole list. A null result from toDtos becomes Optional.empty().
                    if (result.isPresent()) {
                        Response<ListRecipeCreatorsQuery.Data> response = result.get();
                        if (response.getData() != null) {
                            ListRecipeCreatorsQuery.ListRecipeCreators nodes = response.getData().getListRecipeCreators();
                            if (nodes != null) {
                                List<RecipeAuthorFragment> fragments = BaseMapper.unwrapFragments(nodes.getHits(),
                                        RecipeAuthorFragment.class);

                                return Optional.ofNullable(BaseMapper.create(AuthorMapper.class).toDtos(fragments));
                            }
                        }
                    }

                    // Reached when the Optional is absent, the data is null or
                    // getListRecipeCreators() is null.
                    return Optional.empty();
                });
    }

    /**
     * Rating a recipe by the current user's device.
     *
     * @param recipeDTO The recipe object being rated.
     * @param currentUser The current user.
     * @param title Title of the rating.
     * @param ratingComment Rating comment.
     * @param ratingsValue Rating value.
     * @return True or false depending on rating request results
     */
    public Observable<Boolean> createRating(Context context, RecipeDTO recipeDTO, UserDTO currentUser,
                                            String title, String ratingComment, float ratingsValue) {
        // IOVATION - Fraud-Force
        final FraudForceManager fm = FraudForceManager.getInstance();
        // refresh runs on the calling thread as soon as createRating is invoked, before anyone
        // subscribes. The blackbox read below runs later, on the computation scheduler.
        fm.refresh(GarrerixApplication.getInstance());

        // Do the blackbox IO outside of the main thread
        return Observable.just(fm).subscribeOn(Schedulers.computation())
                // Giving the blackbox to the next call to chain computations
                .map(manager -> manager.getBlackbox(GarrerixApplication.getInstance()))
                // Going back to the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(blackbox -> {
                    // The device IP is looked up on the main thread after observeOn. Any null
                    // among the IP, the title or the comment skips the mutation.
                    String ipAddress = BaseGrillRelatedActivity.getDeviceIpAddress(context);
                    if (ipAddress != null && title != null && ratingComment != null) {
                        // The final map gives true only for a response with data and no
                        // errors. The rating is truncated by the
                        // int cast, so 4.9 is sent as 4. productId reads getMigrationSection()
                        // without a null check, so a recipe lacking one throws inside flatMap and
                        // reaches the subscriber as onError.
                        return mutateSafe(CreateReviewMutation.builder()
                                .input(new CreateReviewInput(
                                        recipeDTO.getMigrationSection().getSlugId(),
                                        title,
                                        new ReviewAuthor(currentUser.getFullName(false), true),
                                        ratingComment,
                                        (int) ratingsValue,
                                        new DeviceInformation(ipAddress, blackbox, ClientType.MOBILE)))
                                .build());
                    }

                    // On this branch nothing reaches the final map, so the stream completes with
                    // no Boolean at all rather than emitting false.
                    return Observable.empty();
                })
                .map(result -> executeSafe(() -> result.isPresent()
                        && result.get().getData() != null
                        && !result.get().hasErrors(), false));
    }

    /**
     * Listing the top recipes.
     *
     * @param size The image preset.
     * @return An optional observable of {@link RecipeListResponse}.
     */
    public Observable<Optional<RecipeListResponse>> listTopRecipes(ImageSizePreset size) {
        // Top recipes take only image dimensions as variables. There is no paging or filter.
        return querySafe(new ListTopRecipeListItemsQuery(
                Input.fromNullable(size.width),
                Input.fromNullable(size.height)))
                .map(result -> {
                    if (result.isPresent()) {
                        ListTopRecipeListItemsQuery.Data data = result.get().getData();
                        if (data != null) {
                            ListTopRecipeListItemsQuery.ListTopRecipeListItems listTopRecipeListItems = data.getListTopRecipeListItems();
                            if (listTopRecipeListItems != null) {
                                // A null getListTopRecipeListItems() gives Optional.empty();
                                // otherwise RecipeListResponse.map builds the result. There is no
                                // executeSafe wrapper here.
                                return Optional.of(RecipeListResponse.map(listTopRecipeListItems));
                            }
                        }
                    }

                    return Optional.empty();
                });
    }

    /**
     * Gets the recipe of the week.
     *
     * @param size The image preset.
     * @return An optional observable of {@link RecipeDTO}.
     */
    public Observable<Optional<RecipeDTO>> getRecipeOfTheWeek(ImageSizePreset size) {
        // Fetches the single recipe of the week with images sized to the preset.
        return querySafe(new GetRecipeOfWeekQuery(
                Input.fromNullable(size.width),
                Input.fromNullable(size.height)))
                .map(result -> {
                    if (result.isPresent()) {
                        GetRecipeOfWeekQuery.Data data = result.get().getData();
                        if (data != null) {
                            // The payload is unwrapped to RecipeFragment before the shared
                            // RECIPE_MAPPER turns it into a RecipeDTO.
                            RecipeFragment fragment = BaseMapper.unwrapFragment(data.getGetRecipeOfTheWeek(),
                                    RecipeFragment.class);

                            RecipeDTO recipe = RECIPE_MAPPER.toDto(fragment);
                            // A null DTO from the mapper becomes an empty Optional instead of
                            // Optional.of(null), which would throw.
                            if (recipe != null) {
                                return Optional.of(recipe);
                            }
                        }
                    }

                    return Optional.<RecipeDTO>empty();
                });
    }

    /**
     * Records a helpful or unhelpful vote on a note and returns a Single instead of an Observable.
     */
    public Single<Boolean> submitVoteForNote(String noteId, boolean isHelpful) {
        VoteSubmission voteSubmission = VoteSubmission.builder()
                                            .noteId(noteId)
                                            .isHelpful(isHelpful)
                                            .build();

        // Every emitted result becomes true whatever the response contains. single(false) emits
        // false when the upstream completes empty. Under RxJava rules, more than one upstream item
        // would signal an error instead.
        return mutateSafe(SubmitVoteForNoteMutation.builder()
                .vote(voteSubmission)
                .build())
                .map(result -> executeSafe(() -> true, false))
                .single(false);
    }

    public Observable<Optional<RecipeDTO>> findRecipeById(String id, ImageSizePreset size) {
        // A null id throws NullPointerException right away in the caller, before any Observable
        // exists.
        Objects.requireNonNull(id, "Cannot query a recipe with a null id");

        // The id is passed bare as the required variable, while the width and height go through
        // Input.
        return querySafe(new FindRecipeByIdQuery(id, Input.fromNullable(size.width), Input.fromNullable(size.height)))
                .map(result -> executeSafe(() -> {
                    if (result.isPresent()) {
                        Response<FindRecipeByIdQuery.Data> response = result.get();
                        FindRecipeByIdQuery.Data data = response.getData();
                        if (data != null) {
                            // The field read is getGetRecipeBySlotId. Its value is unwrapped and
                            // mapped, and a null DTO becomes Optional.empty() through ofNullable.
                            FindRecipeByIdQuery.GetRecipeBySlotId recipeById = data.getGetRecipeBySlotId();
                            return Optional.ofNullable(RECIPE_MAPPER.toDto(BaseMapper.unwrapFragment(recipeById, RecipeFragment.class)));
                        }
                    }

                    return Optional.<RecipeDTO>empty();
                }, Optional.empty()));
    }

    public Observable<Optional<MealPlanDTO>> findMealPlanById(String id, ImageSizePreset size) {
        // Like findRecipeById, a null id fails fast with a NullPointerException on the calling
        // thread.
        Objects.requireNonNull(id, "Cannot query a meal plan with a null id");

        return querySafe(new FindMealPlanByIdQuery(id, Input.fromNullable(size.width), Input.fromNullable(size.height)))
                .map(result -> executeSafe(() -> {
                    if (result.isPresent()) {
                        Response<FindMealPlanByIdQuery.Data> response = result.get();
                        FindMealPlanByIdQuery.Data data = response.getData();
                        if (data != null) {
                            FindMealPlanByIdQuery.GetMealPlan getMealPlan = data.getGetMealPlan();
                            // The getMealPlan payload is unwrapped to MealPlanFragment and
                            // converted by the shared MEAL_PLAN_MAPPER. A null DTO becomes an
                            // empty Optional.
                            return Optional.ofNullable(MEAL_PLAN_MAPPER.toDto(
                                    BaseMapper.unwrapFragment(getMealPlan, MealPlanFragment.class)));
                        }
                    }

                    return Optional.<MealPlanDTO>empty();
                }, Optional.empty()));
    }

    public Observable<Optional<RecipeListResponse>> listRecipeListItemsThirtyMinOrLess(SearchableRecipeFilterInput.Builder filterInput, SearchableRecipeSortInput recipeSortInput, int page, int pageSize, ImageSizePreset size) {
        // Adds an overallTime filter of one NumericFilter, LTE 30, so recipes whose overallTime is
        // 30 or less pass and those at 31 or more do not.
        return listRecipeListItems(null, (filterInput == null ? SearchableRecipeFilterInput.builder() : filterInput).overallTime(Collections.singletonList(NumericFilter.builder().operator(NumericComparator.LTE).operand(30).build())).build(), recipeSortInput, page, pageSize, size);
    }

    public Observable<Optional<RecipeListResponse>> listCreatorsRecipeListItems(AuthorDTO author, SearchableRecipeFilterInput.Builder filterInput, SearchableRecipeSortInput recipeSortInput, int page, int pageSize, ImageSizePreset size) {
        // Sets authorId from the given AuthorDTO. A null author throws a NullPointerException
        // here, before the query is built.
        return listRecipeListItems(null, (filterInput == null ? SearchableRecipeFilterInput.builder() : filterInput).authorId(author.getId()).build(), recipeSortInput, page, pageSize, size);
    }

    /**
     * The shared search that the category, time and author helpers above delegate to, each passing
     * a null text query.
     */
    public Observable<Optional<RecipeListResponse>> listRecipeListItems(String query, SearchableRecipeFilterInput filterInput, SearchableRecipeSortInput recipeSortInput, int page, int pageSize, ImageSizePreset size) {
        // In Apollo, fromNullable marks each variable as defined even when its value is null, so a
        // null query is sent as an explicit null rather than left out.
        return querySafe(new ListRecipeListItemsQuery(
                Input.fromNullable(query),
                Input.fromNullable(filterInput),
                Input.fromNullable(recipeSortInput),
                Input.fromNullable(pageSize),
                Input.fromNullable(page),
                Input.fromNullable(size.width),
                Input.fromNullable(size.height)))
                .map(result -> executeSafe(() -> {
                    if (result.isPresent()) {
                        Response<ListRecipeListItemsQuery.Data> response = result.get();
                        ListRecipeListItemsQuery.Data data = response.getData();
                        if (data != null) {
                            ListRecipeListItemsQuery.ListRecipeListItems listRecipeListItems = data.getListRecipeListItems();
                            if (listRecipeListItems != null) {
                                // A null getListRecipeListItems() gives Optional.empty();
                                // otherwise the whole page is passed to RecipeListResponse.map.
                                return Optional.of(RecipeListResponse.map(listRecipeListItems));
                            }
                        }
                    }

                    return Optional.<RecipeListResponse>empty();
                }, Optional.empty()));
    }

    public Observable<Optional<RecipeNotesResponse>> listRecipeFeaturedPrivateNotes(RecipeDTO recipeDTO) {
        // Requests the first page, with a null nextToken and 25 notes per page, of the user's own
        // notes sorted by createdAt descending.
        return listRecipeNotes(recipeDTO, PrivacyDTO.PRIVATE_, NOTE_PRIVATE_SORT_INPUT, 25, null);
    }

    public Observable<Optional<RecipeNotesResponse>> listRecipeFeaturedPublicNotes(RecipeDTO recipeDTO) {
        // Same first page of 25, but of public notes ordered by upVotes descending.
        return listRecipeNotes(recipeDTO, PrivacyDTO.PUBLIC_, NOTE_PUBLIC_SORT_INPUT, 25, null);
    }

    /**
     * nextToken comes from the previous page of results. Passing null requests the first page.
     */
    public Observable<Optional<RecipeNotesResponse>> listRecipeNotes(RecipeDTO recipeDTO, PrivacyDTO recipePrivacyDTO, ListNotesSortInput notesSortInput, int pageSize, String nextToken) {
        // myNotesOnly is true only for PRIVATE_. Every other privacy value, including null, lists
        // notes without that restriction.
        ListRecipeNotesQuery.Builder listRecipeNotesBuilder = ListRecipeNotesQuery.builder()
                .filter(ListNotesQueryFilterInput
                        .builder()
                        .recipeId(recipeDTO.getId())
                        .myNotesOnly(recipePrivacyDTO == PrivacyDTO.PRIVATE_)
                        .build());
        if (notesSortInput == null) {
            // A null sort is chosen by privacy, so PRIVATE_ gets createdAt descending and any
            // other value gets upVotes descending.
            notesSortInput = (recipePrivacyDTO == PrivacyDTO.PRIVATE_ ? NOTE_PRIVATE_SORT_INPUT : NOTE_PUBLIC_SORT_INPUT);
        }

        return querySafe(listRecipeNotesBuilder
                .sort(notesSortInput)
                .pageSize(pageSize)
                .nextToken(nextToken)
                .build())
                .map(result -> executeSafe(() -> {
                    if (result.isPresent()) {
                        Response<ListRecipeNotesQuery.Data> response = result.get();
                        ListRecipeNotesQuery.Data data = response.getData();
                        if (data != null) {
                            ListRecipeNotesQuery.ListNotesByRecipeId listNotesByRecipeId = data.listNotesByRecipeId();
                            // Unlike most list methods, a non-null data object always yields
                            // Optional.of, even if listNotesByRecipeId() itself is null.
                            return Optional.of(RecipeNotesResponse.map(listNotesByRecipeId));
                        }
                    }

                    return Optional.<RecipeNotesResponse>empty();
                }, Optional.empty()));
    }


    /**
     * The search text is a required bare argument, while page and pageSize are wrapped as defined
     * inputs.
     */
    public Observable<Optional<List<SearchItem>>> listRecipeIngredientListItems(String query, int page, int pageSize) {
        return querySafe(new ListRecipeIngredientListItemsQuery(
                query,
                Input.fromNullable(page),
                Input.fromNullable(pageSize)))
                .map(result -> executeSafe(() -> {
                    if (result.isPresent()) {
                        Response<ListRecipeIngredientListItemsQuery.Data> response = result.get();
                        ListRecipeIngredientListItemsQuery.Data data = response.getData();
                        if (data != null) {
                            ListRecipeIngredientListItemsQuery.ListRecipeIngredientListItems recipeIngredientListItems =
                                    data.getListRecipeIngredientListItems();
                            if (recipeIngredientListItems != null) {
                                List<ListRecipeIngredientListItemsQuery.Hit> hits = recipeIngredientListItems.getHits();
                                if (hits != null) {
                                    // Each hit is converted with SearchItem.from, keeping the
                                    // server's order.
                                    return Optional.of(hits.stream().map(SearchItem::from).collect(Collectors.toList()));
                                }

                                // A present list object with null hits becomes an empty list.
                                // Callers can therefore tell "no matches" (present, empty) apart
                                // from "no usable response" (empty Optional).
                                return Optional.of(Collections.emptyList());
                            }
                        }
                    }

                    return Optional.<List<SearchItem>>empty();
                }, Optional.empty()));
    }

    public Observable<Optional<List<SearchItem>>> listRecipeIngredientListItemsDefault(String query) {
        // page and pageSize are Input.absent(), so they are left out of the variables entirely
        // instead of being sent as null.
        return querySafe(new ListRecipeIngredientListItemsQuery(query, Input.absent(), Input.absent()))
                .map(result -> executeSafe(() -> {
                    if (result.isPresent()) {
                        Response<ListRecipeIngredientListItemsQuery.Data> response = result.get();
                        ListRecipeIngredientListItemsQuery.Data data = response.getData();
                        if (data != null) {
                            ListRecipeIngredientListItemsQuery.ListRecipeIngredientListItems recipeIngredientListItems =
                                    data.getListRecipeIngredientListItems();
                            if (recipeIngredientListItems != null) {
                                List<ListRecipeIngredientListItemsQuery.Hit> hits = recipeIngredientListItems.getHits();
                                if (hits != null) {
                                    return Optional.of(hits.stream().map(SearchItem::from).collect(Collectors.toList()));
                                }

                                // Same rule as the paged variant: null hits give a present empty
                                // list, not an empty Optional.
                                return Optional.of(Collections.emptyList());
                            }
                        }
                    }

                    return Optional.<List<SearchItem>>empty();
                }, Optional.empty()));
    }

    public Observable<Optional<RecipeRatingsResponse>> listRatingsByRecipeId(RecipeDTO recipeDTO, ListRatingsQueryFilterInput filterInput, ListRatingsSortInput sortInput, int offset, int width, ImageSizePreset size) {
        // Prefers the migration section's slugId and falls back to the recipe's own id. For
        // example, a slugId of "abc-123" is used as is, while a missing section or a null slugId
        // sends getId().
        String recipeId = recipeDTO.getMigrationSection() != null && recipeDTO.getMigrationSection().getSlugId() != null ? recipeDTO.getMigrationSection().getSlugId() : recipeDTO.getId();
        return listRatingsById(recipeId, filterInput, sortInput, offset, width, size);
    }

    /**
     * The int named width is sent as its own query argument, separate from size.width and
     * size.height, which carry the image dimensions.
     */
    public Observable<Optional<RecipeRatingsResponse>> listRatingsById(String recipeId, ListRatingsQueryFilterInput filterInput, ListRatingsSortInput sortInput, int offset, int width, ImageSizePreset size) {
        // recipeId is the only bare required argument. The filter and sort are sent as defined
        // inputs even when null.
        return querySafe(new ListRatingByRecipeIdQuery(
                Input.fromNullable(filterInput),
                Input.fromNullable(offset),
                Input.fromNullable(width),
                recipeId,
                Input.fromNullable(sortInput),
                Input.fromNullable(size.width),
                Input.fromNullable(size.height)))
                .map(result -> executeSafe(() -> {
                    if (result.isPresent()) {
                        Response<ListRatingByRecipeIdQuery.Data> response = result.get();
                        ListRatingByRecipeIdQuery.Data data = response.getData();
                        if (data != null) {
                            // getListRatingsByRecipeId() is handed to RecipeRatingsResponse.from,
                            // and a null result becomes Optional.empty() through ofNullable.
                            return Optional.ofNullable(RecipeRatingsResponse.from(data.getListRatingsByRecipeId()));
                        }
                    }

                    return Optional.<RecipeRatingsResponse>empty();
                }, Optional.empty()));
    }
}
