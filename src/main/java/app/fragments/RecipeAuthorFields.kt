/*
 * Lists the Apollo compiled selections for a recipe author: id, name, title, recipe count, a
 * nullable list of author-type strings and a nested avatar. The avatar's fields come from
 * EndpointFields.selections through a fragment on Avatar, so initializing this object also reads
 * that list from EndpointFields.
 */
package app.fragments

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.graphql.schema.ContentTypes.AVATAR as AvatarType
import app.graphql.schema.SchemaTypes.idType as IDType
import app.graphql.schema.SchemaTypes.intType as IntType
import app.graphql.schema.SchemaTypes.stringType as StringType

object RecipeAuthorFields {
  /**
   * __typename is selected beside the fragment so the runtime can compare the object's type with
   * possibleTypes; only an Avatar receives the EndpointFields selections, and any other type
   * yields just its type name.
   */
  private val avatarAvatarSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename", 
          type = StringType.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Avatar", 
          possibleTypes = listOf("Avatar")
      ).selections(EndpointFields.selections).build()
  )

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
          name = "name", 
          type = StringType
      ).build(),
      CompiledField.Builder(
          name = "title", 
          type = StringType
      ).build(),
      CompiledField.Builder(
          name = "avatar", 
          type = AvatarType
      ).selections(avatarAvatarSelections).build(),
      CompiledField.Builder(
          name = "recipeCount", 
          type = IntType
      ).build(),
      CompiledField.Builder(
          name = "authorType", 
          type = StringType.list()
      ).build()
  )
}
