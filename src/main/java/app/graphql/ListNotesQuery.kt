/*
 * Defines the ListNotesQuery GraphQL operation, whose text asks listNotesByRecipeId for a page of
 * notes with pageSize 20, filtered by recipe and an optional own-notes flag. e writes the
 * variables, c returns the fixed operationId, and a and b supply the root selections and the Data
 * adapter. The nested data classes mirror the response.
 */
package app.graphql

import app.adapters.ListNotesByRecipeIdAdapter
import app.graphql.schema.ApiTypes
import app.graphql2.NoteFragment
import app.graphql3.NoteListQuery
import com.apollographql.apollo.api.Optional
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

/**
 * myNotesOnly defaults to Optional.Absent, so callers who omit it leave that variable out of e
 * entirely. Optional.Present(null) still passes the check in e and is written.
 */
data class ListNotesQuery(
 val recipeId: String, val myNotesOnly: Optional<Boolean?> =
 Optional.Absent
) : N_2<ListNotesQuery.Data> {
 override fun d(): String =
  document()
 override fun f(): String = "ListNotesQuery"
 override fun e(
  writer: f_2, customScalarAdapters: s_2,
  withDefaultValues: Boolean
 ) {
  writer.f1("recipeId")
  c_2.a.d(writer, customScalarAdapters, recipeId)
  // myNotesOnly is only sent when a value was supplied
  if (myNotesOnly is Optional.Present) {
   writer.f1("myNotesOnly")
   c_2.d(c_2.h).l(writer,
    customScalarAdapters, myNotesOnly)
  }
 }

 override fun a(): k {
  return k("data", ApiTypes.QUERY_TYPE, null, emptyList(), emptyList(),
   NoteListQuery.selections)
 }

 override fun b(): a_2<Data> {
  return c_2.c(ListNotesByRecipeIdAdapter, false)
 }

 override fun c(): String = operationId

 companion object {
  const val operationName: String = "ListNotesQuery"
  const val operationId: String =
   "1ebc7dddafeb0c96cd3460bacbd746ee74e714e7bad2069d2bdd2d9039d2ff8a"


  /**
   * The NoteFragment definition follows the operation, so each hit carries id, createdAt, recipeId
   * and comment; each ${'$'} yields a literal dollar sign.
   */
  fun document(): String = """query ListNotesQuery(${'$'}recipeId: ID!, ${'$'}myNotesOnly: Boolean) { listNotesByRecipeId(pageSize: 20, filter: { recipeId: ${'$'}recipeId myNotesOnly: ${'$'}myNotesOnly } ) { __typename hits { __typename ...NoteFragment } nextToken } }  fragment NoteFragment on Note { __typename id createdAt recipeId comment }"""

 }


 data class Hit(
  val __typename: String,
  val noteFragment: NoteFragment
 )


 /**
  * hits may be null and may hold null entries, and nextToken is returned alongside them.
  */
 data class ListNotesByRecipeId(
  val __typename: String,
  val hits: List<Hit?>?,
  val nextToken: String?
 )


 data class Data(
  val listNotesByRecipeId: ListNotesByRecipeId?
 ) : M_2

}
