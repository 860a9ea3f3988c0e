// Stand-in for a library interface R8 merged into app.shared.ActionStub under the short name a_2 (s9); its library is
// not identified and none of its members is called, so only the type is kept.
package s9;

public interface a_2 {
}
