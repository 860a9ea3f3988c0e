/*
 * Holds a content id, which get and getContentId both return and setContentId can replace.
 * toString prints the id in quotes after the class name.
 */
package com.landevo.app.model.event;

public class SaveRecipeAfterLoginEvent implements BusEvent<String> {

    private String contentId;

    @Override
    public String get() {
        return contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public SaveRecipeAfterLoginEvent(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public String toString() {
        return "SaveRecipeAfterLoginEvent{" +
                "contentId='" + contentId + '\'' +
                '}';
    }
}
