/*
 * Maps an object holding errorType and sourceFamily to an ApiError and back, using ModelAdapter's
 * difficulty and visibility adapters for the two values.
 */
package app.graphql2

import app.graphql.adapter.ModelAdapter
import app.graphql.schema.Difficulty
import app.graphql.schema.Visibility

object ErrorAdapter : u5.a_2<ApiError> {
  val RESPONSE_NAMES: List<String> = listOf("errorType", "sourceFamily")

  override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): ApiError {
    var errorType: Difficulty? = null
    var sourceFamily: Visibility? = null
    // The loop stops at the first index outside 0 and 1; a field that never appears leaves its
    // value null, and neither field has a fallback.
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> errorType = u5.c_2.b(ModelAdapter.difficultyAdapter as u5.a_2<app.graphql.schema.Difficulty>).e(reader,
            customScalarAdapters)
        1 -> sourceFamily = u5.c_2.b(ModelAdapter.visibilityAdapter as u5.a_2<app.graphql.schema.Visibility>).e(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ApiError(
      errorType = errorType,
      sourceFamily = sourceFamily
    )
  }

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: ApiError
  ) {
    // f1 is called for each key unconditionally, so a null value is still handed to its adapter,
    // errorType first and then sourceFamily.
    writer.f1("errorType")
    u5.c_2.b(ModelAdapter.difficultyAdapter as u5.a_2<app.graphql.schema.Difficulty>).d(writer, customScalarAdapters,
        value.errorType)
    writer.f1("sourceFamily")
    u5.c_2.b(ModelAdapter.visibilityAdapter as u5.a_2<app.graphql.schema.Visibility>).d(writer, customScalarAdapters,
        value.sourceFamily)
  }
}
