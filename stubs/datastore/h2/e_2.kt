// Stand-in for AndroidX DataStore's Preferences.Key under the short name e_2 (h2): a is the key's name; keys
// with the same name are equal.
package h2

class e_2<T>(@JvmField val a: String) {
    override fun equals(other: Any?): Boolean = other is e_2<*> && other.a == a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = a
}
