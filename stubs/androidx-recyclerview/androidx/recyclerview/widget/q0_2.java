// Stand-in for AndroidX RecyclerView's State under its made-up name q0_2.
package androidx.recyclerview.widget;

public class q0_2 extends RecyclerView.State {
}
