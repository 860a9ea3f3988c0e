/*
 * Declares RecipeHelper, a class with no members, state or behaviour.
 */
package app.cms

class RecipeHelper {

}
