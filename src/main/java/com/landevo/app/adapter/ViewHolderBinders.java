/*
 * Static helpers fill recycler item views from model objects and decide which screen a tapped item
 * opens, both keyed by the same integer view types. createSuitableViewHolder turns a view type
 * into an inflated layout. The onBind methods look up child views by id through a
 * BaseItemViewHolder and fill them. openScreenByViewType starts the matching fragment or activity.
 * Images go through loadImage (Glide), markdown through applyMarkDown (Markwon), and YouTube links
 * are reduced to an 11-character video id by one regular expression before playback. The featured
 * binders wrap a plain ViewGroup in a holder, reuse the list binders on it, and send clicks down
 * the same click-listener path.
 */
package com.landevo.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.hedgehog.ratingbar.RatingBar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.landevo.app.R;
import com.landevo.app.GarrerixApplication;
import com.landevo.app.burger.analytics.HomeAnalytics;
import com.landevo.app.burger.learn.LearnArticleDetailsFragment;
import com.landevo.app.burger.learn.LearnFAQDetailsFragment;
import com.landevo.app.burger.learn.api.LearningContentDTO;
import com.landevo.app.burger.mediaplay.FullScreenImageActivity;
import com.landevo.app.burger.mediaplay.FullScreenVideoActivity;
import com.landevo.app.burger.recipe.RecipeCategoryExpansionFragment;
import com.landevo.app.burger.recipe.RecipeDetailsFragment;
import com.landevo.app.burger.recipe.mealplan.MealPlanDetailsFragment;
import com.landevo.app.burger.supers.BaseActivity;
import com.landevo.app.burger.supers.DetailsFragment;
import com.landevo.app.grill.control.GrillMaintenanceFragment;
import com.landevo.app.grill.control.MaintenanceAndSupportActivity;
import com.landevo.app.model.FeaturedItem;
import com.landevo.app.model.FeaturedLearningContent;
import com.landevo.app.model.ListFilter;
import com.landevo.app.model.Question;
import com.landevo.app.model.dto.ArticleModuleDTO;
import com.landevo.app.model.dto.AuthorDTO;
import com.landevo.app.model.dto.MealPlanDTO;
import com.landevo.app.model.dto.UserDTO;
import com.landevo.app.model.dto.recipe.NoteDTO;
import com.landevo.app.model.dto.recipe.RatingDTO;
import com.landevo.app.model.dto.recipe.RecipeDTO;
import com.landevo.app.model.dto.recipe.RecipeMetaSectionDTO;
import com.landevo.app.model.dto.recipe.VideoDTO;
import com.landevo.app.model.dto.tv.GarrerixTVDTO;
import com.landevo.app.model.recipe.FeaturedRecipe;
import com.landevo.app.store.Store;
import com.landevo.app.store.UserStore;
import com.landevo.app.util.Dialogs;

import de.hdodenhof.circleimageview.CircleImageView;

import io.noties.markwon.Markwon;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.linkify.LinkifyPlugin;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Common class with static methods used for binding data to {@link BaseItemViewHolder} view holders.
 */
public final class ViewHolderBinders {

    /** Post dates are formatted as Month day, year. */
    private static final String DEFAULT_POST_DATE_FORMAT = "MMM dd, yyyy";

    /**
     * Every member is static, so the private constructor keeps the class from being instantiated.
     */
    private ViewHolderBinders() {
    }

    /**
     * Create a {@link BaseRecyclerViewAdapter.OnCreateItemViewListener} that will inflate
     * the corresponding view for the provided view type.
     */
    public static BaseRecyclerViewAdapter.OnCreateItemViewListener createSuitableViewHolder() {
        // The lambda inflates with attachToRoot set to false, so the parent RecyclerView attaches
        // the returned view itself. A view type must be listed here before any binder or click
        // handler for it can be used in a list.
        return (inflater, parent, viewType) -> {
            // -1 marks "no case matched" and is checked after the switch.
            int layoutId = -1;

            switch (viewType) {
                case 13:
                    layoutId = R.layout.layout_item_recipe_grid;
                    break;
                case 14:
                    layoutId = R.layout.layout_item_recipe_linear;
                    break;
                case 15:
                    layoutId = R.layout.layout_item_recipe_featured;
                    break;
                case 21:
                    layoutId = R.layout.layout_item_recipe_author_grid;
                    break;
                case 22:
                    layoutId = R.layout.layout_item_recipe_author_linear;
                    break;
                case 4:
                    layoutId = R.layout.layout_item_filter_text;
                    break;
                case 5:
                    layoutId = R.layout.layout_item_filter_text_w_image;
                    break;
                case 12:
                    layoutId = R.layout.layout_item_grill_info;
                    break;
                // Types 8 and 9 share one FAQ layout; onBindLearnFAQViewHolder tells them apart by
                // giving type 8 a fixed height.
                case 8:
                    layoutId = R.layout.layout_item_learn_faq;
                    break;
                case 9:
                    layoutId = R.layout.layout_item_learn_faq;
                    break;
                // Types 24 and 25 share the article layout; onBindLearnContentDTOViewHolder
                // resizes the item and thumbnail for 25.
                case 24:
                    layoutId = R.layout.layout_item_learn_article;
                    break;
                case 25:
                    layoutId = R.layout.layout_item_learn_article;
                    break;
                case 28:
                    layoutId = R.layout.layout_item_learn_content_featured;
                    break;
                case 26:
                    layoutId = R.layout.layout_item_garrerix_tv_grid;
                    break;
                case 27:
                    layoutId = R.layout.layout_item_garrerix_tv_linear;
                    break;
                case 29:
                    layoutId = R.layout.layout_item_tv_featured;
                    break;
                case 20:
                    layoutId = R.layout.layout_item_meal_plan_grid;
                    break;
                default:
                    break;
            }

            // Returns a detached view; the RecyclerView adds it to the parent later.
            if (layoutId != -1) {
                return inflater.inflate(layoutId, parent, false);
            }

            // An unknown type throws instead of returning null, so a new view type fails fast here
            // until a case is added.
            throw new UnsupportedOperationException("Unsupported view type: " + viewType);
        };
    }

