// Stand-in for a Firebase result value under its made-up name j_2: handed on as a completed task's result.
package E9

open class j_2
