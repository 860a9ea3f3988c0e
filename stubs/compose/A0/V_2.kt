// Stand-in for Jetpack Compose UI graphics' TransformOrigin under its made-up name V_2 (package A0): the two pivot
// fractions packed in one Long (A0.z_2.h packs them).
package A0

@JvmInline
value class V_2(val a: Long)
