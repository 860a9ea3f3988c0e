/*
 * Builds the recipe-search filter that an Apollo GraphQL query sends as an input object, and turns
 * it into the fields the request writer emits. Each property is an Input that is either absent or
 * defined. The marshaller walks the properties in declaration order and writes only the defined
 * ones, so absent filters never reach the request. The nested Builder fills a subset of the
 * properties from nullable arguments and hands them to the constructor in build().
 */
package com.garrerix.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Every property defaults to Input.absent(), so a caller names only the filters it wants and the
 * rest are left out of the request.
 */
data class SearchableRecipeFilterInput(
  val isFeatured: Input<Boolean> = Input.absent(),
  val complexity: Input<List<String>> = Input.absent(),
  val hardwood: Input<List<String>> = Input.absent(),
  val prepTime: Input<List<NumericFilter?>> = Input.absent(),
  val cookTime: Input<List<NumericFilter?>> = Input.absent(),
  val overallTime: Input<List<NumericFilter?>> = Input.absent(),
  val relatedCategories: Input<List<String>> = Input.absent(),
  val foodType: Input<List<String>> = Input.absent(),
  val cookingMethod: Input<List<String>> = Input.absent(),
  val mealType: Input<List<String>> = Input.absent(),
  val holiday: Input<List<String>> = Input.absent(),
  val diet: Input<List<String>> = Input.absent(),
  val authorId: Input<String> = Input.absent(),
  val ingredientIds: Input<List<String>> = Input.absent(),
  val ids: Input<List<String>> = Input.absent()
) : InputType {
  /**
   * Returns a lambda instead of writing now; the request writer invokes it later with its own
   * InputFieldWriter, and keys come out in the order of the if blocks below.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (isFeatured.defined) {
      writer.writeBoolean("isFeatured", isFeatured.value)
    }
    if (complexity.defined) {
      // When the Input is defined but holds null, the let yields null and writeList gets no
      // ListWriter, so the key is sent with a null value instead of being skipped; otherwise each
      // string is written as one list item.
      writer.writeList("complexity", complexity.value?.let { it ->
        InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { it ->
            listItemWriter.writeString(it)
          }
        }
      })
    }
    if (hardwood.defined) {
      writer.writeList("hardwood", hardwood.value?.let { it ->
        InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { it ->
            listItemWriter.writeString(it)
          }
        }
      })
    }
    if (prepTime.defined) {
      // Time filters are objects, so each item delegates to that NumericFilter's own marshaller; a
      // null entry hands writeObject a null marshaller.
      writer.writeList("prepTime", prepTime.value?.let { it ->
        InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { it ->
            listItemWriter.writeObject(it?.marshaller())
          }
        }
      })
    }
    if (cookTime.defined) {
      writer.writeList("cookTime", cookTime.value?.let { it ->
        InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { it ->
            listItemWriter.writeObject(it?.marshaller())
          }
        }
      })
    }
    if (overallTime.defined) {
      writer.writeList("overallTime", overallTime.value?.let { it ->
        InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { it ->
            listItemWriter.writeObject(it?.marshaller())
          }
        }
      })
    }
    if (relatedCategories.defined) {
      writer.writeList("relatedCategories", relatedCategories.value?.let { it ->
        InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { it ->
            listItemWriter.writeString(it)
          }
        }
      })
    }
    if (foodType.defined) {
      writer.writeList("foodType", foodType.value?.let { it ->
        InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { it ->
            listItemWriter.writeString(it)
          }
        }
      })
    }
    if (cookingMethod.defined) {
      writer.writeList("cookingMethod", cookingMethod.value?.let { it ->
        InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { it ->
            listItemWriter.writeString(it)
          }
        }
      })
    }
    if (mealType.defined) {
      writer.writeList("mealType", mealType.value?.let { it ->
        InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { it ->
            listItemWriter.writeString(it)
          }
        }
      })
    }
    if (holiday.defined) {
      writer.writeList("holiday", holiday.value?.let { it ->
        InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { it ->
            listItemWriter.writeString(it)
          }
        }
      })
    }
    if (diet.defined) {
      writer.writeList("diet", diet.value?.let { it ->
        InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { it ->
            listItemWriter.writeString(it)
          }
        }
      })
    }
    if (authorId.defined) {
      writer.writeString("authorId", authorId.value)
    }
    if (ingredientIds.defined) {
      writer.writeList("ingredientIds", ingredientIds.value?.let { it ->
        InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { it ->
            listItemWriter.writeString(it)
          }
        }
      })
    }
    if (ids.defined) {
      writer.writeList("ids", ids.value?.let { it ->
        InputFieldWriter.ListWriter { listItemWriter ->
          it.forEach { it ->
            listItemWriter.writeString(it)
          }
        }
      })
    }
  }

  /**
   * Java-style building, as the repositories and screens call it: each setter fills its field and
   * unset fields stay absent. A setter returns the builder, so calls chain.
   */
  class Builder internal constructor() {
    /**
     * Only these eight fields exist here; build() leaves isFeatured, prepTime, cookTime, foodType,
     * holiday, diet and ids at their absent defaults.
     */
    private var complexity: Input<List<String>> = Input.absent()
    private var hardwood: Input<List<String>> = Input.absent()
    private var overallTime: Input<List<NumericFilter?>> = Input.absent()
    private var relatedCategories: Input<List<String>> = Input.absent()
    private var cookingMethod: Input<List<String>> = Input.absent()
    private var mealType: Input<List<String>> = Input.absent()
    private var authorId: Input<String> = Input.absent()
    private var ingredientIds: Input<List<String>> = Input.absent()

    /**
     * filterNotNull drops null entries, so ["easy", null, "hard"] becomes ["easy", "hard"]; a null
     * list goes straight to fromNullable, which marks the field defined with a null value rather
     * than absent.
     */
    fun complexity(complexity: List<String?>?): Builder = apply { this.complexity = Input.fromNullable(complexity?.filterNotNull()) }

    fun hardwood(hardwood: List<String?>?): Builder = apply { this.hardwood = Input.fromNullable(hardwood?.filterNotNull()) }

    /**
     * There is no filterNotNull here because the element type is NumericFilter?, so null entries
     * are kept and reach writeObject in the marshaller.
     */
    fun overallTime(overallTime: List<NumericFilter?>?): Builder = apply { this.overallTime = Input.fromNullable(overallTime) }

    fun relatedCategories(relatedCategories: List<String?>?): Builder = apply { this.relatedCategories = Input.fromNullable(relatedCategories?.filterNotNull()) }

    fun cookingMethod(cookingMethod: List<String?>?): Builder = apply { this.cookingMethod = Input.fromNullable(cookingMethod?.filterNotNull()) }

    fun mealType(mealType: List<String?>?): Builder = apply { this.mealType = Input.fromNullable(mealType?.filterNotNull()) }

    fun authorId(authorId: String?): Builder = apply { this.authorId = Input.fromNullable(authorId) }

    fun ingredientIds(ingredientIds: List<String?>?): Builder = apply { this.ingredientIds = Input.fromNullable(ingredientIds?.filterNotNull()) }

    /**
     * Each builder field passes through unchanged; a setter called twice keeps only its last
     * value, since every setter overwrites its field.
     */
    fun build(): SearchableRecipeFilterInput = SearchableRecipeFilterInput(
      complexity = complexity,
      hardwood = hardwood,
      overallTime = overallTime,
      relatedCategories = relatedCategories,
      cookingMethod = cookingMethod,
      mealType = mealType,
      authorId = authorId,
      ingredientIds = ingredientIds
    )
  }

  companion object {
    /**
     * JvmStatic exposes builder() as a static method to Java callers; with the internal
     * constructor, code outside the module gets a Builder only through here.
     */
    @JvmStatic
    fun builder(): Builder = Builder()
  }
}
