/*
 * Two separate setters let callers change the tint colours and the PorterDuff blend mode
 * independently.
 */
package compat.view;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Sets the tint of compound drawables.
 */
public interface CompoundDrawableTintable {
    void setSupportCompoundDrawablesTintList(ColorStateList tintList);

    void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode);
}
