// Stand-in for WorkManager's Configuration under the short name b_2: holds the served Configuration.
package y4;

public final class b_2 {
    public final androidx.work.Configuration configuration;

    public b_2(androidx.work.Configuration configuration) {
        this.configuration = configuration;
    }
}
