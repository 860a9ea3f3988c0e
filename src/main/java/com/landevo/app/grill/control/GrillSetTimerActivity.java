/*
 * Shows an hours-and-minutes picker for a grill's timer, then either sends a set or cancel command
 * to a REST service or runs the timer on the phone. onCreate finds the grill in GrillCache from
 * the intent extras, builds two RecyclerView pickers padded with blank rows, and after a delay
 * scrolls them toward zero. Confirm reads the centred row of each picker, turns it into seconds
 * and, for wifire grills, calls sendCommand, while other grills go through LocalTimer and the
 * screen closes. An HTTP failure with code 400, 401, 403 or 502 leads to one Cognito token
 * refresh, after which lastCommand is sent again, and isRefreshTokenFired stops a second retry.
 * The loading modal handle is shared by these paths, stays open across a retry, and is dismissed
 * when the flow ends in success or an error dialog.
 */
package com.landevo.app.grill.control;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.landevo.app.R;
import com.landevo.app.adapter.BaseRecyclerViewAdapter;
import com.landevo.app.adapter.PickerLayoutManager;
import com.landevo.app.api.cognito.AWSCognito;
import com.landevo.app.api.rest.ost.OSTServiceClient;
import com.landevo.app.burger.analytics.GrillControlAnalytics;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.grill.mqtt.CommandFactory;
import com.landevo.app.grill.mqtt.GrillCache;
import com.landevo.app.grill.mqtt.LocalTimer;
import com.landevo.app.grill.provisioning.ble.YosemiteGrillControlAnalytics;
import com.landevo.app.grill.supers.BaseGrillNavigationActivity;
import com.landevo.app.model.device.Grill;
import com.landevo.app.model.device.GrillControlValue;
import com.landevo.app.network.foundation.model.SendCommandRequest;
import com.landevo.app.store.AWSStore;
import com.landevo.app.store.Store;
import com.landevo.app.util.Dialogs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import timber.log.Timber;

public class GrillSetTimerActivity extends BaseGrillNavigationActivity {