    /**
     * The fragment must be attached when this is called, because getActivity() is read once here
     * and the resulting listener keeps that activity.
     */
    public static <T extends RecyclerViewModel> BaseRecyclerViewAdapter.OnItemClickListener<T> createSuitableItemClickListener(
            Fragment fragment) {
        return createSuitableItemClickListener(fragment.getActivity());
    }

    public static <T extends RecyclerViewModel> BaseRecyclerViewAdapter.OnItemClickListener<T> createSuitableItemClickListener(
            FragmentActivity activity) {
        // Holder and position are ignored; only the model and the view type decide which screen
        // opens.
        return (holder, model, position, viewType) ->
                openScreenByViewType(activity, model, viewType);
    }

    public static <T extends RecyclerViewModel> void openScreenByViewType(FragmentActivity activity, T model, int viewType) {
        // Analytics are sent before navigation, and only for FeaturedItem wrappers under view
        // types 15, 28 or 29. Featured content clicked under other types is not tracked.
        if (model instanceof FeaturedItem) {
            if (viewType == 15){
                HomeAnalytics.trackHomeFeaturedItem("Featured Recipe");
            } else if (viewType == 28){
                HomeAnalytics.trackHomeFeaturedItem("Featured Learn Content");
            } else if (viewType == 29){
                HomeAnalytics.trackHomeFeaturedItem("Featured Garrerix TV Video");
            }
        }

        Fragment fragment;
        // Most branches cast the activity to BaseActivity to push a fragment. A host that is not a
        // BaseActivity throws ClassCastException for those types.
        switch (viewType) {
            case 13:
            case 14:
            case 15:
            // 5501 has no layout in createSuitableViewHolder but opens recipe details like 13 and
            // 14, expecting a plain RecipeDTO.
            case 5501:
                // recipe stays null when the model does not fit the view type, for example a plain
                // RecipeDTO under 15 or a FeaturedItem under 13. The fragment from newInstance is
                // null-checked before it is started.
                RecipeDTO recipe = null;
                if (model instanceof RecipeDTO
                        && viewType != 15) {
                    recipe = (RecipeDTO) model;
                } else if (model instanceof FeaturedItem
                        && viewType == 15) {
                    // Under type 15, the featured payload is assumed to be a RecipeDTO; any other
                    // payload throws ClassCastException here.
                    recipe = (RecipeDTO) ((FeaturedItem) model).getFeaturedItem();
                }
                fragment = DetailsFragment.newInstance(recipe, RecipeDetailsFragment.class);
                if (fragment != null) {
                    ((BaseActivity) activity).startFragment(fragment);
                }
                break;
            case 21:
            case 22:
                // Models that are not AuthorDTO are silently ignored for author view types.
                if (model instanceof AuthorDTO) {
                    ((BaseActivity) activity).startFragment(
                            RecipeCategoryExpansionFragment.newInstance((AuthorDTO) model));
                }
                break;
            case 8: // open details screen
            case 9:
                Fragment faqFragment = null;
                if (model instanceof Question) {
                    // Unlike the article branch, the model is type-checked first, and a
                    // non-Question model leads to no navigation.
                    faqFragment = DetailsFragment.newInstance((Question) model, LearnFAQDetailsFragment.class);
                }
                if (faqFragment != null) {
                    ((BaseActivity) activity).startFragment(faqFragment);
                }
                break;
            case 24:
            case 25:
            case 28:
				// A FeaturedItem is unwrapped and anything else is cast directly, with no
				// instanceof guard. A model of the wrong type throws ClassCastException instead of
				// being ignored.
				LearningContentDTO learningContent = (LearningContentDTO)
						(model instanceof FeaturedItem
								? ((FeaturedItem) model).getFeaturedItem()
								: model);
				fragment = LearnArticleDetailsFragment.newInstance(learningContent);
                ((BaseActivity) activity).startFragment(fragment);
                break;
            case 26:
            case 27:
            case 29:
                // The same unwrap as for articles. getYoutubeLink() must be non-null here, because
                // its content URL is read without a check.
                GarrerixTVDTO garrerixTVDTO = (GarrerixTVDTO)
                        (model instanceof FeaturedItem
                                ? ((FeaturedItem) model).getFeaturedItem()
                                : model);
                // Plays the video full screen from second 0 with the boolean flag false, where the
                // inline player's full-screen path passes true.
                activity.startActivity(
                        FullScreenVideoActivity.createIntent(
                                activity.getBaseContext(),
                                getYoutubeVideoIdFromUri(garrerixTVDTO.getYoutubeLink().getContentUrl()),
                                0,
                                false));
                break;
            case 20:
                Fragment mealPlanDetails = null;
                if (model instanceof MealPlanDTO) {
                    mealPlanDetails =
                            DetailsFragment.newInstance((MealPlanDTO) model, MealPlanDetailsFragment.class);
                }
                if (null != mealPlanDetails) {
                    ((BaseActivity) activity).startFragment(mealPlanDetails);
                }
                break;
            case 12:
                // The fragment is built before the host check. If the host is not a
                // MaintenanceAndSupportActivity, the tap does nothing.
                GrillMaintenanceFragment maintenanceFragment = new GrillMaintenanceFragment();
                if (activity instanceof MaintenanceAndSupportActivity) {
                    ((MaintenanceAndSupportActivity) activity).startFragment(maintenanceFragment);
                }
                break;

            default:
                // Clickable view types must be listed in this switch; any other type throws.
                throw new UnsupportedOperationException("Unsupported view type: " + viewType);
        }
    }

