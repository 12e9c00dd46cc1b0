/* Stand-in for the PictureSelector v2 library (com.luck.picture.lib), which Maven Central does not serve: the image
   loader the app hands to loadImageEngine (it is implemented on the app's side, e.g. with Glide). The stand-in's
   gallery and preview show their pictures through it when one is set, else they decode the file themselves. */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
