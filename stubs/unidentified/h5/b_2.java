// Stand-in for a library interface R8 merged into app.shared.ActionStub under the short name b_2 (h5); its library is
// not identified and none of its members is called, so only the type is kept.
package h5;

public interface b_2 {
}
