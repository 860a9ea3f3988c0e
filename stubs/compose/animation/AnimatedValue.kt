// Stand-in for Compose animation's animated value (Animatable) under its made-up name AnimatedValue: value is
// its current value.
package animation

open class AnimatedValue(@JvmField var value: Any?)
