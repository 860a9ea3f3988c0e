/*
 * Builds the steps section of a details screen as a vertical list, with one row per step. Each row
 * shows the step's title, or a numbered fallback, and its instruction. It can also show grill
 * temperature, timer and probe target, with temperatures in Fahrenheit and in Celsius rounded to a
 * multiple of five, plus a note and a thumbnail. Tapping a row opens the step details activity.
 * The context captured in inflateContentView is reused by binding and clicks, so inflation must
 * happen before either.
 */
package com.landevo.app.model.recipe;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.landevo.app.R;
import com.landevo.app.adapter.BaseItemViewHolder;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.adapter.decoration.SpacesItemDecoration;
import com.landevo.app.burger.recipe.RecipeDetailsFragment;
import com.landevo.app.burger.recipe.RecipeStepDetailsActivity;
import com.landevo.app.burger.supers.DetailsFragment;
import com.landevo.app.model.dto.recipe.RecipeDTO;
import com.landevo.app.model.dto.recipe.StepDTO;

import java.util.ArrayList;
import java.util.List;

public class DetailStepsCategory<T extends ParcelableRecyclerViewModel> extends DetailsCategory<T>
        implements BaseRecyclerViewAdapter.OnBindViewHolderListener<StepDTO>, BaseRecyclerViewAdapter.OnItemClickListener<StepDTO> {

    /**
     * Returned by getViewType so this section can be told apart from other categories, such as the
     * recipes section that uses 5600.
     */
    public static final int VIEW_TYPE = 5500;

    /**
     * Kept as the reference passed in and may be null, in which case the list starts empty.
     */
    private final List<StepDTO> mSteps;
    /**
     * Set only in inflateContentView; onBindViewHolder and onItemClick read it for strings and for
     * starting the activity.
     */
    private Context mContext;

    public DetailStepsCategory(DetailsFragment<T> hostFragment, List<StepDTO> steps) {
        super(hostFragment, R.string.recipe_details_category_steps);
        this.mSteps = steps;
    }

    /**
     * Uses the system display density and adds 0.5 before truncating, so results round half up; at
     * density 1.33, 16 dp gives 21.28 + 0.5 = 21.78, truncated to 21 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public View inflateContentView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        mContext = context;
        BaseRecyclerViewAdapter<StepDTO> adapter = new BaseRecyclerViewAdapter<>(context);
        // Every view type gets the same step row; the outer viewGroup supplies layout params, and
        // attachToRoot false leaves attaching to the RecyclerView.
        adapter.setOnCreateViewHolderListener((layoutInflater2, viewGroup2, viewType) -> layoutInflater2.inflate(R.layout.layout_item_recipe_detail_step, viewGroup, false));
        // This object both binds rows and handles their clicks.
        adapter.addOnBindViewHolderListener(this);
        adapter.addOnItemClickListener(this);

        if (mSteps != null) {
            adapter.addAll(mSteps);
        }

        RecyclerView recyclerView = (RecyclerView) layoutInflater.inflate(R.layout.layout_item_recipe_detail_category_steps, viewGroup, false);
        // Declares that adapter changes do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // No item animator, so rebinding a row does not animate.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // Adds a 16 dp spacing value through SpacesItemDecoration; the other three values are
        // zero.
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, dpToPx(16), 0, 0));

        return recyclerView;
    }

    @Override
    public void onBindViewHolder(BaseItemViewHolder<StepDTO> viewHolder, StepDTO stepDTO, int position, int viewType) {
        Context context = viewHolder.itemView.getContext();
        TextView title = viewHolder.itemView.findViewById(R.id.step_title);
        ImageView thumbnail = viewHolder.itemView.findViewById(R.id.step_thumbnail);
        ImageView playButton = viewHolder.itemView.findViewById(R.id.step_thumbnail_video);
        TextView content = viewHolder.itemView.findViewById(R.id.step_content);

        String titleText = stepDTO.getTitle();

        // A null or empty title falls back to a numbered string built from the one-based position,
        // so position 0 shows step 1.
        if (!TextUtils.isEmpty(titleText))
            title.setText(stepDTO.getTitle());
        else
            title.setText(context.getString(R.string.recipe_details_step_title, position + 1));

        content.setText(stepDTO.getInstruction());

        final ViewGroup container = viewHolder.itemView.findViewById(R.id.recipe_step_cook_info_container);
        final ViewGroup temp = viewHolder.itemView.findViewById(R.id.cook_temperature);
        final ViewGroup timer = viewHolder.itemView.findViewById(R.id.cook_timer);
        final ViewGroup probe = viewHolder.itemView.findViewById(R.id.cook_probe);

        // Rows are recycled, so every cook-info view is hidden first; otherwise values from a
        // previously bound step would stay visible.
        container.setVisibility(View.GONE);
        temp.setVisibility(View.GONE);
        timer.setVisibility(View.GONE);
        probe.setVisibility(View.GONE);

        // The container appears only when at least one of cooking length, grill temperature or
        // probe target is positive; each inner row is then shown on its own test.
        if (stepDTO.getCookCycleInfo() != null && (stepDTO.getCookCycleInfo().getCookingLength() > 0 ||
            stepDTO.getCookCycleInfo().getGrillTemp() > 0 || stepDTO.getCookCycleInfo().getProbeTarget() > 0)) {
            container.setVisibility(View.VISIBLE);

            if (stepDTO.getCookCycleInfo().getGrillTemp() > 0) {
                TextView grillTemp = viewHolder.itemView.findViewById(R.id.recipe_step_grill_temperature);
                int grillGTemp = stepDTO.getCookCycleInfo().getGrillTemp();
                // The Fahrenheit text uses the stored value unchanged.
                String grillTempF = mContext.getString(R.string.temp_preview, String.valueOf(grillGTemp), "F");
                // Converts Fahrenheit to Celsius and truncates toward zero: 225 F gives 193 * 5 /
                // 9 = 107.2, then 107, which rounds to 105.
                double grillTempCInDouble = (grillGTemp - 32.0) * 5 / 9;
                int grillTempC = (int) grillTempCInDouble;
                String grillTempNearFive = convertToNearestFive(grillTempC);
                String grillTempCWithF = mContext.getString(R.string.temp_preview, grillTempNearFive, "C");
                grillTemp.setText(mContext.getString(R.string.recipe_step_grill, grillTempF, grillTempCWithF));
                temp.setVisibility(View.VISIBLE);
            }

            if (stepDTO.getCookCycleInfo().getCookingLength() > 0) {
                TextView grillTimer = viewHolder.itemView.findViewById(R.id.recipe_step_grill_timer);
                // The cooking length is shown as the raw number; its unit comes from the string
                // resource.
                grillTimer.setText(mContext.getString(R.string.recipe_step_timer, String.valueOf(stepDTO.getCookCycleInfo().getCookingLength())));
                timer.setVisibility(View.VISIBLE);
            }

            if (stepDTO.getCookCycleInfo().getProbeTarget() > 0) {
                TextView probeTemp = viewHolder.itemView.findViewById(R.id.recipe_step_grill_probe);
                int probeGTemp = stepDTO.getCookCycleInfo().getProbeTarget();
                String probeTempF = mContext.getString(R.string.temp_preview, String.valueOf(probeGTemp), "F");
                // The same conversion as for grill temperature: 165 F gives 133 * 5 / 9 = 73.9,
                // then 73, which rounds to 75.
                double probeTempCInDouble = (probeGTemp - 32.0) * 5 / 9;
                int probeTempC = (int) probeTempCInDouble;
                String probeTempNearFive = convertToNearestFive(probeTempC);
                String probeTempCWithF = mContext.getString(R.string.temp_preview, probeTempNearFive, "C");
                probeTemp.setText(mContext.getString(R.string.recipe_step_probe, probeTempF, probeTempCWithF));
                probe.setVisibility(View.VISIBLE);
            }
        }

        // The note row shows whenever a note object exists, even if its comment is empty.
        if (stepDTO.getNote() != null) {
            viewHolder.itemView.findViewById(R.id.recipe_step_note_container).setVisibility(View.VISIBLE);

            TextView noteHolder = viewHolder.itemView.findViewById(R.id.recipe_step_note_holder);
            noteHolder.setText(stepDTO.getNote().getComment());
        }
        else {
            viewHolder.itemView.findViewById(R.id.recipe_step_note_container).setVisibility(View.GONE);
        }


        // The video play overlay is hidden for every step.
        playButton.setVisibility(View.GONE);

        // The thumbnail area is hidden when there is no asset URI, though loadImage still sets the
        // placeholder on it.
        viewHolder.findViewById(R.id.step_thumbnail_container).setVisibility(stepDTO.getAssetUri() != null ? View.VISIBLE : View.GONE);

        loadImage(stepDTO.getAssetUri(), thumbnail);
    }

    /**
     * A null path shows the placeholder directly. Otherwise Glide loads a 10% thumbnail first,
     * with no animation or transform and immediate priority, and skips both the disk and memory
     * caches, so each bind fetches the image again.
     */
    private void loadImage(Uri path, ImageView previewImageView) {
        if (path == null) {
            previewImageView.setImageResource(R.drawable.placeholder_learn);
        } else {
            Glide.with(previewImageView.getContext())
                    .load(path)
                    .placeholder(R.drawable.placeholder_learn) //Placeholder image before loading actual one
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .dontTransform()
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(previewImageView);
        }
    }

    /**
     * Rounds to the nearest multiple of five: remainders 1 and 2 round down, 3 and 4 round up.
     * Java's % is negative for negative input, so negatives always move toward zero: -7 gives -5
     * and -3 gives 0.
     */
    private String convertToNearestFive(int temp) {
        int tempCheck = temp % 5;
        int tempNearFive;

        if (tempCheck == 0) {
            return String.valueOf(temp);
        }
        else {
            // For 73 the remainder is 3, so 73 / 5 = 14, and 5 + 14 * 5 = 75.
            if (tempCheck > 2) {
                tempNearFive = temp / 5;
                tempNearFive = 5 + (tempNearFive * 5);
            }
            else {
                // For 107 the remainder is 2, so 107 - 2 = 105.
                tempNearFive = temp - tempCheck;
            }
        }

        return String.valueOf(tempNearFive);
    }

    @Override
    public void onItemClick(BaseItemViewHolder<? extends StepDTO> viewHolder, StepDTO item, int position, int viewType) {
        Intent intent = new Intent(mContext, RecipeStepDetailsActivity.class);
        // The tapped adapter position, which the step screen uses as the starting index.
        intent.putExtra("EXTRA_SELECTED_STEP_INDEX", position);

        // Uses the constructor's list by default, but swaps in the recipe's steps scaled to the
        // serving size when the host is a RecipeDetailsFragment with a positive size; getParameter
        // must then be a RecipeDTO.
        List<StepDTO> mSteps = this.mSteps;
        DetailsFragment<?> hostFragment = getHostFragment();
        if (hostFragment instanceof RecipeDetailsFragment) {
            int parameter = ((RecipeDetailsFragment) hostFragment).getServicePeopleSize();
            if (parameter > 0)
                mSteps = ((RecipeDTO) getParameter()).getSteps(parameter);
        }

        // The cast requires the chosen list to really be an ArrayList, or it throws
        // ClassCastException.
        intent.putParcelableArrayListExtra("EXTRA_STEP_COLLECTION", (ArrayList<? extends Parcelable>) mSteps);
        intent.putExtra("EXTRA_RECIPE", getParameter());
        mContext.startActivity(intent);
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
