/*
 * Row model for search results that carries an id, a display title and an optional tag object. The
 * static from methods turn popular search terms, ingredient query hits and learning content into
 * rows.
 */
package com.landevo.app.model;

import com.garrerix.ListRecipeIngredientListItemsQuery;
import com.landevo.app.adapter.RecyclerViewModel;
import com.landevo.app.burger.learn.api.LearningContentDTO;
import com.landevo.app.model.dto.PopularSearchTermDTO;

import java.util.UUID;

public class SearchItem implements RecyclerViewModel {

    private String id;
    private String title;
    /**
     * Stays null unless the three-argument constructor or setTag sets it; of the factories, only
     * the LearningContentDTO one does.
     */
    private Object tag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public SearchItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public SearchItem(String id, String title, Object tag) {
        this.id = id;
        this.title = title;
        this.tag = tag;
    }

    public static SearchItem from(PopularSearchTermDTO popularSearchTermDTO) {
        // Generates a random UUID as the id, so the same term gives a different id on each call;
        // the title is the term's query text.
        return new SearchItem(UUID.randomUUID().toString(), popularSearchTermDTO.getQuery());
    }

    public static SearchItem from(ListRecipeIngredientListItemsQuery.Hit hid) {
        return new SearchItem(hid.getId(), hid.getName());
    }

    public static SearchItem from(LearningContentDTO learningContentDTO) {
        return new SearchItem(learningContentDTO.getId(), learningContentDTO.getTitle(), learningContentDTO);
    }

}
