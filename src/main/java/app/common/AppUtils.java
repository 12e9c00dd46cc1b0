package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.obvetor.changshua.merchants.app.App;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 应用工具类：本地存储（一个 SharedPreferences 文件）、屏幕尺寸、日期、图片与签名等。
 */
public class AppUtils {

    /** 应用唯一的 SharedPreferences 文件名。 */
    public static final String PREFS_NAME = "merchant_prefs";

    /** 退出登录时清除的会话数据；记住的账号、广告与隐私设置保留。 */
    private static final String[] USER_KEYS = {"cookie", "isLogin", "userId", "userName", "merchantId",
            "snCode", "willingType", "depositAmount", "lastLoginTime"};

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private static SharedPreferences preferences() {
        return App.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // ---------------- 本地存储 ----------------

    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        return preferences().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /** 清除登录会话相关的数据。 */
    public static void clearUserData() {
        SharedPreferences.Editor editor = preferences().edit();
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    // ---------------- 屏幕与应用 ----------------

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 打开本应用的系统设置页（用于开启被拒绝的权限）。 */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    // ---------------- 文本 ----------------

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    /** 姓名脱敏：只显示最后一个字，例如 张三丰 -> **丰。 */
    public static String formatName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < name.length() - 1; i++) {
            builder.append('*');
        }
        return builder.append(name.charAt(name.length() - 1)).toString();
    }

    /** 结果描述 JSON：{"code":..,"message":..,"innerDesc":..}。 */
    public static String formatResult(int code, String message, String innerDesc) {
        try {
            JSONObject object = new JSONObject();
            object.put("code", code);
            object.put("message", message);
            object.put("innerDesc", innerDesc);
            return object.toString();
        } catch (JSONException e) {
            return "{\"code\":" + code + "}";
        }
    }

    // ---------------- 日志 ----------------

    public static void logDebug(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void logError(String tag, Object... parts) {
        Log.e(tag, join(parts));
    }

    private static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(parts[i]);
        }
        return builder.toString();
    }

    // ---------------- 日期 ----------------

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getCurrentYear() {
        return format(new Date(), "yyyy");
    }

    public static String getCurrentMonth() {
        return format(new Date(), "MM");
    }

    public static String getCurrentDay() {
        return format(new Date(), "dd");
    }

    /** 今天，yyyy-MM-dd。 */
    public static String getCurrentDate() {
        return format(new Date(), "yyyy-MM-dd");
    }

    public static String getToday() {
        return getCurrentDate();
    }

    /** days 天前的日期，yyyy-MM-dd。 */
    public static String getDateBefore(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /** 日期（yyyy-MM-dd）加上若干个月，返回 yyyy-MM-dd；无法解析时原样返回。 */
    public static String addMonths(String date, int months) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(date));
            calendar.add(Calendar.MONTH, months);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    /** 某年某月（month 从 0 开始）的最后一天，按 pattern 格式化。 */
    public static String buildDate(int year, int month, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar.getTime(), pattern);
    }

    /** yyyy年MM月dd日 -> yyyy-MM-dd；无法解析时原样返回。 */
    public static String formatDate(String date) throws ParseException {
        try {
            Date parsed = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).parse(date);
            return format(parsed, "yyyy-MM-dd");
        } catch (ParseException e) {
            return date;
        }
    }

    /** 日历中的日。 */
    public static String formatDay(int day) {
        return String.valueOf(day);
    }

    // ---------------- 图片 ----------------

    /** 保存压缩图片的目录（以 / 结尾）。 */
    public static String getImageDir(Context context) {
        File dir = context.getExternalFilesDir("images");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "images");
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** 从相册/拍照返回的 Intent 中取图片文件路径。 */
    public static String getImagePath(Context context, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            Log.e("AppUtils", "getImagePath " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    /** 按质量压缩为 JPEG，直到不超过 maxSizeKb，写入 destPath；已不超过 maxSizeKb 且无需缩小的图片原样写入。 */
    public static void compressImage(String srcPath, String destPath, int maxSizeKb, boolean deleteSource)
            throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(srcPath, 1280, 1280);
        File src = new File(srcPath);
        if (options.inSampleSize == 1 && src.length() > 0 && src.length() <= maxSizeKb * 1024L) {
            decode(srcPath, options).recycle();
            write(Files.readAllBytes(src.toPath()), destPath);
            if (deleteSource) {
                src.delete();
            }
            return;
        }
        Bitmap bitmap = decode(srcPath, options);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxSizeKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        write(out.toByteArray(), destPath);
        bitmap.recycle();
        if (deleteSource) {
            new File(srcPath).delete();
        }
    }

    /** 按尺寸压缩（采样后不小于 width x height），写入 destPath。 */
    public static void compressImage(String srcPath, String destPath, float width, float height,
                                     boolean deleteSource) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(srcPath, (int) width, (int) height);
        Bitmap bitmap = decode(srcPath, options);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        write(out.toByteArray(), destPath);
        bitmap.recycle();
        if (deleteSource) {
            new File(srcPath).delete();
        }
    }

    private static int sampleSize(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sample;
        }
        while (bounds.outWidth / (sample * 2) >= reqWidth && bounds.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode image " + path);
        }
        return bitmap;
    }

    private static void write(byte[] bytes, String destPath) throws IOException {
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(dest);
        try {
            fos.write(bytes);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    // ---------------- 签名与加密 ----------------

    /** MD5 签名（小写十六进制）。 */
    public static String sign(String content) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(content.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** 32 位随机串：前 16 位作 AES 密钥，后 16 位作向量。 */
    public static String randomString() {
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            builder.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    /** Base64 编码的 X.509 公钥。 */
    public static PublicKey parseKey(String base64Key) throws Exception {
        byte[] keyBytes = Base64.decode(base64Key, Base64.NO_WRAP);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /** RSA 公钥加密，结果 Base64。 */
    public static String rsaEncrypt(byte[] data, PublicKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }

    /** AES/CBC/PKCS5Padding 加密。 */
    public static byte[] aesEncrypt(byte[] data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(iv.getBytes("UTF-8")));
        return cipher.doFinal(data);
    }
}
