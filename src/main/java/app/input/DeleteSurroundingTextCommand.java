/*
 * Edit command that deletes up to a given number of chars after the selection end and before the
 * selection start, each span clamped to the text bounds. The constructor rejects negative lengths
 * through Checks.fail. apply deletes the span after the cursor first, so it sits beyond the
 * selection start that the second deletion reads afterwards.
 */
package app.input;

import editing.EditCommandBuffer;
import editing.TextBuffer;

import com.google.android.gms.internal.measurement.z2_2;


public final class DeleteSurroundingTextCommand implements EditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextCommand(int i, int i2) {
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
        int i = editCommandBuffer.selectionEnd;
        int i2 = this.lengthAfterCursor;
        int i3 = i + i2;
        // On int overflow, clamp to the end of the text.
        if (((i ^ i3) & (i2 ^ i3)) < 0) {
            i3 = ((TextBuffer) editCommandBuffer.buffer).length();
        }
        // Math.min also caps an ordinary end that runs past the text; for example, end 5, 10 after
        // and length 8 deletes chars 5 to 8.
        editCommandBuffer.delete(editCommandBuffer.selectionEnd, Math.min(i3, ((TextBuffer) editCommandBuffer.buffer).length()));
        int i4 = editCommandBuffer.selectionStart;
        int i5 = this.lengthBeforeCursor;
        int i6 = i4 - i5;
        // On int overflow, clamp to the start of the text.
        if (((i4 ^ i6) & (i4 ^ i5)) < 0) {
            i6 = 0;
        }
        // Math.max floors the start at 0; for example, selection start 2 with 5 before gives -3,
        // so chars 0 to 2 are deleted.
        editCommandBuffer.delete(Math.max(0, i6), editCommandBuffer.selectionStart);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingTextCommand)) {
            return false;
        }
        DeleteSurroundingTextCommand deleteSurroundingTextCommand = (DeleteSurroundingTextCommand) obj;
        return this.lengthBeforeCursor == deleteSurroundingTextCommand.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingTextCommand.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteSurroundingTextCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        return z2_2.j(sb, this.lengthAfterCursor, ')');
    }
}
