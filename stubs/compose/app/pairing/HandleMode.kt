// Stand-in for Compose foundation's text field handle state under its made-up name: which handles
// the field shows.
package app.pairing

enum class HandleMode { None, Selection, Cursor }
