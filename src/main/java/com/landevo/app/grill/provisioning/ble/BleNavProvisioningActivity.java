/*
 * Hosts the BLE provisioning flow. On creation it binds to BleDeviceService, plants the log trap
 * tree and shows the privacy-policy fragment as the first screen. When the binding completes, the
 * service instance is kept for getBleDeviceService and this activity is registered as its client.
 * Activity results and window focus changes are passed from the first top-level fragment down to
 * the fragments in its child manager; focus changes go only to visible BleProvisionBaseFragment
 * instances. On destroy it stops the started service, clears the shared provisioning properties
 * and uproots the tree.
 */
package com.landevo.app.grill.provisioning.ble;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.landevo.app.R;

import java.util.List;

import timber.log.Timber;

public class BleNavProvisioningActivity extends AppCompatActivity {

    /**
     * Stays null until onServiceConnected runs, and bindService connects asynchronously, so it is
     * still null straight after onCreate.
     */
    private BleDeviceService mBleDeviceService;
    /**
     * Tracks the binding state: true after onServiceConnected and false after
     * onServiceDisconnected.
     */
    private boolean isServiceConnected = false;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast holds because onCreate binds explicitly to BleDeviceService.
            BleDeviceService.LocalBinder binder = (BleDeviceService.LocalBinder) iBinder;
            mBleDeviceService = binder.getService();
            mBleDeviceService.registerClient(BleNavProvisioningActivity.this);
            isServiceConnected = true;
            Timber.d("serviceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            isServiceConnected = false;
            Timber.d("serviceDisconnected");
        }
    };

    /**
     * Returns the bound service, or null before the connection callback has run.
     */
    public BleDeviceService getBleDeviceService() {
        return mBleDeviceService;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_nav_provisioning);
        YosemiteLogTrapTree.plant(this);
        Intent intent = new Intent(this, BleDeviceService.class);
        // BIND_AUTO_CREATE creates the service if needed, so binding alone keeps it alive while
        // this activity stays bound.
        bindService(intent, mConnection, BIND_AUTO_CREATE);
        moveTo(new BlePrivacyPolicyFragment());
    }

    /**
     * Replaces whatever is in fragment_container and uses the same slide-left animations for
     * enter, exit, pop enter and pop exit. The transaction is not added to the back stack, so the
     * system back press never returns to the previous screen; back handling is left to
     * BleProvisionBaseFragment's callback. A fragment that has not been added yet has a null
     * getTag(), so the replaced fragment is not tagged.
     */
    protected void moveTo(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_left)
                .replace(R.id.fragment_container, fragment, fragment.getTag()).commit();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first fragment in the top-level manager is inspected, and the result is
        // forwarded to the fragments held by its child manager.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Fragment childFragment = fragments.get(0);
        if (childFragment != null) {
            List<Fragment> subFragments = childFragment.getChildFragmentManager().getFragments();
            // Every child fragment receives the result, whatever its type or visibility.
            subFragments.forEach(fragment -> fragment.onActivityResult(requestCode, resultCode, data));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Fragment childFragment = fragments.get(0);
        if (childFragment != null) {
            List<Fragment> subFragments = childFragment.getChildFragmentManager().getFragments();
            subFragments.forEach(fragment -> {
                // Only visible provisioning fragments are notified, so hidden screens do not react
                // to focus changes.
                if (fragment.isVisible() && fragment instanceof BleProvisionBaseFragment) {
                    ((BleProvisionBaseFragment)fragment).onWindowFocusChanged(hasFocus);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This call is static, so the service is stopped even if no provisioning fragment is left.
        BleProvisionBaseFragment.stopBleService(this);
        // Any failure while looking up fragments is caught, so that uprooting the tree below still
        // runs.
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            Fragment childFragment = fragments.get(0);
            if (childFragment != null) {
                List<Fragment> subFragments = childFragment.getChildFragmentManager().getFragments();
                subFragments.forEach(fragment -> {
                    // clearProperties empties the static map that all provisioning fragments
                    // share, so clearing it through any one matching fragment resets the whole
                    // flow's state.
                    if (fragment.isVisible() && fragment.isAdded() && fragment instanceof BleProvisionBaseFragment) {
                        ((BleProvisionBaseFragment)fragment).clearProperties();
                    }
                });
            }
        } catch (Exception e) {}

        // Undoes the plant made in onCreate.
        YosemiteLogTrapTree.uproot();
    }
}
