// Stand-in for AndroidX DataStore's DataStore under the short name d_2 (h2): the store a preferences data store
// delegate keeps once created; no member is called.
package h2

interface d_2
