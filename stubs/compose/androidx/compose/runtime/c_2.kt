// Stand-in for a Compose runtime internal under its made-up name c_2; only the type is used here.
package androidx.compose.runtime

class c_2
