// Stand-in for media3's TrackOutput under its short name G_2 (Y2); only the type is used.
package Y2;

public interface G_2 {
}