    /**
     * Returns the first YouTube video id found in the URI string, or an empty string when none
     * matches.
     */
    private static String getYoutubeVideoIdFromUri(final Uri uri) {
        final String regex = "https?://(?:[0-9A-Z-]+\\.)?(?:youtu\\.be/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|</a>))[?=&+%\\w]*";
        final Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(uri.toString());
        // find() searches anywhere in the string rather than matching it whole, so extra query
        // parameters after the id are allowed.
        return matcher.find() ? Optional.ofNullable(matcher.group(1)).orElse("") : "";
    }

    /**
     * Binds only view types 13, 14 and 15; other types leave the views untouched. Each child view
     * is null-checked because the grid, linear and featured layouts each contain a different
     * subset of these ids.
     */
    public static void onBindRecipeDTOViewHolder(BaseItemViewHolder<? extends RecyclerViewModel> viewHolder,
                                                  RecyclerViewModel model,
                                                  int viewType) {
        switch (viewType) {
            case 13:
            case 14:
            case 15:
                // For type 15 this receives the RecipeDTO already unwrapped by
                // onBindFeaturedItemViewHolder, so the cast holds there too.
                final RecipeDTO recipe = (RecipeDTO) model;

                final RecipeMetaSectionDTO recipeMetaSectionDTO = recipe.getMetaSection();

                final ImageView recipeImage = viewHolder.findViewById(R.id.recipe_image);
                if (recipeImage != null) {
                    // reset image
                    recipeImage.setImageResource(R.drawable.placeholder_learn);
                    if (recipe.getDelegateAssetUri() != null) {
                        loadImage(recipe.getDelegateAssetUri(), R.drawable.placeholder_learn, recipeImage, false);
                    }
                }
                final TextView recipeTitle = viewHolder.findViewById(R.id.recipe_title);
                if (recipeTitle != null) {
                    // A missing meta section shows the "unknown" string resource instead of a
                    // title.
                    final String title = recipeMetaSectionDTO != null
                            ? recipeMetaSectionDTO.getTitle()
                            : recipeTitle.getContext().getString(R.string.unknown);
                    recipeTitle.setText(title);
                }

                final TextView recipeRating = viewHolder.findViewById(R.id.recipe_rating);
                if (recipeRating != null) {
                    // The English locale keeps a dot as the decimal separator, and one decimal
                    // place is shown; an average of 4.26 becomes "4.3".
                    recipeRating.setText(String.format(Locale.ENGLISH, "%.1f", recipe.getRatingAverage()));
                }

                final TextView recipeSavesCount = viewHolder.findViewById(R.id.recipe_saves_count);
                if (recipeSavesCount != null) {
                    final String formattedRecipeSaveCount =
                            NumberFormat.getNumberInstance(Locale.US).format(recipe.getSaveCount());
                    recipeSavesCount.setText(formattedRecipeSaveCount);
                }

                final TextView recipeTime = viewHolder.findViewById(R.id.recipe_time);
                if (recipeTime != null && recipeMetaSectionDTO != null) {
                    // Cook and prep times are summed and split as minutes. For example, 95 gives
                    // "1h 35m", 120 gives "2h", 45 gives "45m" and 0 gives "0m".
                    final int recipeTotalTime = recipeMetaSectionDTO.getCookTime() + recipeMetaSectionDTO.getPrepTime();
                    final int hours = recipeTotalTime / 60;
                    final int minutes = recipeTotalTime % 60;

                    String formatter;
                    final ArrayList<Integer> formatterValues = new ArrayList<>();

                    if (hours > 0) {
                        if (minutes > 0) {
                            formatter = "%dh %dm";
                            formatterValues.add(hours);
                            formatterValues.add(minutes);
                        } else {
                            formatter = "%dh";
                            formatterValues.add(hours);
                        }
                    } else {
                        formatter = "%dm";
                        formatterValues.add(minutes);
                    }

                    // The list becomes an Object[] that fills the format's varargs, one or two
                    // values to match the chosen pattern.
                    recipeTime.setText(String.format(Locale.ENGLISH, formatter, formatterValues.toArray()));
                }

                break;
            default:
                // do nothing
                break;
        }
    }

    /**
     * Does nothing when featuredRecipe is null, leaving the group as it was. The recipe is bound
     * as a linear item (type 14), and the featured title goes into a separate view.
     */
    public static void onBindFeaturedRecipe(final Fragment featureFragment, final ViewGroup featureViewGroup,
                                            final FeaturedRecipe featuredRecipe) {
        if (featuredRecipe != null) {
            final TextView featuredRecipeMeta = featureViewGroup.findViewById(R.id.recipe_entitled);
            featuredRecipeMeta.setText(featuredRecipe.getTitle());
            // The raw holder wraps the group so the same findViewById-based binder works outside a
            // RecyclerView.
            final BaseItemViewHolder holder = new BaseItemViewHolder(featureViewGroup);
            onBindRecipeDTOViewHolder(holder, featuredRecipe.getRecipe(), 14);

            // The click passes type 14 and the plain recipe, so it opens recipe details without
            // the featured-item analytics that type 15 triggers.
            featureViewGroup.setOnClickListener(view -> {
                createSuitableItemClickListener(featureFragment)
                        .onItemClick(holder, featuredRecipe.getRecipe(), 0, 14);
            });
        }
    }