    public static final String EXTRA_TIMER_START = "EXTRA_TIMER_START";
    public static final String EXTRA_TIMER_END = "EXTRA_TIMER_END";
    /**
     * onCreate reads the grill UUID and the wifire flag from these keys, falling back to an empty
     * string and false when they are absent.
     */
    public static final String EXTRA_GRILL_UUID = "EXTRA_GRILL_UUID";
    public static final String EXTRA_IS_WIFIRE = "EXTRA_IS_WIFIRE";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_grill_set_timer;
    }

    /**
     * These views are bound with findViewById in onCreate after super.onCreate has set up the
     * layout.
     */
    RecyclerView mHoursList;

    RecyclerView mMinutesList;

    Button mConfirm;

    Button mReset;

    private BaseRecyclerViewAdapter<GrillControlValue> mHoursAdapter;
    private BaseRecyclerViewAdapter<GrillControlValue> mMinutesAdapter;

    private PickerLayoutManager mHoursPickerLayoutManager;
    private PickerLayoutManager mMinutesPickerLayoutManager;
    /**
     * Padded picker contents: four blank values, then the real values (0–23 for hours, 0–59 for
     * minutes), then four more blanks. The adapters get the same items in the same order, so
     * layout-manager positions index straight into these lists.
     */
    private List<GrillControlValue> hours;
    private List<GrillControlValue> minutes;
    private Grill grill;
    /**
     * Kept so that a retry after a token refresh can resend the same set or cancel command.
     */
    private String lastCommand;


    /**
     * Set each time a loading modal is shown. Every path that ends the request checks it for null
     * before dismissing it.
     */
    Dialogs.Handler mLoadingDialogHandler;
    /**
     * True while the one allowed refresh-and-retry is under way. It is cleared by every error
     * ending so that a later tap can retry again.
     */
    private boolean isRefreshTokenFired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mHoursList = findViewById(R.id.hours_list);
        mMinutesList = findViewById(R.id.minutes_list);
        mConfirm = findViewById(R.id.grill_set_timer_confirm);
        mReset = findViewById(R.id.grill_reset_timer);

        String grillToolbarTitle = getResources().getString(R.string.grill_timer);
        // getExtras() is called with no null check, so this screen expects to be started with an
        // extras bundle.
        String grillId = getIntent().getExtras().getString(EXTRA_GRILL_UUID, "");
        boolean isWifire = getIntent().getExtras().getBoolean(EXTRA_IS_WIFIRE, false);

        // The wifire flag picks which GrillCache lookup is used. setTimer and resetTimer only act
        // on the grill after checking it for null.
        if (isWifire) {
            grill = GrillCache.getInstance().getGrillById(grillId);
        } else {
            grill = GrillCache.getInstance().getNonWifireGrill(grillId);

        }
        mAppToolbar.getHandle().setImageResource(R.drawable.ic_arrow_left);
        mAppToolbar.getTitle().setText(grillToolbarTitle);

        mAppToolbar.getHandle().setOnClickListener(view -> onBackPressed());


        // Both adapters inflate the same row layout. The bind listener formats each value and
        // centres a row when it is tapped.
        mHoursAdapter = new BaseRecyclerViewAdapter<>(this);
        mHoursAdapter.setOnCreateViewHolderListener((inflater, parent, itemViewType) ->
                inflater.inflate(R.layout.layout_grill_picker_value, parent, false)
        );
        mHoursAdapter.addOnBindViewHolderListener((holder, modelItem, position, lastPosition) -> {
            TextView controlValue = holder.itemView.findViewById(R.id.control_value);
            controlValue.setOnClickListener(v -> {
                // The scroll delta is the row's centre minus the list's centre. For example, with
                // top 300, bottom 400 and a list height of 500, (700 − 500) / 2 gives 100 px down.
                mHoursList.smoothScrollBy(0, (holder.itemView.getTop() + holder.itemView.getBottom() - mHoursList.getHeight()) / 2);
            });
            try {
                // A value of "7" becomes "07". A padding value of "" fails to parse, so blank rows
                // end up with empty text.
                controlValue.setText(String.format(Locale.ENGLISH, "%02d", Integer.parseInt(modelItem.getValueAsString())));
            } catch (NumberFormatException exc) {
                Timber.e(exc);
                controlValue.setText("");
            }
        });

        // Set up the same way as the hours adapter, for the minute values.
        mMinutesAdapter = new BaseRecyclerViewAdapter<>(this);
        mMinutesAdapter.setOnCreateViewHolderListener((inflater, parent, itemViewType) ->
                inflater.inflate(R.layout.layout_grill_picker_value, parent, false)
        );
        mMinutesAdapter.addOnBindViewHolderListener((holder, modelItem, position, lastPosition) -> {
            TextView controlValue = holder.itemView.findViewById(R.id.control_value);
            controlValue.setOnClickListener(v -> {
                mMinutesList.smoothScrollBy(0, (holder.itemView.getTop() + holder.itemView.getBottom() - mMinutesList.getHeight()) / 2);
            });
            try {
                controlValue.setText(String.format(Locale.ENGLISH, "%02d", Integer.parseInt(modelItem.getValueAsString())));
            } catch (NumberFormatException exc) {
                Timber.e(exc);
                controlValue.setText("");
            }
        });

        mHoursPickerLayoutManager = new PickerLayoutManager(this, RecyclerView.VERTICAL, false);
        mHoursPickerLayoutManager.setChangeAlpha(true);
        mHoursPickerLayoutManager.setScaleDownBy(0.99f);
        mHoursPickerLayoutManager.setScaleDownDistance(0.8f);

        mMinutesPickerLayoutManager = new PickerLayoutManager(this, RecyclerView.VERTICAL, false);
        mMinutesPickerLayoutManager.setChangeAlpha(true);
        mMinutesPickerLayoutManager.setScaleDownBy(0.99f);
        mMinutesPickerLayoutManager.setScaleDownDistance(0.8f);

        // LinearSnapHelper settles each fling with a row at the centre, and setTimer reads the
        // middle completely visible row to pick its value.
        new LinearSnapHelper().attachToRecyclerView(mHoursList);
        new LinearSnapHelper().attachToRecyclerView(mMinutesList);

        mHoursList.setAdapter(mHoursAdapter);
        mHoursList.setLayoutManager(mHoursPickerLayoutManager);

        mMinutesList.setAdapter(mMinutesAdapter);
        mMinutesList.setLayoutManager(mMinutesPickerLayoutManager);

        mConfirm.setOnClickListener(v -> setTimer());
        mReset.setOnClickListener(v -> resetTimer());

        isRefreshTokenFired = false;

        // Called last, because it fills adapters that must already be attached to their lists.
        loadItemsRange();
    }

    private void loadItemsRange() {
        // Builds "0" through "23". The lists from Collectors.toList() are then grown with add.
        hours = IntStream.range(0, 24)
                .mapToObj(i -> new GrillControlValue(String.valueOf(i)))
                .collect(Collectors.toList());

        hours.add(new GrillControlValue(""));
        hours.add(new GrillControlValue(""));
        hours.add(new GrillControlValue(""));
        hours.add(new GrillControlValue(""));

        // Inserting at indexes 0 to 3 puts four blanks in front, so "0" ends up at index 4 and the
        // list holds 32 items. The minutes list holds 68.
        hours.add(0, new GrillControlValue(""));
        hours.add(1, new GrillControlValue(""));
        hours.add(2, new GrillControlValue(""));
        hours.add(3, new GrillControlValue(""));

        mHoursAdapter.addAll(hours);

        minutes = IntStream.range(0, 60)
                .mapToObj(i -> new GrillControlValue(String.valueOf(i)))
                .collect(Collectors.toList());

        minutes.add(new GrillControlValue(""));
        minutes.add(new GrillControlValue(""));
        minutes.add(new GrillControlValue(""));
        minutes.add(new GrillControlValue(""));

        minutes.add(0, new GrillControlValue(""));
        minutes.add(1, new GrillControlValue(""));
        minutes.add(2, new GrillControlValue(""));
        minutes.add(3, new GrillControlValue(""));

        mMinutesAdapter.addAll(minutes);

        // Finds the index of the "0" entry. Only one entry matches, so hoursPosition ends at 4.
        int hoursPosition = 0;

        for (int i = 0; i < hours.size(); i++) {
            try {
                if (hours.get(i).getValueAsString().equals("0") || hours.get(i).getValueAsString().equals("00"))
                    hoursPosition = i;
            } catch (NumberFormatException exc) {
                Timber.e(exc);
            }
        }

        int minutesPosition = 0;

        for (int i = 0; i < minutes.size(); i++) {
            try {
                if (minutes.get(i).getValueAsString().equals("0") || minutes.get(i).getValueAsString().equals("00"))
                    minutesPosition = i;

            } catch (NumberFormatException exc) {
                Timber.e(exc);
            }
        }


        int finalHoursPosition = hoursPosition;
        // Runs 700 ms after posting, so getChildCount is read from whatever rows are laid out by
        // then. The target is the zero index plus 2.
        mHoursList.postDelayed(() -> {
            int hoursPositionLocal = finalHoursPosition + 2;
            int childCount = mHoursList.getChildCount();

            // With "0" at index 4 the target is 6. If 9 rows are laid out, 9 > 6, so the list
            // scrolls to position 9 instead.
            if (childCount > hoursPositionLocal) {
                hoursPositionLocal = childCount;
            }

            mHoursList.smoothScrollToPosition(hoursPositionLocal);
        }, 700);

        int finalMinutesPosition = minutesPosition;
        mMinutesList.postDelayed(() -> {
            int minutesPositionLocal = finalMinutesPosition + 2;
            int childCount = mMinutesList.getChildCount();

            if (childCount > minutesPositionLocal) {
                minutesPositionLocal = childCount;
            }

            mMinutesList.smoothScrollToPosition(minutesPositionLocal);
        }, 700);

    }

    private void setTimer() {

        // Only rows that are completely visible count. The middle one is taken as the chosen
        // value.
        int firstFullHoursChild = mHoursPickerLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastFullHoursChild = mHoursPickerLayoutManager.findLastCompletelyVisibleItemPosition();

        // For example, if the first and last completely visible rows are 5 and 11, the offset is
        // (11 − 5) / 2 = 3, so hours index 8 is read, which holds "4".
        int indexMiddleHoursView = (lastFullHoursChild - firstFullHoursChild) / 2;

        int firstFullMinutesChild = mMinutesPickerLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastFullMinutesChild = mMinutesPickerLayoutManager.findLastCompletelyVisibleItemPosition();

        int indexMiddleMinutesView = (lastFullMinutesChild - firstFullMinutesChild) / 2;

        String middleHoursValue = null;

        // When row 0 is completely visible, index 3 is read. That is a blank padding value, so the
        // empty check below shows the warning.
        if (firstFullHoursChild == 0) {
            middleHoursValue = hours.get(3).getValueAsString();
        } else {
            try {
                // An out-of-range index is logged and the value stays null, which the empty check
                // then treats as no selection.
                middleHoursValue = hours.get(indexMiddleHoursView + firstFullHoursChild).getValueAsString();
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }

        String middleMinutesValue = null;

        if (firstFullMinutesChild == 0) {
            middleMinutesValue = minutes.get(3).getValueAsString();
        } else {
            try {
                middleMinutesValue = minutes.get(indexMiddleMinutesView + firstFullMinutesChild).getValueAsString();
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }

        Timber.e("Hours %s, minutes %s", middleHoursValue != null ? middleHoursValue : "NULL", middleMinutesValue != null ? middleMinutesValue : "NULL");

        // The dialog stops the method, so no timer is sent while either value is empty.
        if (TextUtils.isEmpty(middleHoursValue) || TextUtils.isEmpty(middleMinutesValue)) {
            Dialogs.getDialogBuilder(this)
                    .title(getResources().getString(R.string.non_selected_timer_warning))
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .positiveText(getResources().getString(R.string.close)).show();
            return;
        }

        int hoursInSeconds = 0;
        int minutesInSeconds = 0;

        // The checks above ensure both values are non-empty here. A value such as "4" gives 4 ×
        // 3600 = 14400 seconds, and "30" minutes gives 1800.
        try {
            if (middleHoursValue != null) {
                hoursInSeconds = Integer.parseInt(middleHoursValue) * 60 * 60;
            }
            if (middleMinutesValue != null) {
                minutesInSeconds = Integer.parseInt(middleMinutesValue) * 60;
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        Timber.e("Hours in seconds %d, minutes in seconds %d", hoursInSeconds, minutesInSeconds);

        // Continuing the example: 14400 + 1800 = 16200 seconds are sent or started.
        int resultInSeconds = hoursInSeconds + minutesInSeconds;

        Timber.e("Total tier in seconds %d", resultInSeconds);

        // Choosing 00:00 gives 0 and only shows a warning. No command is sent and no local timer
        // starts.
        if (resultInSeconds == 0) {
            Dialogs.getDialogBuilder(this)
                    .title(getResources().getString(R.string.zero_timer_warning))
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .positiveText(getResources().getString(R.string.close)).show();
        } else {
            if (grill != null) {
                // The modal is shown before the grill type is checked. The wifire branch keeps it
                // open until sendCommand's callbacks dismiss it.
                mLoadingDialogHandler = Dialogs.showLoadingModal(this, R.string.set_grill_timer);
                if (grill.isWifire()) {
                    // Stored in lastCommand before sending so that the refresh path can resend it.
                    lastCommand = CommandFactory.getSetGrillTimerCommand(resultInSeconds);
                    sendCommand(lastCommand);
                } else {
                    if (mLoadingDialogHandler != null) {
                        mLoadingDialogHandler.dismiss();
                    }

                    // Dalvetro that are not isWifire() keep the timer on the phone through
                    // LocalTimer. No request is made, so the modal is closed straight away.
                    LocalTimer.getInstance().startTimer(grill.getGrillDTO().getId(), resultInSeconds);
                    onBackPressed();
                }

                // Analytics run after both branches, even though the non-wifire branch has already
                // called onBackPressed.
                boolean yosemiteGrillConrtol = getIntent().getBooleanExtra("EXTRA_YOSEMITE_GRILL_CONTROL", false);

                if (yosemiteGrillConrtol) {
                    YosemiteGrillControlAnalytics.sendTimerEvent(resultInSeconds);
                } else {
                    GrillControlAnalytics.sendGrillTimerEvent(true);
                }


            }
        }



    }

    /**
     * Cancels the timer. Wifire grills get a cancel command through the same sendCommand and retry
     * flow, and other grills clear LocalTimer and close.
     */
    private void resetTimer() {

        if (grill != null) {
            if (grill.isWifire()) {
                mLoadingDialogHandler = Dialogs.showLoadingModal(this, R.string.canceling_timer);
                lastCommand = CommandFactory.getCancelGrillTimerCommand();
                sendCommand(lastCommand);
            } else {
                // Dalvetro that are not isWifire() cancel the phone-side timer directly and close
                // the screen without a request.
                LocalTimer.getInstance().cancelAndRemoveTimer(grill.getGrillDTO().getId());
                onBackPressed();
            }

            boolean yosemiteGrillConrtol = getIntent().getBooleanExtra("EXTRA_YOSEMITE_GRILL_CONTROL", false);

            if (yosemiteGrillConrtol) {
                // A reset is reported as a zero-second timer to one analytics sink and as false to
                // the other.
                YosemiteGrillControlAnalytics.sendTimerEvent(0L);
            } else {
                GrillControlAnalytics.sendGrillTimerEvent(false);
            }
        }


    }

    /**
     * Fetches the AWS session on an io thread and handles it on the main thread. With a present
     * session and a non-empty id token, it posts the command for the grill's thing name, and the
     * result goes to the success or failure handler.
     */
    private void sendCommand(String command) {
        compositeDisposable.add(
                Store.getInstance(this, AWSStore.class)
                        .getSession()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(sessionOpt -> {
                            // A missing session and an empty token both dismiss the modal and show
                            // the same warning. They differ only in the reason given to analytics.
                            if (sessionOpt.isPresent()) {
                                String idToken = sessionOpt.get().getIdToken();

                                if (!TextUtils.isEmpty(idToken)) {
                                    compositeDisposable.add(
                                            OSTServiceClient
                                                    .getInstance()
                                                    .getRestClient()
                                                    .sendCommand(idToken,
                                                            grill.getThing().getThingName(),
                                                            new SendCommandRequest(command))
                                                    .subscribe(
                                                            response -> handleSendCommandSuccess(response),
                                                            throwable -> handleSendCommandFailure(throwable)
                                                    )
                                    );

                                } else {
                                    if (mLoadingDialogHandler != null) {
                                        mLoadingDialogHandler.dismiss();
                                    }

                                    Dialogs.getDialogBuilder(this)
                                            .title(getResources().getString(R.string.empty_token_warning))
                                            .onPositive((dialog, which) -> dialog.dismiss())
                                            .positiveText(getResources().getString(R.string.close)).show();
                                    {
                                        String thingName = null;
                                        if (grill != null && grill.getThing() != null)
                                            thingName = grill.getThing().getThingName();

                                        String deviceType = null;
                                        if (grill != null && grill.getThing() != null)
                                            deviceType = grill.getThing().getDeviceTypeString();

                                        // Missing data is reported only when both names are
                                        // non-null. An empty name is replaced by a placeholder
                                        // text.
                                        if (thingName != null && deviceType != null)
                                            PairingAnalytics.trackMissingData(!TextUtils.isEmpty(thingName) ? thingName : "UUID not available",
                                                    !TextUtils.isEmpty(deviceType) ? deviceType : "Device type unavailable",
                                                    "Missing access token",
                                                    "Token unavailable");

                                    }

                                }
                            } else {
                                // A session error reported through the stream goes to
                                // handleSendCommandFailure instead, via the error consumer at the
                                // end of the subscribe call.
                                if (mLoadingDialogHandler != null) {
                                    mLoadingDialogHandler.dismiss();
                                }

                                Dialogs.getDialogBuilder(this)
                                        .title(getResources().getString(R.string.empty_token_warning))
                                        .onPositive((dialog, which) -> dialog.dismiss())
                                        .positiveText(getResources().getString(R.string.close)).show();

                                {
                                    String thingName = null;
                                    if (grill != null && grill.getThing() != null)
                                        thingName = grill.getThing().getThingName();

                                    String deviceType = null;
                                    if (grill != null && grill.getThing() != null)
                                        deviceType = grill.getThing().getDeviceTypeString();

                                    if (thingName != null && deviceType != null)
                                        PairingAnalytics.trackMissingData(!TextUtils.isEmpty(thingName) ? thingName : "UUID not available",
                                                !TextUtils.isEmpty(deviceType) ? deviceType : "Device type unavailable",
                                                "Missing AWS session object",
                                                "Token unavailable");

                                }
                            }
                        }, throwable -> handleSendCommandFailure(throwable)));
    }

    /**
     * The response body is not read. Any successful response closes the modal and leaves the
     * screen.
     */
    private void handleSendCommandSuccess(ResponseBody responseBody) {
        if (mLoadingDialogHandler != null) {
            mLoadingDialogHandler.dismiss();
        }

        onBackPressed();
    }

    /**
     * Splits failures into HTTP codes that earn one token refresh and retry, and all other errors,
     * which show a generic error dialog at once.
     */
    private void handleSendCommandFailure(Throwable error) {
        Timber.e(error);

        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;

            // Only 400, 401, 403 and 502 reach the refresh path. Any other code, such as 500, goes
            // to the default branch.
            switch (httpException.code()) {
                case 400:
                case 401:
                case 403:
                case 502: {
                    // refresh tokens once and retry the command
                    if (!isRefreshTokenFired) {
                        // Set before the refresh starts, so a second failure with one of these
                        // codes on the retried command goes to the else branch.
                        isRefreshTokenFired = true;

                        refreshTokensAnRetry();
                    } else {
                        if (mLoadingDialogHandler != null) {
                            mLoadingDialogHandler.dismiss();
                        }

                        // Cleared after the retry has also failed, so the next tap on confirm or
                        // reset gets a fresh retry.
                        isRefreshTokenFired = false;

                        Dialogs
                                .getDialogBuilder(this)
                                .title(getString(R.string.something_went_wrong))
                                .onPositive((dialog, which) -> dialog.dismiss())
                                .positiveText(getResources().getString(R.string.close)).show();
                    }
                    break;
                }
                default: {
                    if (mLoadingDialogHandler != null) {
                        mLoadingDialogHandler.dismiss();
                    }

                    // Cleared here too, so a non-retry error never leaves the flag set from an
                    // earlier refresh.
                    isRefreshTokenFired = false;

                    Dialogs
                            .getDialogBuilder(this)
                            .title(getString(R.string.something_went_wrong))
                            .onPositive((dialog, which) -> dialog.dismiss())
                            .positiveText(getResources().getString(R.string.close)).show();
                }
            }

        } else {
            // Errors that are not HTTP errors, such as network errors or session lookup errors,
            // skip the retry.
            if (mLoadingDialogHandler != null) {
                mLoadingDialogHandler.dismiss();
            }

            isRefreshTokenFired = false;

            Dialogs
                    .getDialogBuilder(this)
                    .title(getString(R.string.something_went_wrong))
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .positiveText(getResources().getString(R.string.close)).show();
        }
    }

    /**
     * The refresh emits a boolean result. Its errors go to handleTokensRefreshFailure.
     */
    private void refreshTokensAnRetry() {
        compositeDisposable.add(AWSCognito.refreshToken(this)
                .subscribe(this::handleTokensResfreshSuccess, this::handleTokensRefreshFailure)
        );
    }

    /**
     * On true, lastCommand is resent through the whole session-and-send flow, and the modal stays
     * open. On false, the flow is turned into a failure so that both outcomes share one cleanup.
     */
    private void handleTokensResfreshSuccess(boolean isTokenRefreshed) {
        if (isTokenRefreshed) {
            sendCommand(lastCommand);
        } else {
            handleTokensRefreshFailure(new Throwable("Refresh token failure"));
        }
    }

    /**
     * Clears the retry flag, dismisses the modal and shows the generic error. After this, the
     * command is not retried again.
     */
    private void handleTokensRefreshFailure(Throwable throwable) {
        Timber.e(throwable);

        isRefreshTokenFired = false;

        if (mLoadingDialogHandler != null) {
            mLoadingDialogHandler.dismiss();
        }

        Dialogs.getDialogBuilder(this)
                .title(getString(R.string.something_went_wrong))
                .onPositive((dialog, which) -> dialog.dismiss())
                .positiveText(getResources().getString(R.string.close)).show();
    }

}
