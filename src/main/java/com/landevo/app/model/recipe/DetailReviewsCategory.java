/*
 * Shows a recipe's ratings and reviews as a detail-page category. It displays the average with
 * stars, the total count, one bar for each star value from 1 to 5, and the most recent review. The
 * constructor takes the rating summary and the first rating from the recipe once, and
 * inflateContentView renders from those stored values. A see-all button opens the full feedback
 * list. An add button logs analytics, checks sign-in, and either opens the rating builder for a
 * result or shows the unsigned-user modal.
 */
package com.landevo.app.model.recipe;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hedgehog.ratingbar.RatingBar;
import com.landevo.app.R;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.adapter.ViewHolderBinders;
import com.landevo.app.burger.analytics.RecipeAnalytics;
import com.landevo.app.burger.recipe.RecipeFeedbackExpansionFragment;
import com.landevo.app.burger.recipe.RecipeRatingBuilderActivity;
import com.landevo.app.burger.supers.BaseActivity;
import com.landevo.app.burger.supers.DetailsFragment;
import com.landevo.app.burger.supers.ExpandedListFragment;
import com.landevo.app.burger.supers.ResultAwareActivity;
import com.landevo.app.model.dto.RatingsAndReviewsDTO;
import com.landevo.app.model.dto.recipe.DistributionDTO;
import com.landevo.app.model.dto.recipe.RatingDTO;
import com.landevo.app.model.dto.recipe.RatingSummaryDTO;
import com.landevo.app.model.dto.recipe.RecipeDTO;
import com.landevo.app.store.Store;
import com.landevo.app.store.UserStore;
import com.landevo.app.util.Dialogs;
import com.landevo.app.view.RatingProgressBar;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

public class DetailReviewsCategory extends DetailsCategory<RecipeDTO> {

    /**
     * The constant getViewType returns for this category.
     */
    public static final int VIEW_TYPE = 0x1580;

    /**
     * Null when the recipe has no ratings data; the header then shows zeros and no bars are set.
     */
    @Nullable
    private RatingSummaryDTO mRecipeRatings;
    /**
     * The first entry of the recipe's rating list, shown as the single review row. It is null when
     * the list is missing or empty.
     */
    @Nullable
    private RatingDTO mDelegateFeedback;

    public DetailReviewsCategory(DetailsFragment<RecipeDTO> hostFragment) {
        super(hostFragment, R.string.recipe_details_category_feedback);

        // Read only here, so changes to the recipe's ratings appear only through a new instance.
        RatingsAndReviewsDTO ratingsAndReviews = getParameter().getRatingsAndReviews();

        if (ratingsAndReviews != null) {
            mRecipeRatings = ratingsAndReviews.getRatingSummary();

            List<RatingDTO> ratings = ratingsAndReviews.getRatings();
            if (ratings != null && !ratings.isEmpty()) {
                mDelegateFeedback = ratings.get(0);
            }
        }
    }

