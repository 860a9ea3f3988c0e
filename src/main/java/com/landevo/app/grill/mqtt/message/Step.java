/*
 * Represents one numbered step and its settings, built from JSON or from values; compareTo orders
 * steps by number, so a list sorts into step sequence.
 */
package com.landevo.app.grill.mqtt.message;

import org.json.JSONObject;

public class Step implements Comparable<Step> {
	private int step;
	private StepSettings stepSettings;

	public Step() {
		stepSettings = new StepSettings();
	}

	public Step(JSONObject data){
		step=data.optInt("step_num");
		// Settings stay null when "grill_settings" is missing or not an object, unlike the
		// no-argument constructor, which creates empty settings.
		if(data.optJSONObject("grill_settings")!=null){
			stepSettings = new StepSettings(data.optJSONObject("grill_settings"));
		}
	}

	public Step(int step, StepSettings stepSettings) {
		this.step = step;
		this.stepSettings = stepSettings;
	}

	public int getStep() {
		return this.step;
	}

	public StepSettings getStepSettings() {
		return this.stepSettings;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public void setStepSettings(StepSettings stepSettings) {
		this.stepSettings = stepSettings;
	}

	@Override
	public String toString() {
		return "Step(step=" + this.getStep() + ", stepSettings=" + this.getStepSettings() + ")";
	}

	@Override
	public int compareTo(Step o) {
		return Integer.compare(step,o.step);
	}
}
