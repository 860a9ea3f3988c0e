/*
 * Suspend block that calls refreshProfile once on the captured ProfileViewModel and then finishes
 * with Unit, without suspending.
 */
package app.account;

import kotlinx.coroutines.CoroutineScope;


import app.runtime2.Unit;



import profile.ProfileViewModel;

import functions.Function2;

/**
 * Suspend block that asks the view model to refresh the profile.
 */
public final class RefreshCoroutine extends nd.i implements Function2 {
    public final ProfileViewModel viewModel;

    public RefreshCoroutine(ProfileViewModel viewModel, ld.c_2 $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 $completion) {
        // Builds a fresh block bound to the same view model and the new continuation; the receiver
        // argument is ignored.
        return new RefreshCoroutine(viewModel, $completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Creates a new instance and runs its body directly with Unit as the resume value; the
        // body's return value is dropped and Unit is returned.
        RefreshCoroutine refreshCoroutine = (RefreshCoroutine)create((CoroutineScope)p0, (ld.c_2)p1);
        Unit unit = Unit.INSTANCE;
        refreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        md.a_2 coroutine_SUSPENDED = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P($result);
        // Nothing in this body suspends, so the block finishes as soon as refreshProfile returns.
        this.viewModel.refreshProfile();
        return Unit.INSTANCE;
    }
}
