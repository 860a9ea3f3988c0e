/*
 * Pairs each common dialog key with the string it stands for.
 */
package com.landevo.app.make_now

enum class DialogCommonKeysMakeNow(val key: String) {
    Request("Dialog Common Request"),
    Result("Dialog Common Result"),
    Confirm("Confirm")
}
