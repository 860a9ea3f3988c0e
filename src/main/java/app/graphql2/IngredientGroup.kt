/*
 * Holds an optional group name and an optional list of possibly null ingredients, compared by
 * value.
 */
package app.graphql2

class IngredientGroup(

  val groupName: String?,

  val ingredients: List<Ingredient2?>?,

) {

  override fun toString(): String = "Group(groupName=$groupName, ingredients=$ingredients)"

  /**
   * A null name with a null list hashes to 0, but a null name with an empty list gives 31 * 0 + 1
   * = 1, so null and empty stay distinct.
   */
  override fun hashCode(): Int {
    var result = groupName?.hashCode() ?: 0
    result = 31 * result + (ingredients?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IngredientGroup) return false
    if (groupName != other.groupName) return false
    if (ingredients != other.ingredients) return false
    return true
  }
}
