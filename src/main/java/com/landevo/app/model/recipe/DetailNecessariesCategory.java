/*
 * Builds the ingredients section of a recipe or meal-plan details page: a serving-size slider, an
 * optional imperial/metric switch and a grouped checklist of ingredients. inflateContentView reads
 * the parameter, sets the starting serving count and wires the views. Every later change, whether
 * a slider move or a unit switch, goes through populateIngredientsForPeople, which rebuilds the
 * groups in the shared ListGroupAdapter via createIngredientsListing. attachIngredientsAdapter
 * must run before the first populate call, because createIngredientsListing only pushes groups
 * into an adapter that already exists. Each count change is also republished as a sticky
 * IngredientSliderEvent.
 */
package com.landevo.app.model.recipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.landevo.app.R;
import com.landevo.app.adapter.BaseItemViewHolder;
import com.landevo.app.adapter.CheckListAdapter;
import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.adapter.decoration.SpacesItemDecoration;
import com.landevo.app.adapter.group.ListGroupAdapter;
import com.landevo.app.adapter.group.ListGroupViewHolder;
import com.landevo.app.burger.analytics.RecipeAnalytics;
import com.landevo.app.burger.supers.DetailsFragment;
import com.landevo.app.model.CheckListItem;
import com.landevo.app.model.ListGroupItem;
import com.landevo.app.model.dto.MealPlanDTO;
import com.landevo.app.model.dto.recipe.IngredientSummaryDTO;
import com.landevo.app.model.dto.recipe.RecipeDTO;
import com.landevo.app.model.dto.recipe.ServingSizesDTO;
import com.landevo.app.model.event.IngredientSliderEvent;
import com.landevo.app.util.Dialogs;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Generic over the host's parameter type, but at runtime inflateContentView accepts only a
 * RecipeDTO or a MealPlanDTO parameter.
 */
public class DetailNecessariesCategory<T extends ParcelableRecyclerViewModel> extends DetailsCategory<T> {
    public static final int VIEW_TYPE = 5502;

    /**
     * The slider covers 2 to 12 people in steps of 2, which gives six positions (progress 0 to 5).
     */
    public static final int SERVING_PEOPLE_MIN = 2;
    public static final int SERVING_PEOPLE_MAX = 12;
    public static final int SERVING_PEOPLE_STEP = 2;

    /**
     * Stays null until set, and is called only when a recipe has a serving-size entry for the
     * current count.
     */
    private OnServingPeopleSizeChangedListener mOnServingPeopleSizeChangedListener;

    private ListGroupAdapter<CheckListItem> mListGroupAdapter;
    /**
     * Last built group list. It is kept so attachIngredientsAdapter can refill a newly created
     * adapter, and it is left unchanged when a populate call passes a null summary.
     */
    private List<ListGroupItem<CheckListItem>> mIngredientsList;

    private final int mMaxServingPeople = SERVING_PEOPLE_MAX;
    private final int mMinServingPeople = SERVING_PEOPLE_MIN;
    private final int mServingPeopleStep = SERVING_PEOPLE_STEP;
    /**
     * Count the listing is built for. It starts at the parameter's minimum serving size raised to
     * at least 2, and the slider callback then overwrites it from the slider position.
     */
    private int mCurrentServingPeople;

    private Context mContext;
    /**
     * inflateContentView sets exactly one of mRecipe and mMealPlan, and later code uses mRecipe !=
     * null to tell a recipe from a meal plan.
     */
    private RecipeDTO mRecipe;
    private MealPlanDTO mMealPlan;

    public DetailNecessariesCategory(@NonNull DetailsFragment<?> hostFragment) {
        super(hostFragment, R.string.recipe_details_category_equipment);
    }

