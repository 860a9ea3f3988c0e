// Stand-in for Jetpack Compose foundation lazy grids under made-up names (a plain renderer): w_2 is LazyGridState and
// c_2 the grid's slots (its cells per line); the renderer composes every item in one column and reads neither.
package E

open class w_2

interface c_2
