/*
 * Builds the Observable for a learning-content search. A LearningContentSearchBlock carrying the
 * query, content type and limit is wrapped with Schedulers.io() and given the main-thread
 * scheduler. It is then mapped by ResponseMapper 19 and ResponseMapper 20.
 */
package app.cms;

import app.chef.FunctionAdapter;

import app.graphql2.ContentType;

import app.dispatch.HashAndStringHelper;

import app.network.mapping.ResponseMapper;

import com.landevo.app.util.ImageStyle;

import timber.log.Timber;

public final class LearningContentSearch {
    public static io.reactivex.Observable searchLearningContentGeneric(String query, ContentType contentType, int limit) {
        ImageStyle cornerStyle = ImageStyle.ROUNDED;
        Timber.a.g(HashAndStringHelper.concat("searchLearningContentGeneric: ", query));
        Jc.x_2 subscribed = io.sentry.config.a_2.D(new LearningContentSearchBlock(query, contentType, limit, null)).d(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        // The block runs on Schedulers.io() and its result is delivered on AndroidSchedulers.mainThread().
        Wc.c_2 observed = new Wc.c_2(subscribed, mainThread, 1);
        ResponseMapper resultMapper = new ResponseMapper(19);
        FunctionAdapter mapResult = new FunctionAdapter(22, resultMapper);
        // ResponseMapper 19, wrapped as FunctionAdapter kind 22, goes into the inner Tc.b_2 built
        // with 0. ResponseMapper 20, wrapped as kind 23, goes into the outer one built with 1. The
        // outer stage's d() result is what callers receive.
        Tc.b_2 mapped = new Tc.b_2(0, observed, mapResult);
        ResponseMapper errorMapper = new ResponseMapper(20);
        FunctionAdapter mapError = new FunctionAdapter(23, errorMapper);
        return new Tc.b_2(1, mapped, mapError).d();
    }
}
