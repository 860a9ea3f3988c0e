// Stand-in for Tealium's data layer (Tealium's own repository, not Maven Central): the persisted
// key-value store interface that SqlDataLayer extends; no member is called.
package com.tealium.core.persistence

interface DataLayer
