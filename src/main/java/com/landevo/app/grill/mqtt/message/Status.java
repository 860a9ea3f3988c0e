/*
 * Holds one status snapshot read from a JSON object with keys such as "probe_con" and
 * "cook_timer_start", or built from explicit values. Only the JSON constructor fills greaseLevel
 * and accessories and gives realTime and greaseLevel a -1 default. The two positional constructors
 * leave those fields at Java defaults: 0, 0 and null. Every other field has a plain getter and
 * setter, while greaseLevel and accessories are read-only once built. Instances share no state,
 * and the only required order is to construct before reading.
 */
package com.landevo.app.grill.mqtt.message;

import java.util.List;

import org.json.JSONObject;

public class Status {
	private long time;
	/**
	 * Is -1 when a JSON object lacks "real_time", but 0 when built by the constructor without a
	 * realTime argument, so the meaning of 0 depends on which constructor ran.
	 */
	private int realTime;
	private int serverStatus;
	private int systemStatus;
	private int grill;
	private int set;
	private int units;
	private boolean smoke;
	private boolean keepwarm;
	private boolean probeConnected;
	private boolean probeAlarmFired;
	private int probe;
	private int probeSet;
	private int ambient;
	private int errors;
	private int pelletLevel;
	private long cookTimerStart;
	private long cookTimerEnd;
	private long cookTimerComplete;
	private long sysTimerStart;
	private long sysTimerEnd;
	private long sysTimerComplete;
	private String cookId;
	private int inCustom;
	private int currentCycle;
	private int currentStep;
	private boolean connected;

	/**
	 * Only the JSON constructor sets this: -1 when "grease_level" is missing, and 0 for objects
	 * built positionally; there is no setter.
	 */
	private int greaseLevel;
	/**
	 * Filled only from the JSON "acc" entry; it is null for objects built by either positional
	 * constructor, so callers of getAccessories must allow for null.
	 */
	private List<Accessory> accessories;
	/**
	 * Reads each field with org.json's opt accessors, so a missing or unconvertible key never
	 * throws and falls back to a default instead: 0 for numbers, false for flags, an empty string
	 * for cookId, and -1 for realTime and greaseLevel.
	 */
	public Status(JSONObject data) {
		// The time and all six timer values are read as int and only then widened to long, so they
		// carry at most the int range.
		time = data.optInt("time");
		realTime = data.optInt("real_time", -1);
		serverStatus = data.optInt("server_status");
		systemStatus = data.optInt("system_status");
		grill = data.optInt("grill");
		set = data.optInt("set");
		units = data.optInt("units");
		// Flags arrive as numbers and only the value 1 yields true, so 0, 2 or a missing key all
		// give false; for example {"smoke":1,"keepwarm":2} sets smoke true and keepwarm false.
		smoke = data.optInt("smoke") == 1;
		keepwarm = data.optInt("keepwarm") == 1;
		probeConnected = data.optInt("probe_con") == 1;
		probeAlarmFired = data.optInt("probe_alarm_fired") == 1;
		probe = data.optInt("probe");
		probeSet = data.optInt("probe_set");
		ambient = data.optInt("ambient");
		errors = data.optInt("errors");
		pelletLevel = data.optInt("pellet_level");
		cookTimerStart = data.optInt("cook_timer_start");
		cookTimerEnd = data.optInt("cook_timer_end");
		cookTimerComplete = data.optInt("cook_timer_complete");
		sysTimerStart = data.optInt("sys_timer_start");
		sysTimerEnd = data.optInt("sys_timer_end");
		sysTimerComplete = data.optInt("sys_timer_complete");
		// optString yields an empty string, not null, when "cook_id" is missing, while the
		// positional constructors store whatever is passed, including null.
		cookId = data.optString("cook_id");
		inCustom = data.optInt("in_custom");
		currentCycle = data.optInt("current_cycle");
		currentStep = data.optInt("current_step");
		// Unlike the other flags, connected is read as a JSON boolean rather than 0/1, and it
		// defaults to false when absent.
		connected = data.optBoolean("connected", false);
		greaseLevel = data.optInt("grease_level",-1);
		// optJSONArray returns null when "acc" is missing or not an array, and String.valueOf then
		// passes the text "null" rather than a null reference; otherwise it passes the array's
		// JSON text for Accessory.fromJson to parse.
		accessories = Accessory.fromJson(String.valueOf(data.optJSONArray("acc")));
	}

