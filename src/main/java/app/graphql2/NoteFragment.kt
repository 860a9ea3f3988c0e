/*
 * Holds a note's typename, id, createdAt, recipeId and comment and compares them by value.
 * hashCode folds the five fields left to right, each step being 31 times the running result plus
 * the next hash. createdAt is the only nullable field and adds 0 when null.
 */
package app.graphql2

import u5.B_2

class NoteFragment(
	val __typename: String,
	val id: String,
	val createdAt: Any?,
	val recipeId: String,
	val comment: String
): B_2 {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NoteFragment) return false
		if(__typename != other.__typename) return false
		if(id != other.id) return false
		if(createdAt != other.createdAt) return false
		if(recipeId != other.recipeId) return false
		if(comment != other.comment) return false
		return true
	}

	override fun hashCode(): Int {
		var __result = __typename.hashCode()
		__result = 31 * __result + id.hashCode()
		__result = 31 * __result + (createdAt?.hashCode() ?: 0)
		__result = 31 * __result + recipeId.hashCode()
		__result = 31 * __result + comment.hashCode()
		return __result
	}

	override fun toString(): String {
		return "NoteFragment(__typename=$__typename, id=$id, createdAt=$createdAt, recipeId=$recipeId, comment=$comment)"
	}
}