    @Override
    public View inflateContentView(@NonNull Context context, @NonNull LayoutInflater layoutInflater,
                                      @NonNull ViewGroup container) {
        View layout = layoutInflater.inflate(
                R.layout.layout_item_recipe_detail_category_feedback, container, false);

        TextView avgRating = layout.findViewById(R.id.rating_average);
        TextView ratingCount = layout.findViewById(R.id.rating_count);

        if (mRecipeRatings != null) {
            // For example, an average of 4.26 shows as "4.3" and fills 4.26 stars.
            Double average = mRecipeRatings.getAverage();
            avgRating.setText(String.format(Locale.ENGLISH, "%.1f", average));

            RatingBar ratingBar = layout.findViewById(R.id.rating_bar);
            ratingBar.setStar(average.floatValue());

            // Total number of ratings. It becomes the maximum of every star bar, so each bar's
            // length is a share of all ratings.
            int count = mRecipeRatings.getCount();

            ratingCount.setText(context.getString(R.string.feedback_ratings_count, count));

            // Each bar's progress is the number of ratings for its star value, from
            // getRatingMappingValue. With a count of 10 and four 5-star ratings, the fifth bar
            // shows 4 out of 10.
            RatingProgressBar ratingProgress1 = layout.findViewById(R.id.rating_1);
            ratingProgress1.setProgressMax(count);
            ratingProgress1.setProgress(getRatingMappingValue(1));
            RatingProgressBar ratingProgress2 = layout.findViewById(R.id.rating_2);
            ratingProgress2.setProgressMax(count);
            ratingProgress2.setProgress(getRatingMappingValue(2));
            RatingProgressBar ratingProgress3 = layout.findViewById(R.id.rating_3);
            ratingProgress3.setProgressMax(count);
            ratingProgress3.setProgress(getRatingMappingValue(3));
            RatingProgressBar ratingProgress4 = layout.findViewById(R.id.rating_4);
            ratingProgress4.setProgressMax(count);
            ratingProgress4.setProgress(getRatingMappingValue(4));
            RatingProgressBar ratingProgress5 = layout.findViewById(R.id.rating_5);
            ratingProgress5.setProgressMax(count);
            ratingProgress5.setProgress(getRatingMappingValue(5));
        } else {
            // Without a summary both labels show a plain "0", and the count does not use the
            // ratings-count string.
            avgRating.setText(String.valueOf(0));
            ratingCount.setText(String.valueOf(0));
        }

        BaseRecyclerViewAdapter<RatingDTO> adapter = new BaseRecyclerViewAdapter<>(context);
        adapter.setOnCreateViewHolderListener((inflater, parent, typeView) ->
                inflater.inflate(R.layout.layout_item_feedback, parent, false));
        // Rows are feedback items bound by the shared binder with a most-recent label.
        adapter.addOnBindViewHolderListener((holder, item, position, typeView) ->
                ViewHolderBinders.onBindRecipeRatingViewHolder(holder, item, typeView, R.string.feedback_most_recent));

        // At most one review is listed, and none when the recipe has no ratings.
        if (mDelegateFeedback != null)
            adapter.addItem(mDelegateFeedback);

        RecyclerView reviewsList = layout.findViewById(R.id.feedback_list_single);
        reviewsList.setHasFixedSize(true);
        reviewsList.setLayoutManager(new LinearLayoutManager(context));
        reviewsList.setItemAnimator(null);
        reviewsList.setAdapter(adapter);

        Button feedbackSeeAll = layout.findViewById(R.id.feedback_see_all);
        // Opens the full feedback list for this recipe in an expansion fragment.
        feedbackSeeAll.setOnClickListener(v -> {
            RecipeFeedbackExpansionFragment fragment = ExpandedListFragment
                    .newInstance(RecipeFeedbackExpansionFragment.class, getParameter());

            ((BaseActivity) getHostFragment().requireActivity()).startFragment(fragment);
        });

        Button feedbackAdd = layout.findViewById(R.id.feedback_add);
        feedbackAdd.setOnClickListener(v -> {
            // Logged before the sign-in check, so the click is tracked whether or not the user can
            // rate.
            trackRateAndReviewClickEvent();
            // The sign-in check is observed on the main thread because both outcomes touch the UI.
            // A failed check shows a short error message.
            Store.getInstance(context, UserStore.class).isSignedIn()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Boolean>() {

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Empty
                        }

                        @Override
                        public void onSuccess(@NonNull Boolean isSignedIn) {
                            if (isSignedIn) {
                                Intent intent = ResultAwareActivity.createIntent(context,
                                        RecipeRatingBuilderActivity.class,
                                        getParameter());

                                // Started from the host fragment so that the rating builder's
                                // result comes back to that fragment under this request code.
                                getHostFragment()
                                        .startActivityForResult(intent, 9842);

                            } else {
                                // A user who is not signed in gets a modal instead of the rating
                                // builder.
                                Dialogs.getModalForUnsignedUser(context).show();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Toast.makeText(context, R.string.error_alert_message, Toast.LENGTH_SHORT).show();
                        }
                    });
        });

        return layout;
    }

    /**
     * Logs only when the recipe and its meta section exist. A missing ID or title is replaced by
     * fixed text, so the event is still sent.
     */
    private void trackRateAndReviewClickEvent() {
        if (getParameter() != null &&
            getParameter().getMetaSection() != null) {

            String uniqueId = (getParameter().getId() != null) ?
                    getParameter().getId() : "no recipe ID";
            String recipeTitle = (getParameter().getMetaSection().getTitle() != null) ?
                    getParameter().getMetaSection().getTitle() : "no recipe title";

            RecipeAnalytics.trackRecipeRateAndReviewClick(uniqueId, recipeTitle);
        }
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    /**
     * Called only when mRecipeRatings is non-null. It returns 0 when there are no distributions;
     * otherwise it looks up the count for the star value key in the map built from the
     * distributions.
     */
    private int getRatingMappingValue(int key) {
        List<DistributionDTO> distributions = mRecipeRatings.getDistributions();
        if (distributions == null) {
            return 0;
        }

        return DistributionDTO.getRatingsMap(distributions).get(key);
    }

}