	/**
	 * Positional form without realTime: realTime stays 0, greaseLevel 0 and accessories null,
	 * since only the JSON constructor assigns these.
	 */
	public Status(
			long time,
			int serverStatus,
			int systemStatus,
			int grill,
			int set,
			int units,
			boolean smoke,
			boolean keepwarm,
			boolean probeConnected,
			boolean probeAlarmFired,
			int probe,
			int probeSet,
			int ambient,
			int errors,
			int pelletLevel,
			long cookTimerStart,
			long cookTimerEnd,
			long cookTimerComplete,
			long sysTimerStart,
			long sysTimerEnd,
			long sysTimerComplete,
			String cookId,
			int inCustom,
			int currentCycle,
			int currentStep,
			boolean connected
	) {
		this.time = time;
		this.serverStatus = serverStatus;
		this.systemStatus = systemStatus;
		this.grill = grill;
		this.set = set;
		this.units = units;
		this.smoke = smoke;
		this.keepwarm = keepwarm;
		this.probeConnected = probeConnected;
		this.probeAlarmFired = probeAlarmFired;
		this.probe = probe;
		this.probeSet = probeSet;
		this.ambient = ambient;
		this.errors = errors;
		this.pelletLevel = pelletLevel;
		this.cookTimerStart = cookTimerStart;
		this.cookTimerEnd = cookTimerEnd;
		this.cookTimerComplete = cookTimerComplete;
		this.sysTimerStart = sysTimerStart;
		this.sysTimerEnd = sysTimerEnd;
		this.sysTimerComplete = sysTimerComplete;
		this.cookId = cookId;
		this.inCustom = inCustom;
		this.currentCycle = currentCycle;
		this.currentStep = currentStep;
		this.connected = connected;
	}

	/**
	 * Same as the previous constructor, but it also sets realTime; greaseLevel and accessories are
	 * still left at 0 and null.
	 */
	public Status(
			long time,
			int realTime,
			int serverStatus,
			int systemStatus,
			int grill,
			int set,
			int units,
			boolean smoke,
			boolean keepwarm,
			boolean probeConnected,
			boolean probeAlarmFired,
			int probe,
			int probeSet,
			int ambient,
			int errors,
			int pelletLevel,
			long cookTimerStart,
			long cookTimerEnd,
			long cookTimerComplete,
			long sysTimerStart,
			long sysTimerEnd,
			long sysTimerComplete,
			String cookId,
			int inCustom,
			int currentCycle,
			int currentStep,
			boolean connected
	) {
		this.time = time;
		this.realTime = realTime;
		this.serverStatus = serverStatus;
		this.systemStatus = systemStatus;
		this.grill = grill;
		this.set = set;
		this.units = units;
		this.smoke = smoke;
		this.keepwarm = keepwarm;
		this.probeConnected = probeConnected;
		this.probeAlarmFired = probeAlarmFired;
		this.probe = probe;
		this.probeSet = probeSet;
		this.ambient = ambient;
		this.errors = errors;
		this.pelletLevel = pelletLevel;
		this.cookTimerStart = cookTimerStart;
		this.cookTimerEnd = cookTimerEnd;
		this.cookTimerComplete = cookTimerComplete;
		this.sysTimerStart = sysTimerStart;
		this.sysTimerEnd = sysTimerEnd;
		this.sysTimerComplete = sysTimerComplete;
		this.cookId = cookId;
		this.inCustom = inCustom;
		this.currentCycle = currentCycle;
		this.currentStep = currentStep;
		this.connected = connected;
	}

	public long getTime() {
		return this.time;
	}

	public int getRealTime() {
		return this.realTime;
	}

	public int getServerStatus() {
		return this.serverStatus;
	}

	public int getSystemStatus() {
		return this.systemStatus;
	}

	public int getGrill() {
		return this.grill;
	}

	public int getSet() {
		return this.set;
	}

	public int getUnits() {
		return this.units;
	}

	public boolean isSmoke() {
		return this.smoke;
	}

	public boolean isKeepwarm() {
		return this.keepwarm;
	}

	public boolean isProbeConnected() {
		return this.probeConnected;
	}

	public boolean isProbeAlarmFired() {
		return this.probeAlarmFired;
	}

	public int getProbe() {
		return this.probe;
	}

	public int getProbeSet() {
		return this.probeSet;
	}

	public int getAmbient() {
		return this.ambient;
	}

	public int getErrors() {
		return this.errors;
	}

	public int getPelletLevel() {
		return this.pelletLevel;
	}

	public long getCookTimerStart() {
		return this.cookTimerStart;
	}

	public long getCookTimerEnd() {
		return this.cookTimerEnd;
	}

	public long getCookTimerComplete() {
		return this.cookTimerComplete;
	}

	public long getSysTimerStart() {
		return this.sysTimerStart;
	}

