// Stand-in for media3's SeekMap under its short name z_2 (Y2); only the type is used.
package Y2;

public interface z_2 {
}
