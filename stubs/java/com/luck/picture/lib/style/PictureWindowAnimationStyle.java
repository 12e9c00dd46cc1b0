/* Stand-in for the PictureSelector v2 library (com.luck.picture.lib), which Maven Central does not serve: the
   enter/exit animations of the picker, the type of setPictureWindowAnimationStyle (the app passes null). */
package com.luck.picture.lib.style;

public class PictureWindowAnimationStyle {
    public int activityEnterAnimation;
    public int activityExitAnimation;
}
