// Stand-in for Jetpack Compose material3's ripple indication under its made-up name c_2: what the toggleable
// modifiers pass as the indication of a press. The plain renderer draws no press feedback.
package androidx.compose.material3

interface c_2
