package com.landevo.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.landevo.app.grill.mqtt.message.CookCycle;
import com.landevo.app.grill.mqtt.message.CustomCook;
import com.landevo.app.grill.mqtt.message.Message;
import com.landevo.app.grill.mqtt.message.Status;

/**
 * The make-now bar of the grill control screen: during a custom cook it shows how far the recipe's
 * cook cycle has come, as the current step out of the cycle's steps. updateBoundaries takes the
 * step count from a grill message's recipe cook cycle (none gives 0); setProgress takes the current
 * step from a status.
 */
public class MakeNowProgressBar extends ProgressBar {

    public MakeNowProgressBar(Context context) {
        this(context, null);
    }

    public MakeNowProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        setIndeterminate(false);
    }

    public void updateBoundaries(Message message) {
        CustomCook customCook = message != null ? message.getCustomCook() : null;
        CookCycle cycle = customCook != null ? customCook.getRecipeCookCycle() : null;
        setMax(cycle != null ? cycle.getTotalSteps() : 0);
    }

    public void setProgress(Status status) {
        if (status != null) {
            setProgress(status.getCurrentStep());
        }
    }
}