    /**
     * Creator views are not null-checked, so both author layouts (21 and 22) must contain the
     * image, title and count ids.
     */
    public static void onBindAuthorDTOViewHolder(Context context, BaseItemViewHolder<? extends RecyclerViewModel> viewHolder,
                                                  RecyclerViewModel model,
                                                  int viewType) {
        switch (viewType) {
            case 21:
            case 22:
                final AuthorDTO authorDTO = (AuthorDTO) model;
                final ImageView creatorImage = viewHolder.findViewById(R.id.creator_image);
                final TextView creatorTitle = viewHolder.findViewById(R.id.creator_title);
                final TextView creatorRecipesCount = viewHolder.findViewById(R.id.creator_recipes_count);
                creatorTitle.setText(authorDTO.getName());
                final String formattedNumberRecipe =
                        NumberFormat.getNumberInstance(Locale.US).format(authorDTO.getRecipeCount());
                creatorRecipesCount.setText(context.getString(R.string.creator_total_recipes, formattedNumberRecipe));
                // Without an avatar URI, loadImage is not called and the image view is left
                // unchanged.
                Uri uri = authorDTO.getAvatar() != null ? authorDTO.getAvatar().getUri() : null;
                if (uri != null) {
                    loadImage(uri, R.drawable.placeholder_learn, creatorImage, false);
                }
                break;
            default:
                // blank
                break;
        }
    }

    /**
     * Types 20 and 26 are both read as MealPlanDTO here; getMetaSection() must be non-null because
     * its title is read unchecked.
     */
    public static void onBindMealPlanDTOViewHolder(Context context, BaseItemViewHolder<? extends RecyclerViewModel> viewHolder,
                                                  RecyclerViewModel model,
                                                  int viewType) {
        switch (viewType) {
            case 20:
            case 26:
                final MealPlanDTO mealPlanDTO = (MealPlanDTO) model;
                final ImageView mealImage = viewHolder.findViewById(R.id.meal_image);
                final TextView mealTitle = viewHolder.findViewById(R.id.meal_title);
                final TextView mealRecipesCount = viewHolder.findViewById(R.id.meal_recipes_count);
                // Only the first URI is shown; a null or empty list skips loading.
                if(mealPlanDTO.getUris() != null && !mealPlanDTO.getUris().isEmpty()){
                    loadImage(mealPlanDTO.getUris().get(0), R.drawable.placeholder_learn, mealImage, false);
                }
                mealTitle.setText(mealPlanDTO.getMetaSection().getTitle());
                final String formattedNumberRecipe =
                        NumberFormat.getNumberInstance(Locale.US).format(mealPlanDTO.getRecipeCount());
                mealRecipesCount.setText(context.getString(R.string.creator_total_recipes, formattedNumberRecipe));
                break;
            default:
                // blank
                break;
        }
    }

    /**
     * Uses the system display density, not a given context's. Adding 0.5 before truncating rounds
     * to the nearest pixel for positive input: 218 dp at density 2.75 is 599.5, which becomes
     * 600.0 and then 600.
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * The privacy text is the raw value of the note's privacy setting, shown or hidden by
     * showPrivacy. getPrivacy() and getCreatedAt() must be non-null.
     */
    public static void onBindPersonalNoteDTOViewHolder(BaseItemViewHolder<NoteDTO> viewHolder,
                                                       RecyclerViewModel model, boolean showPrivacy) {
        final NoteDTO personalNoteDTO = (NoteDTO) model;
        ((TextView) viewHolder.findViewById(R.id.personal_note_timestamp)).setText(formatDateDefault(personalNoteDTO.getCreatedAt()));
        ((TextView) viewHolder.findViewById(R.id.personal_note_content)).setText(personalNoteDTO.getComment());

        final TextView textView = viewHolder.findViewById(R.id.personal_note_privacy);
        textView.setText(personalNoteDTO.getPrivacy().getRawValue());
        textView.setVisibility(showPrivacy ? View.VISIBLE : View.GONE);
    }

    /**
     * A null URI sets the placeholder resource directly without involving Glide. Otherwise Glide
     * shows a thumbnail at 10 percent size first, and skips fade animations and transformations.
     * skipCache bypasses the memory cache; it is passed as true for profile pictures and false
     * elsewhere.
     */
    static void loadImage(final Uri uri, final @DrawableRes int defaultResId,
                          final ImageView iv, final boolean skipCache) {
        if (uri == null) {
            iv.setImageResource(defaultResId);
        } else {
            try {
                Glide.with(iv.getContext())
                        .load(uri)
                        .placeholder(defaultResId)
                        .thumbnail(0.1f)
                        .dontAnimate()
                        .dontTransform()
                        .priority(Priority.IMMEDIATE)
                        .skipMemoryCache(skipCache)
                        .into(iv);
            } catch (Exception e) {
                // Exceptions from the Glide request setup are logged and the view keeps its
                // current drawable.
                Timber.e(e);
            }
        }
    }

