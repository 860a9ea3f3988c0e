package app.markdown.block

import kotlin.jvm.internal.Ref

/**
 * Skips spaces and tabs (tab stops every 4 columns) in [line] from [position]
 * until the requested indent is reached, advancing [column] and [tabColumn].
 *
 * On failure [column] and [position] are rolled back.
 *
 * Returns true if the skip was performed successfully.
 */
internal class IndentSkipper(
    private val column: Ref.IntRef,
    private val position: Ref.IntRef,
    private val line: String,
    private val tabColumn: Ref.IntRef
) : (Int) -> Boolean {

    /**
     * Column and tabColumn advance together. A tab's width depends on tabColumn, not on column.
     */
    override fun invoke(indent: Int): Boolean {
        val originalColumn = column.element
        val originalPosition = position.element

        while (column.element < indent && position.element < line.length) {
            // A tab moves to the next multiple of 4. For example, with tabColumn 2, a tab adds 2
            // and with tabColumn 4 it adds 4.
            val increment = when (line[position.element]) {
                ' ' -> 1
                '\t' -> 4 - tabColumn.element % 4
                else -> break
            }

            column.element += increment
            tabColumn.element += increment
            ++position.element
        }

        // If we reached the end of the line indentation is treated as virtually infinite
        if (position.element == line.length) {
            // This lets a blank or all-whitespace line satisfy any requested indent.
            column.element = Int.MAX_VALUE
        }

        // On success, column keeps only the surplus. For example, 6 columns skipped against indent
        // 4 leaves 2.
        return if (indent <= column.element) {
            // Do not take the indentation beyond the requested amount.
            column.element -= indent
            true
        } else {
            // No match - roll back.
            position.element = originalPosition
            column.element = originalColumn
            false
        }
    }
}