    @Override
    @SuppressWarnings("all")
    public View inflateContentView(@NonNull Context context, @NonNull LayoutInflater layoutInflater, @NonNull ViewGroup hostView) {
        IngredientSummaryDTO ingredientSummary;

        if (getParameter() instanceof RecipeDTO) {
            mRecipe = (RecipeDTO) getParameter();
            // Example: a recipe whose minimum serving size is 1 starts at 2 people, and one whose
            // minimum is 4 starts at 4.
            mCurrentServingPeople = Math.max(mRecipe.getMetaSection().getServingSizeMin(), mMinServingPeople);
            ingredientSummary = mRecipe.getIngredientSummary();
        } else if (getParameter() instanceof MealPlanDTO) {
            mMealPlan = (MealPlanDTO) getParameter();
            mCurrentServingPeople = Math.max(mMealPlan.getMetaSection().getServingSizeMin(), mMinServingPeople);
            ingredientSummary = mMealPlan.getIngredientSummary();
        } else {
            // A null parameter fails both instanceof checks and then throws a NullPointerException
            // on getClass() instead.
            throw new UnsupportedOperationException(
                    "Invalid parameter type: " + getParameter().getClass());
        }

        // The count is posted before any view exists, so subscribers get the starting count at
        // once; the slider callback below may post a replacement.
        postSliderServingEvent();

        mContext = context;
        View view = layoutInflater.inflate(R.layout.layout_item_recipe_detail_category_necessaries, hostView, false);
        // The serving size slider is only shown for recipes, not for meal plans
        View servingSizeSliderContainer = view.findViewById(R.id.serving_size_slider);
        servingSizeSliderContainer.setVisibility(mMealPlan != null ? View.GONE : View.VISIBLE);
        // Recipes with the slider disabled show the fixed starting count and an info button in
        // place of the serving-size controls.
        if (mRecipe != null && mRecipe.isDisabledServingSizeSlider()) {
            view.findViewById(R.id.serving_sizes_view).setVisibility(View.GONE);
            View noServingSizesView = view.findViewById(R.id.no_serving_sizes_view);
            noServingSizesView.setVisibility(View.VISIBLE);
            TextView recipeNotesSpecialView = view.findViewById(R.id.serving_size_amount);
            recipeNotesSpecialView.setText(String.valueOf(mCurrentServingPeople));
            ImageView noServingSizesInfoButton = noServingSizesView.findViewById(R.id.no_serving_sizes_info_button_view);
            noServingSizesInfoButton.setOnClickListener(mServingSizesInfoClickListener);
        } else {
            view.findViewById(R.id.serving_sizes_view).setVisibility(View.VISIBLE);
            view.findViewById(R.id.no_serving_sizes_view).setVisibility(View.GONE);
        }

        // Initialize Listing
        int itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.default_spacing);
        RecyclerView.ItemDecoration spacesDecoration =
                new SpacesItemDecoration(0, 0, 0, itemSpacing, true);

        RecyclerView ingredientsRecyclerView = view.findViewById(R.id.ingredients_list);
        ingredientsRecyclerView.setHasFixedSize(true);
        ingredientsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        ingredientsRecyclerView.setItemAnimator(null);
        ingredientsRecyclerView.addItemDecoration(spacesDecoration);

        // The equipment list is configured here but gets no adapter in this class.
        RecyclerView equipmentRecyclerView = view.findViewById(R.id.equipment_list);
        equipmentRecyclerView.setHasFixedSize(true);
        equipmentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        equipmentRecyclerView.setItemAnimator(null);
        equipmentRecyclerView.addItemDecoration(spacesDecoration);

        // The adapter must exist before populating, since createIngredientsListing skips adding
        // groups while mListGroupAdapter is null.
        attachIngredientsAdapter(ingredientsRecyclerView);

        populateIngredientsForPeople();

        TextView ingredientUnitLabel = view.findViewById(R.id.ingredient_unit);

        if (ingredientSummary != null) {
            // The unit chooser appears only when the summary offers both systems; with one system
            // or none there is nothing to switch.
            if (ingredientSummary.isHasImperial() && ingredientSummary.isHasMetric()) {
                View unitContainer = view.findViewById(R.id.ingredient_unit_container);
                unitContainer.setVisibility(View.VISIBLE);

                MeasurementUnit measurementUnit = MeasurementUnit.getPersisted(context);

                ingredientUnitLabel.setText(measurementUnit.getValue(false));
                ingredientUnitLabel.setOnClickListener(v -> {
                    MeasurementUnit persistedMeasurementUnit = MeasurementUnit.getPersisted(context);

                    MaterialDialog.Builder builder = Dialogs.getDialogBuilder(context);

                    builder.title(R.string.switch_measurements)
                            .items(context.getString(R.string.unit_imperial), context.getString(R.string.unit_metric))
                            .itemsCallbackSingleChoice(persistedMeasurementUnit.ordinal(), (dialog, itemView, position, text) -> {
                                // Picking the already persisted unit does nothing. Any other
                                // choice is persisted first and the listing is rebuilt after that.
                                boolean changedUnit = position != persistedMeasurementUnit.ordinal();
                                if (changedUnit) {
                                    MeasurementUnit selectedUnit = MeasurementUnit.persist(context, position);
                                    ingredientUnitLabel.setText(selectedUnit.getValue(true));
                                    populateIngredientsForPeople();
                                }
                                // Returning true lets the dialog accept the selection.
                                return true;
                            })
                            .positiveText(R.string.dialog_ok)
                            .show();


                });
            } else {
                View unitContainer = view.findViewById(R.id.ingredient_unit_container);
                unitContainer.setVisibility(View.GONE);

                // Both single-system cases rebuild the same way; a summary with neither system is
                // not repopulated here.
                if (ingredientSummary.isHasImperial()) {
                    populateIngredientsForPeople();
                } else if (ingredientSummary.isHasMetric()) {
                    populateIngredientsForPeople();
                }
            }
        }

