/*
 * Edit command that deletes a given number of code points around the selection, counting a
 * surrogate pair as one. It first counts how many chars each span covers, stopping at the text
 * start or end, and only then deletes: first the span after the selection end, then the span
 * before the selection start. The constructor rejects negative lengths through Checks.fail.
 */
package app.input;

import editing.EditCommandBuffer;
import editing.TextBuffer;

import com.google.android.gms.internal.measurement.z2_2;


public final class DeleteSurroundingTextInCodePointsCommand implements EditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextInCodePointsCommand(int i, int i2) {
        this.lengthBeforeCursor = i;
        this.lengthAfterCursor = i2;
        boolean z = false;
        if (i >= 0 && i2 >= 0) {
            z = true;
        }
        if (!z) {
            Checks.fail("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + i + " and " + i2 + " respectively.");
        }
    }

    @Override
    public final void apply(EditCommandBuffer editCommandBuffer) {
        char low;
        int i = 0;
        int i2 = 0;
        // Count chars before the cursor, treating surrogate pairs as one code point.
        for (int i3 = 0; i3 < this.lengthBeforeCursor; i3++) {
            i2++;
            int selectionStart = editCommandBuffer.selectionStart;
            // Stops at the text start, so the deletion never reaches below index 0.
            if (selectionStart <= i2) {
                i2 = selectionStart;
                break;
            }
            char high = editCommandBuffer.charAt((selectionStart - i2) - 1);
            low = editCommandBuffer.charAt(editCommandBuffer.selectionStart - i2);
            // If the char just before the one being counted is a high surrogate, the pair is taken
            // whole. For example, with an emoji in chars 1 and 2 and the cursor at 3, one code
            // point counts two chars, and chars 1 to 3 are deleted.
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                i2++;
            }
        }
        // Count chars after the cursor, treating surrogate pairs as one code point.
        for (int i4 = 0; i4 < this.lengthAfterCursor; i4++) {
            i++;
            // Once the count reaches the text end, it is set to exactly the chars left after the
            // selection end.
            if (editCommandBuffer.selectionEnd + i >= ((TextBuffer) editCommandBuffer.buffer).length()) {
                i = ((TextBuffer) editCommandBuffer.buffer).length() - editCommandBuffer.selectionEnd;
                break;
            }
            char high = editCommandBuffer.charAt((editCommandBuffer.selectionEnd + i) - 1);
            low = editCommandBuffer.charAt(editCommandBuffer.selectionEnd + i);
            // For example, with an emoji in chars 0 and 1, selection end 0 and a text length of 3,
            // one code point counts two chars, and chars 0 to 2 are deleted.
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                i++;
            }
        }
        int i5 = editCommandBuffer.selectionEnd;
        editCommandBuffer.delete(i5, i + i5);
        // The selection start is read again after the first deletion, which lay after it.
        int i6 = editCommandBuffer.selectionStart;
        editCommandBuffer.delete(i6 - i2, i6);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingTextInCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingTextInCodePointsCommand deleteSurroundingTextInCodePointsCommand = (DeleteSurroundingTextInCodePointsCommand) obj;
        return this.lengthBeforeCursor == deleteSurroundingTextInCodePointsCommand.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingTextInCodePointsCommand.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        return z2_2.j(sb, this.lengthAfterCursor, ')');
    }
}
