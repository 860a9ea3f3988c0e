/*
 * Orders notes by updatedAt through the fragment's compareDateTime, reached via the owning
 * selector, for LatestNoteSelector's max.
 */
package com.landevo.app.burger.recipe

import com.landevo.app.model.dto.recipe.NoteDTO

internal class NoteUpdatedComparator(
        private val selector: LatestNoteSelector
): java.util.Comparator<NoteDTO> {
    override fun compare(a: NoteDTO, b: NoteDTO): Int {
        return this.selector.fragment.compareDateTime(a.updatedAt, b.updatedAt)
    }
}
