package app.pairing2;

import app.actions.ActionHolder;

public final class SequentialActions implements wd.a_2 {
    public final wd.a_2 handler;

    public final ActionHolder value;

    public final int $id$;

    /**
     * The two constructors differ only in argument order; $id$ alone decides the call order in
     * invoke.
     */
    public SequentialActions(ActionHolder value, wd.a_2 handler, int id) {
        this.$id$ = id;
        this.value = value;
        this.handler = handler;
    }

    public SequentialActions(wd.a_2 handler, ActionHolder value, int id) {
        this.$id$ = id;
        this.handler = handler;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // value is the screen's tap feedback. Ids 0–3 and any unlisted id give it first, then run
        // handler. Ids 4–8 run handler first, then give it. If the first call throws, the second
        // never runs.
        switch (this.$id$) {
            case 0:
                this.value.perform();
                this.handler.invoke();
                break;
            case 1:
                this.value.perform();
                this.handler.invoke();
                break;
            case 2:
                this.value.perform();
                this.handler.invoke();
                break;
            case 3:
                this.value.perform();
                this.handler.invoke();
                break;
            case 4:
                this.handler.invoke();
                this.value.perform();
                break;
            case 5:
                this.handler.invoke();
                this.value.perform();
                break;
            case 6:
                this.handler.invoke();
                this.value.perform();
                break;
            case 7:
                this.handler.invoke();
                this.value.perform();
                break;
            case 8:
                this.handler.invoke();
                this.value.perform();
                break;
            case 9:
                // Ids 9 and 10 give the feedback, then run handler (the hide callback).
                this.value.perform();
                this.handler.invoke();
                break;
            case 10:
                this.value.perform();
                this.handler.invoke();
                break;
            default:
                this.value.perform();
                this.handler.invoke();
                break;
        }
        return app.runtime2.A_2.a;
    }
}
