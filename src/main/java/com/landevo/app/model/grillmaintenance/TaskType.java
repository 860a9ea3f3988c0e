/*
 * Source-retained int annotation whose constants 0, 1 and 2 name to-do, coming-up-next and
 * completed tasks.
 */
package com.landevo.app.model.grillmaintenance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TaskType {
    int TO_DO = 0, COMING_UP_NEXT = 1, COMPLETED = 2;
}
