// Stand-in for AndroidX Media3: a media item, by URI.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public final String mediaId;
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
        // Media3's fromUri keeps the default media id, but here mediaId is the URI text.
        this.mediaId = uri == null ? "" : uri.toString();
    }

    public static MediaItem fromUri(String uri) { return new MediaItem(Uri.parse(uri)); }

    public static MediaItem fromUri(Uri uri) { return new MediaItem(uri); }

    @Override
    public String toString() { return "MediaItem(" + uri + ")"; }
}
