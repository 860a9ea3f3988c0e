// Stand-in for Apollo Kotlin 3's compiled-selection names: classes of u5's shrunk kinds, with their builders.
package com.apollographql.apollo3.api

open class CompiledField(
  name: String,
  type: Any?,
  alias: String? = null,
  condition: List<Any?> = emptyList<Any>(),
  arguments: List<Any?> = emptyList<Any>(),
  selections: List<Any?> = emptyList<Any>()
) : u5.k(name, type, alias, condition, arguments, selections) {
  class Builder(private val name: String, private val type: Any?) {
    private var alias: String? = null
    private var condition: List<Any?> = emptyList<Any>()
    private var arguments: List<Any?> = emptyList<Any>()
    private var selections: List<Any?> = emptyList<Any>()

    fun alias(alias: String?) = apply { this.alias = alias }

    fun condition(condition: List<Any?>) = apply { this.condition = condition }

    fun arguments(arguments: List<Any?>) = apply { this.arguments = arguments }

    fun selections(selections: List<Any?>) = apply { this.selections = selections }

    fun build(): CompiledField = CompiledField(name, type, alias, condition, arguments, selections)
  }
}

typealias CompiledSelection = u5.q_2

open class CompiledFragment(
  typeCondition: String,
  possibleTypes: List<Any?>,
  selections: List<Any?> = emptyList<Any>()
) : u5.l(typeCondition, possibleTypes, selections) {
  class Builder(private val typeCondition: String, private val possibleTypes: List<Any?>) {
    private var selections: List<Any?> = emptyList<Any>()

    fun selections(selections: List<Any?>) = apply { this.selections = selections }

    fun build(): CompiledFragment = CompiledFragment(typeCondition, possibleTypes, selections)
  }
}

fun Any.notNull(): W7.e_2.NotNull = W7.e_2.b(this)

fun Any.list(): W7.e_2.ListOf = W7.e_2.a(this)
