/*
 * Shows a vertical snapping picker of grill temperatures and sends the chosen set point to the
 * grill as a command over REST. onCreate finds the grill in GrillCache by the UUID extra.
 * loadItemsRange then fills mTempRange and the adapter in 5-degree steps and scrolls to the
 * grill's current set value. Confirm runs setTemp, which reads the middle visible row and passes
 * the command to sendCommand, where the AWS session's ID token authorises the request. Failures
 * may retry once after a token refresh and once after a socket timeout, both resending
 * lastCommand; success dismisses the loading dialog and calls onBackPressed.
 */
package com.landevo.app.grill.control;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.landevo.app.R;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.adapter.PickerLayoutManager;
import com.landevo.app.api.cognito.AWSCognito;
import com.landevo.app.api.rest.ost.OSTServiceClient;
import com.landevo.app.burger.analytics.GrillControlAnalytics;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.grill.mqtt.CommandFactory;
import com.landevo.app.grill.mqtt.GrillCache;
import com.landevo.app.grill.mqtt.message.Settings;
import com.landevo.app.grill.provisioning.ble.YosemiteGrillControlAnalytics;
import com.landevo.app.grill.supers.BaseGrillNavigationActivity;
import com.landevo.app.model.AWSCognitoSession;
import com.landevo.app.model.device.Grill;
import com.landevo.app.model.device.GrillControlValue;
import com.landevo.app.model.device.aws.AWSThing;
import com.landevo.app.network.foundation.model.SendCommandRequest;
import com.landevo.app.store.AWSStore;
import com.landevo.app.store.Store;
import com.landevo.app.util.Dialogs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import timber.log.Timber;

public class GrillSetTempActivity extends BaseGrillNavigationActivity {

    public static final String EXTRA_GRILL_UUID = "EXTRA_GRILL_UUID";

    /**
     * Lowest picker value in Fahrenheit; it is also the default selection when the grill reports
     * no set point.
     */
    private static final int MIN_TEMP_F = 165;
    /**
     * The 450 and 500 °F maxima pair with the 230 and 260 °C maxima below; loadItemsRange maps
     * exactly these values to their pair when the display unit differs.
     */
    private static final int MAX_TEMP_450_F = 450;
    private static final int MAX_TEMP_500_F = 500;

    private static final int MIN_TEMP_C = 75;
    private static final int MAX_TEMP_230_C = 230;
    private static final int MAX_TEMP_260_C =260;

    private static final String C_SUPERSCRIPT = "\u00B0C";
    private static final String F_SUPERSCRIPT = "\u00B0F";

    private Grill grill;

    RecyclerView mItemsList;
    private BaseRecyclerViewAdapter<GrillControlValue> mAdapter;
    private PickerLayoutManager mPickerLayoutManager;
    final ArrayList<GrillControlValue> mTempRange = new ArrayList<>();
    private AWSThing thing;
    /**
     * Display unit for the range and for the analytics unit letter. It starts true and changes
     * only when the grill reports settings, where units value 1 means Fahrenheit.
     */
    private boolean isFahrenheit = true;
    Button mConfirm;
    /**
     * Last command built by setTemp, kept so the token-refresh and timeout retries resend the same
     * text.
     */
    String lastCommand;
    /**
     * Guards the single token-refresh retry; it is set before refreshing and cleared when an error
     * dialog ends the attempt.
     */
    boolean isRefreshTokenFired;
    /**
     * Allows one resend after a socket timeout; each setTemp resets it.
     */
    private boolean isTimeoutRetryFired;

    /**
     * Loading modal shown while a command is in flight; each path that ends the attempt dismisses
     * it.
     */
    Dialogs.Handler mLoadingDialogHandler;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_grill_set_temp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mItemsList = findViewById(R.id.items_list);
        mConfirm = findViewById(R.id.grill_set_temp_confirm);

        // look up the grill whose temperature is being set
        final String uuid = getIntent().getExtras().getString(EXTRA_GRILL_UUID, "");
        grill = GrillCache.getInstance().getGrillById(uuid);
        thing = (grill != null) ? grill.getThing() : null;

        mAppToolbar.getHandle().setImageResource(R.drawable.ic_arrow_left);

