/*
 * Supplies the item body for a lazy list of home-screen modules: given the item scope, an index,
 * the composer and its changed flags, it draws modules[index]. Kind decides which module type the
 * list holds and how it is drawn. Kind 0 gives a titled item list of LandingFeatureContent5Module,
 * and kinds 1, 2 and the default branch give C5, C1 and C4 carousels. Every branch turns the
 * module's CarouselNodeResponse items into ContentCarouselItem rows. Only if the module reports
 * another page does it remember a CarouselCallback that passes the module id to one of the two
 * actions. The module list and both actions are fixed at construction and read on each call.
 */
package app.home;

import carousel.CarouselData;
import app.pairing2.ComponentsKt;

import com.landevo.app.network.graphql.model.CarouselNodeResponse;
import com.landevo.app.network.graphql.model.ContentCarousel1Module;
import com.landevo.app.network.graphql.model.ContentCarousel4Module;
import com.landevo.app.network.graphql.model.ContentCarousel5Module;
import com.landevo.app.network.graphql.model.LandingFeatureContent5Module;
import com.landevo.app.view.carousel.ContentCarouselItem;

import java.util.ArrayList;

public final class CarouselContent implements wd.g_2 {

    /**
     * Selects the branch; the element type of modules must match it, or the cast in that branch
     * throws ClassCastException.
     */
    public final int kind;

    /**
     * Indexed by the second invoke argument; an index outside 0 to size-1 makes get throw
     * IndexOutOfBoundsException.
     */
    public final ArrayList modules;

    /**
     * In kinds 0 to 2 this is handed to the list as the item action; the default branch instead
     * wraps it in the page callback.
     */
    public final wd.c_2 primaryAction;

    /**
     * Mirror of primaryAction: kinds 0 to 2 wrap it in the page callback, and the default branch
     * passes it as the item action.
     */
    public final wd.c_2 secondaryAction;

