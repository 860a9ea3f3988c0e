// Stand-in for kotlinx.serialization's JsonElement under its short name i (Wd).
package Wd

typealias i = kotlinx.serialization.json.JsonElement
