/*
 * A single operation that changes an EditCommandBuffer in place through apply.
 */
package app.input;

import editing.EditCommandBuffer;

public interface EditCommand {
    void apply(EditCommandBuffer editCommandBuffer);
}
