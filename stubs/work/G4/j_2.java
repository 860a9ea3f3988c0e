// Stand-in for WorkManager's WorkGenerationalId under the short name j_2: the id (a) of a work spec.
package G4;

public final class j_2 {
    public final String a;

    public j_2(String a) {
        this.a = a;
    }
}
