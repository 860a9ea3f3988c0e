/*
 * Shows a recipe's related recipes as a detail-page category, as a vertical list built from the
 * recipe list passed to the constructor. This class binds each row itself, filling the title,
 * fixed rating and saves values and the cook time. The image load is deferred to the row image's
 * next global layout, and a view tag keeps at most one pending load per row. Row clicks use the
 * listener the binders create for the host fragment.
 */
package com.landevo.app.model.recipe;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.landevo.app.R;
import com.landevo.app.adapter.BaseItemViewHolder;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.adapter.ViewHolderBinders;
import com.landevo.app.adapter.decoration.SpacesItemDecoration;
import com.landevo.app.burger.supers.DetailsFragment;
import com.landevo.app.model.dto.recipe.RecipeDTO;
import com.landevo.app.model.dto.recipe.RecipeMetaSectionDTO;

import java.util.List;
import java.util.Locale;

public class DetailRelatedRecipesCategory extends DetailsCategory<RecipeDTO>
        implements BaseRecyclerViewAdapter.OnBindViewHolderListener<RecipeDTO> {

    /**
     * The constant getViewType returns for this category.
     */
    public static final int VIEW_TYPE = 0x157D;
    /**
     * Added to the adapter on each inflation; a null list leaves the category empty.
     */
    private final List<RecipeDTO> mRecipes;

    public DetailRelatedRecipesCategory(DetailsFragment<RecipeDTO> hostFragment, List<RecipeDTO> recipes) {
        super(hostFragment, R.string.recipe_details_category_related);
        mRecipes = recipes;
    }

    @Override
    public View inflateContentView(@NonNull Context context, @NonNull LayoutInflater layoutInflater,
                                      @NonNull ViewGroup container) {
        // This class is the bind listener, so each row is filled by onBindViewHolder below.
        BaseRecyclerViewAdapter<RecipeDTO> adapter = new BaseRecyclerViewAdapter<>(context);
        adapter.setOnCreateViewHolderListener((inflater, parent, typeView) ->
                inflater.inflate(R.layout.layout_item_recipe_related, container, false));
        adapter.addOnBindViewHolderListener(this);
        adapter.addOnItemClickListener(ViewHolderBinders.createSuitableItemClickListener(getHostFragment()));
        if (mRecipes != null)
            adapter.addAll(mRecipes);

        // The root of the inflated layout is the RecyclerView itself, and it is returned as the
        // category's content.
        RecyclerView recycler = (RecyclerView) layoutInflater.inflate(
                R.layout.layout_item_recipe_detail_category_related, container, false);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setItemAnimator(null);
        recycler.setAdapter(adapter);
        // Adds 16dp of spacing, converted to pixels, through the item decoration.
        recycler.addItemDecoration(new SpacesItemDecoration(0, dpToPx(16), 0, 0));

        return recycler;
    }

    /**
     * Converts dp to pixels with the system display density, rounding to the nearest pixel by
     * adding 0.5 before truncating. For example, 16dp at density 2.625 gives 42.0 + 0.5 = 42.5,
     * cast to 42, and at density 1.33 gives 21.28 + 0.5 = 21.78, cast to 21. It reads system
     * resources, so it needs no Context.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    private void loadImage(Uri delegateAsset, ImageView imageView) {
        // A recipe without an image URI gets the placeholder directly, with no Glide request.
        if (delegateAsset == null) {
            imageView.setImageResource(R.drawable.placeholder_learn);

        } else {
            // Glide shows the placeholder, then a tenth-size thumbnail, then the full image, at
            // immediate priority with no animation or transformation. Disk and memory caching are
            // both off, so no cached copy is reused.
            Glide.with(imageView.getContext())
                    .load(delegateAsset)
                    .placeholder(R.drawable.placeholder_learn)
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .dontTransform()
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imageView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemViewHolder<RecipeDTO> holder,
                                 @NonNull RecipeDTO recipe, int position, int typeView) {
        ImageView delegateImage = holder.findViewById(R.id.recipe_image);
        TextView title = holder.findViewById(R.id.recipe_title);
        TextView rating = holder.findViewById(R.id.recipe_rating);
        TextView saves = holder.findViewById(R.id.recipe_saves_count);
        TextView time = holder.findViewById(R.id.recipe_time);

        // The load happens in a global-layout callback on the image view rather than at bind time.
        // Each callback starts a load of this recipe's URI once, replacing any pending one for the row.
        ViewTreeObserver.OnGlobalLayoutListener previous =
                (ViewTreeObserver.OnGlobalLayoutListener) delegateImage.getTag(R.id.recipe_image);
        // Removing the earlier listener matters for recycled rows: otherwise its callback would
        // still load the previous recipe's image into this reused view.
        if (previous != null)
            delegateImage.getViewTreeObserver().removeOnGlobalLayoutListener(previous);
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself and clears the tag before loading, so it runs only
                // once per bind.
                delegateImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                delegateImage.setTag(R.id.recipe_image, null);
                loadImage(recipe.getDelegateAssetUri(), delegateImage);
            }
        };
        delegateImage.setTag(R.id.recipe_image, listener);
        delegateImage.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        RecipeMetaSectionDTO metaSection = recipe.getMetaSection();

        title.setText(metaSection.getTitle());
        // Rating and saves count are shown as fixed placeholder values
        rating.setText(String.format(Locale.ENGLISH, "%.1f", 0f));
        saves.setText(String.valueOf(0));
        // Cook time is shown in minutes with an "m" suffix; for example, 45 gives "45m".
        time.setText(String.format(Locale.ENGLISH, "%dm", metaSection.getCookTime()));
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
