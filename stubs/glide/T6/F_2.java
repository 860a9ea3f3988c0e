// Stand-in for Glide's VideoDecoder.MediaInitializer under its short name F_2 (T6): u sets a retriever's source,
// j an extractor's.
package T6;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import java.io.IOException;

public interface F_2 {
    void u(MediaMetadataRetriever retriever, Object source);

    void j(MediaExtractor extractor, Object source) throws IOException;
}
