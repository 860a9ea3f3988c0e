/*
 * Holds a filter of fifteen Optional fields with hand-written value equality, a field-by-field
 * hash and a readable string form. Fourteen fields are typed Optional<List<String>> and authorId
 * is Optional<String>. Every field is a read-only val, so an instance cannot change after
 * construction.
 */
package app.graphql.schema

import com.apollographql.apollo.api.Optional

/**
 * Only complexity, cookingMethod, mealType and diet come from the constructor. The other eleven
 * properties are fixed to Optional.Absent, so two instances can differ only in those four.
 */
class SearchableRecipeFilterInput(
    complexity: Optional<List<String>>,
    cookingMethod: Optional<List<String>>,
    mealType: Optional<List<String>>,
    diet: Optional<List<String>>
) {
  /**
   * equals, hashCode and toString each walk the fields in this declaration order. A new field has
   * to be added to all three, or equal objects may hash differently or print incompletely.
   */
  val isFeatured: Optional<List<String>> = Optional.Absent

  val complexity: Optional<List<String>> = complexity

  val hardwood: Optional<List<String>> = Optional.Absent

  val prepTime: Optional<List<String>> = Optional.Absent

  val cookTime: Optional<List<String>> = Optional.Absent

  val overallTime: Optional<List<String>> = Optional.Absent

  val relatedCategories: Optional<List<String>> = Optional.Absent

  val foodType: Optional<List<String>> = Optional.Absent

  val cookingMethod: Optional<List<String>> = cookingMethod

  val mealType: Optional<List<String>> = mealType

  val holiday: Optional<List<String>> = Optional.Absent

  val diet: Optional<List<String>> = diet

  /**
   * This is the only field that wraps a single String rather than a list.
   */
  val authorId: Optional<String> = Optional.Absent

  val ingredientIds: Optional<List<String>> = Optional.Absent

  val ids: Optional<List<String>> = Optional.Absent

  /**
   * Fields are checked in declaration order and the method returns false at the first mismatch.
   * Each comparison uses Optional's own equals, so Absent matches Absent and two Present values
   * match when the lists they wrap are equal.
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
   * Each step multiplies the running result by 31 and adds the next field's hash. For example, if
   * isFeatured hashes to h1 and complexity to h2, the result after the second step is 31*h1 + h2.
   * Int overflow simply wraps around. Because the same fields feed both this method and equals,
   * objects that are equal also hash alike.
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

  /**
   * Every field is printed in declaration order, including the eleven that are fixed to Absent.
   */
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
