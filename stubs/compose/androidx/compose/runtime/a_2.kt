// Stand-in for Compose runtime's Anchor (a slot-table position) under its made-up name a_2; only the type is used here.
package androidx.compose.runtime

class a_2
