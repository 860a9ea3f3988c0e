// Stand-in for AndroidX EmojiCompat (served emoji2) under the short name g_2 (k2): d says whether it is
// configured, a gives it, e loads its font.
package k2;

import androidx.emoji2.text.EmojiCompat;

public final class g_2 {
    private final EmojiCompat emojiCompat;

    private g_2(EmojiCompat emojiCompat) {
        this.emojiCompat = emojiCompat;
    }

    public static boolean d() {
        return EmojiCompat.isConfigured();
    }

    public static g_2 a() {
        return new g_2(EmojiCompat.get());
    }

    public void e() {
        emojiCompat.load();
    }
}