    /**
     * A titleRes of -1 hides the title. The vote icons reflect any earlier vote on the note. Each
     * thumb click checks for an existing vote, loads the current user off the main thread, refuses
     * self-votes, and then shows the new counts and calls onUserVoted. The note's own counts are
     * not changed here; the callback receives the note and true for an up vote or false for a down
     * vote.
     */
    public static void onBindPublicNoteDTOViewHolder(Context context, BaseItemViewHolder<NoteDTO> viewHolder,
                                                     RecyclerViewModel model, @StringRes int titleRes,
                                                     BiConsumer<NoteDTO, Boolean> onUserVoted) {
        final NoteDTO note = (NoteDTO) model;
        final TextView communityNoteTitle = viewHolder.findViewById(R.id.community_note_title);
        if (titleRes != -1) {
            communityNoteTitle.setText(titleRes);
        } else {
            communityNoteTitle.setVisibility(View.GONE);
        }

        final UserDTO userDTO = note.getCreatedBy();
        // A note without a creator leaves the avatar and name views unchanged.
        if (userDTO != null) {
            final CircleImageView userIcon = viewHolder.findViewById(R.id.user_profile_icon);
            loadImage(userDTO.pictureUrl, R.drawable.ic_profile_picture_placeholder,
                    userIcon, true);
            ((TextView) viewHolder.findViewById(R.id.user_name)).setText(userDTO.getFullName(true));
        }
        ((TextView) viewHolder.findViewById(R.id.community_note_timestamp))
                .setText(formatDateDefault(note.getCreatedAt()));
        ((TextView) viewHolder.findViewById(R.id.community_note_content)).setText(note.getComment());

        final TextView downVotesTextView = viewHolder.findViewById(R.id.down_votes_count);
        final TextView upVotesTextView = viewHolder.findViewById(R.id.up_votes_count);

        final ImageView downVotesImageView = viewHolder.findViewById(R.id.down_votes_drawable);
        final ImageView upVotesDrawableImageView = viewHolder.findViewById(R.id.up_votes_drawable);

        upVotesTextView.setText(NumberFormat.getNumberInstance(Locale.US).format(note.getUpVotes()));
        downVotesTextView.setText(NumberFormat.getNumberInstance(Locale.US).format(note.getDownVotes()));

        // The store is fetched once per bind and captured by both click listeners.
        final UserStore userStore = Store.getInstance(context, UserStore.class);

        // if user voted before style thumb up and down
        if (note.getUserVote() != null) {
            // A helpful vote marks the up thumb and leaves the down thumb unvoted; an unhelpful
            // vote does the reverse.
            upVotesDrawableImageView.setImageDrawable(
                    ContextCompat.getDrawable(context, note.getUserVote().isHelpful()
                            ? R.drawable.ic_thumb_up_voted : R.drawable.ic_thumb_up_unvoted));
            downVotesImageView.setImageDrawable(
                    ContextCompat.getDrawable(context, note.getUserVote().isHelpful()
                            ? R.drawable.ic_thumb_down_unvoted : R.drawable.ic_thumb_down_voted));
        } else {
            // With no earlier vote, both thumbs are reset to unvoted, which also clears icons left
            // over from a recycled row.
            upVotesDrawableImageView.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_thumb_up_unvoted));
            downVotesImageView.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_thumb_down_unvoted));
        }

        upVotesDrawableImageView.setOnClickListener(v -> {
            // getUserVote() is read when the click happens, so an earlier vote blocks the request
            // with a toast.
            if (note.getUserVote() != null) {
                Toast.makeText(context, R.string.vote_duplicate,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // The user lookup is subscribed on the io scheduler and its result is observed on the
            // main thread, so the handler can touch views. Errors reach the empty onError and
            // produce no visible change.
            userStore.getUser()
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Optional<UserDTO>>() {
                        @Override
                        public void onSubscribe(Disposable d) { }

                        @Override
                        public void onNext(Optional<UserDTO> userDTO) {
                            if (userDTO.isPresent()) {
                                // Voting on your own note only shows a warning toast; the counts
                                // and the callback are untouched.
                                if (userDTO.get().getId().equals(note.getCreatedByUserId())) {
                                    Toast.makeText(context, context
                                                    .getString(R.string.self_voting_warning_message),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    // The tapped side shows the stored count plus one and the
                                    // other side its stored count. With 4 up and 1 down, an up
                                    // vote shows "5" and "1".
                                    upVotesTextView.setText(NumberFormat.getNumberInstance(Locale.US)
                                            .format(note.getUpVotes() + 1));
                                    downVotesTextView.setText(NumberFormat.getNumberInstance(Locale.US)
                                            .format(note.getDownVotes()));
                                    upVotesDrawableImageView.setImageDrawable(ContextCompat
                                            .getDrawable(context, R.drawable.ic_thumb_up_voted));
                                    downVotesImageView.setImageDrawable(ContextCompat
                                            .getDrawable(context, R.drawable.ic_thumb_down_unvoted));
                                    // true marks an up vote; persisting it is left to the
                                    // callback.
                                    onUserVoted.accept(note, true);
                                }
                            } else {
                                // With no user present, the dialog from
                                // Dialogs.getModalForUnsignedUser is shown and nothing is counted.
                                Dialogs.getModalForUnsignedUser(context).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) { }

                        @Override
                        public void onComplete() { }
                    });
        });

        // Mirrors the up-vote handler with the sides swapped.
        downVotesImageView.setOnClickListener(v -> {
            if (note.getUserVote() != null) {
                Toast.makeText(context, R.string.vote_duplicate,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            userStore.getUser()
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Optional<UserDTO>>() {
                        @Override
                        public void onSubscribe(Disposable d) { }

                        @Override
                        public void onNext(Optional<UserDTO> userDTO) {
                            if (userDTO.isPresent()) {
                                if (userDTO.get().getId().equals(note.getCreatedByUserId())) {
                                    Toast.makeText(context, context
                                                    .getString(R.string.self_voting_warning_message),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    // The up count is redrawn unchanged and the down count plus
                                    // one; with 4 up and 1 down, this shows "4" and "2".
                                    upVotesTextView.setText(NumberFormat.getNumberInstance(Locale.US)
                                            .format(note.getUpVotes()));
                                    downVotesTextView.setText(NumberFormat.getNumberInstance(Locale.US)
                                            .format(note.getDownVotes() + 1));
                                    upVotesDrawableImageView.setImageDrawable(ContextCompat.
                                            getDrawable(context, R.drawable.ic_thumb_up_unvoted));
                                    downVotesImageView.setImageDrawable(ContextCompat
                                            .getDrawable(context, R.drawable.ic_thumb_down_voted));
                                    // false marks a down vote for the callback.
                                    onUserVoted.accept(note, false);
                                }
                            } else {
                                Dialogs.getModalForUnsignedUser(context).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) { }

                        @Override
                        public void onComplete() { }
                    });
        });
    }

    /**
     * Binds only view type 19. The author must be non-null, while the avatar and its URI are
     * optional and skip loading when missing. A titleRes of -1 hides the title.
     */
    public static void onBindRecipeRatingViewHolder(BaseItemViewHolder<RatingDTO> viewHolder, RecyclerViewModel model,
                                                    int viewType, @StringRes int titleRes) {
        switch (viewType) {
            case 19:
                final RatingDTO ratingDTO = (RatingDTO) model;
                final TextView feedbackFeaturedTitle = viewHolder.findViewById(R.id.feedback_featured_title);
                if (titleRes != -1) {
                    feedbackFeaturedTitle.setText(titleRes);
                } else {
                    feedbackFeaturedTitle.setVisibility(View.GONE);
                }
                final AuthorDTO author = ratingDTO.getAuthor();
                final CircleImageView userIcon = viewHolder.findViewById(R.id.user_profile_icon);
                if (author.getAvatar() != null && author.getAvatar().getUri() != null) {
                    loadImage(author.getAvatar().getUri(),
                            R.drawable.ic_profile_picture_placeholder, userIcon, true);
                }

                ((TextView) viewHolder.findViewById(R.id.user_name)).setText(author.getName());
                ((RatingBar) viewHolder.findViewById(R.id.feedback_rating_bar)).setStar(ratingDTO.getValue());
                ((TextView) viewHolder.findViewById(R.id.feedback_timestamp))
                        .setText(formatDateDefault(ratingDTO.getCreatedAt()));
                ((TextView) viewHolder.findViewById(R.id.feedback_title)).setText(ratingDTO.getTitle());
                ((TextView) viewHolder.findViewById(R.id.feedback_content)).setText(ratingDTO.getComment());
                break;
            default:
                // do nothing
                break;
        }
    }

    /**
     * The title is set for every view type when the view exists. Type 5 then tints and loads an
     * icon; other types show selection through the title's selected state.
     */
    public static void onBindListFilterViewHolder(Context context, BaseItemViewHolder<ListFilter> viewHolder,
                                                  ListFilter listFilter, int viewType) {
        final TextView title = viewHolder.findViewById(R.id.item_list_filter_title);
        if (title != null) {
            title.setText(listFilter.getTitle());
        }
        switch (viewType) {
            case 5:
                final ImageView imageView = viewHolder.findViewById(R.id.item_list_filter_image);
                if (imageView != null) {
                    // The tint is the accent color when the filter is selected and white
                    // otherwise, and it is recomputed on every bind so recycled rows follow the
                    // current state.
                    imageView.setImageTintList(ColorStateList.valueOf(listFilter.isSelected()
                            ? ContextCompat.getColor(context, R.color.colorAccent) : Color.WHITE));
                    Glide.with(context).load(listFilter.getImageUri()).into(imageView);
                }
                break;
            default:
                if (title != null) {
                    title.setSelected(listFilter.isSelected());
                }
                break;
        }
    }

    /**
     * Binds view types 24, 25 and 28. The title is rendered as markdown, the secondary line shows
     * either a video duration or the "article" label, and type 25 gets a full-width item with a
     * taller thumbnail.
     */
    public static void onBindLearnContentDTOViewHolder(BaseItemViewHolder<? extends RecyclerViewModel> viewHolder,
                                                       RecyclerViewModel model, int viewType) {
        switch (viewType) {
            case 24:
            case 25:
            case 28:
                final LearningContentDTO article = (LearningContentDTO) model;
                final TextView title = viewHolder.findViewById(R.id.text_view_article_title);
                applyMarkDown(title, article.getTitle());
                final TextView secondaryText = viewHolder.findViewById(R.id.article_secondary_text);
                if (secondaryText != null) {
                    // A video needs both the video flag and a video object; otherwise the row is
                    // labelled as an article.
                    if (article.isVideo() && article.getVideo() != null) {
                        secondaryText.setText(article.getVideo().getDurationString());
                        secondaryText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0, 0, R.drawable.ic_play_oval_accent, 0);
                    } else {
                        secondaryText.setText(R.string.article);
                        // Clearing the end drawable is needed because a recycled row may still
                        // carry the play icon from a video item.
                        secondaryText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0, 0, 0, 0);
                    }
                }

                final ImageView thumbnail = viewHolder.findViewById(R.id.article_thumbnail);
                if (thumbnail != null && article.getAsset() != null) {
                    loadImage(article.getAsset().getUri(), R.drawable.placeholder_learn, thumbnail, false);
                }

                // The new MarginLayoutParams replace the item's params, so margins from the layout
                // file become zero. The item is full width and wraps its height.
                if (viewType == 25) {
                    ViewGroup.MarginLayoutParams layoutParams =
                            new ViewGroup.MarginLayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                    viewHolder.itemView.setLayoutParams(layoutParams);
                    if (thumbnail != null) {
                        // The cast requires the thumbnail's parent to be a FrameLayout; its height
                        // is set to 218 dp converted with dpToPx.
                        final FrameLayout.LayoutParams articleLayoutParams =
                                (FrameLayout.LayoutParams) thumbnail.getLayoutParams();
                        articleLayoutParams.height = dpToPx(218);
                        thumbnail.setLayoutParams(articleLayoutParams);
                    }
                }
                break;
            default:
                // do nothing
                break;
        }
    }

    /**
     * A null featured item hides the whole group. Otherwise the fields are filled here, and the
     * list binder then runs with type 24, setting the secondary text and thumbnail once more.
     * getLearnArticle() and its asset must be non-null.
     */
    public static void onBindFeaturedLearnContentDTO(final Fragment featureFragment, final ViewGroup featureViewGroup,
                                                     final FeaturedLearningContent featuredLearningContent) {
        if (featuredLearningContent != null) {
            final TextView title = featureViewGroup.findViewById(R.id.article_pin_title);
            title.setText(featuredLearningContent.getTitle());
            final ImageView playIcon = featureViewGroup.findViewById(R.id.article_thumbnail_play_icon);
            playIcon.setVisibility(featuredLearningContent.getLearnArticle().isVideo() ? View.VISIBLE : View.GONE);

            final TextView secondaryText = featureViewGroup.findViewById(R.id.article_secondary_text);
            if (featuredLearningContent.getLearnArticle().isVideo()
                    && featuredLearningContent.getLearnArticle().getVideo() != null) {
                secondaryText.setText(featuredLearningContent.getLearnArticle().getVideo().getDurationString());
                secondaryText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.ic_play_oval_accent, 0);
            } else {
                secondaryText.setText(R.string.article);
            }
            final ImageView thumbnail = featureViewGroup.findViewById(R.id.article_thumbnail);
            loadImage(featuredLearningContent.getLearnArticle().getAsset().getUri(),
                    R.drawable.placeholder_learn, thumbnail, false);

            final BaseItemViewHolder holder = new BaseItemViewHolder(featureViewGroup);
            // Binds the group through the list binder with type 24, so none of the type 25
            // resizing applies.
            onBindLearnContentDTOViewHolder(holder, featuredLearningContent.getLearnArticle(), 24);
            featureViewGroup.setOnClickListener(view -> {
                // Type 25 with the plain article routes to article details; since the model is not
                // a FeaturedItem, no featured analytics are sent. Position -1 is unused by the
                // listener.
                createSuitableItemClickListener(featureFragment)
                        .onItemClick(holder, featuredLearningContent.getLearnArticle(), -1, 25);
            });
        } else {
            featureViewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Both FAQ types set the question title. Type 8 also gets a full-width item fixed at 148 dp
     * tall, while type 9 keeps its layout-file size.
     */
    public static void onBindLearnFAQViewHolder(BaseItemViewHolder<? extends RecyclerViewModel> holder, RecyclerViewModel model,
                                                 int viewType) {
        switch (viewType) {
            case 9:
            case 8:
                if (viewType == 8) {
                    ViewGroup.MarginLayoutParams layoutParams =
                            new ViewGroup.MarginLayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    dpToPx(148)
                            );
                    holder.itemView.setLayoutParams(layoutParams);
                }
                final Question faq = (Question) model;
                ((TextView) holder.findViewById(R.id.faq_title)).setText(faq.getQuestionTitle());
                break;
            default:
                // do nothing
                break;
        }
    }

    // FORMATTING:

    private static String formatDateDefault(DateTime date) {
        // Joda formats with the pattern from DEFAULT_POST_DATE_FORMAT in the default locale. The
        // date must be non-null.
        return date.toString(DEFAULT_POST_DATE_FORMAT);
    }

    /**
     * Builds a new Markwon instance on every call, with link detection, inline HTML and table
     * support. Links become tappable through LinkMovementMethod.
     */
    private static void applyMarkDown(final TextView textView, final String contentText) {
        final Context context = textView.getContext();
        final Markwon markwon = Markwon.builder(context)
                .usePlugin(LinkifyPlugin.create())
                .usePlugin(HtmlPlugin.create())
                .usePlugin(TablePlugin.create(context))
                .build();
        // TextUtils.isEmpty covers both null and empty text, so both render as an empty string.
        textView.setText(markwon.toMarkdown(TextUtils.isEmpty(contentText) ? "" : contentText));
        textView.setLinksClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Binds only view type 23. Each part (header, markdown body, image, YouTube player) is hidden
     * with GONE when its data is missing. Tapping the image opens it full screen using the URI
     * string.
     */
    public static void onBindArticleModule(Context context, BaseItemViewHolder<ArticleModuleDTO> holder,
                                           ArticleModuleDTO article,  int viewType) {
        switch (viewType) {
            case 23:
                final TextView header = holder.findViewById(R.id.article_header);
                final TextView text = holder.findViewById(R.id.article_content);
                final ImageView image = holder.findViewById(R.id.article_image);
                final YouTubePlayerView articleYoutubeView = holder.findViewById(R.id.article_video);
                if (article.getHeaderText() != null) {
                    header.setText(article.getHeaderText());
                } else {
                    header.setVisibility(View.GONE);
                }
                if (article.getMarkdownText() != null) {
                    applyMarkDown(text, article.getMarkdownText());
                } else {
                    text.setVisibility(View.GONE);
                }
                if (article.getImage() != null) {
                    final Uri uri = article.getImage().getUri();
                    if (uri != null) {
                        loadImage(uri, R.drawable.placeholder_learn, image, false);
                        // The lambda captures the final uri, so each row's click opens its own
                        // image.
                        image.setOnClickListener(namelessView ->
                                context.startActivity(FullScreenImageActivity.createIntent(context, uri.toString())));
                    }
                } else {
                    image.setVisibility(View.GONE);
                }
                if (article.getYoutubeVideo() != null && article.getYoutubeVideo().getContentUrl() != null) {
                    initYoutubeVideoInView(articleYoutubeView, article.getYoutubeVideo());
                } else {
                    articleYoutubeView.setVisibility(View.GONE);
                }

                break;
            default:
                // do nothing
                break;
        }
    }

    /**
     * Sets up an inline YouTube player for the video: it loads the video, pauses once the duration
     * is known, and records the playback second. When the player enters full screen, it hands off
     * to FullScreenVideoActivity at that second. Nothing happens when the content URL is null.
     */
    static void initYoutubeVideoInView(YouTubePlayerView youTubePlayerView, VideoDTO videoDTO) {
        if (videoDTO.getContentUrl() != null) {
            final Uri youtubeUrl = videoDTO.getContentUrl();
            try {
                // The same pattern as getYoutubeVideoIdFromUri; a URL that does not match gives an
                // empty id.
                final String regex = "https?://(?:[0-9A-Z-]+\\.)?(?:youtu\\.be/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|</a>))[?=&+%\\w]*";
                final Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(youtubeUrl.toString());
                final String videoId = matcher.find() ? Optional.ofNullable(matcher.group(1)).orElse("") : "";
                final IFramePlayerOptions playerOptions = new IFramePlayerOptions.Builder()
                        .rel(0).controls(0).ivLoadPolicy(3).build();
                // Holds the last second reported by the player so the full-screen activity can
                // resume from there. It is an AtomicInteger because lambdas and anonymous classes
                // can only capture effectively final variables.
                final AtomicInteger seconds = new AtomicInteger(0);
                // Automatic initialization is turned off so that the manual initialize call below,
                // with custom IFrame options, sets up the player.
                youTubePlayerView.setEnableAutomaticInitialization(false);
                youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                        // Starts the video at second 0 as soon as the player is ready.
                        youTubePlayer.loadVideo(videoId != null ? videoId : "", 0f);
                        // A separate listener keeps updating the stored second for the life of the
                        // player.
                        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                            @Override
                            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                                seconds.set((int) second);
                            }
                        });
                    }

                    @Override
                    public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {
                        // loadVideo starts playback; pausing on the first duration report leaves
                        // the video loaded but paused. The listener then removes itself, so later
                        // duration events do not pause playback again.
                        youTubePlayer.pause();
                        youTubePlayerView.removeYouTubePlayerListener(this);
                    }
                }, false, playerOptions);
                youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
                    @Override
                    public void onYouTubePlayerEnterFullScreen() {
                        // The intent is built and started from the application context, not an
                        // activity, so FLAG_ACTIVITY_NEW_TASK is required. The start position is
                        // the last recorded second.
                        final Intent intent = new Intent(FullScreenVideoActivity
                                .createIntent(GarrerixApplication.getInstance(), videoId != null ? videoId
                                        : "", seconds.get(), true));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The inline player is paused once it is ready, and only then is the
                        // full-screen activity started.
                        youTubePlayerView.getYouTubePlayerWhenReady(youTubePlayer -> {
                            youTubePlayer.pause();
                            GarrerixApplication.getInstance().startActivity(intent);
                        });
                        // Leaves the view's own full-screen mode right away, because full screen
                        // is shown by the separate activity.
                        youTubePlayerView.exitFullScreen();
                    }

                    @Override
                    public void onYouTubePlayerExitFullScreen() { }
                });
                // When the view's context is a LifecycleOwner, the player view is added as an
                // observer so it follows the host's lifecycle events.
                if (youTubePlayerView.getContext() instanceof LifecycleOwner) {
                    ((LifecycleOwner) youTubePlayerView.getContext()).getLifecycle()
                            .addObserver(youTubePlayerView);
                }
            } catch (Exception e) {
                // Any setup failure is logged and the view is left as it was.
                Timber.e(e);
            }
        }
    }

    /**
     * Binds view types 26, 27 and 29; each child view is optional. The duration is shown only when
     * a YouTube link object exists.
     */
    public static void onBindGarrerixTVDTOViewHolder(BaseItemViewHolder<? extends RecyclerViewModel> viewHolder,
                                                    RecyclerViewModel model, int viewType) {
        switch (viewType) {
            case 27:
            case 26:
            case 29:
                final GarrerixTVDTO garrerixTVDTO = (GarrerixTVDTO) model;
                final ImageView thumbnail = viewHolder.findViewById(R.id.tv_thumbnail);
                final TextView title = viewHolder.findViewById(R.id.tv_title);
                final TextView duration = viewHolder.findViewById(R.id.tv_duration);
                if (thumbnail != null) {
                    // Glide is bound to the thumbnail view itself rather than a context, and the
                    // placeholder shows until the delegate image loads.
                    Glide.with(thumbnail)
                            .load(garrerixTVDTO.getDelegateImage())
                            .placeholder(R.drawable.placeholder_learn)
                            .into(thumbnail);
                }
                final VideoDTO videoDTO = garrerixTVDTO.getYoutubeLink();
                if (videoDTO != null && duration != null) {
                    duration.setText(videoDTO.getDurationString());
                }
                if (title != null) {
                    title.setText(garrerixTVDTO.getTitle());
                }
                break;
            default:
                // do nothing
                break;
        }
    }

    /**
     * Ignores models that are not FeaturedItem. The title is set from the wrapper, and the payload
     * goes to the recipe, learning or TV binder with the same view type. The item's width is then
     * fixed to the screen width minus three default spacings.
     */
    public static void onBindFeaturedItemViewHolder(Context context, BaseItemViewHolder<? extends RecyclerViewModel> viewHolder,
                                                    RecyclerViewModel model, int viewType) {
        if (!(model instanceof FeaturedItem)) {
            return;
        }
        final FeaturedItem featuredItem = (FeaturedItem) model;
        ((TextView) viewHolder.findViewById(R.id.featured_item_title)).setText(featuredItem.getTitle());
        final Parcelable item = featuredItem.getFeaturedItem();
        if (item instanceof RecipeDTO) {
            onBindRecipeDTOViewHolder(viewHolder, (RecipeDTO) item, viewType);
        } else if (item instanceof LearningContentDTO) {
            // The learning payload is passed as a RecyclerViewModel, so LearningContentDTO must
            // implement it for this cast to succeed.
            onBindLearnContentDTOViewHolder(viewHolder, (RecyclerViewModel) item, viewType);
        } else if (item instanceof GarrerixTVDTO) {
            onBindGarrerixTVDTOViewHolder(viewHolder, (GarrerixTVDTO) item, viewType);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // From API 30 the real metrics come from the context's display. On older versions the
        // context must be an Activity, or the cast below throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.getDisplay().getRealMetrics(displayMetrics);
        } else {
            Activity activity = (Activity) context;
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        int screenWidth = displayMetrics.widthPixels;
        // Example: a 1080 px wide screen with a default spacing of 48 px gives 1080 - 3 × 48 = 936
        // px.
        int itemWidth = screenWidth - context.getResources().getDimensionPixelSize(R.dimen.default_spacing) * 3;
        // The item view must already have layout params, as views inflated with a parent do; only
        // the width is changed.
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        viewHolder.itemView.setLayoutParams(layoutParams);
    }
}
