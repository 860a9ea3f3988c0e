// Stand-in for Jetpack Compose foundation's FlingBehavior under its made-up name k (package y; a plain renderer: nothing flings).
package y

interface k
