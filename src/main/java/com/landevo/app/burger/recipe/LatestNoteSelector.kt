/*
 * Picks the note with the latest updatedAt, as ordered by the fragment's compareDateTime; an empty
 * list gives an empty Optional.
 */
package com.landevo.app.burger.recipe

import com.landevo.app.model.dto.recipe.NoteDTO
import io.reactivex.functions.Function
import java.util.Optional

internal class LatestNoteSelector(
        internal val fragment: RecipeDetailsFragment
) : Function<List<NoteDTO>, Optional<NoteDTO>>
{
    override fun apply(noteDtos: List<NoteDTO>): Optional<NoteDTO> {
        return noteDtos.stream().max(NoteUpdatedComparator(this))
    }
}
