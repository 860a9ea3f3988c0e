package app.recipe.ui;

import androidx.compose.runtime.MutableState;

import com.landevo.app.network.foundation.model.GrillType;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import Ca.AnalyticsTracker;
import app.runtime2.AnalyticsLogger;
import app.runtime2.Unit;
import app.grill.cache.Grill;
import app.grill.cache.GrillCache;
import db.TemperatureAccessory;
import id.CollectionsKt;
import U7.FragmentTypes;
import Q0.LayoutCoords;
import wd.Action;

/**
 * Action over a single state. Most kinds write TRUE or FALSE. Kinds 1 and 9 toggle the value, 10
 * and 11 log analytics and close, 12 runs a stored Action, 28 counts, and the default returns the
 * stored value.
 */
public final class StateUpdateAction implements Action {
    public final int kind;
    public final MutableState state;

    public StateUpdateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // wd.Action
    public final Object invoke() {
        // Only kinds 10 and 11 change this. It is the grill model name, and it stays empty when
        // there is no grill or no model.
        String str = "";
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // The toggle kinds unbox the current value, so the state must already hold a
                // non-null Boolean.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 10:
                Grill mainGrill = GrillCache.getMainGrill();
                // With no main grill, every field falls back: uuid, name and device type become
                // empty and the label becomes "Probe". The analytics call is still made.
                TemperatureAccessory temperatureAccessory = mainGrill != null ? (TemperatureAccessory) CollectionsKt.B0(mainGrill.getWiredProbes()) : null;
                String label = temperatureAccessory != null ? temperatureAccessory.getLabel() : null;
                AnalyticsLogger analytics = AnalyticsTracker.analyticsLazy;
                String uuid = mainGrill != null ? mainGrill.device.getUuid() : null;
                if (uuid == null) {
                    uuid = "";
                }
                String name = mainGrill != null ? mainGrill.getName() : null;
                if (name == null) {
                    name = "";
                }
                String deviceTypeValue = mainGrill != null ? mainGrill.getDeviceTypeValue() : null;
                if (deviceTypeValue == null) {
                    deviceTypeValue = "";
                }
                GrillType grillModel = mainGrill != null ? mainGrill.getGrillModel() : null;
                if (grillModel != null) {
                    String name2 = grillModel.name();
                    if (name2 != null) {
                        str = name2;
                    }
                }
                if (label == null) {
                    label = "Probe";
                }
                FragmentTypes.R(uuid, name, deviceTypeValue, str, label);
                // The state is cleared only after FragmentTypes.R returns, so an exception there
                // leaves it TRUE.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                Grill mainGrill2 = GrillCache.getMainGrill();
                // Same steps as kind 10, reading the main grill again rather than reusing anything
                // from it.
                TemperatureAccessory temperatureAccessory2 = mainGrill2 != null ? (TemperatureAccessory) CollectionsKt.B0(mainGrill2.getWiredProbes()) : null;
                String label2 = temperatureAccessory2 != null ? temperatureAccessory2.getLabel() : null;
                AnalyticsLogger analytics2 = AnalyticsTracker.analyticsLazy;
                String uuid2 = mainGrill2 != null ? mainGrill2.device.getUuid() : null;
                if (uuid2 == null) {
                    uuid2 = "";
                }
                String name3 = mainGrill2 != null ? mainGrill2.getName() : null;
                if (name3 == null) {
                    name3 = "";
                }
                String deviceTypeValue2 = mainGrill2 != null ? mainGrill2.getDeviceTypeValue() : null;
                if (deviceTypeValue2 == null) {
                    deviceTypeValue2 = "";
                }
                GrillType grillModel2 = mainGrill2 != null ? mainGrill2.getGrillModel() : null;
                if (grillModel2 != null) {
                    String name4 = grillModel2.name();
                    if (name4 != null) {
                        str = name4;
                    }
                }
                if (label2 == null) {
                    label2 = "Probe";
                }
                FragmentTypes.R(uuid2, name3, deviceTypeValue2, str, label2);
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                // The state must hold an Action whose result is an N_2. Any other result fails the
                // cast here.
                return (androidx.compose.foundation.lazy.layout.N_2) ((Action) this.state.getValue()).invoke();
            case 13:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                // Keep-warm is toggled before the state is cleared, and it runs on every
                // invocation, not once.
                GrillCache.toggleKeepWarm();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                // Adds up the sizes of all the sets in the map. For example, {a:{1,2}, b:{3}}
                // gives 3 and an empty map gives 0.
                Collection<Set> values = ((Map) this.state.getValue()).values();
                int i = 0;
                for (Set set : values) {
                    i += set.size();
                }
                return Integer.valueOf(i);
            default:
                return (LayoutCoords) this.state.getValue();
        }
    }
}
