// Stand-in for Media3's DefaultTrackSelector.Parameters under its made-up name j_2: the track selection parameters.
package T2

open class j_2
