/*
 * Lets the user pick a goal temperature for a grill probe and sends it to the grill as a command.
 * The temperature comes either from a snapping vertical picker of 5-degree steps or from a dialog
 * of food presets. The grill is looked up in GrillCache by the UUID in the launching intent, and
 * its settings decide whether Fahrenheit or Celsius values are shown and sent. Both paths end in
 * sendProbeTarget, which builds the command, stores it in lastCommand and hands it to sendCommand.
 * sendCommand runs the static sendCommandToGrill pipeline, which gets or refreshes the session
 * access token and posts the command over REST, then closes the screen on success or shows an
 * error dialog.
 */
package com.landevo.app.grill.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.landevo.app.R;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.adapter.PickerLayoutManager;
import com.landevo.app.adapter.RecyclerViewModel;
import com.landevo.app.adapter.decoration.SpacesItemDecoration;
import com.landevo.app.api.cognito.AWSCognito;
import com.landevo.app.api.rest.ost.OSTServiceClient;
import com.landevo.app.burger.analytics.GrillControlAnalytics;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.grill.mqtt.CommandFactory;
import com.landevo.app.grill.mqtt.GrillCache;
import com.landevo.app.grill.provisioning.ble.YosemiteGrillControlAnalytics;
import com.landevo.app.grill.supers.BaseGrillNavigationActivity;
import com.landevo.app.model.AWSCognitoSession;
import com.landevo.app.model.FlexGrillModule;
import com.landevo.app.model.device.Grill;
import com.landevo.app.model.device.GrillControlValue;
import com.landevo.app.network.foundation.model.SendCommandRequest;
import com.landevo.app.store.AWSStore;
import com.landevo.app.store.Store;
import com.landevo.app.util.AppDialog;
import com.landevo.app.util.Dialogs;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Optional;

import timber.log.Timber;

/**
 * Uses the inherited mAppToolbar for the toolbar icon and title, and the inherited
 * compositeDisposable to hold every subscription made here.
 */
public class GrillSetProbeActivity extends BaseGrillNavigationActivity {

    /**
     * Used to find the grill in GrillCache. onCreate reads the intent extras without a null check,
     * so the launching intent must carry extras, as the one from createIntent does.
     */
    public static final String EXTRA_GRILL_UUID = "EXTRA_GRILL_UUID";
    public static final String EXTRA_PROBE_NUMBER = "EXTRA_PROBE_NUMBER";
    /**
     * Optional accessory probe UUID. When it is absent, null or empty, onCreate falls back to the
     * grill's wired probe UUID. If that is empty too, sendProbeTarget uses the alarm command that
     * takes no probe UUID.
     */
    public static final String EXTRA_PROBE_UUID = "EXTRA_PROBE_UUID";
    public static final String EXTRA_PROBE_CHANNEL = "EXTRA_PROBE_CHANNEL";

    /**
     * Inclusive picker bounds, stepped by 5. Fahrenheit gives 115, 120, ... 210, which is 20
     * values, and Celsius gives 45 to 100, which is 12 values. The minimum in the current unit is
     * the value that triggers the raw meat warning in setTemp.
     */
    private final static int MAX_TEMP_C = 100;
    private final static int MAX_TEMP_F = 210;
    private final static int MIN_TEMP_C = 45;
    private final static int MIN_TEMP_F = 115;

    /**
     * Degree sign plus unit letter, shown in the unit label of each non-blank picker row.
     */
    private static final String F_SUPERSCRIPT = "\u00B0F";
    private static final String C_SUPERSCRIPT = "\u00B0C";

    /**
     * Picker contents in adapter order: two blank entries, then the temperatures, then two more
     * blanks. setTemp indexes this list with adapter positions, so it must keep the same order as
     * the items given to mAdapter.
     */
    final ArrayList<GrillControlValue> mTempRange = new ArrayList<>();
    RecyclerView mItemsList;
    ImageView mGrillProbeEdit;
    Button mConfirm;
    Button mSelectPreset;

