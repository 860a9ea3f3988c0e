// Stand-in for Compose animation's animated state (the State an animateFloat gives) under the made-up name
// AnimatedValue, typed: value is the current value.
package app.animation.transition

class AnimatedValue<T>(var value: T)
