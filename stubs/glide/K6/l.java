// Stand-in for Glide's ResourceEncoder under its short name l (K6): l encodes data to a file, q gives the encode
// strategy's ordinal.
package K6;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface l<T> {
    boolean l(T data, File file, Options options);

    int q(Options options);
}
