// Stand-in for Apollo Kotlin's compiled enum type (EnumType): a schema enum's name and its values.
package u5

class EnumType(val name: String, val values: List<String>)
