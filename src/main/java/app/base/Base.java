/*
 * Abstract class that adds nothing to the BaseView it extends.
 */
package app.base;

import views.BaseView;

public abstract class Base extends BaseView {
}
