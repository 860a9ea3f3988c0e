// Stand-in for Material's TabLayout.TabView content size under its short name h_2 (M8): b the content width, a the
// content height.
package M8;

public interface h_2 {
    int b();

    int a();
}
