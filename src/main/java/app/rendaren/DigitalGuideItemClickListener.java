/*
 * Handles a tap on an exit-bullet page's call-to-action and opens another guide screen. The mode
 * fixed at construction picks the handler: 0 follows the required CTA and any other value the skip
 * CTA. Both handlers resolve a target index from the CTA page or from the activity's current index
 * plus one. They build an intent through DigitalGuideNavigator.intentForIndex, start it and apply
 * the screen_enter/screen_hold transition.
 */
package app.rendaren;

import com.landevo.app.R;

import android.content.Intent;
import android.view.View;

import com.landevo.app.rendaren.DigitalGuideExitBulletActivity;
import com.landevo.app.util.GarrerixApplicationNavItem;
import com.landevo.app.util.GarrerixApplicationNavigationUtil;

import app.graphql2.CallToAction;
import app.graphql2.ExitBulletPage;
import app.graphql2.SkipCta;

public final class DigitalGuideItemClickListener implements View.OnClickListener {
    /**
     * 0 selects onRequiredCtaClick; every other value selects onSkipCtaClick.
     */
    public final int mode;
    public final ExitBulletPage item;
    public final DigitalGuideExitBulletActivity activity;

    public DigitalGuideItemClickListener(ExitBulletPage exitBulletPage, DigitalGuideExitBulletActivity digitalGuideExitBulletActivity, int i) {
        this.mode = i;
        this.item = exitBulletPage;
        this.activity = digitalGuideExitBulletActivity;
    }

    private final void onSkipCtaClick(View view) {
        DigitalGuideExitBulletActivity activity = this.activity;
        SkipCta skipCta = this.item.getSkipCta();
        // A missing skip CTA and a skip CTA with no page both fall to the else branch. There,
        // current index 4 opens index 5, and a null current index passes -1.
        if ((skipCta != null ? skipCta.getCta().getPage() : null) != null) {
            activity.startActivity(DigitalGuideNavigator.intentForIndex(skipCta.getCta().getPage().intValue(), activity, false));
            activity.overridePendingTransition(R.anim.screen_enter, R.anim.screen_hold);
        } else {
            Integer num = activity.getCurrentIndex();
            activity.startActivity(DigitalGuideNavigator.intentForIndex(num != null ? num.intValue() + 1 : -1, activity, false));
            activity.overridePendingTransition(R.anim.screen_enter, R.anim.screen_hold);
        }
    }

    private final void onRequiredCtaClick(View view) {
        int index = -1;
        DigitalGuideExitBulletActivity activity = this.activity;
        Integer nextIndex = null;
        CallToAction cta = this.item.getRequiredCta().getCta();
        // Ordinal 3 is the only type that looks at links. Ordinal 1 and every other type end the
        // same way, with an intent for the resolved index.
        int ordinal = cta.getType().ordinal();
        Integer page = cta.getPage();
        Intent intent;
        if (ordinal != 1) {
            if (ordinal != 3) {
                // The index comes from the CTA page when it is set, else from the current index
                // plus one, else it stays at the initial -1.
                if (page != null) {
                    index = page;
                } else {
                    Integer navIndex = activity.getCurrentIndex();
                    if (navIndex != null) {
                        nextIndex = navIndex.intValue() + 1;
                    }
                    if (nextIndex != null) {
                        index = nextIndex;
                    }
                }
                intent = DigitalGuideNavigator.intentForIndex(index, activity, false);
            } else {
                if (page != null) {
                    index = page;
                } else {
                    Integer navIndex = activity.getCurrentIndex();
                    if (navIndex != null) {
                        nextIndex = navIndex.intValue() + 1;
                    }
                    if (nextIndex != null) {
                        index = nextIndex;
                    }
                }
                GarrerixApplicationNavigationUtil router = GarrerixApplicationNavigationUtil.INSTANCE;
                String deeplink = cta.getDeeplink();
                // A deeplink wins over a weblink. A weblink opens in the WEB_VIEW destination, and
                // with neither link the resolved index is used.
                if (deeplink != null) {
                    intent = router.navigateDeepLink(deeplink, activity);
                } else {
                    String weblink = cta.getWeblink();
                    intent = weblink != null ? router.navigateTo(GarrerixApplicationNavItem.WEB_VIEW, activity, weblink, null) : DigitalGuideNavigator.intentForIndex(index, activity, false);
                }
            }
        } else {
            if (page != null) {
                index = page;
            } else {
                Integer navIndex = activity.getCurrentIndex();
                if (navIndex != null) {
                    nextIndex = navIndex.intValue() + 1;
                }
                if (nextIndex != null) {
                    index = nextIndex;
                }
            }
            intent = DigitalGuideNavigator.intentForIndex(index, activity, false);
        }
        // Every branch assigns intent before this point, so one start and one transition serve all
        // types.
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.screen_enter, R.anim.screen_hold);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        switch (i) {
            case 0:
                onRequiredCtaClick(view);
                return;
            default:
                onSkipCtaClick(view);
                return;
        }
    }
}
