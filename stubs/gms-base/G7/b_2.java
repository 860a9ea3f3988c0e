// Stand-in for Play services base's Api.ApiOptions holder under the made-up name G7.b_2: K is NO_OPTIONS.
package G7;

public final class b_2 {
    public static final Object K = new Object();
}
