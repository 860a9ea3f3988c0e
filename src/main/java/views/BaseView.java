package views;

/** Root of the app's view classes; it adds nothing itself (app.base.Base extends it). */
public abstract class BaseView {
}
