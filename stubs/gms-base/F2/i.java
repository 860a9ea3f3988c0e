// Stand-in for Play services' DynamiteModule.VersionPolicy.SelectionResult under its short name i (F2): a the local
// version, b the remote version, c the selection (-1 local, 1 remote, 0 none).
package F2;

public class i {
    public int a;
    public int b;
    public int c;
}
