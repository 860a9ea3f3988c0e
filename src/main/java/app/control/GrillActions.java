/*
 * A contract for operating a grill device. Each method names the GrillDevice it acts on, and most
 * also take one value to apply: a temperature, smoke level, setting, probe, recipe, connection
 * state or command string.
 */
package app.control;

import pairingstate.ConnectionState;
import pa.GrillDevice;
import pa.Probe2;
import pa.Recipe2;
import pa.Setting;

public interface GrillActions {

    void setTargetTemp(GrillDevice grill, float temp);

    void startSession(GrillDevice grill);

    void stopSession(GrillDevice grill);

    void setSmokeLevel(GrillDevice grill, float level);

    void applySetting(GrillDevice grill, Setting setting);

    void applyProbe(GrillDevice grill, Probe2 probe);

    void applyRecipe(GrillDevice grill, Recipe2 recipe);

    void applyState(GrillDevice grill, ConnectionState state);

    void sendCommand(GrillDevice grill, String command);

    void refresh(GrillDevice grill);
}
