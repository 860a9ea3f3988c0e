/*
 * Maps GraphQL scalar type names to Kotlin class names: the three AWS scalars map to kotlin.Any,
 * while ID maps to kotlin.String, the type CreateReviewInput passes for productId.
 */
package com.garrerix.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
  AWSDATETIME {
    override fun className(): String = "kotlin.Any"

    override fun typeName(): String = "AWSDateTime"
  },
  AWSEMAIL {
    override fun className(): String = "kotlin.Any"

    override fun typeName(): String = "AWSEmail"
  },
  AWSURL {
    override fun className(): String = "kotlin.Any"

    override fun typeName(): String = "AWSURL"
  },
  ID {
    override fun className(): String = "kotlin.String"

    override fun typeName(): String = "ID"
  }
}
