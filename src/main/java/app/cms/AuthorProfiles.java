/*
 * Builds the Observable for one author profile lookup. A CacheFirstLoadJob for the id is wrapped
 * and given Schedulers.io() and the Android main-thread scheduler. It then passes through a
 * ResponseMapper 4 stage and a ResponseMapper 5 stage.
 */
package app.cms;

import app.chef.FunctionAdapter;

import app.network.mapping.ResponseMapper;

import timber.log.Timber;

public final class AuthorProfiles {
    public static io.reactivex.Observable findAuthorProfileById(String id) {
        // String.concat throws NullPointerException for a null id, before any job is created.
        Timber.a.g("findAuthorProfileById: ".concat(id));
        Jc.x_2 subscribed = io.sentry.config.a_2.D(new CacheFirstLoadJob(id, null)).d(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        Wc.c_2 observed = new Wc.c_2(subscribed, mainThread, 1);
        ResponseMapper resultMapper = new ResponseMapper(4);
        FunctionAdapter mapResult = new FunctionAdapter(2, resultMapper);
        Tc.b_2 mapped = new Tc.b_2(0, observed, mapResult);
        ResponseMapper errorMapper = new ResponseMapper(5);
        FunctionAdapter mapError = new FunctionAdapter(3, errorMapper);
        return new Tc.b_2(1, mapped, mapError).d();
    }
}
