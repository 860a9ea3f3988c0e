// Stand-in for Play services base's GoogleApi.Settings under the made-up name G7.f_2: b is DEFAULT_SETTINGS.
package G7;

public final class f_2 {
    public static final f_2 b = new f_2();
}
