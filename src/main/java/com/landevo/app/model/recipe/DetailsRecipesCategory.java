/*
 * Shows the recipes of a meal plan as a vertical list in a details screen. The recipes come from
 * the MealPlanDTO returned by getParameter. Row text binding and click handling come from
 * ViewHolderBinders, while this class adds only the recipe image load. The click behavior is
 * picked from the host fragment.
 */
package com.landevo.app.model.recipe;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.landevo.app.model.dto.MealPlanDTO;
import com.landevo.app.model.dto.recipe.RecipeDTO;

import java.util.List;

public class DetailsRecipesCategory extends DetailsCategory<MealPlanDTO>
        implements BaseRecyclerViewAdapter.OnBindViewHolderListener<RecipeDTO> {

    /**
     * Distinguishes this section from the steps section, which uses 5500.
     */
    public static final int VIEW_TYPE = 5600;

    public DetailsRecipesCategory(DetailsFragment<?> hostFragment) {
        super(hostFragment, R.string.recipe_details_category_recipes);
    }

    @Override
    public View inflateContentView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        BaseRecyclerViewAdapter<RecipeDTO> adapter = new BaseRecyclerViewAdapter<>(context);
        // Every view type gets the related-recipe row; the outer viewGroup supplies layout params,
        // and attachToRoot false leaves attaching to the RecyclerView.
        adapter.setOnCreateViewHolderListener((layoutInflater2, viewGroup2, viewType) -> layoutInflater2.inflate(R.layout.layout_item_recipe_related, viewGroup, false));
        adapter.addOnBindViewHolderListener(this);
        // The click listener comes from ViewHolderBinders and is chosen according to the host
        // fragment.
        adapter.addOnItemClickListener(ViewHolderBinders.createSuitableItemClickListener(getHostFragment()));

        // getParameter must be non-null here; a null recipe list just leaves the adapter empty.
        List<RecipeDTO> recipes = getParameter().getRecipes();
        if (recipes != null)
            adapter.addAll(recipes);

        RecyclerView recyclerView = (RecyclerView) layoutInflater.inflate(R.layout.layout_item_meal_plan_detail_category_recipes, viewGroup, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, dpToPx(16), 0, 0));

        return recyclerView;
    }

    /**
     * Uses the system density and rounds half up by adding 0.5 before truncating to int.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onBindViewHolder(BaseItemViewHolder<RecipeDTO> viewHolder, RecipeDTO recipeDTO, int position, int viewType) {
        // The shared binder fills the row first; the image load runs after it.
        ViewHolderBinders.onBindRecipeDTOViewHolder(viewHolder, recipeDTO, viewType);
        ImageView imageView = viewHolder.findViewById(R.id.recipe_image);

        loadImage(recipeDTO.getDelegateAssetUri(), imageView);
    }

    /**
     * A null path gets the placeholder; otherwise Glide loads a 10% thumbnail first and bypasses
     * both disk and memory caches, so images are fetched on every bind.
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

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

}
