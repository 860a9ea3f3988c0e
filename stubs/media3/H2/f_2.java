// Stand-in for media3's DecoderInputBuffer under its short name f_2 (H2): b holds the buffer flags.
package H2;

public class f_2 {
    public int b;
}
