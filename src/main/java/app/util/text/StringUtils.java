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
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;
import com.obvetor.changshua.merchants.ui.activity.torredor.CopunosDetailsActivity;
import com.umeng.commonsdk.debug.UMLogUtils;

import app.data.json.JsonRequestParams;
import app.data.json.response.ResponseInfo;
import app.net.http.form.FormField;
import app.net.http.request.HttpPostRequest;
import app.net.http.request.HttpRequest;
import app.net.http.request.body.JsonResponse;
import app.net.adapter.call.ObjectAdapter;

import base.core.util.text.AppUtils;

import java.io.File;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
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

    public static StringBuilder buildFiveStrings(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static void applyContextTextColor(Context context, int color, TextView txtv) {
        txtv.setTextColor(context.getResources().getColor(color));
    }

    public static void applyActivityTextColor(CopunosDetailsActivity copunosDetailsActivity, int color, TextView txtv) {
        txtv.setTextColor(copunosDetailsActivity.getResources().getColor(color));
    }

    public static Window configureDialogWindow(Dialog dialog, int gravity, int anim) {
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        window.setWindowAnimations(anim);
        return window;
    }

    public static void logDebug(String prefix, int intValue, String tag) {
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
        WLogger.d(tag, prefix + str);
    }

    public static void logThrowable(String prefix, Throwable e, String tag) {
        Log.e(tag, prefix + e);
    }

    public static void appendParts(StringBuffer stringBuffer, String part1, char separator, String part2) {
        stringBuffer.append(part1);
        stringBuffer.append(separator);
        stringBuffer.append(part2);
    }

    public static void appendAndLogDebug(StringBuilder builder, int value, String tag) {
        builder.append(value);
        WLogger.d(tag, builder.toString());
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

    public static JsonRequestParams newParamMap(String key1, String value1, String key2, String value2) {
        JsonRequestParams paramsMap = new JsonRequestParams();
        paramsMap.put(key1, value1);
        paramsMap.put(key2, value2);
        return paramsMap;
    }

    public static void appendFourStrings(StringBuilder builder, String part1, String part2, String part3, String part4) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        builder.append(part4);
    }

    public static boolean isTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    public static boolean textEquals(EditText editText, String str) {
        String bankCard = editText.getText().toString().trim();
        return bankCard.equals(str);
    }

    public static boolean fileExists(String str) {
        return new File(str).exists();
    }

    public static FormField addFormField(List list, FormField otype, String key, String value) {
        list.add(otype);
        return new FormField(key, value);
    }

    public static JsonResponse uploadJson(String url, String json) {
        return new HttpPostRequest<>(url).upJson_2(json);
    }

    public static float interpolate(float value, float start, float scale, float offset) {
        return ((value - start) * scale) + offset;
    }

    public static Object adaptRequest(HttpRequest request) {
        return request.adapt(new ObjectAdapter());
    }

    public static int heightRatioOffset(Rect rect, int divisor, int offset) {
        return (rect.height() / divisor) + offset;
    }

    public static Object adaptJsonRequest(HttpPostRequest request) {
        return request.adapt(new ObjectAdapter());
    }

    public static String concatIntString(int value, String str) {
        return value + str;
    }

    public static String concatLongString(long value, String str) {
        return value + str;
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder headerSb) {
        headerSb.append(recyclerView.exceptionLabel());
        return headerSb.toString();
    }

    public static String appendResponseInfo(ResponseInfo responseInfo, StringBuilder headerSb) {
        headerSb.append(responseInfo.describe());
        return headerSb.toString();
    }

    public static String appendExceptionMessage(Exception e, StringBuilder headerSb) {
        headerSb.append(e.toString());
        return headerSb.toString();
    }

    public static String appendFormattedException(Exception e, StringBuilder headerSb, int responseCode, String line) {
        headerSb.append(e.toString());
        return AppUtils.concat(responseCode, line, headerSb.toString());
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
        urlBuilder.append(UMLogUtils.makeUrl(url));
        return urlBuilder.toString();
    }

    public static String appendIntChar(StringBuilder urlBuilder, int value, char ch) {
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

    public static int textLength(EditText editText) {
        return editText.getText().toString().length();
    }

    public static String appendThreeStringsAndGet(StringBuilder urlBuilder, String str, String str1, String str2) {
        urlBuilder.append(str);
        urlBuilder.append(str1);
        urlBuilder.append(str2);
        return urlBuilder.toString();
    }

    public static String appendParserName(XmlPullParser parser, StringBuilder sb) {
        sb.append(parser.getName());
        return sb.toString();
    }
}
