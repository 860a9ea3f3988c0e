package com.landevo.app.model.error;

import com.google.gson.annotations.SerializedName;

/**
 * The "fault" object of a shop API error response: the fault type and its message. Gson fills the
 * fields through the no-arg constructor.
 */
public class Fault {

    @SerializedName("type")
    private String type;

    @SerializedName("message")
    private String message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
