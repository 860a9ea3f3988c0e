/*
 * Mutable cart line holding a shop item, its basket and a quantity. decreaseQuantity refuses any
 * step that would leave zero or less, so 1 stays 1.
 */
package com.landevo.app.model

class CartItem(var shopItem: ShopItem, var itemId: String, var quantity: Int, var basketId: String) {

    fun increaseQuantity() {
        quantity += 1
    }

    fun decreaseQuantity() {
        if (quantity - 1 <= 0) return
        quantity -= 1
    }

}
