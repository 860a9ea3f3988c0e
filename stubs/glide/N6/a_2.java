// Stand-in for Glide's BitmapPool under its short name a_2 (N6): b get, n getDirty, c put, m clearMemory, s trimMemory.
package N6;

import android.graphics.Bitmap;

public interface a_2 {
    Bitmap b(int width, int height, Bitmap.Config config);

    void c(Bitmap bitmap);

    Bitmap n(int width, int height, Bitmap.Config config);

    void m();

    void s(int level);
}