	public long getSysTimerEnd() {
		return this.sysTimerEnd;
	}

	public long getSysTimerComplete() {
		return this.sysTimerComplete;
	}

	public String getCookId() {
		return this.cookId;
	}

	public int getInCustom() {
		return this.inCustom;
	}

	public int getCurrentCycle() {
		return this.currentCycle;
	}

	public int getCurrentStep() {
		return this.currentStep;
	}

	public boolean isConnected() {
		return this.connected;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setRealTime(int realTime) {
		this.realTime = realTime;
	}

	public void setServerStatus(int serverStatus) {
		this.serverStatus = serverStatus;
	}

	public void setSystemStatus(int systemStatus) {
		this.systemStatus = systemStatus;
	}

	public void setGrill(int grill) {
		this.grill = grill;
	}

	public void setSet(int set) {
		this.set = set;
	}

	public void setUnits(int units) {
		this.units = units;
	}

	public void setSmoke(boolean smoke) {
		this.smoke = smoke;
	}

	public void setKeepwarm(boolean keepwarm) {
		this.keepwarm = keepwarm;
	}

	public void setProbeConnected(boolean probeConnected) {
		this.probeConnected = probeConnected;
	}

	public void setProbeAlarmFired(boolean probeAlarmFired) {
		this.probeAlarmFired = probeAlarmFired;
	}

	public void setProbe(int probe) {
		this.probe = probe;
	}

	public void setProbeSet(int probeSet) {
		this.probeSet = probeSet;
	}

	public void setAmbient(int ambient) {
		this.ambient = ambient;
	}

	public void setErrors(int errors) {
		this.errors = errors;
	}

	public void setPelletLevel(int pelletLevel) {
		this.pelletLevel = pelletLevel;
	}

	public void setCookTimerStart(long cookTimerStart) {
		this.cookTimerStart = cookTimerStart;
	}

	public void setCookTimerEnd(long cookTimerEnd) {
		this.cookTimerEnd = cookTimerEnd;
	}

	public void setCookTimerComplete(long cookTimerComplete) {
		this.cookTimerComplete = cookTimerComplete;
	}

	public void setSysTimerStart(long sysTimerStart) {
		this.sysTimerStart = sysTimerStart;
	}

	public void setSysTimerEnd(long sysTimerEnd) {
		this.sysTimerEnd = sysTimerEnd;
	}

	public void setSysTimerComplete(long sysTimerComplete) {
		this.sysTimerComplete = sysTimerComplete;
	}

	public void setCookId(String cookId) {
		this.cookId = cookId;
	}

	public void setInCustom(int inCustom) {
		this.inCustom = inCustom;
	}

	public void setCurrentCycle(int currentCycle) {
		this.currentCycle = currentCycle;
	}

	public void setCurrentStep(int currentStep) {
		this.currentStep = currentStep;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	/**
	 * Returns the stored list reference directly, not a copy, and it is null unless this object
	 * was built from JSON.
	 */
	public List<Accessory> getAccessories() {
		return this.accessories;
	}

	public int getGreaseLevel() {
		return greaseLevel;
	}

	/**
	 * Lists every field except greaseLevel and accessories, so text built from it never shows
	 * those two values.
	 */
	@Override
	public String toString() {
		return "Status(time=" + this.getTime() + ", realTime=" + this.getRealTime() + ", serverStatus=" + this.getServerStatus() + ", systemStatus=" + this.getSystemStatus() + ", grill=" + this.getGrill() + ", set=" + this.getSet() + ", units=" + this.getUnits() + ", smoke=" + this.isSmoke() + ", keepwarm=" + this.isKeepwarm() + ", probeConnected=" + this.isProbeConnected() + ", probeAlarmFired=" + this.isProbeAlarmFired() + ", probe=" + this.getProbe() + ", probeSet=" + this.getProbeSet() + ", ambient=" + this.getAmbient() + ", errors=" + this.getErrors() + ", pelletLevel=" + this.getPelletLevel() + ", cookTimerStart=" + this.getCookTimerStart() + ", cookTimerEnd=" + this.getCookTimerEnd() + ", cookTimerComplete=" + this.getCookTimerComplete() + ", sysTimerStart=" + this.getSysTimerStart() + ", sysTimerEnd=" + this.getSysTimerEnd() + ", sysTimerComplete=" + this.getSysTimerComplete() + ", cookId=" + this.getCookId() + ", inCustom=" + this.getInCustom() + ", currentCycle=" + this.getCurrentCycle() + ", currentStep=" + this.getCurrentStep() + ", connected=" + this.isConnected() + ")";
	}
}
