// Stand-in for Google Play services Tasks: Task under its short name h_2 (the Task stand-in extends it):
// j is isSuccessful, h is getResult.
package l8;

public abstract class h_2 {
    public abstract boolean j();

    public abstract Object h();
}
