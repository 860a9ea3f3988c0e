/*
 * Draws the Learn landing page from a LearnLandingUiState as one composable body of a composer and
 * an int of flags. It builds a box node holding a background image and a column. Into the column
 * it emits, in fixed order: a search bar, the featured section, CAROUSEL_ONE carousels, every
 * vertical list section, the landing feature section, CAROUSEL_FIVE carousels and an optional
 * bottom gap. Each click handler pairs the item or see-more callback with the section it serves.
 * Handlers are read through P and rebuilt and stored with m0 only when f reports a change or P
 * gives the l.a sentinel.
 */
package app.learn;

import Q0.U_2;

import android.net.Uri;

import androidx.compose.foundation.H0_2;
import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.n_2;
import androidx.compose.foundation.layout.u_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.foundation.y_2;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.l;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;

import app.lambdas.ActionDispatcher;
import app.markdown.LearningSummarySection;
import carousel.CarouselData;
import app.pairing2.ComponentsKt;
import app.ui.content.LearnSectionsKtKt;

import com.landevo.app.R;
import com.landevo.app.network.graphql.model.LearnCarouselSection;
import com.landevo.app.network.graphql.model.LearnCarouselType;
import com.landevo.app.network.graphql.model.LearnContentItem;
import com.landevo.app.network.graphql.model.LearnContentItemKt;
import com.landevo.app.network.graphql.model.LearnFeaturedContent;
import com.landevo.app.network.graphql.model.LearnLandingFeatureContent;
import com.landevo.app.network.graphql.model.LearnListItem;
import com.landevo.app.network.graphql.model.LearnListItemKt;
import com.landevo.app.network.graphql.model.LearnVerticalListSection;

import app.runtime2.A_2;

import java.util.ArrayList;
import java.util.List;

import s.E_2;

import t0.o_2;

public final class LearnScreenContent implements wd.e_2 {
    /**
     * Holds the H0_2 passed in as scrollState. It is combined with the fill-size element through
     * y_2.s to form the outer box modifier.
     */
    public final H0_2 $modifier;
    /**
     * Used only as the second argument to B0_2.f in the background image modifier.
     */
    public final float $horizontalPadding;
    public final wd.a_2 $onBack;
    public final LearnLandingUiState $state;
    /**
     * Receives item clicks from the featured, carousel, vertical list and landing feature
     * sections.
     */
    public final wd.c_2 $onItemClick;
    /**
     * Handed only to see-more actions, which are built only for carousel sections whose
     * getHasNextPage is true.
     */
    public final wd.c_2 $onSeeMoreClick;

