// Stand-in for Google Analytics for Firebase's consent types (measurement internals) under the made-up name ConsentType.
package app.measurement

enum class ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
