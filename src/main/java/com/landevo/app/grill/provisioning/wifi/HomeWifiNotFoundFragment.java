/*
 * Shows the Wi-Fi networks the grill reports it can see, so the user can pick a home network when
 * the phone's own network was not found. onViewCreated stores this instance's random tag in
 * ProvisioningDataCollector, subscribes to the Provisioning fetch-networks observable, then
 * requests a scan. refreshList opens a loading modal that onNext or onError later dismisses.
 * updateList sorts the results and fills the RecyclerView, and tapping a row goes through
 * onAccessPointSelected, which saves the chosen SSID and navigates to the enter-home-wifi screen.
 * Back asks for confirmation, reconnects the phone to its original Wi-Fi and restarts the app
 * after a delay.
 */
package com.landevo.app.grill.provisioning.wifi;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landevo.app.R;
import com.landevo.app.adapter.WifiAdapter;
import com.landevo.app.burger.analytics.PairingAnalytics;
import com.landevo.app.burger.startup.MainActivity;
import com.landevo.app.grill.pairing.b_phone_to_grill.GrillNetwork;
import com.landevo.app.model.event.RestartAppEvent;
import com.landevo.app.util.Dialogs;
import com.landevo.app.util.FirebaseLogger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class HomeWifiNotFoundFragment extends ProvisioningFragment implements WifiAdapter.OnAccessPointSelectedListener {
    /**
     * Drawn once per instance in the range 1 to 1000, because nextInt(1000) gives 0 to 999 and one
     * is added. Each newly created fragment overwrites the id kept in the collector, and
     * updateList compares against that id.
     */
    final int tagNumber;
    private static final String TAG = HomeWifiNotFoundFragment.class.getName();
    /**
     * Handle of the loading modal currently shown. It is null until the first refresh and is
     * replaced on every refresh.
     */
    private Dialogs.Handler mLoadingDialogHandler;

    View mRoot;
    TextView mText;
    RecyclerView mWifiList;
    Button mRefresh;
    TextView mNoNetworksText;

    public HomeWifiNotFoundFragment() {
        super(R.layout.fragment_home_wifi_not_found);
        tagNumber = new Random().nextInt(1000) + 1;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRoot = view;
        PairingAnalytics.trackWifiListView();
        navigationController = Navigation.findNavController(view);
        mText = view.findViewById(R.id.home_wifi_not_found_text);
        mWifiList  = view.findViewById(R.id.wifi_list);
        mRefresh = view.findViewById(R.id.refresh_wifi_list_button);
        mNoNetworksText = view.findViewById(R.id.no_networks_detected_text);

        FirebaseLogger.getInstance().addLog(TAG, "Screen landing");

        mRefresh.setOnClickListener((v) -> refreshList());

        mWifiList.setItemAnimator(new DefaultItemAnimator());
        mWifiList.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The SSID is HTML-encoded and then bolded, so characters such as < or & in a network name
        // show as typed instead of being read as markup. When no origin SSID is stored, the
        // layout's default text stays.
        if (!TextUtils.isEmpty(ProvisioningDataCollector.getInstance().getOriginWifiSSID())) {
            String originWifiSSID = ProvisioningDataCollector.getInstance().getOriginWifiSSID();
            mText.setText(Html.fromHtml(getResources().getString(R.string.home_wifi_not_found_text, "<b>" + TextUtils.htmlEncode(originWifiSSID) + "</b>"), 0, null, null));
        }

        // Setting the tag on the provisioning collector.
        ProvisioningDataCollector.getInstance().setHomeWifiNotFoundFragmentId(this.tagNumber);

        // The subscription is set up before the first fetch is requested, so the observer is
        // already in place when that fetch's result is published.
        startObserving();
        refreshList();
    }

    @Override
    protected void handleBackPressed() {
        FirebaseLogger.getInstance().addLog(TAG, "User tapped the back button");

        Dialogs
                .getDialogBuilder(requireContext())
                .title(getResources().getString(R.string.provisioning_abort_warning))
                .onPositive((dialog, which) -> goBack())
                .positiveText(getResources().getString(R.string.go_back_anyway))
                .onNegative(((dialog, which) -> dialog.dismiss()))
                .negativeText(getResources().getString(R.string.cancel))
                .show();
    }

    private void startObserving() {
        FirebaseLogger.getInstance().addLog(TAG, "Star observing");
        // The disposable goes into the shared composite disposable from ProvisioningFragment. Work
        // runs on the io scheduler and callbacks run on the main thread because they touch views.
        // An error only dismisses the modal and logs it, and the list stays as it was.
        Provisioning.getInstance().getFetchNetworksObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GrillNetwork[]>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void onNext(@NonNull GrillNetwork[] network) {
                        if (mLoadingDialogHandler != null) {
                            mLoadingDialogHandler.dismiss();
                        }
                        updateList(network);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mLoadingDialogHandler != null) {
                            mLoadingDialogHandler.dismiss();
                        }
                        FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void goBack() {
        FirebaseLogger.getInstance().addLog(TAG, "User aborted the pairing process by clicking the back button");

        // Anything above P, meaning API 29 and later, uses a separate reconnect call that takes no
        // Context.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            Provisioning.getInstance().reconnectAndroid10ToOriginalWifi();
        else
            Provisioning.getInstance().reconnectToOriginalWifi(requireContext());

        Handler handler = new Handler(Looper.getMainLooper());

        // After 5000 ms the collected data is cleared even when the fragment is gone. The restart
        // only happens while the fragment is still added. The sticky RestartAppEvent is posted
        // before MainActivity starts, so subscribers that register later still receive it.
        handler.postDelayed(() -> {
            // Clear data.
            ProvisioningDataCollector.getInstance().clearData();

            try {
                if (isAdded()) {
                    EventBus.getDefault().postSticky(new RestartAppEvent());
                    startActivityAndFinish(MainActivity.class);
                }
            } catch (Exception ex) {
                FirebaseLogger.getInstance().addLog(TAG, "Unable to move to the next screen");
                FirebaseLogger.getInstance().addLog(TAG, Log.getStackTraceString(ex));
                Timber.e(ex);
            }
        }, 5000);
    }

    /**
     * Any earlier modal is dismissed before a new one opens, so repeated taps never stack modals.
     * Results arrive through the observer set up in startObserving, not through a return value.
     */
    private void refreshList() {
        FirebaseLogger.getInstance().addLog(TAG, "Refreshing the wifi list visible to the grill");

        if (mLoadingDialogHandler != null)
            mLoadingDialogHandler.dismiss();

        mLoadingDialogHandler = Dialogs.showDefaultLoadingModal(requireContext(), R.string.dialog_loading);
        Provisioning.getInstance().fetchAvailableNetworksToTheGrill();
    }

     private void updateList(GrillNetwork[] networks) {
        FirebaseLogger.getInstance().addLog(TAG, "updateList() -> networks: " + Arrays.toString(networks));
        Timber.w("updateList()");

        // Only the most recently created instance of this fragment updates the list.
        if (this.tagNumber != ProvisioningDataCollector.getInstance().getHomeWifiNotFoundFragmentId()) {
            Timber.w("Aborting update list");
            return;
        }

        // A null array and an empty array are both treated as "no networks". INVISIBLE rather than
        // GONE keeps the layout space of the hidden view.
        if (networks != null && networks.length > 0) {
            FirebaseLogger.getInstance().addLog(TAG, "Network list is not empty");
            mNoNetworksText.setVisibility(View.INVISIBLE);

            // This sorts the received array in place by rssi, strongest signal first.
            Arrays.sort(networks, (network, t1) -> Integer.compare(t1.rssi, network.rssi));

            mWifiList.setVisibility(View.VISIBLE);
            // A new adapter is built for each emission, with this fragment as the selection
            // listener. For example, rssi values -55, -40 and -70 are listed as -40, -55, -70.
            mWifiList.setAdapter(new WifiAdapter(networks, this));
        } else {
            mNoNetworksText.setVisibility(View.VISIBLE);
            mWifiList.setVisibility(View.INVISIBLE);
            FirebaseLogger.getInstance().addLog(TAG, "Network list is empty");
        }
    }

    /**
     * The previous origin SSID is cached before it is overwritten with the picked one. The flag
     * records that provisioning continues without a phone-to-grill connection. Navigation is
     * skipped when the controller was never set.
     */
    public void continueToNextScreen(GrillNetwork network) {
        FirebaseLogger.getInstance().addLog(TAG, "User continues to the next screen - starting the provisioning again");
        String ssid = network.ssid;

        ProvisioningDataCollector.getInstance().cacheOldOriginWifiSSID();
        ProvisioningDataCollector.getInstance().setContinueWithoutPhoneToGrillConnection(true);
        ProvisioningDataCollector.getInstance().setOriginWifiSSID(ssid);

        if (navigationController != null)
            navigationController.navigate(R.id.action_homeWifiNotFoundFragment_to_enterHomeWifiFragment);
    }

    @Override
    public void onAccessPointSelected(GrillNetwork network) {
        FirebaseLogger.getInstance().addLog(TAG, "Access point selected: " + network.toString());
        continueToNextScreen(network);
    }
}
