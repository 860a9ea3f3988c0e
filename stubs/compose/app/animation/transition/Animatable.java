// Stand-in for a Jetpack Compose animation value under the made-up name Animatable (package app.animation.transition; a
// plain renderer): it is only handed on; nothing animates.
package app.animation.transition;

public class Animatable {
}
