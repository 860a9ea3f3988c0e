// Stand-in for media3's ExtractorOutput under its short name q_2 (Y2): r gives a track's output, h ends the tracks,
// a takes the seek map.
package Y2;

public interface q_2 {
    G_2 r(int id, int type);

    void h();

    void a(z_2 seekMap);
}
