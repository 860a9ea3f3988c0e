/*
 * Lets the user pick one of six grill types and routes to the next setup screen based on that
 * choice. Each option is a row plus a checkbox, and the selection is shown by making only the
 * chosen checkbox visible, not by checking it. The row and its checkbox both call onClick, which
 * updates the visibility, the selectedType field and the shared AddGrillDataCollector together.
 * Because of this the choice survives leaving and returning to the screen. onViewCreated restores
 * the stored type or falls back to a default, and continue writes the final choice and navigates.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.navigation.Navigation;

import com.landevo.app.R;
import com.landevo.app.grill.GarrerixGrillType;

public class WhichGrillDoYouOwnFragment extends ProvisioningFragment {
    /**
     * One row container per grill type; tapping anywhere on a row selects it, the same as tapping
     * its checkbox.
     */
    RelativeLayout mProSeriesRel, mIronwoodRel, mTimberlineRel, mTailgaterRel, mBronsonRel, mEliteRel;
    /**
     * Used only as visible markers: onViewCreated and each handled click leave exactly one
     * visible, and their checked state is never read here.
     */
    CheckBox mProSeries, mIronwood, mTimberline, mTailgater, mBronson, mElite;
    Button mContinue;

    /**
     * Holds the current choice; both branches of onViewCreated set it, before any click can reach
     * continue.
     */
    GarrerixGrillType selectedType;

    public WhichGrillDoYouOwnFragment() {
        super(R.layout.fragment_which_grill_do_you_own);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        navigationController = Navigation.findNavController(view);

        mProSeriesRel = (RelativeLayout) view.findViewById(R.id.pro_series_checkbox_rel);
        mProSeries = (CheckBox) view.findViewById(R.id.pro_series_checkbox);

        mIronwoodRel = (RelativeLayout) view.findViewById(R.id.ironwood_checkbox_rel);
        mIronwood = (CheckBox) view.findViewById(R.id.ironwood_checkbox);

        mTimberlineRel = (RelativeLayout) view.findViewById(R.id.timberline_checkbox_rel);
        mTimberline = (CheckBox) view.findViewById(R.id.timberline_checkbox);

        mTailgaterRel = (RelativeLayout) view.findViewById(R.id.tailgater_checkbox_rel);
        mTailgater = (CheckBox) view.findViewById(R.id.tailgater_checkbox);

        mBronsonRel = (RelativeLayout) view.findViewById(R.id.bronson_checkbox_rel);
        mBronson = (CheckBox) view.findViewById(R.id.bronson_checkbox);

        mEliteRel = (RelativeLayout) view.findViewById(R.id.elite_checkbox_rel);
        mElite = (CheckBox) view.findViewById(R.id.elite_checkbox);

        mContinue = (Button) view.findViewById(R.id.which_grill_next_button);

        mContinue.setOnClickListener((clickedView) -> continueToTheNextScreen());

        mProSeriesRel.setOnClickListener(this::onClick);
        mProSeries.setOnClickListener(this::onClick);

        mIronwoodRel.setOnClickListener(this::onClick);
        mIronwood.setOnClickListener(this::onClick);

        mTimberlineRel.setOnClickListener(this::onClick);
        mTimberline.setOnClickListener(this::onClick);

        mTailgaterRel.setOnClickListener(this::onClick);
        mTailgater.setOnClickListener(this::onClick);

        mBronsonRel.setOnClickListener(this::onClick);
        mBronson.setOnClickListener(this::onClick);

        mEliteRel.setOnClickListener(this::onClick);
        mElite.setOnClickListener(this::onClick);

        // All markers start hidden so the restore step below can show exactly one.
        mProSeries.setVisibility(View.INVISIBLE);
        mIronwood.setVisibility(View.INVISIBLE);
        mTimberline.setVisibility(View.INVISIBLE);
        mTailgater.setVisibility(View.INVISIBLE);
        mBronson.setVisibility(View.INVISIBLE);
        mElite.setVisibility(View.INVISIBLE);

        // A type stored on an earlier visit, or by a click on this screen, takes priority over the
        // default.
        GarrerixGrillType garrerixGrillType = AddGrillDataCollector.getInstance().getGarrerixGrillType();
        if (garrerixGrillType != null) {
            selectedType = garrerixGrillType;
            switch (selectedType) {
                case PRO_SERIES:
                    mProSeries.setVisibility(View.VISIBLE);
                    break;
                case IRONWOOD:
                    mIronwood.setVisibility(View.VISIBLE);
                    break;
                case TIMBERLINE:
                    mTimberline.setVisibility(View.VISIBLE);
                    break;
                case TAILGATER:
                    mTailgater.setVisibility(View.VISIBLE);
                    break;
                case BRONSON:
                    mBronson.setVisibility(View.VISIBLE);
                    break;
                case ELITE:
                    mElite.setVisibility(View.VISIBLE);
                default:
                    break;
            }
        } else {
            // With nothing stored, the first option is shown as chosen but is not written to the
            // collector here; continueToTheNextScreen stores it.
            selectedType = GarrerixGrillType.PRO_SERIES;
            mProSeries.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void handleBackPressed() {
        // Back always moves to the previous question screen through a fixed navigation action
        // rather than popping the back stack.
        navigationController.navigate(R.id.action_whichGrillDoYouOwnFragment_to_doYouOwnAGarrerixFragment);
    }

    /**
     * Takes taps from both a row and its checkbox by matching either id in one case. Each case
     * shows one marker, hides the other five and saves the type to the collector at once. Ids
     * outside these twelve are ignored.
     */
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.pro_series_checkbox:
            case R.id.pro_series_checkbox_rel:
                mProSeries.setVisibility(View.VISIBLE);
                mIronwood.setVisibility(View.INVISIBLE);
                mTimberline.setVisibility(View.INVISIBLE);
                mTailgater.setVisibility(View.INVISIBLE);
                mBronson.setVisibility(View.INVISIBLE);
                mElite.setVisibility(View.INVISIBLE);
                selectedType = GarrerixGrillType.PRO_SERIES;
                AddGrillDataCollector.getInstance().setGarrerixGrillType(selectedType);
                break;
            case R.id.ironwood_checkbox:
            case R.id.ironwood_checkbox_rel:
                mProSeries.setVisibility(View.INVISIBLE);
                mIronwood.setVisibility(View.VISIBLE);
                mTimberline.setVisibility(View.INVISIBLE);
                mTailgater.setVisibility(View.INVISIBLE);
                mBronson.setVisibility(View.INVISIBLE);
                mElite.setVisibility(View.INVISIBLE);
                selectedType = GarrerixGrillType.IRONWOOD;
                AddGrillDataCollector.getInstance().setGarrerixGrillType(selectedType);
                break;
            case R.id.timberline_checkbox:
            case R.id.timberline_checkbox_rel:
                mProSeries.setVisibility(View.INVISIBLE);
                mIronwood.setVisibility(View.INVISIBLE);
                mTimberline.setVisibility(View.VISIBLE);
                mTailgater.setVisibility(View.INVISIBLE);
                mBronson.setVisibility(View.INVISIBLE);
                mElite.setVisibility(View.INVISIBLE);
                selectedType = GarrerixGrillType.TIMBERLINE;
                AddGrillDataCollector.getInstance().setGarrerixGrillType(selectedType);
                break;
            case R.id.tailgater_checkbox:
            case R.id.tailgater_checkbox_rel:
                mProSeries.setVisibility(View.INVISIBLE);
                mIronwood.setVisibility(View.INVISIBLE);
                mTimberline.setVisibility(View.INVISIBLE);
                mTailgater.setVisibility(View.VISIBLE);
                mBronson.setVisibility(View.INVISIBLE);
                mElite.setVisibility(View.INVISIBLE);
                selectedType = GarrerixGrillType.TAILGATER;
                AddGrillDataCollector.getInstance().setGarrerixGrillType(selectedType);
                break;
            case R.id.bronson_checkbox:
            case R.id.bronson_checkbox_rel:
                mProSeries.setVisibility(View.INVISIBLE);
                mIronwood.setVisibility(View.INVISIBLE);
                mTimberline.setVisibility(View.INVISIBLE);
                mTailgater.setVisibility(View.INVISIBLE);
                mBronson.setVisibility(View.VISIBLE);
                mElite.setVisibility(View.INVISIBLE);
                selectedType = GarrerixGrillType.BRONSON;
                AddGrillDataCollector.getInstance().setGarrerixGrillType(selectedType);
                break;
            case R.id.elite_checkbox:
            case R.id.elite_checkbox_rel:
                mProSeries.setVisibility(View.INVISIBLE);
                mIronwood.setVisibility(View.INVISIBLE);
                mTimberline.setVisibility(View.INVISIBLE);
                mTailgater.setVisibility(View.INVISIBLE);
                mBronson.setVisibility(View.INVISIBLE);
                mElite.setVisibility(View.VISIBLE);
                selectedType = GarrerixGrillType.ELITE;
                AddGrillDataCollector.getInstance().setGarrerixGrillType(selectedType);
                break;
        }
    }

    private void continueToTheNextScreen() {
        // Marks the grill data as collected and writes selectedType again, which matters when the
        // user kept the default without tapping a row.
        AddGrillDataCollector.getInstance().setCollected(true);
        AddGrillDataCollector.getInstance().setGarrerixGrillType(selectedType);
        AddGrillDataCollector.getInstance().print();

        // Routes three ways: the default type opens a screen for choosing its sub-model, and two
        // types go straight to the Wi-Fi-enabled screen. Every other type opens the naming screen.
        // For example, the sixth row's type matches no explicit case, so it reaches the naming
        // screen.
        switch (selectedType) {
            case PRO_SERIES:
                navigationController.navigate(R.id.action_whichGrillDoYouOwnFragment_to_whichProSeriesFragment);
                break;
            case IRONWOOD:
            case TIMBERLINE:
                navigationController.navigate(R.id.action_whichGrillDoYouOwnFragment_to_wifiEnabledGrillFragment);
                break;
            default:
                navigationController.navigate(R.id.action_whichGrillDoYouOwnFragment_to_nameYourGrillFragment);
        }
    }
}
