/*
 * Pairs a grill entity with its status as a mutable list-item model; both start null and are set
 * only through their setters.
 */
package com.landevo.app.model.device;

import com.landevo.app.adapter.RecyclerViewModel;
import com.landevo.app.grill.GrillStatus;

public class GrillStateHolder implements RecyclerViewModel {

    private GrillEntity entity;

    private GrillStatus status;

    public GrillEntity getEntity() {
        return entity;
    }

    public void setEntity(GrillEntity entity) {
        this.entity = entity;
    }

    public GrillStatus getStatus() {
        return status;
    }

    public void setStatus(GrillStatus status) {
        this.status = status;
    }
}
