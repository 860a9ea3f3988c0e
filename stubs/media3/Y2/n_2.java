// Stand-in for media3's DiscardingTrackOutput under its short name n_2 (Y2): a track output that keeps nothing.
package Y2;

public class n_2 implements G_2 {
}
