// Stand-in for Glide's GifDrawable under its short name c_2 (X6): a is its state, whose b is the frame loader (g_2).
package X6;

public class c_2 {
    public State a;

    public static class State {
        public Object b;
    }
}
