/*
 * Lets the user pick one of five sub-models for the default grill type and stores it in the shared
 * AddGrillDataCollector. It works like the grill type screen: each option is a row plus a
 * checkbox, and only the chosen checkbox is made visible. A tap on either calls onClick, which
 * saves the choice at once so it is restored on return. Done marks the data collected, writes the
 * final choice and moves to the Wi-Fi-enabled screen; back returns to the grill type screen.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.navigation.Navigation;

import com.landevo.app.R;
import com.landevo.app.grill.ProSeriesType;

public class WhichProSeriesFragment extends ProvisioningFragment {
    /**
     * One row per sub-model; a tap on the row selects it, the same as a tap on its checkbox.
     */
    RelativeLayout mType575Rel, mType780Rel, mType22Rel, mType34Rel, mType20Rel;
    /**
     * Visibility, not checked state, marks the selection; exactly one is visible after
     * onViewCreated and after each handled click.
     */
    CheckBox mType575, mType780, mType22, mType34, mType20;
    Button mDone;

    /**
     * Both branches of onViewCreated set this, so done always has a value to store.
     */
    ProSeriesType selectedType;

    public WhichProSeriesFragment() {
        super(R.layout.fragment_which_pro_series);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        navigationController = Navigation.findNavController(view);

        mType575Rel = (RelativeLayout) view.findViewById(R.id.type_575_checkbox_rel);
        mType575 = (CheckBox) view.findViewById(R.id.type_575_checkbox);

        mType780Rel = (RelativeLayout) view.findViewById(R.id.type_780_checkbox_rel);
        mType780 = (CheckBox) view.findViewById(R.id.type_780_checkbox);

        mType22Rel = (RelativeLayout) view.findViewById(R.id.type_22_checkbox_rel);
        mType22 = (CheckBox) view.findViewById(R.id.type_22_checkbox);

        mType34Rel = (RelativeLayout) view.findViewById(R.id.type_34_checkbox_rel);
        mType34 = (CheckBox) view.findViewById(R.id.type_34_checkbox);

        mType20Rel = (RelativeLayout) view.findViewById(R.id.type_20_checkbox_rel);
        mType20 = (CheckBox) view.findViewById(R.id.type_20_checkbox);

        mDone = (Button) view.findViewById(R.id.pro_series_done_button);

        mDone.setOnClickListener((clickedView) -> done());

        mType575Rel.setOnClickListener(this::onClick);
        mType575.setOnClickListener(this::onClick);

        mType780Rel.setOnClickListener(this::onClick);
        mType780.setOnClickListener(this::onClick);

        mType22Rel.setOnClickListener(this::onClick);
        mType22.setOnClickListener(this::onClick);

        mType34Rel.setOnClickListener(this::onClick);
        mType34.setOnClickListener(this::onClick);

        mType20Rel.setOnClickListener(this::onClick);
        mType20.setOnClickListener(this::onClick);

        // All five start hidden so the restore step below leaves a single marker showing.
        mType575.setVisibility(View.INVISIBLE);
        mType780.setVisibility(View.INVISIBLE);
        mType22.setVisibility(View.INVISIBLE);
        mType34.setVisibility(View.INVISIBLE);
        mType20.setVisibility(View.INVISIBLE);

        // A stored sub-model takes priority over the default; the collector keeps it between
        // visits to this screen.
        ProSeriesType proSeriesType = AddGrillDataCollector.getInstance().getProSeriesType();
        if (proSeriesType != null) {
            selectedType = proSeriesType;
            switch (selectedType) {
                case TYPE_575:
                    mType575.setVisibility(View.VISIBLE);
                    break;
                case TYPE_780:
                    mType780.setVisibility(View.VISIBLE);
                    break;
                case TYPE_22:
                    mType22.setVisibility(View.VISIBLE);
                    break;
                case TYPE_34:
                    mType34.setVisibility(View.VISIBLE);
                    break;
                case TYPE_20:
                    mType20.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            // When nothing is stored, the first sub-model is shown as chosen without being written
            // to the collector; done writes it.
            selectedType = ProSeriesType.TYPE_575;
            mType575.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void handleBackPressed() {
        // Back uses a fixed navigation action to the grill type screen, where the stored grill
        // type is restored.
        navigationController.navigate(R.id.action_whichProSeriesFragment_to_whichGrillDoYouOwnFragment);
    }

    /**
     * Row and checkbox ids share a case, so either tap has the same effect. Each case shows one
     * marker, hides the other four and saves the choice right away. Unknown ids pass through the
     * switch with no effect.
     */
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.type_575_checkbox:
            case R.id.type_575_checkbox_rel:
                mType575.setVisibility(View.VISIBLE);
                mType780.setVisibility(View.INVISIBLE);
                mType22.setVisibility(View.INVISIBLE);
                mType34.setVisibility(View.INVISIBLE);
                mType20.setVisibility(View.INVISIBLE);
                selectedType = ProSeriesType.TYPE_575;
                AddGrillDataCollector.getInstance().setProSeriesType(selectedType);
                break;
            case R.id.type_780_checkbox:
            case R.id.type_780_checkbox_rel:
                mType575.setVisibility(View.INVISIBLE);
                mType780.setVisibility(View.VISIBLE);
                mType22.setVisibility(View.INVISIBLE);
                mType34.setVisibility(View.INVISIBLE);
                mType20.setVisibility(View.INVISIBLE);
                selectedType = ProSeriesType.TYPE_780;
                AddGrillDataCollector.getInstance().setProSeriesType(selectedType);
                break;
            case R.id.type_22_checkbox:
            case R.id.type_22_checkbox_rel:
                mType575.setVisibility(View.INVISIBLE);
                mType780.setVisibility(View.INVISIBLE);
                mType22.setVisibility(View.VISIBLE);
                mType34.setVisibility(View.INVISIBLE);
                mType20.setVisibility(View.INVISIBLE);
                selectedType = ProSeriesType.TYPE_22;
                AddGrillDataCollector.getInstance().setProSeriesType(selectedType);
                break;
            case R.id.type_34_checkbox:
            case R.id.type_34_checkbox_rel:
                mType575.setVisibility(View.INVISIBLE);
                mType780.setVisibility(View.INVISIBLE);
                mType22.setVisibility(View.INVISIBLE);
                mType34.setVisibility(View.VISIBLE);
                mType20.setVisibility(View.INVISIBLE);
                selectedType = ProSeriesType.TYPE_34;
                AddGrillDataCollector.getInstance().setProSeriesType(selectedType);
                break;
            case R.id.type_20_checkbox:
            case R.id.type_20_checkbox_rel:
                mType575.setVisibility(View.INVISIBLE);
                mType780.setVisibility(View.INVISIBLE);
                mType22.setVisibility(View.INVISIBLE);
                mType34.setVisibility(View.INVISIBLE);
                mType20.setVisibility(View.VISIBLE);
                selectedType = ProSeriesType.TYPE_20;
                AddGrillDataCollector.getInstance().setProSeriesType(selectedType);
                break;
        }
    }

    private void done() {
        // Writing selectedType again covers the case where the user kept the default without
        // tapping a row.
        AddGrillDataCollector.getInstance().setCollected(true);
        AddGrillDataCollector.getInstance().setProSeriesType(selectedType);
        AddGrillDataCollector.getInstance().print();

        // Navigation is skipped if the controller was never set.
        if (navigationController != null) {
            navigationController.navigate(R.id.action_whichProSeriesFragment_to_wifiEnabledGrillFragment);
        }
    }
}