    public CarouselContent(ArrayList arrayList, wd.c_2 function1, wd.c_2 function12, int i) {
        this.kind = i;
        this.modules = arrayList;
        this.primaryAction = function1;
        this.secondaryAction = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                {
                    D.c_2 lazyItemScope = (D.c_2) obj;
                    int intValue = ((Number) obj2).intValue();
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj3;
                    int intValue2 = ((Number) obj4).intValue();
                    int dirty;
                    // A zero in bits 1-2 of the incoming flags means the caller left the scope's
                    // change state unknown, so the composer is asked. It ORs 4 onto the caller's
                    // flags if f reports a change, or 2 if not.
                    if ((intValue2 & 6) == 0) {
                        dirty = (((androidx.compose.runtime.r_2) composer).f(lazyItemScope) ? 4 : 2) | intValue2;
                    } else {
                        dirty = intValue2;
                    }
                    // Bits 4-5 do the same for the index, using 32 for changed and 16 for
                    // unchanged.
                    if ((intValue2 & 0x30) == 0) {
                        dirty |= ((androidx.compose.runtime.r_2) composer).d(intValue) ? 32 : 16;
                    }
                    // Only the exact pattern 2, 16 and 128 within mask 0x93 counts as unchanged.
                    // For incoming flags 128 with both checks false, dirty is 2|128|16 = 146 and
                    // changed is false, while incoming 0 gives dirty 18 and changed true.
                    boolean changed = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    androidx.compose.runtime.r_2 h = (androidx.compose.runtime.r_2) composer;
                    // When S returns false nothing is drawn and the else branch calls V instead;
                    // both paths return the same constant.
                    if (h.S(forceFlag, changed)) {
                        // The module is fetched before the group opens, so a bad index throws
                        // before any group starts.
                        LandingFeatureContent5Module landingFeatureContent5Module = (LandingFeatureContent5Module) this.modules.get(intValue);
                        // Each branch opens a group with its own b0 key and closes it with the
                        // p(false) after the draw call, so starts and ends stay paired.
                        h.b0(-61513461);
                        Iterable items = landingFeatureContent5Module.getItems();
                        // Kotlin's collectionSizeOrDefault sizes the list to the item count when
                        // the items form a Collection, else to 10.
                        ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (CarouselNodeResponse carouselNodeResponse : (Iterable<CarouselNodeResponse>) items) {
                            // Only this kind copies the YouTube link into ContentCarouselItem; the
                            // carousel branches pass null in that slot.
                            arrayList.add(new ContentCarouselItem(carouselNodeResponse.getId(), carouselNodeResponse.getTitle(), carouselNodeResponse.getThumbnailUrl(), carouselNodeResponse.getSubtitle(), carouselNodeResponse.getAuthor(), carouselNodeResponse.getYouTubeLink(), carouselNodeResponse.getTypename()));
                        }
                        // The title goes to the list unchanged; items and title are rebuilt on
                        // every pass that draws.
                        String title = landingFeatureContent5Module.getTitle();
                        wd.a_2 carouselCallback;
                        // Without another page the branch still opens and closes a group and
                        // passes null as the callback, so the list gets none.
                        if (landingFeatureContent5Module.getHasNextPage()) {
                            h.b0(-60709260);
                            wd.c_2 function1 = this.secondaryAction;
                            // The non-short-circuit | runs both change checks on every pass, so
                            // the composer sees the same calls whether or not anything changed.
                            boolean f = h.f(function1) | h.f(landingFeatureContent5Module);
                            Object remembered = h.P();
                            // A stored callback is reused unless the action or module changed or
                            // the slot still holds the empty marker l.a; in that case a new one is
                            // built and stored with m0.
                            if (f || remembered == androidx.compose.runtime.l.a) {
                                // Callback kind 3 is the branch that reads the id from a
                                // LandingFeatureContent5Module.
                                remembered = new CarouselCallback(3, function1, landingFeatureContent5Module);
                                h.m0(remembered);
                            }
                            carouselCallback = (wd.a_2) remembered;
                            h.p(false);
                        } else {
                            h.b0(-60608046);
                            h.p(false);
                            carouselCallback = null;
                        }
                        ComponentsKt.TitledItemList(title, arrayList, this.primaryAction, carouselCallback, null, h, 64);
                        h.p(false);
                    } else {
                        h.V();
                    }
                    return app.runtime2.A_2.a;
                }
            case 1:
                {
                    D.c_2 lazyItemScope = (D.c_2) obj;
                    int intValue = ((Number) obj2).intValue();
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj3;
                    int intValue2 = ((Number) obj4).intValue();
                    int dirty;
                    if ((intValue2 & 6) == 0) {
                        dirty = (((androidx.compose.runtime.r_2) composer).f(lazyItemScope) ? 4 : 2) | intValue2;
                    } else {
                        dirty = intValue2;
                    }
                    if ((intValue2 & 0x30) == 0) {
                        dirty |= ((androidx.compose.runtime.r_2) composer).d(intValue) ? 32 : 16;
                    }
                    boolean changed = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    androidx.compose.runtime.r_2 h = (androidx.compose.runtime.r_2) composer;
                    if (h.S(forceFlag, changed)) {
                        // Same steps as kind 0 except for the module type, the null link and
                        // ContentCarousel in place of TitledItemList.
                        ContentCarousel5Module module = (ContentCarousel5Module) this.modules.get(intValue);
                        h.b0(-1242546714);
                        Iterable items = module.getItems();
                        ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (CarouselNodeResponse carouselNodeResponse : (Iterable<CarouselNodeResponse>) items) {
                            arrayList.add(new ContentCarouselItem(carouselNodeResponse.getId(), carouselNodeResponse.getTitle(), carouselNodeResponse.getThumbnailUrl(), carouselNodeResponse.getSubtitle(), carouselNodeResponse.getAuthor(), null, carouselNodeResponse.getTypename()));
                        }
                        String title = module.getTitle();
                        // Picks the CarouselData entry paired with ContentCarousel5Module; kind 2
                        // and the default branch use C1 and C4.
                        CarouselData carouselData = CarouselData.C5;
                        wd.a_2 carouselCallback;
                        if (module.getHasNextPage()) {
                            h.b0(-1241737708);
                            wd.c_2 function1 = this.secondaryAction;
                            boolean f = h.f(function1) | h.f(module);
                            Object remembered = h.P();
                            if (f || remembered == androidx.compose.runtime.l.a) {
                                // Callback kind 0 casts its argument to ContentCarousel5Module,
                                // matching this module.
                                remembered = new CarouselCallback(0, function1, module);
                                h.m0(remembered);
                            }
                            carouselCallback = (wd.a_2) remembered;
                            h.p(false);
                        } else {
                            h.b0(-1241634572);
                            h.p(false);
                            carouselCallback = null;
                        }
                        // Title, rows, layout entry, item action and the optional page callback
                        // are passed in; the remaining fixed arguments are the same for the C5 and
                        // C1 branches.
                        ComponentsKt.ContentCarousel(title, arrayList, carouselData, this.primaryAction, carouselCallback, null, false, 0L, 0L, 0L, h, 448, 992);
                        h.p(false);
                    } else {
                        h.V();
                    }
                    return app.runtime2.A_2.a;
                }
            case 2:
                {
                    D.c_2 lazyItemScope = (D.c_2) obj;
                    int intValue = ((Number) obj2).intValue();
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj3;
                    int intValue2 = ((Number) obj4).intValue();
                    int dirty;
                    if ((intValue2 & 6) == 0) {
                        dirty = (((androidx.compose.runtime.r_2) composer).f(lazyItemScope) ? 4 : 2) | intValue2;
                    } else {
                        dirty = intValue2;
                    }
                    if ((intValue2 & 0x30) == 0) {
                        dirty |= ((androidx.compose.runtime.r_2) composer).d(intValue) ? 32 : 16;
                    }
                    boolean changed = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    androidx.compose.runtime.r_2 h = (androidx.compose.runtime.r_2) composer;
                    if (h.S(forceFlag, changed)) {
                        // Same as kind 1 apart from the module class, the CarouselData entry and
                        // the b0 keys.
                        ContentCarousel1Module module = (ContentCarousel1Module) this.modules.get(intValue);
                        h.b0(-1900897943);
                        Iterable items = module.getItems();
                        ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (CarouselNodeResponse carouselNodeResponse : (Iterable<CarouselNodeResponse>) items) {
                            arrayList.add(new ContentCarouselItem(carouselNodeResponse.getId(), carouselNodeResponse.getTitle(), carouselNodeResponse.getThumbnailUrl(), carouselNodeResponse.getSubtitle(), carouselNodeResponse.getAuthor(), null, carouselNodeResponse.getTypename()));
                        }
                        String title = module.getTitle();
                        CarouselData carouselData = CarouselData.C1;
                        wd.a_2 carouselCallback;
                        if (module.getHasNextPage()) {
                            h.b0(-1900088937);
                            wd.c_2 function1 = this.secondaryAction;
                            boolean f = h.f(function1) | h.f(module);
                            Object remembered = h.P();
                            if (f || remembered == androidx.compose.runtime.l.a) {
                                // Callback kind 1 reads the id from a ContentCarousel1Module.
                                remembered = new CarouselCallback(1, function1, module);
                                h.m0(remembered);
                            }
                            carouselCallback = (wd.a_2) remembered;
                            h.p(false);
                        } else {
                            h.b0(-1899985801);
                            h.p(false);
                            carouselCallback = null;
                        }
                        ComponentsKt.ContentCarousel(title, arrayList, carouselData, this.primaryAction, carouselCallback, null, false, 0L, 0L, 0L, h, 448, 992);
                        h.p(false);
                    } else {
                        h.V();
                    }
                    return app.runtime2.A_2.a;
                }
            default:
                {
                    D.c_2 lazyItemScope = (D.c_2) obj;
                    int intValue = ((Number) obj2).intValue();
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj3;
                    int intValue2 = ((Number) obj4).intValue();
                    int dirty;
                    if ((intValue2 & 6) == 0) {
                        dirty = (((androidx.compose.runtime.r_2) composer).f(lazyItemScope) ? 4 : 2) | intValue2;
                    } else {
                        dirty = intValue2;
                    }
                    if ((intValue2 & 0x30) == 0) {
                        dirty |= ((androidx.compose.runtime.r_2) composer).d(intValue) ? 32 : 16;
                    }
                    boolean changed = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    androidx.compose.runtime.r_2 h = (androidx.compose.runtime.r_2) composer;
                    if (h.S(forceFlag, changed)) {
                        ContentCarousel4Module module = (ContentCarousel4Module) this.modules.get(intValue);
                        h.b0(-92558898);
                        Iterable items = module.getItems();
                        ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (CarouselNodeResponse carouselNodeResponse : (Iterable<CarouselNodeResponse>) items) {
                            arrayList.add(new ContentCarouselItem(carouselNodeResponse.getId(), carouselNodeResponse.getTitle(), carouselNodeResponse.getThumbnailUrl(), carouselNodeResponse.getSubtitle(), carouselNodeResponse.getAuthor(), null, carouselNodeResponse.getTypename()));
                        }
                        String title = module.getTitle();
                        CarouselData carouselData = CarouselData.C4;
                        wd.a_2 carouselCallback;
                        if (module.getHasNextPage()) {
                            h.b0(-91698959);
                            // Unlike the other carousels, the page callback here wraps
                            // primaryAction, and secondaryAction becomes the item action below.
                            wd.c_2 function1 = this.primaryAction;
                            boolean f = h.f(function1) | h.f(module);
                            Object remembered = h.P();
                            if (f || remembered == androidx.compose.runtime.l.a) {
                                // Callback kind 2 reads the id from a ContentCarousel4Module.
                                remembered = new CarouselCallback(2, function1, module);
                                h.m0(remembered);
                            }
                            carouselCallback = (wd.a_2) remembered;
                            h.p(false);
                        } else {
                            h.b0(-91595823);
                            h.p(false);
                            carouselCallback = null;
                        }
                        // Besides the swapped actions, this call passes true where the C5 and C1
                        // branches pass false, with different trailing int arguments.
                        ComponentsKt.ContentCarousel(title, arrayList, carouselData, this.secondaryAction, carouselCallback, null, true, 0L, 0L, 0L, h, 1573312, 928);
                        h.p(false);
                    } else {
                        h.V();
                    }
                    return app.runtime2.A_2.a;
                }
        }
    }
}
