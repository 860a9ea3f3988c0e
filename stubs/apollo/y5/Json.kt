// Stand-in for Apollo Kotlin's JsonReader and JsonWriter under their full names in this package: the same classes as e_2 and f_2.
package y5

typealias JsonReader = e_2

typealias JsonWriter = f_2
