/*
 * Holds a fault code and a message that Gson maps to and from the JSON keys "fault" and "message".
 * StatusDetails nests it under "custom_fault".
 */
package com.landevo.app.model.error;

import com.google.gson.annotations.SerializedName;

public class CustomFault {

    @SerializedName("fault")
    private String fault;

    @SerializedName("message")
    private String message;

    public CustomFault(String fault, String message) {
        this.fault = fault;
        this.message = message;
    }

    /**
     * The no-argument constructor leaves both fields null until the setters run.
     */
    public CustomFault() {

    }

    public String getFault() {
        return fault;
    }

    public void setFault(String fault) {
        this.fault = fault;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
