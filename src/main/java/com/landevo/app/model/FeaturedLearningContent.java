package com.landevo.app.model;

import com.landevo.app.adapter.RecyclerViewModel;
import com.landevo.app.burger.learn.api.LearningContentDTO;

/**
 * The learning content pinned at the top of the learn screen, with the label shown over it.
 */
public class FeaturedLearningContent implements RecyclerViewModel {

    private final String title;
    private final LearningContentDTO learnArticle;

    public FeaturedLearningContent(String title, LearningContentDTO learnArticle) {
        this.title = title;
        this.learnArticle = learnArticle;
    }

    public String getTitle() {
        return title;
    }

    public LearningContentDTO getLearnArticle() {
        return learnArticle;
    }
}
