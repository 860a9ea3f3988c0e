// Stand-in for a link opener under its made-up name h_2 (package jb): b(url, request, options) opens the link; the
// device has no browser, so nothing opens.
package jb

object h_2 {
    @JvmStatic fun b(url: String, request: Any?, options: Any?) {}
}