    public LearnScreenContent(H0_2 scrollState, float f, wd.a_2 onBack, LearnLandingUiState learnLandingUiState, wd.c_2 function1, wd.c_2 function12) {
        this.$modifier = scrollState;
        this.$horizontalPadding = f;
        this.$onBack = onBack;
        this.$state = learnLandingUiState;
        this.$onItemClick = function1;
        this.$onSeeMoreClick = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        int i = (Integer) obj2;
        r_2 composerImpl = (r_2) composer;
        // Nothing is emitted unless S returns true. When the low two flag bits equal 2, its second
        // argument is false and the else branch calls V.
        if (composerImpl.S((i & 1), (i & 3) != 2)) {
            t0.r_2 companion = o_2.b;
            FillElement fillMaxSize = B0_2.c;
            t0.r_2 scrollModifier = y_2.s(fillMaxSize, this.$modifier);
            U_2 boxMeasurePolicy = n_2.d(t0.c_2.a, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            j0_2 localMap = composerImpl.l();
            t0.r_2 modifier = t0.a_2.c(composerImpl, scrollModifier);
            S0.f_2 constructor = S0.g_2.b;
            // When the S field is true, k receives the shared constructor; otherwise p0 is called.
            // The t_2 calls that follow pass the measure policy, local map, key hash, init and
            // modifier, each with its matching S0.g_2 setter.
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            S0.e_2 setMeasurePolicy = S0.g_2.f;
            t_2.I(composerImpl, boxMeasurePolicy, setMeasurePolicy);
            S0.e_2 setCompositionLocals = S0.g_2.e;
            t_2.I(composerImpl, localMap, setCompositionLocals);
            Integer hashKey = compositeKeyHash;
            S0.e_2 setCompositeKeyHash = S0.g_2.g;
            t_2.w(composerImpl, hashKey, setCompositeKeyHash);
            S0.d_2 nodeInit = S0.g_2.h;
            t_2.E(composerImpl, nodeInit);
            S0.e_2 setModifier = S0.g_2.d;
            t_2.I(composerImpl, modifier, setModifier);
            // Background image behind the content column
            n_2.a(androidx.compose.ui.draw.a_2.a(B0_2.f(B0_2.d(companion, 1.0F), this.$horizontalPadding), yd.a_2.J(R.drawable.learn_footer_background, composerImpl, 0), null,
                    Q0.h_2.g, 0.0F, null, 54), composerImpl, 0);
            t0.r_2 columnModifier = androidx.compose.foundation.layout.b_2.F(fillMaxSize, 0.0F, 0.0F, 0.0F, 16, 7);
            v_2 columnMeasurePolicy = u_2.a(androidx.compose.foundation.layout.h_2.c, t0.c_2.m, composerImpl, 0);
            int compositeKeyHash2 = Long.hashCode(composerImpl.T);
            j0_2 localMap2 = composerImpl.l();
            t0.r_2 modifier2 = t0.a_2.c(composerImpl, columnModifier);
            // The column reuses the constructor and setters fetched for the box, so only its
            // policy, locals, key hash and modifier differ.
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            t_2.I(composerImpl, columnMeasurePolicy, setMeasurePolicy);
            t_2.I(composerImpl, localMap2, setCompositionLocals);
            // E_2.r receives the same key-hash and init setters that the box passed to t_2.w and
            // t_2.E.
            E_2.r(compositeKeyHash2, composerImpl, setCompositeKeyHash, composerImpl, nodeInit);
            t_2.I(composerImpl, modifier2, setModifier);
            // The search bar gets onBack through a method reference. It is followed by a 54-unit
            // gap from B0_2.f.
            LearnSectionsKtKt.SearchBar(this.$onBack::invoke, null, true, composerImpl, 3078);
            androidx.compose.foundation.layout.b_2.g(composerImpl, B0_2.f(companion, 54));
            LearnLandingUiState state = this.$state;
            LearnFeaturedContent featuredContent = state.getFeaturedContent();
            wd.c_2 onItemClick = this.$onItemClick;
            // A missing featured section still calls b0 and p(false) back to back, with a key of
            // its own. When present, the section is followed by a 50-unit gap.
            if (featuredContent == null) {
                composerImpl.b0(-1981053569);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1981053568);
                String headline = featuredContent.getHeadline();
                String carouselTitle = featuredContent.getCarouselTitle();
                LearnContentItem featuredItem = featuredContent.getFeaturedItem();
                List<LearnContentItem> carouselItems = featuredContent.getCarouselItems();
                int i3 = LearnContentItem.$stable;
                // The flag argument ORs LearnContentItem.$stable shifted left by 6 and by 9. If
                // $stable were 1, this gives 64 | 512 = 576.
                LearnSectionsKtKt.FeaturedCarouselSection(headline, carouselTitle, featuredItem, carouselItems, onItemClick::invoke, null, composerImpl, i3 << 6 | i3 << 9);
                A1.j_2.t(companion, 50, composerImpl, false);
            }
            composerImpl.b0(-202433115);
            Iterable carouselSections = state.getCarouselSections();
            androidx.compose.runtime.e_2 empty = l.a;
            wd.c_2 onSeeMoreClick = this.$onSeeMoreClick;
            // First of two passes over the same carousel list; it renders only CAROUSEL_ONE
            // sections. With sections [ONE a, FIVE b, ONE c], a and c appear here, between the
            // featured and vertical list sections, while b waits for the second pass. Sections of
            // any other type emit nothing in either pass.
            for (LearnCarouselSection section : (Iterable<LearnCarouselSection>) carouselSections) {
                if (section.getType() == LearnCarouselType.CAROUSEL_ONE) {
                    composerImpl.b0(-1793475028);
                    String title = section.getTitle();
                    Iterable items = section.getItems();
                    // collectionSizeOrDefault gives the exact size for a Collection and 10 for any
                    // other Iterable. The result is used only as initial capacity.
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (LearnContentItem item : (Iterable<LearnContentItem>) items) {
                        list.add(LearnContentItemKt.toContentCarouselItem(item));
                    }
                    CarouselData carousel1 = CarouselData.C1;
                    // The single | evaluates both f checks every time, even when the first already
                    // reports true.
                    boolean changed = composerImpl.f(section) | composerImpl.f(onItemClick);
                    Object rememberedValue = composerImpl.P();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new CarouselItemClickHandler(0, section, onItemClick);
                        composerImpl.m0(rememberedValue);
                    }
                    Object onClick = rememberedValue;
                    wd.a_2 onSeeMore;
                    // A see-more action exists only when the section reports a next page;
                    // otherwise ContentCarousel gets null as onSeeMore. Both branches call b0 with
                    // distinct keys and then p(false).
                    if (section.getHasNextPage()) {
                        composerImpl.b0(-1792928095);
                        boolean changed2 = composerImpl.f(onSeeMoreClick) | composerImpl.f(section);
                        Object rememberedValue2 = composerImpl.P();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new LearnSectionClickAction(0, section, onSeeMoreClick);
                            composerImpl.m0(rememberedValue2);
                        }
                        onSeeMore = (wd.a_2) rememberedValue2;
                        composerImpl.p(false);
                    } else {
                        composerImpl.b0(-1792832647);
                        composerImpl.p(false);
                        onSeeMore = null;
                    }
                    ComponentsKt.ContentCarousel(title, list, carousel1, onClick, onSeeMore, null, false, 0L, 0L, 0L, composerImpl, 448, 992);
                } else {
                    // Non-matching sections still call b0 with a key of their own, balancing the
                    // p(false) that follows either branch.
                    composerImpl.b0(-1798193538);
                }
                composerImpl.p(false);
            }
            composerImpl.p(false);
            composerImpl.b0(-202403455);
            // Every vertical list section is shown in state order. Each is mapped through
            // toVerticalListItem and followed by a 50-unit gap. An empty list emits only the
            // surrounding b0 and p(false).
            for (LearnVerticalListSection section : (List<LearnVerticalListSection>) (List) state.getVerticalListSections()) {
                String title = section.getTitle();
                Iterable items = section.getItems();
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                for (LearnListItem item : (Iterable<LearnListItem>) items) {
                    list.add(LearnListItemKt.toVerticalListItem(item));
                }
                boolean changed = composerImpl.f(section) | composerImpl.f(onItemClick);
                Object rememberedValue = composerImpl.P();
                if (changed || rememberedValue == empty) {
                    // Built per section, so each vertical list keeps its own handler. It is
                    // rebuilt only when f reports a change in the section or onItemClick, or when
                    // P yields the l.a sentinel.
                    rememberedValue = new ActionDispatcher(3, section, onItemClick);
                    composerImpl.m0(rememberedValue);
                }
                LearnSectionsKtKt.VerticalListSection(title, list, ((wd.c_2) rememberedValue)::invoke, null, composerImpl, 64);
                androidx.compose.foundation.layout.b_2.g(composerImpl, B0_2.f(companion, 50));
            }
            composerImpl.p(false);
            LearnLandingFeatureContent landingFeatureContent = state.getLandingFeatureContent();
            if (landingFeatureContent == null) {
                composerImpl.b0(-1978476043);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1978476042);
                String headline = landingFeatureContent.getHeadline();
                String subtitle = landingFeatureContent.getSubtitle();
                Uri uri = Uri.parse(landingFeatureContent.getImageUrl());
                Iterable carouselItems2 = landingFeatureContent.getCarouselItems();
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(carouselItems2, 10));
                for (LearnContentItem item : (Iterable<LearnContentItem>) carouselItems2) {
                    list.add(LearnContentItemKt.toContentCarouselItem(item));
                }
                // The landing section's handler uses variant 4. It is checked against the whole
                // landing content object rather than a carousel section.
                boolean changed = composerImpl.f(landingFeatureContent) | composerImpl.f(onItemClick);
                Object rememberedValue = composerImpl.P();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ActionDispatcher(4, landingFeatureContent, onItemClick);
                    composerImpl.m0(rememberedValue);
                }
                LearnSectionsKtKt.HeroCarouselSection(headline, subtitle, uri, list, ((wd.c_2) rememberedValue)::invoke, null, composerImpl, 4096);
                composerImpl.p(false);
            }
            composerImpl.b0(-202344665);
            // Second pass over the same carousel list, placed after the landing feature block; it
            // shows only CAROUSEL_FIVE sections. Its handlers use variant 1 of
            // CarouselItemClickHandler and LearnSectionClickAction, where the first pass used
            // variant 0.
            for (LearnCarouselSection section : (Iterable<LearnCarouselSection>) carouselSections) {
                if (section.getType() == LearnCarouselType.CAROUSEL_FIVE) {
                    composerImpl.b0(-1221814861);
                    String title = section.getTitle();
                    Iterable items = section.getItems();
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (LearnContentItem item : (Iterable<LearnContentItem>) items) {
                        list.add(LearnContentItemKt.toContentCarouselItem(item));
                    }
                    CarouselData carousel5 = CarouselData.C5;
                    boolean changed = composerImpl.f(section) | composerImpl.f(onItemClick);
                    Object rememberedValue = composerImpl.P();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new CarouselItemClickHandler(1, section, onItemClick);
                        composerImpl.m0(rememberedValue);
                    }
                    Object onClick = rememberedValue;
                    wd.a_2 onSeeMore;
                    // Same next-page rule as the first pass: without a next page, ContentCarousel
                    // receives null for onSeeMore.
                    if (section.getHasNextPage()) {
                        composerImpl.b0(-1221266967);
                        boolean changed2 = composerImpl.f(onSeeMoreClick) | composerImpl.f(section);
                        Object rememberedValue2 = composerImpl.P();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new LearnSectionClickAction(1, section, onSeeMoreClick);
                            composerImpl.m0(rememberedValue2);
                        }
                        onSeeMore = (wd.a_2) rememberedValue2;
                        composerImpl.p(false);
                    } else {
                        composerImpl.b0(-1221171519);
                        composerImpl.p(false);
                        onSeeMore = null;
                    }
                    ComponentsKt.ContentCarousel(title, list, carousel5, onClick, onSeeMore, null, false, 0L, 0L, 0L, composerImpl, 448, 992);
                } else {
                    composerImpl.b0(-1229276282);
                }
                composerImpl.p(false);
            }
            composerImpl.p(false);
            // When getShouldShowGrillPadding is true, a gap of
            // LearningSummarySection.GRID_ITEM_HEIGHT ends the column. Otherwise b0 and p(false)
            // are called with no content.
            if (state.getShouldShowGrillPadding()) {
                composerImpl.b0(-1976815744);
                A1.j_2.t(companion, LearningSummarySection.GRID_ITEM_HEIGHT, composerImpl, false);
            } else {
                composerImpl.b0(-1985088962);
                composerImpl.p(false);
            }
            // The two p(true) calls match the two f0 calls made for the box and the column, in
            // reverse order.
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        // A_2.a is returned whether or not content was emitted.
        return A_2.a;
    }
}