    private Grill grill;
    private BaseRecyclerViewAdapter<GrillControlValue> mAdapter;
    private PickerLayoutManager mPickerLayoutManager;
    /**
     * Last value read from the picker. The raw meat dialog's positive button reads this field at
     * the moment it is clicked.
     */
    private int selectedTemp = 0;
    private String mProbeUUID = "";
    Dialogs.Handler mLoadingDialogHandler;
    /**
     * Target chosen in the preset dialog, in the unit in use when the row was clicked. A value of
     * 0 means no row has been clicked, and the dialog's positive button then sends nothing. This
     * field and the selected position stay set between openings of the dialog.
     */
    private int probePresetTarget;
    /**
     * Adapter position of the clicked preset row, or -1 before any click. The row binder shows the
     * checkbox at this position.
     */
    private int probePresetSelectedPosition = -1;
    /**
     * Command most recently built by sendProbeTarget, kept so that a token refresh can resend
     * exactly the same command.
     */
    private String lastCommand;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_grill_set_probe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The grill is looked up before the probe UUID fallback and before any
        // row binding reads its settings. loadItemsRange runs last, once the adapter and layout
        // manager are attached, because it fills the adapter and scrolls the list.
        super.onCreate(savedInstanceState);

        mItemsList= findViewById(R.id.items_list);
        mGrillProbeEdit= findViewById(R.id.grill_probe_edit);
        mConfirm= findViewById(R.id.btn_confirm);
        mSelectPreset = findViewById(R.id.grill_select_probe);

        final String grillUuid = getIntent().getExtras().getString(EXTRA_GRILL_UUID, "");
        // A missing grill UUID becomes an empty string. If no grill is found, grill stays null;
        // later uses check for that, and the unit checks then treat the units as Fahrenheit.
        grill = GrillCache.getInstance().getGrillById(grillUuid);

        mProbeUUID = getIntent().getExtras().getString(EXTRA_PROBE_UUID, "");
        // Bundle.getString also returns the default when the stored value is null, so the null
        // probe UUID put by createIntent reaches this fallback as well.
        if (TextUtils.isEmpty(mProbeUUID) && grill != null) {
            mProbeUUID = grill.getWiredProbeUUID();
        }

        mAppToolbar.getHandle().setImageResource(R.drawable.ic_arrow_left);
        mAppToolbar.getTitle().setText(R.string.grill_probe_goal_temp);

        mAdapter = new BaseRecyclerViewAdapter<>(this);
        mAdapter.setOnCreateViewHolderListener((inflater, parent, viewType) -> inflater.inflate(R.layout.layout_grill_picker_value, parent, false));
        // Runs for every bound row, so the unit is re-read from the grill each time. Blank spacer
        // rows get an empty unit label as well as empty value text.
        mAdapter.addOnBindViewHolderListener((vh, itemData, position, listSize) -> {
            // Fahrenheit unless the grill settings say otherwise
            boolean isF = !(grill != null &&
                    grill.getRawMessage() != null && grill.getRawMessage().getSettings() != null &&
                    grill.getRawMessage().getSettings().getUnits() != 1);

            TextView value_txt = vh.itemView.findViewById(R.id.control_value);
            TextView valueUnit_txt = vh.itemView.findViewById(R.id.control_value_unit);

            if(!TextUtils.isEmpty(itemData.getValueAsString())) {
                if(isF) {
                    valueUnit_txt.setText(F_SUPERSCRIPT);
                } else {
                    valueUnit_txt.setText(C_SUPERSCRIPT);
                }
            } else {
                valueUnit_txt.setText("");
            }

            value_txt.setText(itemData.getValueAsString());
            // Tapping a value scrolls its row to the middle of the list. (top + bottom) / 2 is the
            // row centre and height / 2 is the list centre. For example, a row with top 300 and
            // bottom 400 in a 500-high list scrolls by (700 - 500) / 2 = 100.
            value_txt.setOnClickListener(view -> mItemsList.smoothScrollBy(0, (vh.itemView.getTop() + vh.itemView.getBottom() - mItemsList.getHeight()) / 2));
        });

        mConfirm.setOnClickListener(v -> {
            setTemp();
        });

        mSelectPreset.setOnClickListener(v -> {
            selectPreset();
        });

        mPickerLayoutManager = new PickerLayoutManager(this, PickerLayoutManager.VERTICAL, false);
        mPickerLayoutManager.setChangeAlpha(true);
        mPickerLayoutManager.setScaleDownBy(1f);
        mPickerLayoutManager.setScaleDownDistance(1f);

        // LinearSnapHelper settles scrolling with the nearest row centred. setTemp relies on this
        // when it takes the middle completely visible row as the choice.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mItemsList);

        mItemsList.setAdapter(mAdapter);
        mItemsList.setLayoutManager(mPickerLayoutManager);

