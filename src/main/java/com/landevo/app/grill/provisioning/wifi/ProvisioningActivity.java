package com.landevo.app.grill.provisioning.wifi;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.landevo.app.R;
import com.landevo.app.model.FirebaseLog;
import com.landevo.app.model.event.AfterGrillPairingEvent;
import com.landevo.app.util.FirebaseLogger;

import org.greenrobot.eventbus.EventBus;

public class ProvisioningActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provisioning);
    }

    @Override
    public void onDestroy() {
        // Only send the log if pairing did not complete
        AfterGrillPairingEvent event = EventBus.getDefault().getStickyEvent(AfterGrillPairingEvent.class);
        // A sticky AfterGrillPairingEvent marks a completed pairing. In that case, or when the log
        // reads "empty", nothing is sent.
        if (!FirebaseLogger.getInstance().getLog().equalsIgnoreCase("empty") && event == null) {
            FirebaseLogger.getInstance().addLog(TAG, "Provisioning activity is going to be destroyed");
            FirebaseLog fb = FirebaseLog.createFromDataCollector();
            FirebaseLogger.getInstance().sendLog(fb, true);
        }
        // Collected provisioning data is reset whenever the activity is destroyed, whatever screen
        // it ended on, once the log above has been built from it.
        ProvisioningDataCollector.getInstance().setHasProvisioningFinished(false);
        ProvisioningDataCollector.getInstance().clearData();
        // Destroyed in every case, so the next provisioning session starts its own log.
        FirebaseLogger.getInstance().destroy();
        super.onDestroy();
    }

    private static final String TAG = ProvisioningActivity.class.getCanonicalName();
}
