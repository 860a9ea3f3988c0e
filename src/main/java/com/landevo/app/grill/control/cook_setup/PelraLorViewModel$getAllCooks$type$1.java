/*
 * Anonymous Gson TypeToken subclass that keeps the full List<? extends PersistedCook> type
 * available at runtime.
 */
package com.landevo.app.grill.control.cook_setup;

import app.pelralor.PersistedCook;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PelraLorViewModel$getAllCooks$type$1 extends TypeToken<List<? extends PersistedCook>> {
}
