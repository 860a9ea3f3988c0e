package app.account;

import android.content.Intent;

import app.runtime2.Unit;

import androidx.activity.result.ActivityResultLauncher;

import functions.Action;

public final class LauncherAction implements Action {
    public final int kind;
    public final ActivityResultLauncher launcher;

    public LauncherAction(ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        Unit value = Unit.a;
        switch (kind) {
            case 0:
                launcher.launch("image/*");
                return value;
            default:
                // The same raw launcher gets an Intent here and a String in kind 0, so its input
                // type has to fit the kind it is built with.
                Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                launcher.launch(intent);
                return value;
        }
    }
}
