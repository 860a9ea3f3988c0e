package com.landevo.app.model

/**
 * An error entry ("_flash") of a basket; nothing reads its fields.
 */
class BasketError
