/*
 * Declares, as Apollo compiled selections, which fields are read for one comment: its type name
 * and id, creation date-time, title, text, an integer value and a nested author. The author's own
 * fields sit in a private list that is attached to the author field through selections(), so the
 * lists nest the same way the GraphQL selection sets do.
 */
package app.fragments

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import app.graphql.schema.ContentTypes.AWS_DATE_TIME_SCALAR as AwsDateTimeScalar
import app.graphql.schema.SchemaTypes.idType as IDType
import app.graphql.schema.SchemaTypes.intType as IntType
import app.graphql.schema.ApiTypes.RATING_AUTHOR_TYPE as RatingAuthorType
import app.graphql.schema.SchemaTypes.stringType as StringType

object CommentFields2 {
  /**
   * Kotlin initializes object properties from top to bottom, so this list must stay above fields,
   * which reads it while it is being built.
   */
  private val commentAuthorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledField.Builder(
          name = "id", 
          type = IDType.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name", 
          type = StringType
      ).build()
  )

  /**
   * Only __typename and id are wrapped in notNull(); every other field, including author, is
   * nullable and may come back null in a response.
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledField.Builder(
          name = "id", 
          type = IDType.notNull()
      ).build(),
      CompiledField.Builder(
          name = "createdAt", 
          type = AwsDateTimeScalar
      ).build(),
      CompiledField.Builder(
          name = "title", 
          type = StringType
      ).build(),
      CompiledField.Builder(
          name = "author", 
          type = RatingAuthorType
      ).selections(commentAuthorSelections).build(),
      CompiledField.Builder(
          name = "comment", 
          type = StringType
      ).build(),
      CompiledField.Builder(
          name = "value", 
          type = IntType
      ).build()
  )
}
