/*
 * Shows a read-only list of a cached grill's details and lets the user rename it. onCreate reads
 * the grill UUID extra, looks the grill up in GrillCache, sets up the toolbar and a RecyclerView
 * adapter, fills six rows from the grill's last raw message, then sends command "50" to the grill
 * through the REST client. Tapping the name row opens GrillSetNameActivity with request code 1122,
 * and onActivityResult finds that row again by its fixed id and writes the returned name into it.
 * The grill field may be null, and both the loading and sending steps check it before use.
 */
package com.landevo.app.grill.control;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landevo.app.R;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.adapter.decoration.ColoredDividerDecoration;
import com.landevo.app.adapter.decoration.SpacesItemDecoration;
import com.landevo.app.api.rest.ost.OSTServiceClient;
import com.landevo.app.grill.mqtt.GrillCache;
import com.landevo.app.grill.mqtt.message.Settings;
import com.landevo.app.grill.supers.BaseGrillNavigationActivity;
import com.landevo.app.model.device.Grill;
import com.landevo.app.model.device.GrillSettingsPair;
import com.landevo.app.network.foundation.model.SendCommandRequest;
import com.landevo.app.store.AWSStore;
import com.landevo.app.store.Store;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class GrillSettingsActivity extends BaseGrillNavigationActivity {
    public static final String EXTRA_GRILL_UUID = "EXTRA_GRILL_UUID";
    /**
     * Fixed row id that marks the name row. The click listener, findPairById and onActivityResult
     * all match on it, so it must stay equal to the id given to the first row in
     * loadGrillSettings.
     */
    private static final String EDIT_GRILL_NAME_ID = "b9cc6429-9e8f-46ef-83b1-8eb515ee1514";

    private BaseRecyclerViewAdapter<GrillSettingsPair> mAdapter;

    private String grillUUID;
    private Grill grill;

    RecyclerView mItemsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mItemsList = findViewById(R.id.items_list);
        // A missing extra yields an empty UUID, and the lookup may then return null, which leaves
        // the list empty and skips the command.
        grillUUID = getIntent().getExtras().getString(EXTRA_GRILL_UUID, "");
        grill = GrillCache.getInstance().getGrillById(grillUUID);

        mAppToolbar.getHandle().setImageResource(R.drawable.ic_arrow_left);
        mAppToolbar.getTitle().setText(R.string.grill_control_menu_item_settings);
        mAppToolbar.getHandle().setOnClickListener(v -> GrillSettingsActivity.this.onBackPressed());

        mAdapter = new BaseRecyclerViewAdapter<>(this);
        mAdapter.setOnCreateViewHolderListener((inflater, parent, viewType) ->
            inflater.inflate(R.layout.layout_item_grill_settings_pair, parent, false)
        );

        // A row with a null value hides the value view instead of showing blank text, while an
        // empty string still counts as a value and stays visible.
        mAdapter.addOnBindViewHolderListener((holder, settings, position, viewType) -> {
                TextView pairTitle = holder.findViewById(R.id.pair_title);
                TextView pairValue = holder.findViewById(R.id.pair_value);
                ImageView pairIcon = holder.findViewById(R.id.pair_icon);

                pairTitle.setText(settings.getTitle());

                if (settings.getValue() != null) {
                    pairValue.setText(settings.getValue());
                    pairValue.setVisibility(View.VISIBLE);
                } else {
                    pairValue.setVisibility(View.GONE);
                }

                if (settings.hasIcon()) {
                    pairIcon.setImageResource(settings.getIcon());
                    pairIcon.setVisibility(View.VISIBLE);
                } else {
                    pairIcon.setVisibility(View.GONE);
                }
            });

        mAdapter.addOnItemClickListener((holder, settings, position, viewType) -> {
            // Only the name row reacts to taps; every other row is display only.
            if (settings.getId().equals(EDIT_GRILL_NAME_ID)) {
                Intent i = new Intent(this, GrillSetNameActivity.class);
                i.putExtra(EXTRA_GRILL_UUID, grillUUID);
                // The request code 1122 is matched in onActivityResult to pick up the edited name.
                startActivityForResult(i, 1122);
            }
        });

        mItemsList.setAdapter(mAdapter);
        mItemsList.setHasFixedSize(true);
        mItemsList.setLayoutManager(new LinearLayoutManager(this));
        mItemsList.addItemDecoration(ColoredDividerDecoration.vertical(this));
        // Converts 16 dp to pixels, rounding to the nearest value: with density 2.75, 16 × 2.75 +
        // 0.5 = 44.5, which truncates to 44 px and is used as top and bottom spacing for each row.
        int spaceInPx = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
        mItemsList.addItemDecoration(new SpacesItemDecoration(0, spaceInPx, 0, spaceInPx));

        loadGrillSettings();
        send50Command();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_grill_settings;
    }

    /**
     * Fetches the stored session and, when a user is present, posts command "50" to the grill's
     * thing name using the access token. The outcome is only logged and nothing on screen changes.
     * The inner request goes into the same compositeDisposable as the outer session lookup so both
     * are tracked together.
     */
    private void send50Command(){
        if (grill != null) {
            compositeDisposable.add(
                    Store.getInstance(this, AWSStore.class)
                            .getSession()
                            .subscribe(
                                    user -> {
                                        if (user.isPresent()) {
                                            String token = user.get().getAccessToken();
                                            compositeDisposable.add(
                                                    OSTServiceClient.getInstance()
                                                            .getRestClient()
                                                            .sendCommand(token, grill.getThing().getThingName(), new SendCommandRequest("50"))
                                                            .subscribe(
                                                                    responseBody -> {
                                                                        Timber.d("Successfully sent 50 command to grill.");
                                                                    },
                                                                    throwable -> {
                                                                        Timber.e(throwable);
                                                                    }
                                                            )
                                            );
                                        } else {
                                            Timber.e("Tried to find user but not user was stored.");
                                        }
                                    },
                                    throwable -> {
                                        Timber.e(throwable);
                                    }
                            )
            );
        }
    }

    /**
     * Builds the rows only when the grill and its raw message exist, and otherwise leaves the
     * adapter empty. When the settings block is missing it falls back to Settings.emptySettings(),
     * so the firmware, config, SSID and signal rows still appear with whatever values that object
     * returns. The signal row is the only one built with a drawable, and the UUID row shows an
     * empty string when no UUID was passed.
     */
    private void loadGrillSettings() {
        if  (grill != null && grill.getRawMessage() != null) {

            Settings settings = grill.getRawMessage().getSettings() != null ?
                    grill.getRawMessage().getSettings() :
                    Settings.emptySettings();

            List<GrillSettingsPair> grillOptions = Arrays.asList(
                    new GrillSettingsPair(EDIT_GRILL_NAME_ID, R.string.grill_settings_name, grill.getThing().getFriendlyName()),
                    new GrillSettingsPair("358e46bf-e431-4ac2-b885-ae8fd9cc3605", R.string.grill_settings_firmware, settings.getFwVersion()),
                    new GrillSettingsPair("a2efce4c-d053-4f56-ab41-5521b50cdee8", R.string.grill_settings_config_version, settings.getConfigVersion()),
                    new GrillSettingsPair("c89cd8f5-7fce-49fe-b210-f0d645b764d0", R.string.grill_settings_wifi_ssid, settings.getSsid()),
                    new GrillSettingsPair("9e6b53d6-006d-4c5b-9975-840a43a46580", R.string.grill_settings_signal, settings.getWifiSignalStrength(), settings.getWifiSignalStrengthDrawable()),
                    new GrillSettingsPair("f7c095ce-49d5-4d1e-a88d-240b2f7a5384", R.string.grill_settings_uuid, !TextUtils.isEmpty(grillUUID) ? grillUUID : "")
            );

            mAdapter.addAll(grillOptions);
        }
    }

    /**
     * Scans the adapter items for the name row and returns null when the list was never filled,
     * for example because the grill was not in the cache.
     */
    private GrillSettingsPair findPairById() {
        return mAdapter.stream()
                .filter(pair -> pair.getId().equals(EDIT_GRILL_NAME_ID))
                .findFirst().orElse(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (requestCode == 1122 && resultCode == RESULT_OK) {
            String newGrillName = null;
            if (data != null) {
                newGrillName = data.getStringExtra("EXTRA_GRILL_MODIFIED_NAME");
            }

            GrillSettingsPair settingsPair = findPairById();

            if (settingsPair != null) {
                // A result without data leaves newGrillName null, so the rebound row then hides
                // its value view. notifyDataSetChanged rebinds every row so the change shows.
                settingsPair.setValue(newGrillName);
                mAdapter.notifyDataSetChanged();
            } else {
                Timber.e("No settings pair with id " + EDIT_GRILL_NAME_ID + " found. Did the id changed?");
            }
        }
    }
}
