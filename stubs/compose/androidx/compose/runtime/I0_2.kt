// Stand-in for Compose runtime's SlotWriter under its made-up name I0_2; only the type is used here.
package androidx.compose.runtime

class I0_2
