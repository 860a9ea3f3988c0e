/*
 * Parses a full grill state payload into typed parts: the name from thinName, plus Status,
 * Features, Limits, Settings, Details and CustomCook objects built from the matching nested JSON
 * objects. Features, limits and custom_cook are parsed only when their key holds an object, so
 * their getters return null otherwise. Status, settings and details are always passed to their
 * constructors with whatever optJSONObject returns. The second constructor assembles a message
 * from parts already built.
 */
package com.landevo.app.grill.mqtt.message;

import org.json.JSONObject;

public class Message {
    private String name;
    private Status status;
    private Features features;
    private Limits limits;
    private Settings settings;
    private Details details;
    private CustomCook customCook;

    public Message(JSONObject jsonObject) {
        // An absent thinName leaves name as the empty string that optString returns.
        this.name = jsonObject.optString("thinName");
        this.status = new Status(jsonObject.optJSONObject("status"));
        if (jsonObject.optJSONObject("features") != null) {
            this.features = new Features(jsonObject.optJSONObject("features"));
        }
        if (jsonObject.optJSONObject("limits") != null) {
            this.limits = new Limits(jsonObject.optJSONObject("limits"));
        }
        this.settings = new Settings(jsonObject.optJSONObject("settings"));
        this.details = new Details(jsonObject.optJSONObject("details"));
        // The CustomCook built here starts from five placeholder slots, so a custom_cook object
        // without cook_cycles still yields slots 0 to 4.
        if (jsonObject.optJSONObject("custom_cook") != null) {
            this.customCook = new CustomCook(jsonObject.optJSONObject("custom_cook"));
        }
    }

    public Message(String name, Status status, Features features, Limits limits, Settings settings, Details details, CustomCook customCook) {
        this.name = name;
        this.status = status;
        this.features = features;
        this.limits = limits;
        this.settings = settings;
        this.details = details;
        this.customCook = customCook;
    }

    public String getName() {
        return name;
    }

    public Status getStatus() {
        return status;
    }

    public Features getFeatures() {
        return features;
    }

    public Limits getLimits() {
        return limits;
    }

    public Settings getSettings() {
        return settings;
    }

    public Details getDetails() {
        return this.details;
    }

    public CustomCook getCustomCook() {
        return customCook;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    @Override
    public String toString() {
        // Nested parts print through their own toString, and absent optional parts print as null.
        return "Message(name=" + this.getName() + ", status=" + this.getStatus() + ", features=" + this.getFeatures() + ", limits=" + this.getLimits() + ", settings=" + this.getSettings() + ", details=" + this.getDetails() + ", customCook=" + this.getCustomCook() + ")";
    }
}
