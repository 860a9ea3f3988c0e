/*
 * Wraps a carousel section and a one-argument callback into a no-argument action. It sends the
 * section's id to that callback and returns A_2.a. Both variants behave the same;
 * LearnScreenContent builds variant 0 for CAROUSEL_ONE sections and 1 for CAROUSEL_FIVE.
 */
package app.learn;

import com.landevo.app.network.graphql.model.LearnCarouselSection;

import app.runtime2.A_2;

public final class LearnSectionClickAction implements wd.a_2 {
    public final int variant;
    public final wd.c_2 onSectionClick;
    public final LearnCarouselSection section;

    public LearnSectionClickAction(int variant, LearnCarouselSection section, wd.c_2 onSectionClick) {
        this.variant = variant;
        this.onSectionClick = onSectionClick;
        this.section = section;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                String id = this.section.getId();
                this.onSectionClick.invoke(id);
                return A_2.a;
            }
            default: {
                String id = this.section.getId();
                this.onSectionClick.invoke(id);
                return A_2.a;
            }
        }
    }
}
