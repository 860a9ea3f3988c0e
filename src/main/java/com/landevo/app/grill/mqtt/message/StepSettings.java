/*
 * Holds the settings of one step, read from a JSON object's numeric fields or given directly; it
 * has no behavior beyond getters, setters and toString.
 */
package com.landevo.app.grill.mqtt.message;

import org.json.JSONObject;

public class StepSettings {
	private int degrees;
	private boolean isSuperSmoke;
	private boolean isKeepWarm;
	private boolean isUseTimer;
	private int timer;
	private int probeTemperature;

	/**
	 * Leaves every value at 0 or false; Step's no-argument constructor relies on this for its
	 * default settings.
	 */
	public StepSettings() {}

	public StepSettings(JSONObject data){
		// Missing or non-numeric keys read as 0, and the three flags are true only when their
		// value is exactly 1, so {"super_smoke":1,"use_timer":0} gives isSuperSmoke true and
		// isUseTimer false.
		degrees=data.optInt("grill_degrees");
		isSuperSmoke=data.optInt("super_smoke")==1;
		isKeepWarm=data.optInt("keep_warm")==1;
		isUseTimer=data.optInt("use_timer")==1;
		// The timer is stored as read, with no unit conversion, and it is kept even when use_timer
		// is not 1.
		timer=data.optInt("timer");
		probeTemperature=data.optInt("probe_set_temp");
	}

	public StepSettings(int degrees, boolean isSuperSmoke, boolean isKeepWarm, boolean isUseTimer, int timer, int probeTemperature) {
		this.degrees = degrees;
		this.isSuperSmoke = isSuperSmoke;
		this.isKeepWarm = isKeepWarm;
		this.isUseTimer = isUseTimer;
		this.timer = timer;
		this.probeTemperature = probeTemperature;
	}

	public int getDegrees() {
		return this.degrees;
	}

	public boolean isSuperSmoke() {
		return this.isSuperSmoke;
	}

	public boolean isKeepWarm() {
		return this.isKeepWarm;
	}

	public boolean isUseTimer() {
		return this.isUseTimer;
	}

	public int getTimer() {
		return this.timer;
	}

	public int getProbeTemperature() {
		return this.probeTemperature;
	}

	public void setDegrees(int degrees) {
		this.degrees = degrees;
	}

	public void setSuperSmoke(boolean isSuperSmoke) {
		this.isSuperSmoke = isSuperSmoke;
	}

	public void setKeepWarm(boolean isKeepWarm) {
		this.isKeepWarm = isKeepWarm;
	}

	public void setUseTimer(boolean isUseTimer) {
		this.isUseTimer = isUseTimer;
	}

	public void setTimer(int timer) {
		this.timer = timer;
	}

	public void setProbeTemperature(int probeTemperature) {
		this.probeTemperature = probeTemperature;
	}

	@Override
	public String toString() {
		return "StepSettings(degrees=" + this.getDegrees() + ", isSuperSmoke=" + this.isSuperSmoke() + ", isKeepWarm=" + this.isKeepWarm() + ", isUseTimer=" + this.isUseTimer() + ", timer=" + this.getTimer() + ", probeTemperature=" + this.getProbeTemperature() + ")";
	}
}
