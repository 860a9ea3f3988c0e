/*
 * Keeps the answers gathered during an add-grill flow in one shared instance, so each step can
 * store its value and later steps can read it back. Callers get the instance through getInstance
 * and fill it through the setters. clearData resets the stored answers between runs, and print
 * writes the current state to the log at error level.
 */
package com.landevo.app.grill.provisioning.wifi;

import com.landevo.app.grill.NoGarrerixGrillType;
import com.landevo.app.grill.ProSeriesType;
import com.landevo.app.grill.GarrerixGrillType;
import com.landevo.app.model.dto.AddGrillProductDTO;

import timber.log.Timber;

public class AddGrillDataCollector {

    /**
     * Created on the first getInstance call and then reused for the life of the process, so
     * resetting state goes through clearData rather than through a new instance.
     */
    private static AddGrillDataCollector sInstance;

    private boolean collected;
    private boolean ownsGarrerixGrill;
    private GarrerixGrillType garrerixGrillType;
    private NoGarrerixGrillType noGarrerixGrillType;
    private ProSeriesType proSeriesType;
    private String nickname;
    private AddGrillProductDTO grillProduct;
    private boolean garrerixGrill;

    /**
     * Private so getInstance is the only way to obtain the collector.
     */
    private AddGrillDataCollector() {}

    public static AddGrillDataCollector getInstance() {
        if ( sInstance == null ) {
            sInstance = new AddGrillDataCollector();
        }
        return sInstance;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setOwnsGarrerixGrill(boolean ownsGarrerixGrill) {
        this.ownsGarrerixGrill = ownsGarrerixGrill;
    }

    public void setGarrerixGrillType(GarrerixGrillType garrerixGrillType) {
        this.garrerixGrillType = garrerixGrillType;
    }

    public void setNoGarrerixGrillType(NoGarrerixGrillType noGarrerixGrillType) {
        this.noGarrerixGrillType = noGarrerixGrillType;
    }

    public void setProSeriesType(ProSeriesType proSeriesType) {
        this.proSeriesType = proSeriesType;
    }

    public void setGrillProduct(AddGrillProductDTO grillProduct) {
        this.grillProduct = grillProduct;
    }

    public void setGarrerixGrill(boolean garrerixGrill) {
        this.garrerixGrill = garrerixGrill;
    }

    public GarrerixGrillType getGarrerixGrillType() {
        return garrerixGrillType;
    }

    public NoGarrerixGrillType getNoGarrerixGrillType() {
        return noGarrerixGrillType;
    }

    public ProSeriesType getProSeriesType() {
        return proSeriesType;
    }

    public AddGrillProductDTO getGrillProduct() {
        return grillProduct;
    }

    public boolean isGarrerixGrill() {
        return garrerixGrill;
    }

    /**
     * Puts every field back to its Java default, false or null, the same as a freshly constructed
     * instance, so answers from one add-grill run are not read by the next.
     */
    public void clearData() {
        collected = false;
        ownsGarrerixGrill = false;
        garrerixGrillType = null;
        noGarrerixGrillType = null;
        proSeriesType = null;
        nickname = null;
        grillProduct = null;
        garrerixGrill = false;
    }

    /**
     * Each reference field is checked before use and logged as the text null when unset, so this
     * can be called at any point, even right after clearData.
     */
    public void print() {
        Timber.e("=============================Print Add Grill Data=============================");
        Timber.e("First time collecting:  %b", collected);
        Timber.e("Owns a garrerix grill:   %b", ownsGarrerixGrill);
        Timber.e("Garrerix grill type:     %s", this.garrerixGrillType != null ? this.garrerixGrillType.name() : "null");
        Timber.e("Non garrerix grill type: %s", this.noGarrerixGrillType != null ? this.noGarrerixGrillType.name() : "null");
        Timber.e("Pro Series grill type:  %s", this.proSeriesType != null ? this.proSeriesType.name() : "null");
        Timber.e("Nickname:               %s", this.nickname != null ? this.nickname : "null");
        // The product name is read from the DTO's nested details object, not from the DTO itself.
        Timber.e("Grill product name:     %s", this.grillProduct != null ? this.grillProduct.getDetails().getProduct_name(): "null");
        Timber.e("Garrerix grill:          %b", this.garrerixGrill);
        Timber.e("===============================================================================");
    }
}
