/*
 * Converts one GraphQL fragment result between an Apollo response reader or writer and immutable
 * Kotlin values. Reading starts at the companion invoke. It reads the top-level __typename, then
 * hands a scoped reader to each of four optional child objects. Each child reads its own
 * __typename and passes the same reader to a Fragments holder, which parses one named fragment
 * spread. Writing mirrors this: each marshaller writes its fields in RESPONSE_FIELDS order and
 * delegates to the child and fragment marshallers, so both directions depend on the positions in
 * each private descriptor array.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Holds the parsed fragment. Any of the four child properties is null when the response carries
 * null for that field, while __typename must always be present.
 */
data class DigitalAssemblyGuideSharedContentFragment(
  val __typename: String = "DigitalAssemblyGuideSharedContent",
  val _meta: _Meta?,
  val splashScreen: SplashScreen?,
  val landingPage: LandingPage?,
  val introPage: IntroPage?
) : GraphqlFragment {
  /**
   * Each write uses the same RESPONSE_FIELDS index that invoke reads with, so reordering the array
   * changes reading and writing together.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null child passes a null marshaller, so the field is written out as null rather than
    // omitted.
    writer.writeObject(RESPONSE_FIELDS[1], _meta?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[2], splashScreen?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[3], landingPage?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[4], introPage?.marshaller())
  }

  companion object {
    /**
     * Only __typename is declared non-optional (fourth argument false); the four object
     * descriptors are optional, matching the nullable properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("_meta",
        "_meta", null, true, null), ResponseField.forObject("splashScreen", "splashScreen", null, true,
        null), ResponseField.forObject("landingPage", "landingPage", null, true, null),
        ResponseField.forObject("introPage", "introPage", null, true, null)
    )

    /**
     * trimMargin strips each line's leading whitespace up to and including the bar, leaving plain
     * GraphQL text. Under GraphQL rules, the fragments named in the spreads must be defined in the
     * same document this text is sent with.
     */
    val FRAGMENT_DEFINITION: String =
        """fragment DigitalAssemblyGuideSharedContentFragment on DigitalAssemblyGuideSharedContent {
	|  __typename
	|  _meta {
	|    __typename
	|    ...MetaFragment
	|  }
	|  splashScreen {
	|    __typename
	|    ...DigitalAssemblyGuideSplashScreenFragment
	|  }
	|  landingPage {
	|    __typename
	|    ...DigitalAssemblyGuideLandingPageFragment
	|  }
	|  introPage {
	|    __typename
	|    ...DigitalAssemblyGuideIntroPageFragment
	|  }
	|}""".trimMargin()

    /**
     * As a companion invoke, it lets callers write
     * DigitalAssemblyGuideSharedContentFragment(reader) as if calling a constructor. The data
     * class has no constructor that takes a reader, so the two do not clash.
     */
    operator fun invoke(reader: ResponseReader): DigitalAssemblyGuideSharedContentFragment =
        reader.run {
      // The !! throws if the response lacks __typename. When an optional object field is null,
      // readObject returns null without running the lambda. Otherwise the lambda receives a reader
      // scoped to that object, and its parameter shadows the outer reader.
      DigitalAssemblyGuideSharedContentFragment(
          __typename = readString(RESPONSE_FIELDS[0])!!, _meta = readObject<_Meta>(RESPONSE_FIELDS[1]) { reader ->
            _Meta(reader)
          }, splashScreen = readObject<SplashScreen>(RESPONSE_FIELDS[2]) { reader ->
            SplashScreen(reader)
          }, landingPage = readObject<LandingPage>(RESPONSE_FIELDS[3]) { reader ->
            LandingPage(reader)
          }, introPage = readObject<IntroPage>(RESPONSE_FIELDS[4]) { reader ->
            IntroPage(reader)
          }
      )
    }

    /**
     * Wraps invoke for Apollo APIs that expect a ResponseFieldMapper instead of a function,
     * building a new anonymous mapper on each call.
     */
    fun Mapper(): ResponseFieldMapper<DigitalAssemblyGuideSharedContentFragment> =
        object : ResponseFieldMapper<DigitalAssemblyGuideSharedContentFragment> {
      override fun map(responseReader: ResponseReader): DigitalAssemblyGuideSharedContentFragment =
          DigitalAssemblyGuideSharedContentFragment(responseReader)
    }
  }

  /**
   * Wraps the _meta object: its own __typename plus the MetaFragment spread, both parsed from the
   * same JSON object.
   */
  data class _Meta(
    val __typename: String = "Meta",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writing the fragment through the same writer places its fields next to __typename in one
      // object, not under a nested key.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Passing this, the same reader, to Fragments is required because a spread's fields live on
       * the enclosing object, not inside a child field.
       */
      operator fun invoke(reader: ResponseReader): _Meta = reader.run {
        _Meta(
            __typename = readString(RESPONSE_FIELDS[0])!!, fragments = Fragments(this)
        )
      }

      fun Mapper(): ResponseFieldMapper<_Meta> = object : ResponseFieldMapper<_Meta> {
        override fun map(responseReader: ResponseReader): _Meta = _Meta(responseReader)
      }
    }

    /**
     * Holds the single fragment spread under _meta. Its marshaller hands the fragment's own
     * marshaller to writeFragment.
     */
    data class Fragments(
      val metaFragment: MetaFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(metaFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment uses the forFragment descriptor. The !! turns a missing MetaFragment into a
         * NullPointerException rather than a null property.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              metaFragment = readFragment<MetaFragment>(RESPONSE_FIELDS[0]) { reader ->
                MetaFragment(reader)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = Fragments(responseReader)
        }
      }
    }
  }

  /**
   * Same shape as _Meta, but for splashScreen: __typename is read first, then Fragments parses
   * DigitalAssemblyGuideSplashScreenFragment from the same reader.
   */
  data class SplashScreen(
    val __typename: String = "DigitalAssemblyGuideSplashScreen",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Delegating to the fragment marshaller here is what makes the written splashScreen object
      // contain the fragment's fields.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SplashScreen = reader.run {
        SplashScreen(
            __typename = readString(RESPONSE_FIELDS[0])!!, fragments = Fragments(this)
        )
      }

      fun Mapper(): ResponseFieldMapper<SplashScreen> = object : ResponseFieldMapper<SplashScreen> {
        override fun map(responseReader: ResponseReader): SplashScreen = SplashScreen(responseReader)
      }
    }

    data class Fragments(
      val digitalAssemblyGuideSplashScreenFragment: DigitalAssemblyGuideSplashScreenFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(digitalAssemblyGuideSplashScreenFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * As under _Meta, a null result from readFragment fails at the !!, so a splashScreen that
         * is present always carries its fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              digitalAssemblyGuideSplashScreenFragment =
              readFragment<DigitalAssemblyGuideSplashScreenFragment>(RESPONSE_FIELDS[0]) { reader
                  ->
                DigitalAssemblyGuideSplashScreenFragment(reader)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = Fragments(responseReader)
        }
      }
    }
  }

  /**
   * Same pattern for landingPage with DigitalAssemblyGuideLandingPageFragment. When landingPage is
   * null in the response, readObject returns null before this class is reached.
   */
  data class LandingPage(
    val __typename: String = "DigitalAssemblyGuideLandingPage",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same reader flows on to Fragments after __typename, so the landing page fragment reads
       * its fields from this object.
       */
      operator fun invoke(reader: ResponseReader): LandingPage = reader.run {
        LandingPage(
            __typename = readString(RESPONSE_FIELDS[0])!!, fragments = Fragments(this)
        )
      }

      fun Mapper(): ResponseFieldMapper<LandingPage> = object : ResponseFieldMapper<LandingPage> {
        override fun map(responseReader: ResponseReader): LandingPage = LandingPage(responseReader)
      }
    }

    /**
     * Holds the landing page spread. The property is non-null, so construction requires a parsed
     * fragment.
     */
    data class Fragments(
      val digitalAssemblyGuideLandingPageFragment: DigitalAssemblyGuideLandingPageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(digitalAssemblyGuideLandingPageFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! makes a landingPage object without its fragment data fail here instead of
         * producing a partial value.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              digitalAssemblyGuideLandingPageFragment =
              readFragment<DigitalAssemblyGuideLandingPageFragment>(RESPONSE_FIELDS[0]) { reader ->
                DigitalAssemblyGuideLandingPageFragment(reader)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = Fragments(responseReader)
        }
      }
    }
  }

  /**
   * Same pattern for introPage with DigitalAssemblyGuideIntroPageFragment. __typename defaults to
   * the schema type name only when the class is built directly in Kotlin; invoke always takes it
   * from the response.
   */
  data class IntroPage(
    val __typename: String = "DigitalAssemblyGuideIntroPage",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename must be read before Fragments(this) runs, matching the order in which the
       * marshaller writes it.
       */
      operator fun invoke(reader: ResponseReader): IntroPage = reader.run {
        IntroPage(
            __typename = readString(RESPONSE_FIELDS[0])!!, fragments = Fragments(this)
        )
      }

      fun Mapper(): ResponseFieldMapper<IntroPage> = object : ResponseFieldMapper<IntroPage> {
        override fun map(responseReader: ResponseReader): IntroPage = IntroPage(responseReader)
      }
    }

    /**
     * Holds the intro page spread, which is written through writeFragment into the enclosing
     * introPage object.
     */
    data class Fragments(
      val digitalAssemblyGuideIntroPageFragment: DigitalAssemblyGuideIntroPageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(digitalAssemblyGuideIntroPageFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! throws if the intro page fragment is absent, so a non-null introPage always has
         * its fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
              digitalAssemblyGuideIntroPageFragment =
              readFragment<DigitalAssemblyGuideIntroPageFragment>(RESPONSE_FIELDS[0]) { reader ->
                DigitalAssemblyGuideIntroPageFragment(reader)
              }!!
          )
        }

        /**
         * Like every Mapper in this file, this returns a new anonymous mapper that simply
         * delegates to the companion invoke.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = Fragments(responseReader)
        }
      }
    }
  }
}
