// Stand-in for Jetpack Compose UI (a plain renderer): ContentScale under its made-up name b0_2 (ContentScale is one).
package Q0

interface b0_2
