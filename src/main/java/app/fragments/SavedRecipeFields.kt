/*
 * Describes a saved-recipe record: the saved content, a non-null content id, a non-null date-time
 * savedAtDate and a non-null user id. The content field is a union, and only members typed
 * RecipeListItem receive RecipeOverviewFields.fields; any other member comes back with just
 * __typename.
 */
package app.fragments

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import app.graphql.schema.ContentTypes.AWS_DATE_TIME_SCALAR as AwsDateTimeScalar
import app.graphql.schema.ContentType.CONTENT as ContentUnion
import app.graphql.schema.SchemaTypes.idType as IDType
import app.graphql.schema.SchemaTypes.stringType as StringType

object SavedRecipeFields {
  private val savecontentContentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "RecipeListItem", 
          possibleTypes = listOf("RecipeListItem")
      ).selections(RecipeOverviewFields.fields).build()
  )

  /**
   * Building this list reads RecipeOverviewFields.fields, which in turn pulls in every fragment
   * object that list references.
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "content", 
          type = ContentUnion
      ).selections(savecontentContentSelections).build(),
      CompiledField.Builder(
          name = "contentId", 
          type = IDType.notNull()
      ).build(),
      CompiledField.Builder(
          name = "savedAtDate", 
          type = AwsDateTimeScalar.notNull()
      ).build(),
      CompiledField.Builder(
          name = "userId", 
          type = IDType.notNull()
      ).build()
  )
}
