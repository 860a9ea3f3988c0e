package app.ui.content2;

/**
 * The two-action button rows that ButtonRowContent draws.
 */
public final class ContentPageCarousel4Selections {
    private ContentPageCarousel4Selections() {
    }

    /**
     * Two equally weighted buttons in a row (ButtonRowContent's kind 2): content on the first, secondary on the
     * second. ButtonRowContent's kind 0 restarts it.
     */
    public static void ActionButtons(wd.a_2 content, wd.a_2 secondary, androidx.compose.runtime.m_2 composer, int changed) {
        new ButtonRowContent(content, secondary, 2, (byte) 0).invoke(composer, changed);
    }
}
