package app.graphql.schema

import u5.J_2
import u5.L_2

/**
 * Only complexity, cookingMethod, mealType and diet come from the constructor. The other eleven
 * properties are fixed to J_2, so two instances can differ only in those four.
 */
class SearchableRecipeFilterInput(
    complexity: L_2<List<String>>,
    cookingMethod: L_2<List<String>>,
    mealType: L_2<List<String>>,
    diet: L_2<List<String>>
) {
  val isFeatured: L_2<List<String>> = J_2

  val complexity: L_2<List<String>> = complexity

  val hardwood: L_2<List<String>> = J_2

  val prepTime: L_2<List<String>> = J_2

  val cookTime: L_2<List<String>> = J_2

  val overallTime: L_2<List<String>> = J_2

  val relatedCategories: L_2<List<String>> = J_2

  val foodType: L_2<List<String>> = J_2

  val cookingMethod: L_2<List<String>> = cookingMethod

  val mealType: L_2<List<String>> = mealType

  val holiday: L_2<List<String>> = J_2

  val diet: L_2<List<String>> = diet

  val authorId: L_2<String> = J_2

  val ingredientIds: L_2<List<String>> = J_2

  val ids: L_2<List<String>> = J_2

  /**
   * Compares all fifteen properties, including the fixed ones. A new property has to be added
   * here, in hashCode and in toString.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchableRecipeFilterInput) return false
    if (isFeatured != other.isFeatured) return false
    if (complexity != other.complexity) return false
    if (hardwood != other.hardwood) return false
    if (prepTime != other.prepTime) return false
    if (cookTime != other.cookTime) return false
    if (overallTime != other.overallTime) return false
    if (relatedCategories != other.relatedCategories) return false
    if (foodType != other.foodType) return false
    if (cookingMethod != other.cookingMethod) return false
    if (mealType != other.mealType) return false
    if (holiday != other.holiday) return false
    if (diet != other.diet) return false
    if (authorId != other.authorId) return false
    if (ingredientIds != other.ingredientIds) return false
    if (ids != other.ids) return false
    return true
  }

  /**
   * Folds the fifteen hashes with 31 as the multiplier. For two fields with hashes a and b the
   * result is 31 * a + b. Int overflow wraps around without an error, and the result is still a
   * valid hash.
   */
  override fun hashCode(): Int {
    var result = isFeatured.hashCode()
    result = 31 * result + complexity.hashCode()
    result = 31 * result + hardwood.hashCode()
    result = 31 * result + prepTime.hashCode()
    result = 31 * result + cookTime.hashCode()
    result = 31 * result + overallTime.hashCode()
    result = 31 * result + relatedCategories.hashCode()
    result = 31 * result + foodType.hashCode()
    result = 31 * result + cookingMethod.hashCode()
    result = 31 * result + mealType.hashCode()
    result = 31 * result + holiday.hashCode()
    result = 31 * result + diet.hashCode()
    result = 31 * result + authorId.hashCode()
    result = 31 * result + ingredientIds.hashCode()
    result = 31 * result + ids.hashCode()
    return result
  }

  override fun toString(): String {
    return "SearchableRecipeFilterInput(" +
        "isFeatured=$isFeatured, " +
        "complexity=$complexity, " +
        "hardwood=$hardwood, " +
        "prepTime=$prepTime, " +
        "cookTime=$cookTime, " +
        "overallTime=$overallTime, " +
        "relatedCategories=$relatedCategories, " +
        "foodType=$foodType, " +
        "cookingMethod=$cookingMethod, " +
        "mealType=$mealType, " +
        "holiday=$holiday, " +
        "diet=$diet, " +
        "authorId=$authorId, " +
        "ingredientIds=$ingredientIds, " +
        "ids=$ids)"
  }
}
