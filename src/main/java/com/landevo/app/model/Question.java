/*
 * Contract for a parcelable list row that exposes a question title and its answer text.
 */
package com.landevo.app.model;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;

public interface Question extends ParcelableRecyclerViewModel {

    String getQuestionTitle();

    String getAnswer();

}
