// Stand-in for Google Play services Tasks: Task under its short name h_2 (the Task stand-in extends it):
// j is isSuccessful, h is getResult.
package l8;

public abstract class h_2<T> {
    public abstract boolean j();

    public abstract T h();
}
