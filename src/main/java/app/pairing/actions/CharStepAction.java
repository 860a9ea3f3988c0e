/*
 * Deletes one character from the stored text and passes the shorter string to onStep. When the
 * index is past the end of the text, it steps back one place and moves focus to that entry of
 * items.
 */
package app.pairing.actions;


import app.runtime2.A_2;

import java.util.List;

import wd.a_2;
import wd.c_2;
import y0.v_2;

public final class CharStepAction implements a_2 {
    public final String text;
    public final int index;
    public final c_2 onStep;
    public final List items;

    public CharStepAction(int index, String text, List items, c_2 onStep) {
        this.text = text;
        this.index = index;
        this.onStep = onStep;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        String text = this.text;
        int index = this.index;
        Character character = kotlin.text.StringsKt.getOrNull(text, index);
        String charString;
        if (character != null) {
            charString = character.toString();
        } else {
            charString = null;
        }
        c_2 onStep = this.onStep;
        // Deletes the character at the index, or the one before it (moving focus back) when the index has none
        if (charString != null && charString.length() != 0 || index <= 0) {
            String prefix = kotlin.text.StringsKt.take(text, index);
            // Bumping index lets drop skip the deleted character: for text "123" and index 1 the
            // callback gets "1" + "3" = "13"; an empty text at index 0 gives "".
            index++;
            onStep.invoke(prefix.concat(kotlin.text.StringsKt.drop(text, index)));
        } else {
            // This branch runs only when index is past the text and above zero. For text "12" and
            // index 2 the callback gets "1" and focus goes to items[1], so items must hold that
            // index.
            int previous = index - 1;
            onStep.invoke(kotlin.text.StringsKt.take(text, previous).concat(kotlin.text.StringsKt.drop(text, index)));
            ((v_2) items.get(previous)).requestFocus();
        }
        return A_2.a;
    }
}
