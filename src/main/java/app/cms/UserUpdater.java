/*
 * Builds the Observable that sends an update to the user's own record. A UserUpdateBlock for the
 * user is wrapped with Schedulers.io() and the main-thread scheduler, then mapped by
 * ResponseMapper 29. No second ResponseMapper stage is added.
 */
package app.cms;

import app.dispatch.HashAndStringHelper;

import app.network.mapping.ResponseMapper;

import com.landevo.app.network.graphql.model.User;

import timber.log.Timber;

public final class UserUpdater {
    public static io.reactivex.Observable updateSelf(User user) {
        // A null user throws NullPointerException here, before the block is built.
        Timber.a.g(HashAndStringHelper.concat("updateSelf: ", user.getId()));
        Jc.x_2 subscribed = io.sentry.config.a_2.D(new UserUpdateBlock(user, null)).d(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        Wc.c_2 observed = new Wc.c_2(subscribed, mainThread, 1);
        ResponseMapper resultMapper = new ResponseMapper(29);
        app.chef.FunctionAdapter mapResult = new app.chef.FunctionAdapter(8, resultMapper);
        return new Wc.d_2(observed, mapResult, 0).e();
    }
}