        mAppToolbar.getTitle().setText(R.string.grill_set_temp);
        mAppToolbar.getHandle().setOnClickListener(v -> onBackPressed());

        mAdapter = new BaseRecyclerViewAdapter<GrillControlValue>(this);
        mAdapter.setOnCreateViewHolderListener((inflater, parent, viewType) ->
                inflater.inflate(R.layout.layout_grill_picker_value, parent, false));
        mAdapter.addOnBindViewHolderListener((holder, item, position, viewType) -> {
            TextView unit = holder.itemView.findViewById(R.id.control_value_unit);
            TextView value = holder.itemView.findViewById(R.id.control_value);
            // The unit is read from the grill's settings on every bind rather than from
            // isFahrenheit, and defaults to Fahrenheit when the settings are missing.
            boolean isFahrenheitUnits = true;
            if (grill != null && grill.getRawMessage() != null && grill.getRawMessage().getSettings() != null) {
                Settings settings = grill.getRawMessage().getSettings();
                if (settings != null) {
                    isFahrenheitUnits = settings.getUnits() == 1;
                }
            }

            // Blank padding entries get no unit label, so they render as empty rows.
            if (!TextUtils.isEmpty(item.getValueAsString())) {
                if (isFahrenheitUnits) {
                    unit.setText(F_SUPERSCRIPT);
                } else {
                    unit.setText(C_SUPERSCRIPT);
                }
            } else {
                unit.setText("");
            }

            value.setText(item.getValueAsString());
            // Scrolls by the row's centre minus half the list height, which centres the tapped
            // row; e.g. top 400, bottom 500 and list height 500 give (400+500-500)/2 = 200 px
            // down.
            value.setOnClickListener(v -> mItemsList.smoothScrollBy(0, (holder.itemView.getTop() + holder.itemView.getBottom() - mItemsList.getHeight()) / 2));
        });

        // Fading and shrinking the rows away from the centre make the middle row read as the
        // selection.
        mPickerLayoutManager = new PickerLayoutManager(this, RecyclerView.VERTICAL, false);
        mPickerLayoutManager.setChangeAlpha(true);
        mPickerLayoutManager.setScaleDownBy(0.99f);
        mPickerLayoutManager.setScaleDownDistance(0.8f);

        // snap the picker to the nearest item
        SnapHelper snapHelperStart = new LinearSnapHelper();
        snapHelperStart.attachToRecyclerView(mItemsList);
        mItemsList.setAdapter(mAdapter);
        mItemsList.setLayoutManager(mPickerLayoutManager);


        mConfirm.setOnClickListener(v -> setTemp());


