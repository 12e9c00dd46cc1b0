/*
 * Carries a raw pixel buffer with its width and height, and is Parcelable so it can be passed in a
 * Parcel. JYManager reads it through the getters when pushing images to the native side.
 */
package com.veldevia.so.struct;

import android.os.Parcel;
import android.os.Parcelable;

public class BitmapInfo implements Parcelable {
    public byte[] rgb;
    public int width;
    public int height;

    public BitmapInfo(byte[] rgb, int width, int height) {
        this.rgb = rgb;
        this.width = width;
        this.height = height;
    }

    /**
     * Must read in the order writeToParcel writes: byte array, width, then height.
     */
    public BitmapInfo(Parcel in) {
        rgb = in.createByteArray();
        width = in.readInt();
        height = in.readInt();
    }

    /**
     * Parcelable requires this creator; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<BitmapInfo> CREATOR = new Creator<BitmapInfo>() {
        @Override
        public BitmapInfo createFromParcel(Parcel in) {
            return new BitmapInfo(in);
        }

        @Override
        public BitmapInfo[] newArray(int size) {
            return new BitmapInfo[size];
        }
    };

    public byte[] getRgb() {
        return rgb;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(rgb);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
