/* Stand-in for the PictureSelector v2 library (com.luck.picture.lib), which Maven Central does not serve: the picker's
   colour set, the type of setPictureStyle (the app passes null). Its colours, when set, tint the stand-in's title bar. */
package com.luck.picture.lib.style;

public class PictureParameterStyle {
    public int pictureTitleBarBackgroundColor;
    public int pictureTitleTextColor;
}