        // A fresh screen starts with the token-refresh retry available.
        isRefreshTokenFired = false;
        loadItemsRange();
    }

    /**
     * Builds the picker list from the grill's unit, maximum and current set point, then scrolls to
     * that set point. The maximum comes from the grill's reported limits, or else from getMaxTemp
     * for the device type.
     */
    private void loadItemsRange() {
        boolean hasThing =  thing != null;
        boolean hasRawMessage = grill != null && grill.getRawMessage() != null;
        boolean hasLimits = hasRawMessage && grill.getRawMessage().getLimits() != null;
        Settings settings = hasRawMessage ? grill.getRawMessage().getSettings() : null;
        boolean hasSettings = settings != null;
        if (hasSettings) {
            isFahrenheit = settings.getUnits() == 1;
        }

        // The device type string must parse as an integer; with no thing, type 0 is passed to
        // getMaxTemp.
        int deviceType = hasThing ? Integer.parseInt(thing.getDeviceTypeString()) : 0;
        int deviceMaxTemp = getMaxTemp(deviceType);
        int usedMaxTemp = hasLimits ? grill.getRawMessage().getLimits().getMaxGrillTemp() : deviceMaxTemp;
        int usedMinTemp = isFahrenheit ? MIN_TEMP_F : MIN_TEMP_C;

        // Converts only the known paired maxima when the limit's unit differs from the display
        // unit. In Fahrenheit a limit of 230 becomes 450 and 260 becomes 500, and Celsius does the
        // reverse; any other value is kept as it is.
        if (isFahrenheit) {
            if(usedMaxTemp == MAX_TEMP_230_C) {
                usedMaxTemp =  MAX_TEMP_450_F;
            }
            if(usedMaxTemp == MAX_TEMP_260_C) {
                usedMaxTemp =  MAX_TEMP_500_F;
            }
        } else {
            if(usedMaxTemp == MAX_TEMP_450_F) {
                usedMaxTemp =  MAX_TEMP_230_C;
            }
            if(usedMaxTemp == MAX_TEMP_500_F) {
                usedMaxTemp =  MAX_TEMP_260_C;
            }
        }
        // Falls back to the device default when the maximum is still below the minimum; e.g. a
        // Fahrenheit display with a limit of 150 would otherwise leave no values from 165 up.
        if (usedMaxTemp < usedMinTemp) {
            usedMaxTemp = getMaxTemp(deviceType);
        }

        mTempRange.clear();

        // Steps by 5 from the minimum and includes the maximum only when it lands on a step; e.g.
        // 165 to 450 °F gives (450-165)/5+1 = 58 values, and 75 to 230 °C gives 32.
        int currentTemp = usedMinTemp;
        while(currentTemp <= usedMaxTemp) {
            mTempRange.add(new GrillControlValue(String.valueOf(currentTemp)));
            currentTemp += 5;
        }

        // Four blank entries at each end let the first and last temperatures reach the middle row;
        // after the inserts the first number sits at position 4.
        mTempRange.add(new GrillControlValue(""));
        mTempRange.add(new GrillControlValue(""));
        mTempRange.add(new GrillControlValue(""));
        mTempRange.add(new GrillControlValue(""));
        mTempRange.add(0, new GrillControlValue(""));
        mTempRange.add(1, new GrillControlValue(""));
        mTempRange.add(2, new GrillControlValue(""));
        mTempRange.add(3, new GrillControlValue(""));

        Timber.e("List: %s", mTempRange.toString());

        mAdapter.addAll(mTempRange);

        // Uses the reported set point, or the unit's minimum when there is no status or the status
        // reports 0.
        int currentSet = hasRawMessage && grill.getRawMessage().getStatus() != null? grill.getRawMessage().getStatus().getSet() : 0;
        if(currentSet == 0) {
            currentSet = isFahrenheit ? 165 : 75;
        }

        // If the set point is not in the list, for example 167, which is not a 5-degree step from
        // the minimum, index stays 0 and the scroll goes to position 2.
        int index = 0;
        for (int i = 0; i < mTempRange.size(); i++) {

            try {
                if (Integer.parseInt(mTempRange.get(i).getValueAsString()) == currentSet) {
                    index = i;
                }
            } catch (NumberFormatException e) {
                // empty padding entries are not numbers, skip them
            }
        }
        // Aims two entries past the match, not at it. smoothScrollToPosition only brings the
        // target into view at the bottom of the five rows, so the match rests in the middle row
        // that setTemp reads.
        mItemsList.smoothScrollToPosition(index + 2);
    }

    /**
     * Reads the temperature in the centre of the visible rows. If it is a number and the grill has
     * a thing, it shows the loading modal, builds the set-temperature command, keeps it for
     * retries, sends it and records an analytics event.
     */
    private void setTemp() {
        int set = 0;
        int firstCompletelyVisibleItemPosition = mPickerLayoutManager.findFirstCompletelyVisibleItemPosition();
        Timber.e("firstCompletelyVisibleItemPosition: %d", firstCompletelyVisibleItemPosition);
        int lastCompletelyVisibleItemPosition = mPickerLayoutManager.findLastCompletelyVisibleItemPosition();
        Timber.e("lastCompletelyVisibleItemPosition: %d", lastCompletelyVisibleItemPosition);


        // Half the span of fully visible rows locates the centre; e.g. rows 10 to 14 give
        // (14-10)/2 = 2, so entry 12 is read.
        int index = (lastCompletelyVisibleItemPosition -firstCompletelyVisibleItemPosition) / 2;
        Timber.e("index: %d", index);
        String setString = null;
        // At the very top of the list, entry 3 is read instead of the computed centre.
        if (firstCompletelyVisibleItemPosition == 0) {
            setString = mTempRange.get(3).getValueAsString();
        } else {
            // An out-of-range lookup is caught and logged, which leaves setString null.
            try {
                setString = mTempRange.get(firstCompletelyVisibleItemPosition + index).getValueAsString();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        if (setString != null) {
            try {
                set = Integer.parseInt(setString);
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
        // 0 means no number was read, for example from a blank padding entry. Nothing is sent and
        // no dialog is shown. The same applies when the grill or its thing is unavailable.
        if (set == 0 || grill == null || grill.getThing() == null) {
            return;
        }

        Timber.e("Selected object: %s", setString);
        int finalSet = set;
        mLoadingDialogHandler = Dialogs.showLoadingModal(this, R.string.set_goal_temperature);
        final String setTempCommand = CommandFactory.getSetTemperatureCommand(finalSet);
        lastCommand = setTempCommand;
        isTimeoutRetryFired = false;
        sendCommand(setTempCommand);
        // The intent extra picks which analytics event is recorded; the Yosemite event carries the
        // chosen value and the unit letter.
        if(getIntent().getBooleanExtra("EXTRA_YOSEMITE_GRILL_CONTROL", false)){
            YosemiteGrillControlAnalytics.sendSetTempEvent(finalSet, isFahrenheit ? "F" : "C");
        } else {
            GrillControlAnalytics.sendSetTemperatureEvent();
        }
    }


    /**
     * Loads the stored AWS session on an IO thread and handles it on the main thread. With a
     * non-empty ID token, it posts the command to the grill's thing name through the REST client
     * and routes the result to the success or failure handler. A missing session or an empty token
     * ends the attempt: the modal is dismissed, an error dialog is shown and the missing data is
     * tracked.
     */
    private void sendCommand(String setTempCommand) {
        final String command = setTempCommand;
        compositeDisposable.add(Store.getInstance(this, AWSStore.class)
                .getSession()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sessionOpt -> {
                    if (sessionOpt.isPresent()) {
                        String token = sessionOpt.get().getIdToken();
                        if (!TextUtils.isEmpty(token)) {
                            Observable<ResponseBody> observable = OSTServiceClient.getInstance()
                                    .getRestClient()
                                    .sendCommand(
                                            token,
                                            grill.getThing().getThingName(),
                                            new SendCommandRequest(command)
                                    );
                            compositeDisposable.add(observable
                                    .subscribe(this::handleSendCommandSuccess,
                                            this::handleSendCommandFailure));
                        } else {
                            if (mLoadingDialogHandler != null) {
                                mLoadingDialogHandler.dismiss();
                            }

                            Dialogs.getDialogBuilder(this)
                                    .title(getResources().getString(R.string.empty_token_warning))
                                    .onPositive((dialog, which) -> {
                                        dialog.dismiss();
                                        return;
                                    })
                                    .positiveText(getResources().getString(R.string.close))
                                    .show();

                            String grillUuid = null;
                            String grillTypeName = null;

                            // Missing data is tracked only when both the thing name and the device
                            // type are non-null, with placeholder text replacing an empty value.
                            if(grill != null && grill.getThing() != null) {
                                grillUuid = grill.getThing().getThingName();
                            }
                            if(grill != null && grill.getThing() != null) {
                                grillTypeName = grill.getThing().getDeviceTypeString();
                            }

                            if(grillUuid != null && grillTypeName != null) {
                                grillUuid = !TextUtils.isEmpty(grillUuid) ? grillUuid : "UUID not available";
                                grillTypeName = !TextUtils.isEmpty(grillTypeName) ? grillTypeName : "Device type unavailable";
                                PairingAnalytics.trackMissingData(grillUuid, grillTypeName, "Missing access token", "Token unavailable");
                            }
                        }
                    } else {
                        if (mLoadingDialogHandler != null) {
                            mLoadingDialogHandler.dismiss();
                        }
                        Dialogs.getDialogBuilder(this)
                                .title(getResources().getString(R.string.empty_token_warning))
                                .onPositive((dialog, which) -> {
                                    dialog.dismiss();
                                    return;
                                })
                                .positiveText(getResources().getString(R.string.close))
                                .show();

                        String grillUuid = null;
                        String grillTypeName = null;

                        if (grill != null && grill.getThing() != null) {
                            grillUuid = grill.getThing().getThingName();
                        }
                        if (grill != null && grill.getThing() != null) {
                            grillTypeName = grill.getThing().getDeviceTypeString();
                        }

                        // Same tracking as in the empty-token branch, with a different reason
                        // text.
                        if (grillUuid != null && grillTypeName != null) {
                            grillUuid = !TextUtils.isEmpty(grillUuid) ? grillUuid : "UUID not available";
                            grillTypeName = !TextUtils.isEmpty(grillTypeName) ? grillTypeName : "Device type unavailable";
                            PairingAnalytics.trackMissingData(grillUuid, grillTypeName, "Missing AWS session token token", "Token unavailable");
                        }
                    }
                }));
    }

    /**
     * Ends the flow after a successful send by closing the modal and taking the back path out of
     * the screen.
     */
    private void handleSendCommandSuccess(ResponseBody responseBody) {

        if (mLoadingDialogHandler != null) {
            mLoadingDialogHandler.dismiss();
        }
        onBackPressed();
    }

    /**
     * Routes a failed send. HTTP 400, 401, 403 and 502 trigger one token refresh and resend, while
     * a second such error or any other HTTP code shows the error dialog. The first socket timeout
     * resends directly, and everything else shows the error dialog.
     */
    private void handleSendCommandFailure(Throwable throwable) {
        Timber.e(throwable);
        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            if(code == 400 || code == 401 || code == 403 || code == 502) {
                if(!isRefreshTokenFired) {
                    isRefreshTokenFired = true;
                    refreshTokensAnRetry();
                } else {
                    if (mLoadingDialogHandler != null) {
                        mLoadingDialogHandler.dismiss();
                    }
                    // Clearing the flag lets a later confirm on this screen try a refresh again.
                    isRefreshTokenFired = false;
                    Dialogs.getDialogBuilder(this)
                            .title(getString(R.string.something_went_wrong))
                            .onPositive((dialog, which) -> {
                                dialog.dismiss();
                                return;
                            })
                            .positiveText(getResources().getString(R.string.close))
                            .show();
                }
            } else {
                if (mLoadingDialogHandler != null) {
                    mLoadingDialogHandler.dismiss();
                }
                isRefreshTokenFired = false;
                Dialogs.getDialogBuilder(this)
                        .title(getString(R.string.something_went_wrong))
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            return;
                        })
                        .positiveText(getResources().getString(R.string.close))
                        .show();
            }
        } else if (throwable instanceof SocketTimeoutException && !isTimeoutRetryFired) {
            // Resends once while the loading dialog stays up; a further timeout shows the error.
            isTimeoutRetryFired = true;
            sendCommand(lastCommand);
        } else {
            if (mLoadingDialogHandler != null) {
                mLoadingDialogHandler.dismiss();
            }
            isRefreshTokenFired = false;
            Dialogs.getDialogBuilder(this)
                    .title(getString(R.string.something_went_wrong))
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        return;
                    })
                    .positiveText(getResources().getString(R.string.close))
                    .show();
        }
    }

    /**
     * Asks Cognito to refresh the tokens; the boolean result decides between resending and the
     * failure dialog.
     */
    private void refreshTokensAnRetry() {
        compositeDisposable.add(AWSCognito.refreshToken(this)
                .subscribe(this::handleTokensResfreshSuccess, this::handleTokensRefreshFailure));
    }

    private void handleTokensResfreshSuccess(boolean success) {
        // True resends lastCommand through sendCommand, which looks up the session again; false is
        // handled like a thrown error.
        if (success) {
            sendCommand(lastCommand);
        } else {
            handleTokensRefreshFailure(new Throwable("Refresh token failure"));
        }
    }

    /**
     * Last step of the refresh path: it logs the error, dismisses the modal and shows the generic
     * error dialog.
     */
    private void handleTokensRefreshFailure(Throwable throwable) {
        Timber.e(throwable);
        if (mLoadingDialogHandler != null) {
            mLoadingDialogHandler.dismiss();
        }
        Dialogs.getDialogBuilder(this)
                .title(getString(R.string.something_went_wrong))
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                })
                .positiveText(getResources().getString(R.string.close))
                .show();
    }
}
