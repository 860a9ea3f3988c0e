/*
 * Immutable holder for one image URL string, usable as a list item model through
 * RecyclerViewModel.
 */
package com.landevo.app.model;

import com.landevo.app.adapter.RecyclerViewModel;

public class ShopItemImage implements RecyclerViewModel {

    private final String imageUrl;

    public ShopItemImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
