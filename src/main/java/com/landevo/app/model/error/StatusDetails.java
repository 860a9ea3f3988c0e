/*
 * Wraps one CustomFault, which Gson reads or writes under the "custom_fault" key. The no-argument
 * constructor leaves it null until setCustomFault runs.
 */
package com.landevo.app.model.error;

import com.google.gson.annotations.SerializedName;

public class StatusDetails {

    @SerializedName("custom_fault")
    private CustomFault customFault;

    public StatusDetails(CustomFault customFault) {
        this.customFault = customFault;
    }

    public StatusDetails() {
    }

    public CustomFault getCustomFault() {
        return customFault;
    }

    public void setCustomFault(CustomFault customFault) {
        this.customFault = customFault;
    }
}