        TextView peopleServingValue = view.findViewById(R.id.people_service_value);
        // Shows the minimum until the slider callback writes the real count.
        peopleServingValue.setText(String.valueOf(mMinServingPeople));

        SeekBar seekBar = view.findViewById(R.id.people_service_seek_bar);
        // (12 - 2) / 2 = 5, so the SeekBar has positions 0 to 5.
        seekBar.setMax((mMaxServingPeople - mMinServingPeople) / mServingPeopleStep);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 3 gives 2 + 3 * 2 = 8 people.
                int selectedPeople = mMinServingPeople + (progress * mServingPeopleStep);

                peopleServingValue.setText(String.valueOf(selectedPeople));

                mCurrentServingPeople = selectedPeople;

                populateIngredientsForPeople();

                RecipeAnalytics.trackRecipeServingSize(getParameterId(), selectedPeople);

                postSliderServingEvent();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // - Nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // - Nothing
            }
        });
        // Integer division rounds an odd count down: a starting count of 7 gives (7 - 2) / 2 = 2,
        // which the callback turns into 6 people. A count above 12 maps past 5, and SeekBar clamps
        // it to its maximum.
        seekBar.setProgress((mCurrentServingPeople - mMinServingPeople) / mServingPeopleStep);
        // Position 0 does not fire the callback, so a shown slider's count rounded down to the
        // minimum is applied here.
        if (seekBar.getProgress() == 0 && mCurrentServingPeople != mMinServingPeople
                && mRecipe != null && !mRecipe.isDisabledServingSizeSlider()) {
            // Example: a starting count of 3 maps to progress 0. Without this step the listing
            // would stay built for 3 people while the slider shows 2.
            mCurrentServingPeople = mMinServingPeople;
            populateIngredientsForPeople();
            postSliderServingEvent();
        }

        TextView unCheckAll = view.findViewById(R.id.ingredient_unckeck_all);
        // The uncheck-all control starts hidden, and nothing in this class shows it.
        unCheckAll.setVisibility(View.GONE);

        unCheckAll.setOnClickListener(v -> {
            // Walks the group rows and clears each group's checklist. The lambda returns at the
            // first position whose holder is not a ListGroupViewHolder;
            // findViewHolderForAdapterPosition gives null for rows that are not laid out.
            for (int i = 0; i < mListGroupAdapter.getItemCount(); i++) {
                RecyclerView.ViewHolder groupViewHolder = ingredientsRecyclerView.findViewHolderForAdapterPosition(i);
                if (!(groupViewHolder instanceof ListGroupViewHolder)) {
                    return;
                }
                RecyclerView listAutoSelectable = ((ListGroupViewHolder) groupViewHolder).itemList;
                RecyclerView.Adapter<?> adapter = listAutoSelectable.getAdapter();
                if (adapter instanceof CheckListAdapter) {
                    ((CheckListAdapter) adapter).clearAllSelections();
                }
            }
        });

        return view;
    }

    View.OnClickListener mServingSizesInfoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showNoServingSizesInfoDialog(mContext);
        }
    };

    private void showNoServingSizesInfoDialog(Context context) {
        MaterialDialog.Builder builder = Dialogs.getSimpleDialogBuilder(
                context,
                context.getString(R.string.no_serving_sizes_dialog_title),
                context.getString(R.string.no_serving_sizes_dialog_content),
                context.getString(R.string.dialog_ok));

        builder.show();
    }

    private void postSliderServingEvent() {
        // Removing the old sticky event first leaves only the newest count for subscribers that
        // register later.
        EventBus.getDefault().removeStickyEvent(IngredientSliderEvent.class);
        EventBus.getDefault().postSticky(new IngredientSliderEvent(mCurrentServingPeople));
    }

    private String getParameterId() {
        // Falls back to the meal plan's id when no recipe was set.
        return mRecipe != null ? mRecipe.getId() : mMealPlan.getId();
    }

    public void setOnServingPeopleSizeChangedListener(OnServingPeopleSizeChangedListener onServingPeopleSizeChangedListener) {
        mOnServingPeopleSizeChangedListener = onServingPeopleSizeChangedListener;
    }

    private void populateIngredientsForPeople() {

        // Recipes take the ingredient list for the current count from getServingSizes. Meal plans
        // always show their single summary, whatever the count.
        if (mRecipe != null) {
            if (mCurrentServingPeople > 0) {
                List<ServingSizesDTO> servingSizesList;
                servingSizesList = mRecipe.getServingSizes();
                if (servingSizesList != null && servingSizesList.size() > 0) {
                    Optional<ServingSizesDTO> optional = servingSizesList.stream()
                            .filter(servingSize -> servingSize.getPeople() == mCurrentServingPeople)
                            .findFirst();

                    if (optional.isPresent()) {
                        createIngredientsListing(optional.get().getIngredientSummary());
                        if (mOnServingPeopleSizeChangedListener != null) {
                            mOnServingPeopleSizeChangedListener.onServicePeopleSizeChanged(mCurrentServingPeople);
                        }
                    } else {
                        // Passing null clears the adapter without adding any groups.
                        createIngredientsListing(null);
                    }
                } else {
                    createIngredientsListing(null);
                }
            }

        } else {
            createIngredientsListing(mMealPlan.getIngredientSummary());
        }
    }

    @SuppressWarnings("all")
    private void createIngredientsListing(IngredientSummaryDTO summaryDTO) {

        // Clearing first makes each call replace the shown groups rather than append to them.
        if (mListGroupAdapter != null) {
            mListGroupAdapter.clear();
        }

        if (summaryDTO != null && summaryDTO.getGroups() != null) {
            // Groups whose checklist conversion returns null are dropped. The conversion runs
            // twice for each kept group, once in the filter and once in the map.
            mIngredientsList = summaryDTO.getGroups().stream()
                    .filter(summaryGroupDTO -> Objects.nonNull(summaryGroupDTO.getIngredientsAsCheckListItems(mContext)))
                    .map(ingredientsGroup -> new ListGroupItem<>(ingredientsGroup.getGroupName(), ingredientsGroup.getIngredientsAsCheckListItems(mContext)))
                    .collect(Collectors.toList());

            // When the adapter does not exist yet, the list is only stored, and
            // attachIngredientsAdapter adds it later.
            if (mListGroupAdapter != null) {
                mListGroupAdapter.addAll(mIngredientsList);
            }
        }
    }

    private void attachIngredientsAdapter(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();

        // Runs for each group row that is bound. It builds a new CheckListAdapter for that group's
        // items and installs it in the row's nested RecyclerView, so check states live in that
        // per-bind adapter.
        ListGroupAdapter.GroupListDecorator<CheckListItem> decorator = (adapter, holder, position) -> {
            ListGroupItem<CheckListItem> group = adapter.getItem(position);

            holder.headerTitle.setText(group.getTitle());

            CheckListAdapter listAdapter = new CheckListAdapter(context) {
                @Override
                public void onBindViewHolder(@NonNull BaseItemViewHolder<CheckListItem> baseItemViewHolder, int position) {
                    super.onBindViewHolder(baseItemViewHolder, position);

                    // Space between items, except after the last one
                    if (position < getItemCount() - 1) {
                        int itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.default_spacing);

                        ViewGroup.MarginLayoutParams layoutParams =
                                (ViewGroup.MarginLayoutParams) baseItemViewHolder.itemView.getLayoutParams();
                        layoutParams.bottomMargin = itemSpacing;
                    }
                }
            };
            listAdapter.addAll(group.getItems());
            // The check listener only logs how many items of the group are selected.
            listAdapter.setOnItemCheckedChangeListener((item1, isChecked) -> Timber.d("Selected items of current group: %d", listAdapter.getSelectedItems().size()));

            RecyclerView groupList = holder.itemList;
            groupList.setHasFixedSize(true);
            groupList.setLayoutManager(new LinearLayoutManager(context));
            groupList.setItemAnimator(null);
            groupList.setAdapter(listAdapter);
            groupList.setRecycledViewPool(null);
        };

        // Each group row is inflated from the group-ingredients layout and wrapped in a
        // ListGroupViewHolder, whose itemList the decorator fills.
        mListGroupAdapter = new ListGroupAdapter<CheckListItem>(context, decorator) {
            @Override
            public BaseItemViewHolder<ListGroupItem<CheckListItem>> onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mLayoutInflater.inflate(R.layout.layout_item_group_ingredients, parent, false);

                return new ListGroupViewHolder<>(this, view);
            }
        };
        // Restores groups built before this adapter existed, for example by an earlier inflation
        // of this category.
        if (mIngredientsList != null) {
            mListGroupAdapter.addAll(mIngredientsList);
        }
        recyclerView.setAdapter(mListGroupAdapter);
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    /**
     * Receives the serving count after the recipe listing has been rebuilt for it.
     */
    public interface OnServingPeopleSizeChangedListener {
        void onServicePeopleSizeChanged(int selectedServingPeopleSize);
    }
}
