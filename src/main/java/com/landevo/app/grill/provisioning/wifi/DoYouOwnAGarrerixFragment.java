/*
 * Lets the user pick which grill product they own from server-loaded product groups, and stores
 * the choice in the AddGrillDataCollector singleton, which the whole flow reads and writes. Each
 * group row holds its own inner RecyclerView of products. Tapping a product enables Continue,
 * stores that product with the Garrerix flag set, and reloads every list so that only the stored
 * product shows its checkbox. On Continue, continueToNextScreen reads the collector to choose the
 * next step: ProvisioningActivity, the grill-name screen or the other-type screen. Back clears the
 * collector and returns to MainActivity.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landevo.app.R;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.grill.supers.BaseGrillRelatedActivity;
import com.landevo.app.model.dto.AddGrillProductDTO;
import com.landevo.app.model.dto.AddGrillProductDetailsColorsDTO;
import com.landevo.app.model.dto.AddGrillProductGroupDTO;

import io.reactivex.Observable;

import java.util.List;
import java.util.Optional;

import timber.log.Timber;

public class DoYouOwnAGarrerixFragment extends ProvisioningFragment {

    TextView                                                        mIDontKnow;
    Button                                                          mNonGarrerixGrill;
    Button                                                          mContinue;

    NestedScrollView                                                mPairingDalvetroView;
    RecyclerView                                                    mGrillProductGroupsView;
    /**
     * Outer adapter of product groups; it is replaced with a fresh instance on every emission
     * handled by loadGrillProductGroups.
     */
    private BaseRecyclerViewAdapter<AddGrillProductGroupDTO>        mGrillProductGroups;

    /**
     * Stays visible until a non-empty product list arrives; it is then hidden and
     * mPairingDalvetroView is shown instead.
     */
    ProgressBar mPairingProgressBar;

    public DoYouOwnAGarrerixFragment() {
        super(R.layout.fragment_do_you_own_atraeger);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Kept in the inherited field read by the navigation helpers, which skip navigating while
        // it is null.
        navigationController = Navigation.findNavController(view);

        // Get the reference
        mIDontKnow          = view.findViewById(R.id.i_dont_know);
        mNonGarrerixGrill    = view.findViewById(R.id.i_own_a_non_garrerix_grill_button);
        mPairingDalvetroView  = view.findViewById(R.id.pairing_dalvetro_view);
        mPairingProgressBar = view.findViewById(R.id.pairing_progressbar);
        mGrillProductGroupsView = view.findViewById(R.id.grill_product_groups);

        mContinue           = view.findViewById(R.id.do_you_own_garrerix_next_button);
        mContinue.setOnClickListener(view1 -> continueToNextScreen());

        mIDontKnow.setOnClickListener(view1 -> {
            AddGrillDataCollector.getInstance().setGarrerixGrill(true);
            continueToGrillNameScreen();
        });

        mNonGarrerixGrill.setOnClickListener(view1 -> {
            // Clearing the flag still lets a stored WiFire-enabled product reach provisioning,
            // because continueToNextScreen tests that property first.
            AddGrillDataCollector.getInstance().setGarrerixGrill(false);
            continueToNextScreen();
        });

        // Continue stays disabled until a product row is tapped; the buttons above work without a
        // selection.
        setContinueEnabled(false);

        loadGrillProductGroups();
    }

    @Override
    protected void handleBackPressed() {
        // Clear the data
        AddGrillDataCollector.getInstance().clearData();

        // The launch is posted 250 ms later on the main thread and plays slide_out_down as the
        // exit animation with no enter animation.
        if (isAdded()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Intent displayIntent = new Intent(requireContext(), MainActivity.class);
                requireActivity().startActivity(displayIntent);
                requireActivity().overridePendingTransition(0, R.anim.slide_out_down);
            }, 250);
        }
    }

    private void loadGrillProductGroups() {
        Observable<Optional<List<AddGrillProductGroupDTO>>> grillProducts = BaseGrillRelatedActivity.getGrillProducts();

        // Emissions holding an empty Optional are ignored, so the spinner stays visible and the
        // list stays hidden until a present list arrives.
        getCompositeDisposable().add(grillProducts.subscribe(addGrillProductGroupDTO -> {
            if (addGrillProductGroupDTO.isPresent()) {
                Timber.e("Product groups: %s", grillProducts.toString());
                List<AddGrillProductGroupDTO> addGrillProductGroupDTOList = addGrillProductGroupDTO.get();
                mGrillProductGroups = new BaseRecyclerViewAdapter<>(requireContext());

                mGrillProductGroups.setOnCreateViewHolderListener((inflater, viewGroup, viewType) ->
                                                                          inflater.inflate(R.layout.layout_grill_product_group_item,
                                                                                           viewGroup, false));

                // Each bind of a group row builds a new inner adapter for that group's products,
                // so rebinding always shows the group's current item.
                mGrillProductGroups.addOnBindViewHolderListener((viewHolder, item, position, viewType) -> {
                    TextView    title = viewHolder.findViewById(R.id.grill_product_group_title);
                    title.setText(item.getName());

                    // Add each grill product to the group
                    List<AddGrillProductDTO> products = item.getProducts();
                    BaseRecyclerViewAdapter<AddGrillProductDTO> adapter = new BaseRecyclerViewAdapter<>(requireContext());
                    adapter.setOnCreateViewHolderListener((inflater, viewGroup1, viewType1) ->
                                                                 inflater.inflate(R.layout.layout_item_grill_product_holder,
                                                                                  viewGroup1, false));
                    // Set the binding listener
                    adapter.addOnBindViewHolderListener((viewHolder1, item1, position1, viewType1) -> {
                        AppCompatImageView  grillImage          = viewHolder1.findViewById(R.id.grill_product_image);
                        TextView            grillProductTitle   = viewHolder1.findViewById(R.id.grill_product_name);
                        TextView            grillColorsText     = viewHolder1.findViewById(R.id.grill_product_description);
                        CheckBox            grillProductSelection   = viewHolder1.findViewById(R.id.grill_product_selection_checkbox);
                        LinearLayout        colorHolder         = viewHolder1.findViewById(R.id.grill_available_colors);
                        // Number of non-null colours; it is formatted into the colour summary
                        // text.
                        int colorOptions = 0;
                        String grillColors_StringHolder = "";

                        // check for previous grill selection
                        if (AddGrillDataCollector.getInstance().getGrillProduct() != null && !TextUtils.isEmpty(AddGrillDataCollector.getInstance().getGrillProduct().getId())) {
                            if (AddGrillDataCollector.getInstance().getGrillProduct().getId().equals(item1.getId())) {
                                grillProductSelection.setVisibility(View.VISIBLE);
                            } else {
                                grillProductSelection.setVisibility(View.GONE);
                            }
                        } else {
                            grillProductSelection.setVisibility(View.GONE);
                        }

                        // getDetails() must not be null here. When colors is null, no swatches are
                        // added and the colour text stays empty.
                        AddGrillProductDetailsColorsDTO colors = item1.getDetails().getColors();
                        // Recycled holders still carry swatches from their last binding, so these
                        // are removed before new ones are added.
                        colorHolder.removeAllViews();
                        if (colors != null) {
                            if (colors.getBlack() != null) {
                                colorHolder.addView(getGrillColorView(colors.getBlack()));
                                colorOptions++;
                            }
                            if (colors.getBrown() != null) {
                                colorOptions++;
                                colorHolder.addView(getGrillColorView(colors.getBrown()));
                            }
                            if (colors.getGold() != null) {
                                colorOptions++;
                                colorHolder.addView(getGrillColorView(colors.getGold()));
                            }
                            if (colors.getDark_red() != null) {
                                colorOptions++;
                                colorHolder.addView(getGrillColorView(colors.getDark_red()));
                            }
                            if (colors.getDark_grey() != null) {
                                colorOptions++;
                                colorHolder.addView(getGrillColorView(colors.getDark_grey()));
                            }
                            if (colors.getDark_green() != null) {
                                colorOptions++;
                                colorHolder.addView(getGrillColorView(colors.getDark_green()));
                            }
                            if (colors.getCoffee_brown() != null) {
                                colorOptions++;
                                colorHolder.addView(getGrillColorView(colors.getCoffee_brown()));
                            }
                            if (colors.getNavy_blue() != null) {
                                colorOptions++;
                                colorHolder.addView(getGrillColorView(colors.getNavy_blue()));
                            }
                            // Each non-null colour adds a swatch in this fixed order. For example,
                            // if only black and gold are set, two swatches are added and 2 is
                            // formatted into grill_available_colors.
                            grillColors_StringHolder = requireContext().getString(R.string.grill_available_colors, colorOptions);
                        }

                        // image_name is looked up as a drawable resource by name. getIdentifier
                        // returns 0 when no resource matches, and the next line then falls back to
                        // timberline_850.
                        int drawable = requireContext().getResources().getIdentifier(item1.getDetails().getImage_name(), "drawable", requireContext().getPackageName());
                        grillImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), ((drawable <= 0) ? R.drawable.timberline_850 : drawable)));
                        grillProductTitle.setText(item1.getDetails().getProduct_name());

                        // A description that is not blank after trimming is joined to the colour
                        // text with ", "; otherwise only the colour text is shown.
                        // getProduct_description() must not be null.
                        String grillProductDescription = (!item1.getDetails().getProduct_description().trim().equals("")) ? item1.getDetails().getProduct_description() + ", " +  grillColors_StringHolder : grillColors_StringHolder;
                        grillColorsText.setText(grillProductDescription);
                    });

                    adapter.addOnItemClickListener((viewHolder1, item1, position1, viewType1) -> {
                        setContinueEnabled(true);
                        CheckBox checkBox = viewHolder1.findViewById(R.id.grill_product_selection_checkbox);
                        // This toggle is only immediate feedback. The reload below rebinds every
                        // row, and visibility then follows the stored product id, so tapping the
                        // already-selected product leaves it selected.
                        if(checkBox.getVisibility() == View.GONE) {
                            checkBox.setVisibility(View.VISIBLE);
                        } else {
                            checkBox.setVisibility(View.GONE);
                        }
                        // The latest tap replaces any earlier selection and also marks the grill
                        // as a Garrerix.
                        AddGrillDataCollector.getInstance().setGrillProduct(item1);
                        AddGrillDataCollector.getInstance().setGarrerixGrill(true);
                        // Re-subscribes to getGrillProducts and rebuilds both adapter levels. Each
                        // tap adds another subscription to the composite disposable.
                        loadGrillProductGroups();
                    });
                    // Set adapter
                    RecyclerView recyclerView = viewHolder.findViewById(R.id.group_products);
                    recyclerView.setAdapter(adapter);

                    ((RecyclerView) viewHolder.findViewById(R.id.group_products)).setLayoutManager(new LinearLayoutManager(requireContext()));
                    ((RecyclerView) viewHolder.findViewById(R.id.group_products)).setHasFixedSize(false);
                    ((RecyclerView) viewHolder.findViewById(R.id.group_products)).setItemAnimator(null);
                    // Add products group to the adapter
                    adapter.addAll(products);
                });

                mGrillProductGroupsView.setAdapter(mGrillProductGroups);
                mGrillProductGroupsView.setLayoutManager(new LinearLayoutManager(requireContext()));
                mGrillProductGroupsView.setHasFixedSize(false);
                mGrillProductGroupsView.setItemAnimator(null);

                // Adding the list triggers the group binds above, and those binds fill the nested
                // product lists.
                mGrillProductGroups.addAll(addGrillProductGroupDTOList);

                // Update UI to represent data loading
                mPairingDalvetroView.setVisibility(View.VISIBLE);
                mPairingProgressBar.setVisibility(View.GONE);
            }
        }));
    }

    private void setContinueEnabled(boolean enable) {
        mContinue.setEnabled(enable);
    }

    /**
     * Branches are tested in order. A stored WiFire-enabled product wins. Otherwise a stored
     * product with the Garrerix flag set leads to naming. Everything else, including no stored
     * product at all, leads to the other-type screen.
     */
    private void continueToNextScreen() {
        // Move to the New screen
        AddGrillProductDTO selectedGrillProduct = AddGrillDataCollector.getInstance().getGrillProduct();

        // Should we go for provisioning?
        if (selectedGrillProduct != null && (selectedGrillProduct.isWifire_enabled())) {
            // Provisioning is chosen before the Garrerix flag is read, so a WiFire-enabled product
            // goes here even after the non-Garrerix button cleared that flag.
            continueToProvisioning();
        }
        else if ((selectedGrillProduct != null) && (AddGrillDataCollector.getInstance().isGarrerixGrill())) {
            // If the user has already set if he has a garrerix grill, move to next screen
            AddGrillDataCollector.getInstance().setCollected(true); // The collected info is completed
            AddGrillDataCollector.getInstance().setOwnsGarrerixGrill(true);
            AddGrillDataCollector.getInstance().print();
            continueToGrillNameScreen();
        }
        else {
            // Move to other Grill types screen
            AddGrillDataCollector.getInstance().setCollected(true); // The collected info is completed
            // Reached when no product is selected, or when the product is not WiFire-enabled and
            // the Garrerix flag is false.
            AddGrillDataCollector.getInstance().setOwnsGarrerixGrill(false);
            AddGrillDataCollector.getInstance().print();
            // NavController.navigate throws IllegalArgumentException when the action is unknown
            // from the current destination; the exception is logged instead of crashing the
            // screen.
            try {
                if (navigationController != null) {
                    navigationController.navigate(R.id.action_doYouOwnAGarrerixFragment_to_doYouOwnOtherTypeFragment);
                }
            }
            catch (Exception ex) {
                Timber.e(ex);
            }
        }
    }

    /**
     * The collected data is cleared before the new activity starts, so this flow's selection is
     * not carried into provisioning. The host is then finished, and the cast requires the
     * fragment's context to be an AppCompatActivity.
     */
    private void continueToProvisioning() {
        // Clear the previously collected data
        AddGrillDataCollector.getInstance().clearData();
        AddGrillDataCollector.getInstance().print();

        startActivity(ProvisioningActivity.class);
        ((AppCompatActivity) requireContext()).finish();
    }

    private void continueToGrillNameScreen() {
        if (navigationController != null) {
            navigationController.navigate(R.id.action_doYouOwnAGarrerixFragment_to_nameYourGrillFragment);
        }
    }

    /**
     * Uses the system display density and rounds half up. For example, at density 2.75, 17 dp
     * gives 46.75 + 0.5 = 47.25, which becomes 47 px.
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Builds a 17 dp circular swatch with a 10 dp end margin. A colour string that
     * Color.parseColor rejects is drawn black instead of failing the bind.
     */
    private View getGrillColorView(String colorHex) {
        View colorView = new View(requireContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(17), dpToPx(17));
        params.setMarginEnd(dpToPx(10));

        GradientDrawable shape =  new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);

        try {
            shape.setColor(Color.parseColor(colorHex));
        } catch (Exception ex) {
            shape.setColor(Color.BLACK);
        }

        colorView.setLayoutParams(params);
        colorView.setBackground(shape);
        return colorView;
    }
}
