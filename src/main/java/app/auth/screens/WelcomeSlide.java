/*
 * Holds three int ids for one welcome slide and gives them value semantics: two instances are
 * equal exactly when all three ids match, and hashing and text are built from all three.
 */
package app.auth.screens;

import hashing.HashUtils;

import helpers.DataClassHelper;

public final class WelcomeSlide {
    public final int imageRes;
    public final int messageRes;
    public final int titleRes;

    /**
     * The ids are taken in the order image, title, message, which differs from the field
     * declaration order.
     */
    public WelcomeSlide(int i, int i2, int i3) {
        this.imageRes = i;
        this.titleRes = i2;
        this.messageRes = i3;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WelcomeSlide) && this.imageRes == ((WelcomeSlide) obj).imageRes && this.titleRes == ((WelcomeSlide) obj).titleRes && this.messageRes == ((WelcomeSlide) obj).messageRes;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns its argument, so for imageRes 2, titleRes 5 and messageRes 7
        // this is 7 plus HashUtils.combine(5, 62, 31).
        return Integer.hashCode(this.messageRes) + HashUtils.combine(this.titleRes, Integer.hashCode(this.imageRes) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WelcomeSlide(imageRes=");
        sb.append(this.imageRes);
        sb.append(", titleRes=");
        sb.append(this.titleRes);
        sb.append(", messageRes=");
        return DataClassHelper.appendSuffix(sb, this.messageRes, ")");
    }
}
