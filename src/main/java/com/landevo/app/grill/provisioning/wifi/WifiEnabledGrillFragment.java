/*
 * Shows a screen in the add-grill flow whose title names the chosen grill model inside
 * the_grill_is_wifi_enabled text, with one button that starts provisioning and one that goes on to
 * naming the grill. onViewCreated binds the views, wires both buttons and reads the grill type
 * from the AddGrillDataCollector singleton before loadTitle uses it. The same stored type later
 * decides where the back press leads. The provisioning button hands over to ProvisioningActivity
 * and finishes the current activity, while the naming button stays inside the navigation graph.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;

import com.landevo.app.R;
import com.landevo.app.grill.ProSeriesType;
import com.landevo.app.grill.GarrerixGrillType;

public class WifiEnabledGrillFragment extends ProvisioningFragment {

    Context mContext;
    /**
     * Read once in onViewCreated. If it is null, the title keeps its layout text and a back press
     * goes to the grill-ownership screen.
     */
    GarrerixGrillType grillType;

    TextView mTitle;
    Button mYes;
    Button mNotNow;

    public WifiEnabledGrillFragment() {
        super(R.layout.fragment_wifi_enabled_grill);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mContext = requireContext();
        // navigationController is not declared in this class. It must be set here before any
        // button click or back press can navigate.
        navigationController = Navigation.findNavController(view);

        mTitle = view.findViewById(R.id.wifi_enabled_title);
        mYes = view.findViewById(R.id.continue_with_to_provisioning);
        mNotNow= view.findViewById(R.id.continue_to_naming);

        mYes.setOnClickListener(v -> continueToProvisioning());
        mNotNow.setOnClickListener(v-> continueToNaming());
        // Must be read before loadTitle runs, because loadTitle switches on this value.
        grillType = AddGrillDataCollector.getInstance().getGarrerixGrillType();
        loadTitle();
    }

    @Override
    protected void handleBackPressed() {
        // PRO_SERIES returns to the Pro Series picker. Every other value, including null, returns
        // to the which-grill question.
        if(grillType == GarrerixGrillType.PRO_SERIES) navigationController.navigate(R.id.action_wifiEnabledGrillFragment_to_whichProSeriesFragment);
        else navigationController.navigate(R.id.action_wifiEnabledGrillFragment_to_whichGrillDoYouOwnFragment);
    }

    private void loadTitle(){
        if(grillType!=null){
            // Only PRO_SERIES, TIMBERLINE and IRONWOOD set a title here. Any other value leaves
            // the layout's text unchanged.
            switch (grillType){
                case PRO_SERIES:
                    ProSeriesType proSeriesType = AddGrillDataCollector.getInstance().getProSeriesType();
                    // The model label is the pro_series string, a space, then the type string; for
                    // TYPE_575 that is pro_series + " " + type_575, passed as the format argument.
                    // A Pro Series type not listed below leaves the title unchanged.
                    switch (proSeriesType){
                        case TYPE_575:
                            mTitle.setText(getResources().getString(R.string.the_grill_is_wifi_enabled, getResources().getString(R.string.pro_series)+" "+getResources().getString(R.string.type_575)));
                            break;
                        case TYPE_780:
                            mTitle.setText(getResources().getString(R.string.the_grill_is_wifi_enabled, getResources().getString(R.string.pro_series)+" "+getResources().getString(R.string.type_780)));
                            break;
                        case TYPE_34:
                            mTitle.setText(getResources().getString(R.string.the_grill_is_wifi_enabled, getResources().getString(R.string.pro_series)+" "+getResources().getString(R.string.type_34)));
                            break;
                        case TYPE_22:
                            mTitle.setText(getResources().getString(R.string.the_grill_is_wifi_enabled, getResources().getString(R.string.pro_series)+" "+getResources().getString(R.string.type_22)));
                            break;
                        case TYPE_20:
                            mTitle.setText(getResources().getString(R.string.the_grill_is_wifi_enabled, getResources().getString(R.string.pro_series)+" "+getResources().getString(R.string.type_20)));
                            break;
                    }
                    break;
                case TIMBERLINE:
                    mTitle.setText(getResources().getString(R.string.the_grill_is_wifi_enabled, getResources().getString(R.string.timberline)));
                    break;
                case IRONWOOD:
                    mTitle.setText(getResources().getString(R.string.the_grill_is_wifi_enabled, getResources().getString(R.string.ironwood)));
                    break;
            }
        }
    }

    private void continueToProvisioning(){
        // The collector is cleared and then printed before the new activity starts. The finish
        // call below casts the fragment's context to AppCompatActivity, so a back press does not
        // return to this screen.
        AddGrillDataCollector.getInstance().clearData();
        AddGrillDataCollector.getInstance().print();
        startActivity(ProvisioningActivity.class);
        ((AppCompatActivity)mContext).finish();
    }

    private void continueToNaming(){
        navigationController.navigate(R.id.action_wifiEnabledGrillFragment_to_nameYourGrillFragment);
    }
}
