/*
 * Holds optional user preference fields and writes them as a GraphQL input object through Apollo's
 * marshaller. Each field is wrapped in Input, so the marshaller can tell three states apart. The
 * default is absent, which is skipped. Defined with null is written as an explicit null. Defined
 * with a value is written as that value.
 */
package com.garrerix.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class PreferenceInput(
  val diets: Input<List<String>?> = Input.absent(),
  val allergies: Input<List<String>?> = Input.absent(),
  val favoriteCuisines: Input<List<String>?> = Input.absent(),
  val favoriteFoods: Input<List<String>?> = Input.absent(),
  val pushNotificationsEnabled: Input<Boolean?> = Input.absent(),
  val language: Input<String?> = Input.absent(),
  val skillLevel: Input<String?> = Input.absent(),
  val favoriteDealerId: Input<String?> = Input.absent(),
  val diet: Input<List<String>?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (diets.defined) {
      // When the list is null, the let yields no ListWriter and an explicit null is written.
      // Otherwise each string is emitted in list order, so listOf("vegan", "keto") becomes two
      // string items.
      writer.writeList("diets", (diets.value)?.let { it -> InputFieldWriter.ListWriter { listItemWriter ->
        for (item in it) {
        listItemWriter.writeString(item)
        }
      } })}
    if (allergies.defined) {
      writer.writeList("allergies", (allergies.value)?.let { it -> InputFieldWriter.ListWriter { listItemWriter ->
        for (item in it) {
        listItemWriter.writeString(item)
        }
      } })}
    if (favoriteCuisines.defined) {
      writer.writeList("favoriteCuisines", (favoriteCuisines.value)?.let { it -> InputFieldWriter.ListWriter { listItemWriter ->
        for (item in it) {
        listItemWriter.writeString(item)
        }
      } })}
    if (favoriteFoods.defined) {
      writer.writeList("favoriteFoods", (favoriteFoods.value)?.let { it -> InputFieldWriter.ListWriter { listItemWriter ->
        for (item in it) {
        listItemWriter.writeString(item)
        }
      } })}
    if (pushNotificationsEnabled.defined) {
      // The value may be null here, which writes an explicit null for the flag.
      writer.writeBoolean("pushNotificationsEnabled", pushNotificationsEnabled.value)}
    if (language.defined) {
      writer.writeString("language", language.value)}
    if (skillLevel.defined) {
      writer.writeString("skillLevel", skillLevel.value)}
    if (favoriteDealerId.defined) {
      // The dealer id goes through writeCustom with CustomType.ID rather than writeString, so it
      // is written as the ID scalar.
      writer.writeCustom("favoriteDealerId", CustomType.ID, favoriteDealerId.value)}
    if (diet.defined) {
      // diet is written under its own key, separate from diets, so setting both sends both lists.
      writer.writeList("diet", (diet.value)?.let { it -> InputFieldWriter.ListWriter { listItemWriter ->
        for (item in it) {
        listItemWriter.writeString(item)
        }
      } })}
  }
}
