/* Stand-in for the PictureSelector v2 library (com.luck.picture.lib), which Maven Central does not serve: one picked
   media file (path, the derived paths the app reads, mime type, size and pixel size). Parcelable, so it travels in the
   result Intent and in saved instance state. */
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {
    private String path;
    private String compressPath;
    private String cutPath;
    private String androidQToPath;
    private String originalPath;
    private String mimeType;
    private int width;
    private int height;
    private long size;
    private int num;
    private boolean compressed;
    private boolean cut;
    private boolean original;

    public LocalMedia() {
    }

    public LocalMedia(String path, String mimeType, long size, int width, int height) {
        this.path = path;
        this.mimeType = mimeType;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
        cutPath = in.readString();
        androidQToPath = in.readString();
        originalPath = in.readString();
        mimeType = in.readString();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        num = in.readInt();
        compressed = in.readInt() != 0;
        cut = in.readInt() != 0;
        original = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeString(cutPath);
        dest.writeString(androidQToPath);
        dest.writeString(originalPath);
        dest.writeString(mimeType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeInt(num);
        dest.writeInt(compressed ? 1 : 0);
        dest.writeInt(cut ? 1 : 0);
        dest.writeInt(original ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
    public String getAndroidQToPath() { return androidQToPath; }
    public void setAndroidQToPath(String androidQToPath) { this.androidQToPath = androidQToPath; }
    public String getOriginalPath() { return originalPath; }
    public void setOriginalPath(String originalPath) { this.originalPath = originalPath; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public boolean isCompressed() { return compressed; }
    public void setCompressed(boolean compressed) { this.compressed = compressed; }
    public boolean isCut() { return cut; }
    public void setCut(boolean cut) { this.cut = cut; }
    public boolean isOriginal() { return original; }
    public void setOriginal(boolean original) { this.original = original; }

    @Override
    public String toString() {
        return "LocalMedia{" + path + ", " + mimeType + ", " + width + "x" + height + ", " + size + "}";
    }
}