        mGrillProbeEdit.setOnClickListener(v -> {
            Intent intent = new Intent(this, GrillSetProbeNameActivity.class);
            // Opens the probe rename screen; 1133 is the request code that onActivityResult
            // matches.
            startActivityForResult(intent, 1133);
        });

        loadItemsRange();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only RESULT_OK for request 1133. The returned name, which is null when no data
        // came back, is only logged.
        if(requestCode == 1133 && resultCode == Activity.RESULT_OK) {
            String modifiedName = null;
            if (data != null) {
                modifiedName = data.getStringExtra(GrillSetProbeNameActivity.EXTRA_PROBE_MODIFIED_NAME);
            }
            Timber.e(modifiedName);
        }
    }

    /**
     * Builds the picker list for the current unit and scrolls to the grill's current probe target.
     * It is called only from onCreate.
     */
    private void loadItemsRange() {
        boolean isF = !(grill != null &&
                grill.getRawMessage() != null && grill.getRawMessage().getSettings() != null &&
                grill.getRawMessage().getSettings().getUnits() != 1);

        int minTemp = isF ? MIN_TEMP_F : MIN_TEMP_C;
        int maxTemp = isF ? MAX_TEMP_F : MAX_TEMP_C;

        mTempRange.clear();

        // In Fahrenheit, i runs 115, 120, ... 210, giving 20 entries. With the four blanks the
        // list has 24 items, and the first temperature sits at index 2.
        for (int i = minTemp; i <= maxTemp; i+=5) {
            GrillControlValue controlValue = new GrillControlValue(String.valueOf(i));
            mTempRange.add(controlValue);
        }

        // There is 2 new entry for transparent space at first and last position of RecyclerView
        mTempRange.add(new GrillControlValue(""));
        mTempRange.add(new GrillControlValue(""));

        // to start from middle of 2nd position after transparent space
        mTempRange.add(0, new GrillControlValue(""));
        mTempRange.add(1, new GrillControlValue(""));

        Timber.e("List: %s", mTempRange.toString());

        mAdapter.addAll(mTempRange);

        if (grill != null &&
                grill.getRawMessage() != null && grill.getRawMessage().getStatus() != null) {

            // A probe set value of 0 is replaced by the second step, min + 5, which is 120 in
            // Fahrenheit or 50 in Celsius.
            int probeSetTemp = grill.getRawMessage().getStatus().getProbeSet();
            if (probeSetTemp == 0) {
                probeSetTemp = minTemp + 5;
            }

            // Finds the index of the entry that equals the target, skipping blanks through the
            // parse failure. If no entry matches, index stays 0.
            int index = 0;
            for (int i = 0; i < mTempRange.size(); i++) {
                try {
                    int number = Integer.parseInt(mTempRange.get(i).getValueAsString());
                    if (number == probeSetTemp) {
                        index = i;
                    }
                } catch (NumberFormatException e) {
                    // list item is blank.
                }
            }
            // Scrolls to two positions past the match. For example, 120 F found at index 3 gives
            // position 5, and with no match it scrolls to position 2.
            mItemsList.smoothScrollToPosition(index+2);
        }
    }

    /**
     * Shows a dialog listing the food presets. Tapping a row records its temperature for the
     * current unit, and the positive button sends it through sendProbeTarget.
     */
    private void selectPreset() {
        View dialogView = View.inflate(this, R.layout.layout_dialog_probe_preset_selection, null);

        AppDialog dialog = (AppDialog) new AppDialog.Builder(this)
                .customView(dialogView, false)
                .cancelable(true )
                .backgroundColor(getColor(R.color.colorPrimary))
                .canceledOnTouchOutside(true)
                .positiveText(getString(R.string.set_probe_goal))
                .positiveColor(getColor(R.color.colorAccent))
                .onPositive((dialog1, which) -> {
                    // Sends nothing when no preset row has been clicked since the activity was
                    // created, because probePresetTarget is still 0.
                    if(probePresetTarget != 0) {
                        sendProbeTarget(probePresetTarget);
                    }
                    dialog1.dismiss();
                })
                .negativeText(getString(R.string.cancel))
                .negativeColor(getColor(R.color.colorAccent))
                .onNegative((dialog12, which) -> dialog12.dismiss())
                .build();

        RecyclerView probePresetRv = dialogView.findViewById(R.id.probe_preset_list);
        BaseRecyclerViewAdapter<ProbePreset> adapter = new BaseRecyclerViewAdapter<>(this);
        adapter.setOnCreateViewHolderListener((inflater, parent, viewType) -> inflater.inflate(R.layout.layout_item_probe_preset_holder, parent, false));
        adapter.addOnBindViewHolderListener((BaseRecyclerViewAdapter.OnBindViewHolderListener<ProbePreset>) (vh, itemData, position, listSize) -> {

            TextView descriptionTxt = vh.findViewById(R.id.preset_description);
            TextView valuesTxt = vh.findViewById(R.id.preset_values);

            CheckBox checkBox = vh.findViewById(R.id.preset_selected);
            // The checkbox is only made visible here, for the row whose position the click handler
            // stored.
            if (probePresetSelectedPosition == position) {
                checkBox.setVisibility(View.VISIBLE);
            }

            descriptionTxt.setText(itemData.getDescription().first);
            valuesTxt.setText(itemData.getDescription().second);
        });
        // Re-reads the unit, so the preset's Fahrenheit or Celsius string is chosen by the unit at
        // click time. Each string must parse as an int, or Integer.parseInt throws.
        adapter.addOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<ProbePreset>) (vh, itemData, position, item) -> {
            boolean isF = !(grill != null &&
                    grill.getRawMessage() != null && grill.getRawMessage().getSettings() != null &&
                    grill.getRawMessage().getSettings().getUnits() != 1);

            this.probePresetSelectedPosition = position;

            if(isF) {
                probePresetTarget = Integer.parseInt(itemData.getTemps().first);
            } else {
                probePresetTarget = Integer.parseInt(itemData.getTemps().second);
            }

            // Setting the same adapter again makes the list rebind its rows, which shows the
            // checkbox at the newly stored position.
            probePresetRv.setAdapter(adapter);
        });
        probePresetRv.setAdapter(adapter);
        probePresetRv.setLayoutManager(new LinearLayoutManager(this));
        probePresetRv.setHasFixedSize(true);
        // With no item animator, rows are redrawn without change animations after each rebind.
        probePresetRv.setItemAnimator(null);
        probePresetRv.addItemDecoration(SpacesItemDecoration.defaultNoBottom());

        adapter.addAll(createPresetList());

        dialog.show();
    }

    /**
     * Reads the temperature under the picker's centre and sends it. If that value equals the
     * lowest value in the current unit, it asks for confirmation first.
     */
    private void setTemp() {
        boolean isF = !(grill != null &&
                grill.getRawMessage() != null && grill.getRawMessage().getSettings() != null &&
                grill.getRawMessage().getSettings().getUnits() != 1);

        int minTemp = isF ? MIN_TEMP_F : MIN_TEMP_C;

        int firstCompletelyVisibleItemPosition = mPickerLayoutManager.findFirstCompletelyVisibleItemPosition();
        Timber.e("firstCompletelyVisibleItemPosition: %d", firstCompletelyVisibleItemPosition);

        int lastCompletelyVisibleItemPosition = mPickerLayoutManager.findLastCompletelyVisibleItemPosition();
        Timber.e("lastCompletelyVisibleItemPosition: %d", lastCompletelyVisibleItemPosition);

        // Takes the middle completely visible row as the choice. With rows 4 to 8 completely
        // visible, index is (8 - 4) / 2 = 2 and position 6 is read, which in Fahrenheit is 115 +
        // (6 - 2) * 5 = 135.
        int index = (lastCompletelyVisibleItemPosition - firstCompletelyVisibleItemPosition) / 2;
        Timber.e("index: %d", index);

        String object = null;
        if (firstCompletelyVisibleItemPosition == 0) {
            // At the very top of the list, position 3 is used. That is the second temperature (120
            // F or 50 C), the same default that loadItemsRange uses.
            object = mTempRange.get(3).getValueAsString();
        } else {
            try {
                // An out-of-range position is caught and logged, which leaves object null.
                object = mTempRange.get(firstCompletelyVisibleItemPosition + index).getValueAsString();
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        Timber.e("Selected object: %s", object != null ? object : "NULL");

        // A blank spacer row fails to parse and, like a null object, yields 0. That makes the
        // method return without sending.
        try {
            if (object != null) {
                selectedTemp = Integer.parseInt(object);
            } else {
                selectedTemp = 0;
            }
        } catch (NumberFormatException e) {
            Timber.e(e);
            selectedTemp = 0;
        }

        if (selectedTemp == 0) {
            return;
        }

        // For the lowest step, the target is sent only from the warning's positive button, so
        // closing the dialog any other way sends nothing.
        if(selectedTemp == minTemp) {
            Dialogs.getDialogBuilder(GrillSetProbeActivity.this)
                    .title(getResources().getString(R.string.raw_meat_warning))
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        sendProbeTarget(selectedTemp);
                    })
                    .positiveText(getResources().getString(R.string.continue_button))
                    .show();
        } else {
            sendProbeTarget(selectedTemp);
        }
    }

    private void sendProbeTarget(int selectedTemp) {
        // Shows a loading modal, which sendCommand dismisses when a result arrives. The alarm
        // command includes the accessory probe UUID when there is one.
        mLoadingDialogHandler = Dialogs.showLoadingModal(this, R.string.set_probe_temperature);

        if (!TextUtils.isEmpty(mProbeUUID)) {
            lastCommand = CommandFactory.getSetProbeAccessoryAlarmCommand(mProbeUUID, selectedTemp);
        } else {
            lastCommand = CommandFactory.getSetProbeAlarmCommand(selectedTemp);
        }
        sendCommand(lastCommand);

        // A boolean intent extra, false by default, chooses which analytics event records the new
        // target.
        boolean yepComm = getIntent().getBooleanExtra("EXTRA_YOSEMITE_GRILL_CONTROL", false);
        if (yepComm) {
            YosemiteGrillControlAnalytics.sendProbeAlarmEvent(selectedTemp);
        } else {
            GrillControlAnalytics.sendSetProbeAlarmEvent();
        }
    }

    /**
     * Sends the command for the current grill on the IO scheduler and handles the result on the
     * main thread. With no grill, the device id and grill type are passed as null.
     */
    private void sendCommand(String command) {
        Timber.e("Sending command: %s", command);
        compositeDisposable.add(
                sendCommandToGrill(this, grill != null ? grill.getThing().getThingName() : null, grill != null ? grill.getGrillTypeName() : null, command)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(success -> {
                        if(mLoadingDialogHandler != null) {
                            mLoadingDialogHandler.dismiss();
                        }
                        // A result of 1 closes the screen, 0 refreshes tokens and resends
                        // lastCommand, and -1 shows an error dialog and reports missing data.
                        switch (success) {
                            case 1: // Command sent
                                onBackPressed();
                                break;

                            case 0: // No token
                                refreshTokensAndRetry();
                                break;

                            case -1: // Error
                                Dialogs.getDialogBuilder(this)
                                        .title(("Oops! Something went wrong. Please try again later."))
                                        .onPositive((dialog, which) -> dialog.dismiss())
                                        .positiveText(getResources().getString(R.string.close))
                                        .show();

                                String thingName = null;
                                if (grill != null && grill.getThing() != null) {
                                    thingName = grill.getThing().getThingName();
                                }
                                String deviceType = null;
                                if (grill != null && grill.getThing() != null) {
                                    deviceType = grill.getThing().getDeviceTypeString();
                                }
                                // Missing-data analytics are sent only when both the thing name
                                // and the device type are non-null. Empty strings are replaced by
                                // placeholder labels.
                                if (thingName != null && deviceType != null) {
                                    PairingAnalytics.trackMissingData(
                                            TextUtils.isEmpty(thingName) ? "UUID not available" : thingName,
                                            TextUtils.isEmpty(deviceType) ? "Device type unavailable" : deviceType,
                                            "Missing access token",
                                            "Token unavailable");
                                }
                                break;
                        }
                    })
        );
    }

    private void refreshTokensAndRetry() {
        // Refreshes the session tokens and passes the boolean outcome or the error to the two
        // handlers below.
        compositeDisposable.add(AWSCognito.refreshToken(this)
                .subscribe(
                        this::handleTokensRefreshSuccess,
                        this::handleTokensRefreshFailure
                )
        );
    }

    private void handleTokensRefreshSuccess(boolean success) {
        // A refresh that completes with false is handled as a failure through a Throwable created
        // here, so the user sees the same error dialog either way.
        if(success) {
            sendCommand(lastCommand);
        } else {
            handleTokensRefreshFailure(new Throwable("Refresh token failure"));
        }
    }

    private void handleTokensRefreshFailure(Throwable throwable) {
        // Logs the error and shows the generic error dialog. The command is not retried from here.
        Timber.e(throwable);
        Dialogs.getDialogBuilder(GrillSetProbeActivity.this)
                .title(("Oops! Something went wrong. Please try again later."))
                .onPositive((dialog, which) -> dialog.dismiss())
                .positiveText(getResources().getString(R.string.close))
                .show();
    }

    /**
     * Builds the eleven presets from string resources. Each has its Fahrenheit and Celsius targets
     * plus the description and temperature text shown in its row.
     */
    private ArrayList<ProbePreset> createPresetList() {
        ArrayList<ProbePreset> list = new ArrayList<>();

        ProbePreset probePreset = new ProbePreset(
                new Pair<>(getString(R.string.chicken_and_turkey_f),
                        getString(R.string.chicken_and_turkey_c)),
                new Pair<>(getString(R.string.chicken_and_turkey),
                        getString(R.string.chicken_and_turkey_temps)));
        list.add(probePreset);

        probePreset = new ProbePreset(
                new Pair<>(getString(R.string.beef_and_lamb_rare_f),
                        getString(R.string.beef_and_lamb_rare_c)),
                new Pair<>(getString(R.string.beef_and_lamb_rare),
                        getString(R.string.beef_and_lamb_rare_temps)));
        list.add(probePreset);

        probePreset = new ProbePreset(
                new Pair<>(getString(R.string.beef_and_lamb_medium_rare_f),
                        getString(R.string.beef_and_lamb_medium_rare_c)),
                new Pair<>(getString(R.string.beef_and_lamb_medium_rare),
                        getString(R.string.beef_and_lamb_medium_rare_temps)));
        list.add(probePreset);

        probePreset = new ProbePreset(
                new Pair<>(getString(R.string.beef_and_lamb_medium_f),
                        getString(R.string.beef_and_lamb_medium_c)),
                new Pair<>(getString(R.string.beef_and_lamb_medium),
                        getString(R.string.beef_and_lamb_medium_temps)));
        list.add(probePreset);

        probePreset = new ProbePreset(
                new Pair<>(getString(R.string.beef_and_lamb_medium_well_f),
                        getString(R.string.beef_and_lamb_medium_well_c)),
                new Pair<>(getString(R.string.beef_and_lamb_medium_well),
                        getString(R.string.beef_and_lamb_medium_well_temps)));
        list.add(probePreset);

        probePreset = new ProbePreset(
                new Pair<>(getString(R.string.beef_and_lamb_ground_f),
                        getString(R.string.beef_and_lamb_ground_c)),
                new Pair<>(getString(R.string.beef_and_lamb_ground),
                        getString(R.string.beef_and_lamb_ground_temps)));
        list.add(probePreset);

        probePreset = new ProbePreset(
                new Pair<>(getString(R.string.beef_and_lamb_well_done_f),
                        getString(R.string.beef_and_lamb_well_done_c)),
                new Pair<>(getString(R.string.beef_and_lamb_well_done),
                        getString(R.string.beef_and_lamb_well_done_temps)));
        list.add(probePreset);

        probePreset = new ProbePreset(
                new Pair<>(getString(R.string.pork_medium_rare_f),
                        getString(R.string.pork_medium_rare_c)),
                new Pair<>(getString(R.string.pork_medium_rare),
                        getString(R.string.pork_medium_rare_temps)));
        list.add(probePreset);

        probePreset = new ProbePreset(
                new Pair<>(getString(R.string.pork_medium_f),
                        getString(R.string.pork_medium_c)),
                new Pair<>(getString(R.string.pork_medium),
                        getString(R.string.pork_medium_temps)));
        list.add(probePreset);

        probePreset = new ProbePreset(
                new Pair<>(getString(R.string.pork_well_done_f),
                        getString(R.string.pork_well_done_c)),
                new Pair<>(getString(R.string.pork_well_done),
                        getString(R.string.pork_well_done_temps)));
        list.add(probePreset);

        probePreset = new ProbePreset(
                new Pair<>(getString(R.string.fish_f),
                        getString(R.string.fish_c)),
                new Pair<>(getString(R.string.fish),
                        getString(R.string.fish_temps)));
        list.add(probePreset);

        return list;
    }

    /**
     * Send a command to the grill. Returns the success state: 1 if the command was successfully
     * sent to the grill, or -1 otherwise.
     */
    public static Single<Integer> sendCommandToGrill(Context context, String deviceId, String grillType, String command) {
        Timber.i("Sending command [%s] at grill %s", command, deviceId);

        // Every path ends in one of these two codes. An empty stream becomes ERROR through
        // defaultIfEmpty, and any upstream error becomes ERROR through onErrorReturn.
        int SUCCESS = 1;
        int ERROR = -1;

        // Without a stored session, getAccessToken completes empty, so nothing reaches the filter
        // and the result is ERROR.
        return getAccessToken(context)
                .flatMapObservable(token -> {
                    // An empty token triggers one refresh and one new token read before sending.
                    // If a grill type was given, missing-data analytics are recorded first.
                    if (TextUtils.isEmpty(token)) {
                        Timber.w("Tried to send command [%s] at grill %s but the token was empty. Refreshing now.", command, deviceId);

                        if(grillType != null) {
                            PairingAnalytics.trackMissingData(
                                    TextUtils.isEmpty(deviceId) ? "UUID not available" : deviceId,
                                    TextUtils.isEmpty(grillType) ? "Device type unavailable" : grillType,
                                    "Missing access token",
                                    "Token unavailable");
                        }

                        return AWSCognito.refreshToken(context)
                                .<Object>flatMapObservable(refreshSuccess -> {
                                    if (refreshSuccess) {
                                        return getAccessToken(context).<Object>map(Optional::of).toObservable();
                                    } else {
                                        Timber.e("Failed to refresh token for command [%s]", command);
                                        return Observable.<Object>just(Optional.<String>empty());
                                    }
                                });
                    } else {
                        // A non-empty token is wrapped the same way. The filter therefore drops
                        // only empty Optionals, and orElseThrow after it never fires.
                        return Observable.<Object>just(Optional.of(token));
                    }
                })
                .filter(optionalToken -> ((Optional<?>) optionalToken).isPresent())
                .flatMap(optionalToken -> OSTServiceClient.getInstance().getRestClient()
                        .sendCommand(((Optional<String>) optionalToken).orElseThrow(AssertionError::new), deviceId, new SendCommandRequest(command)))
                .map(Objects::nonNull)
                .map(sent -> sent ? SUCCESS : ERROR)
                .defaultIfEmpty(ERROR)
                .onErrorReturn(throwable -> {
                    // Any error from the token read, the refresh or the REST call becomes ERROR,
                    // so subscribers always receive a value rather than an error.
                    Timber.e(throwable, "An error occurred while sending grill command");
                    return ERROR;
                })
                .single(ERROR);
    }

    /**
     * Reads the stored session, drops an absent one and maps it to its access token. The Maybe is
     * empty when no session is stored.
     */
    private static Maybe<String> getAccessToken(Context context) {
        return Store.getInstance(context, AWSStore.class).getSession()
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(AWSCognitoSession::getAccessToken);
    }

    /**
     * Builds the launch intent from a probe module and throws AssertionError for a module that is
     * not a probe. The probe number defaults to -1 and the probe UUID to null, which onCreate
     * turns into the wired-probe fallback.
     */
    public static Intent createIntent(Context context, String grillUuid, FlexGrillModule module) {
        if (!module.isProbe()) {
            throw new AssertionError("Module clicked is not a probe");
        }
        Intent intent = new Intent(context, GrillSetProbeActivity.class);
        intent.putExtra(GrillSetProbeActivity.EXTRA_GRILL_UUID, grillUuid);

        intent.putExtra(GrillSetProbeActivity.EXTRA_PROBE_NUMBER,
                module.getValue("arg.probe.number", Integer.valueOf(-1))
        );
        intent.putExtra(GrillSetProbeActivity.EXTRA_PROBE_UUID,
                module.getValue("arg.probe.uuid", (String) null)
        );

        return intent;
    }

    /**
     * Row model for the preset dialog. temps holds the Fahrenheit and Celsius targets as integer
     * strings, and description holds the row's title and its values text.
     */
    static class ProbePreset implements RecyclerViewModel {

        private final Pair<String, String> temps; // Fahrenheit, Celsius
        private Pair<String, String> description; // Description, Temperature values

        public ProbePreset(Pair<String, String> temps, Pair<String, String> description) {
            this.temps = temps;
            this.description = description;
        }

        public Pair<String, String> getTemps() {
            return temps;
        }

        public Pair<String, String> getDescription() {
            return description;
        }

        /**
         * Replaces the text shown for the row; temps stay fixed once constructed.
         */
        public void setDescription(Pair<String, String> description) {
            this.description = description;
        }
    }
}
