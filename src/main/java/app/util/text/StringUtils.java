/*
 * Static helpers that wrap OkGo requests as RxJava Observables, build fastjson objects from
 * key/value pairs, read EditText contents, and set up dialog windows. Most of the remaining
 * methods are thin concatenation and logging shortcuts. The StringBuilder or StringBuffer variants
 * append to the caller's builder and leave those characters in it, so a reused builder keeps
 * growing. None of the helpers check their arguments. A null view, dialog or builder fails with a
 * NullPointerException, while a null String or object is appended as the text "null".
 */
package app.util.text;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.umeng.commonsdk.debug.UMLogUtils;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;

import app.common.AppUtils;

import io.reactivex.Observable;

import java.io.File;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {

    /** 把 OkGo 请求转成 Observable（okrx2 的 ObservableBody，发射转换后的响应体）。 */
    public static <T> Observable<T> toObservable(Request<T, ?> request) {
        // The adapter emits only the converted response body, not the whole response. The request
        // is not sent when this method returns; it is sent only when the returned Observable is
        // subscribed to.
        return request.adapt(new ObservableBody<T>());
    }

    /** 以 JSON 作请求体的 POST 请求。 */
    @SuppressWarnings("rawtypes")
    public static PostRequest postJson(String url, String json) {
        // The json string is sent as the request body as given, with no validation.
        return new PostRequest<>(url).upJson(json);
    }

    /** 由 key1, value1, key2, value2 ... 组成的 JSON 对象。 */
    public static JSONObject jsonOf(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        // Reads the arguments as key, value pairs. The i + 1 bound drops a trailing unpaired key:
        // jsonOf("a", 1, "b") gives {"a":1}. A null key becomes the string "null", and when a key
        // repeats, the later value replaces the earlier one.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            json.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return json;
    }

    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    public static int getLength(EditText editText) {
        // The length is counted in UTF-16 code units, so a character outside the Basic
        // Multilingual Plane counts as 2. Whitespace is not trimmed, unlike textEquals.
        return editText.getText().toString().length();
    }

    public static void applyActivityTextColor(Context context, int color, TextView txtv) {
        // The color argument is a color resource id, not an ARGB value, and it is resolved through
        // the context's resources.
        txtv.setTextColor(context.getResources().getColor(color));
    }

    public static Window setDialogWindow(Dialog dialog, int gravity, int anim) {
        // The window is returned so the caller can keep configuring it after gravity and animation
        // are set.
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        window.setWindowAnimations(anim);
        return window;
    }

    public static StringBuilder joinDate(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static String appendException(Exception e, StringBuilder headerSb) {
        // The exception text is added to the caller's builder, so the builder still holds it after
        // this method returns.
        headerSb.append(e.toString());
        return headerSb.toString();
    }
    public static StringBuilder createBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder buildMixedThree(String str, int num, String suf) {
        return new StringBuilder().append(str).append(num).append(suf);
    }

    public static StringBuilder buildMixedFive(String str, int num1, String sep1, int num2, String str2) {
        return new StringBuilder().append(str).append(num1).append(sep1).append(num2).append(str2);
    }

    public static StringBuilder buildTwoParts(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder buildThreeStrings(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    public static void logDebug(String prefix, int intValue, String tag) {
        // Each log helper builds the message as prefix plus the string form of the second argument
        // and logs it under the given tag; the helpers differ only in log level.
        Log.d(tag, prefix + intValue);
    }

    public static void logVerbose(String prefix, Fragment fragment, String tag) {
        Log.v(tag, prefix + fragment);
    }

    public static void logError(String prefix, Exception e, String tag) {
        Log.e(tag, prefix + e);
    }

    public static void logWarning(String prefix, String str, String tag) {
        Log.w(tag, prefix + str);
    }

    public static void logRemoteDebug(String prefix, String str, String tag) {
        Log.d(tag, prefix + str);
    }

    public static void logThrowable(String prefix, Throwable e, String tag) {
        Log.e(tag, prefix + e);
    }

    /**
     * Uses StringBuffer, whose appends are synchronized, unlike the StringBuilder variants below.
     */
    public static void appendParts(StringBuffer stringBuffer, String part1, char separator, String part2) {
        stringBuffer.append(part1);
        stringBuffer.append(separator);
        stringBuffer.append(part2);
    }

    public static void appendAndLogDebug(StringBuilder builder, int value, String tag) {
        builder.append(value);
        Log.d(tag, builder.toString());
    }

    public static void appendWithChar(StringBuilder builder, String part1, char separator, String part2) {
        builder.append(part1);
        builder.append(separator);
        builder.append(part2);
    }

    public static void appendThreeToBuilder(StringBuilder result, String str2, String str3, String str4) {
        result.append(str2);
        result.append(str3);
        result.append(str4);
    }

    public static void appendFourStrings(StringBuilder builder, String part1, String part2, String part3, String part4) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        builder.append(part4);
    }

    public static boolean textEquals(EditText editText, String str) {
        // Leading and trailing whitespace is trimmed before the exact, case-sensitive comparison,
        // so " 12 " equals "12".
        String bankCard = editText.getText().toString().trim();
        return bankCard.equals(str);
    }

    public static boolean fileExists(String str) {
        return new File(str).exists();
    }

    public static float interpolate(float value, float start, float scale, float offset) {
        // Linear mapping from value to output, for example value 5, start 2, scale 3, offset 1
        // gives (5 - 2) * 3 + 1 = 10.
        return ((value - start) * scale) + offset;
    }

    public static int heightRatioOffset(Rect rect, int divisor, int offset) {
        // Integer division truncates before the offset is added: a height of 7, divisor 2 and
        // offset 1 gives 3 + 1 = 4. A divisor of zero throws ArithmeticException.
        return (rect.height() / divisor) + offset;
    }

    public static String concatIntString(int value, String str) {
        return value + str;
    }

    public static String concatLongString(long value, String str) {
        return value + str;
    }

    public static String appendFormattedException(Exception e, StringBuilder headerSb, int responseCode, String line) {
        // The exception text is appended to headerSb first, and AppUtils.formatResult then
        // receives the whole builder contents together with the code and line.
        headerSb.append(e.toString());
        return AppUtils.formatResult(responseCode, line, headerSb.toString());
    }

    public static String buildStringInt(String str, int value) {
        StringBuilder urlBuilder = new StringBuilder(str);
        urlBuilder.append(value);
        return urlBuilder.toString();
    }

    public static String concatStringInt(String str, int value) {
        return str + value;
    }

    public static String concatStringIntString(String str, int value, String suffix) {
        return str + value + suffix;
    }

    public static String buildStringLong(String str, long value) {
        StringBuilder urlBuilder = new StringBuilder(str);
        urlBuilder.append(value);
        return urlBuilder.toString();
    }

    public static int widthRatioOffset(Rect rect, int divisor, int offset) {
        // Same truncating division as heightRatioOffset, applied to the width.
        return (rect.width() / divisor) + offset;
    }

    public static String concatStringLong(String str, long value) {
        return str + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String buildStringPair(String str, String str2) {
        StringBuilder urlBuilder = new StringBuilder(str);
        urlBuilder.append(str2);
        return urlBuilder.toString();
    }

    public static String concatStrings(String str, String baseUrl) {
        return str + baseUrl;
    }

    public static String concatThreeStrings(String prefix, String apiSeg, String methodSeg) {
        return prefix + apiSeg + methodSeg;
    }

    public static String appendUrl(String url, StringBuilder urlBuilder) {
        // The text appended is the result of UMLogUtils.makeUrl on url, not url itself.
        urlBuilder.append(UMLogUtils.makeUrl(url));
        return urlBuilder.toString();
    }

    public static String appendIntChar(StringBuilder urlBuilder, int value, char ch) {
        // Each append...AndGet style helper returns a snapshot of the whole builder, including
        // everything it held before this call.
        urlBuilder.append(value);
        urlBuilder.append(ch);
        return urlBuilder.toString();
    }

    public static String appendIntString(StringBuilder urlBuilder, int value, String str) {
        urlBuilder.append(value);
        urlBuilder.append(str);
        return urlBuilder.toString();
    }

    public static String appendStringCharChar(StringBuilder urlBuilder, String str, char ch1, char ch2) {
        urlBuilder.append(str);
        urlBuilder.append(ch1);
        urlBuilder.append(ch2);
        return urlBuilder.toString();
    }

    public static String appendTwoStrings(StringBuilder urlBuilder, String str, String suffix) {
        urlBuilder.append(str);
        urlBuilder.append(suffix);
        return urlBuilder.toString();
    }

    public static String appendThreeStringsAndGet(StringBuilder urlBuilder, String str, String str1, String str2) {
        urlBuilder.append(str);
        urlBuilder.append(str1);
        urlBuilder.append(str2);
        return urlBuilder.toString();
    }

    public static String appendParserName(XmlPullParser parser, StringBuilder sb) {
        // getName returns null for events that are not tags, such as text, and that null is
        // appended as the text "null".
        sb.append(parser.getName());
        return sb.toString();
    }
}
