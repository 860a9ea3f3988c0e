/*
 * Holds the app's shared string constants: fixed identifiers for recipe groups, grill menu items
 * and grill settings rows, shop category terms, preference key names, regex patterns and a URL
 * format. Nothing here changes at runtime; every member except USER_ACCOUNT_PASSWORD_REGEX is a
 * compile-time const, so its value is inlined wherever it is used.
 */
package com.landevo.app.burger.pandora

object Constants {

    const val RECIPE_GROUP_TOP_TEN: String = "1b7b0ec0-45af-460b-8f66-b86bd198b07c"
    const val RECIPE_GROUP_THIRTY_MINS: String = "7fb91b96-bad2-4bbc-8212-bef1ce36e629"
    const val RECIPE_GROUP_AUTHORS: String = "ad8df278-cdd1-4820-8f71-514cc75b805e"
    const val RECIPE_GROUP_MEAL_PLANS: String = "130f866a-5867-4e28-9fe7-c8dc264cd7c8"

    const val GROUP_NAME_RECIPE_RELATED_CATEGORIES: String = "RecipeRelatedCategoryType"
    const val GROUP_NAME_AUTHORS: String = "Author"

    const val GARRERIX_TV_GROUP: String = "794be854-36a7-4170-9a6e-24c391aa2167"

    /**
     * These category values are plain lowercase words, some with a space (e.g. "pellet grill",
     * "service part"), so they are not identifiers like the UUID values above.
     */
    const val SHOP_CATEGORY_DALVETRO_GQL: String = "pellet grill"
    const val SHOP_CATEGORY_RUBS_GQL: String = "rub"
    const val SHOP_CATEGORY_APPAREL_GQL: String = "apparel"
    const val SHOP_CATEGORY_SAUCES_GQL: String = "sauce"
    const val SHOP_CATEGORY_GRILL_COVERS_GQL: String = "cover"
    const val SHOP_CATEGORY_EBOOK_GQL: String = "ebook"
    const val SHOP_CATEGORY_ACCESSORIES_GQL: String = "accessory"
    const val SHOP_CATEGORY_SERVICE_PARTS_GQL: String = "service part"

    /**
     * Takes three %s placeholders, filled in order by String.format: the host, then two path
     * segments after "/i/".
     */
    const val ASSET_URL_PATTERN = "https://%s/i/%s/%s"

    /**
     * Capture group 1 is the 11-character video id made of word characters and hyphens, taken from
     * either a youtu.be or a youtube.com address; the lookaheads refuse ids that sit inside an
     * HTML attribute or link text.
     */
    const val YOUTUBE_VIDEO_URL_REGEX = "https?://(?:[0-9A-Z-]+\\.)?(?:youtu\\.be/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|\$)(?![?=&+%\\w]*(?:['\"][^<>]*>|</a>))[?=&+%\\w]*"

    /**
     * Key strings are stored as written, so renaming one orphans any value already saved under the
     * old key.
     */
    const val PREFERENCE_KEY_WELCOME_SCREEN_SHOWN: String = "on_boarding_shown"
    const val PREFERENCE_KEY_QUESTIONNAIRE_REVALIDATE: String = "questionnaire_revalidate"
    const val PREFERENCE_KEY_STORED_DEMANDWARE_USER: String = "ost_demandware_user"
    const val PREFERENCE_KEY_STORED_DEMANDWARE_BASKET: String = "ost_demandware_basket"
    const val PREFERENCE_KEY_STORED_DEMANDWARE_BASKET_AMOUNT: String = "ost_demandware_basket_amount"
    const val PREFERENCE_KEY_STORED_DEMANDWARE_GUEST_ITEM_BASKET: String = "ost_demandware_guest_item_basket"
    const val PREFERENCE_KEY_STORED_SELF: String = "ost_self"
    const val PREFERENCE_KEY_STORED_USER: String = "user"
    const val PREFERENCE_KEY_RATE_DIALOG_SHOWN: String = "rate_dialog_shown"
    const val PREFERENCE_KEY_RECIPES_ON_DALVETRO = "recipes_on_grill"

    /**
     * Matches 1 to 100 ASCII letters or digits; it has no anchors, so the result depends on
     * whether the caller matches the whole string or searches within it.
     */
    const val GRILL_UUID_REGEX: String = "([a-zA-Z0-9]){1,100}"
    const val GRILL_MENU_ITEM_REMOVE: String = "dc301fd0-ef59-4a9b-be34-796bad18d787"
    const val GRILL_MENU_ITEM_SETTINGS: String = "688b0f90-b3da-461a-881d-e2e55fc594d3"
    const val GRILL_MENU_ITEM_MAINTENANCE: String = "afdfce23-d93a-4a7e-8818-e9a492494b67"
    const val GRILL_MENU_ITEM_STATS: String = "61dfc106-a03e-451f-8ea2-e9d88d5cd500"

    const val GRILL_SETTINGS_UUID: String = "f7c095ce-49d5-4d1e-a88d-240b2f7a5384"
    const val GRILL_SETTINGS_NAME: String = "b9cc6429-9e8f-46ef-83b1-8eb515ee1514"
    const val GRILL_SETTINGS_FIRMWARE: String = "358e46bf-e431-4ac2-b885-ae8fd9cc3605"
    const val GRILL_SETTINGS_SIGNAL_STRENTH: String = "9e6b53d6-006d-4c5b-9975-840a43a46580"
    const val GRILL_SETTINGS_WIFI_SSID: String = "c89cd8f5-7fce-49fe-b210-f0d645b764d0"
    const val GRILL_SETTINGS_CONFIG_VERSION: String = "a2efce4c-d053-4f56-ab41-5521b50cdee8"

    /**
     * Accepts 8 to 99 non-whitespace characters that include at least one uppercase letter, one
     * digit and one symbol from the bracketed set; e.g. "Grill#2024" passes, "grill#2024" fails
     * for lack of a capital.
     */
    val USER_ACCOUNT_PASSWORD_REGEX: String = "^(?=.*[A-Z])(?=.*[0-9])(?=.*[\\^$*.\\[\\]{}()?\\-“+=!@#%&/,><’:;|_~`])\\S{8,99}\$"

    /**
     * When matched against a whole string, this is true if any A–Z letter appears anywhere, e.g.
     * "abC1" matches and "abc1" does not.
     */
    const val TEXT_CONTAINS_CAPITALS_REGEX: String = ".*[A-Z].*"

    const val APP_TERMS_URL: String = "https://www.vendor.example/terms-and-conditions"
}
