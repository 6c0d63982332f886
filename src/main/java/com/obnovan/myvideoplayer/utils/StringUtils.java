/*
 * Gathers unrelated static helpers. They format times, test and strip whitespace, Chinese text and
 * emoji, and convert between HTML img tags and "/IMG" markers. Others encode strings, check and
 * prefix URLs, and test a URL against the pattern list saved as JSON in preferences. Apart from
 * the isShowToast flag used by isContainEmoji, the methods share no state.
 */
package com.obnovan.myvideoplayer.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obnovan.myvideoplayer.net.bean.PatternBean;
import com.obnovan.myvideoplayer.net.bean.PatternListBean;
import com.lorbemex.download.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 24-hour hours and minutes in the default locale and time zone, e.g. "14:05".
     */
    public static final SimpleDateFormat DATE_FORMAT_PART
    = new SimpleDateFormat("HH:mm");


    public static String currentTimeString() {
        Calendar c = Calendar.getInstance();
        // 当前时间
        java.util.Date currentDate = c.getTime();
        // 当前时间字符串
        return DATE_FORMAT_PART.format(currentDate);
    }

    public static String generateTime(long time) {
        // Works in whole seconds, with leftover milliseconds dropped. 3725000 gives 3725 s, so 1
        // h, 2 min, 5 s and "01:02:05". 65000 has no hours and gives "01:05".
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes,
                seconds) : String.format("%02d:%02d", minutes, seconds);
    }
    /** 验证是否含有换行符和制表符 */
    public static boolean isContainBlank(String str) {
        // Null gives false. regex is the static field declared below; fields are set at class
        // initialisation, before any call runs. It matches only runs of newlines or tabs, not
        // spaces.
        boolean isContain = false;
        if (str != null) {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(str);
            isContain = m.find();
        }
        return isContain;
    }

    private static final String regex = "\\n+|\\t+";

    /** 去除空格、换行、制表符 */
    public static String replaceBlank(String str) {
        // Null gives "". Newlines and tabs are removed anywhere, but trim only strips the ends, so
        // inner spaces stay. "a\tb \n" becomes "ab " and then "ab".
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest.trim();
    }

    public static boolean isEmpty(String str) {
        // The literal text "null" in any case also counts as empty; a string of only spaces does
        // not.
        if (null == str || "".equals(str) || "null".equalsIgnoreCase(str)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isContainChinese(String str) {
        // Matches any character in U+4E00–U+9FA5. A null str throws NullPointerException from
        // Pattern.matcher.
        String regEx = "[\\u4E00-\\u9FA5]+";// 中文正则
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }


    public static String getVersionName(Context context) {
        String strVersionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            strVersionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

            // "0" stands for an unknown version when the package lookup fails.
            strVersionName = "0";

        }
        return strVersionName;

    }

    public static String FilterSendHtml(String strTagNo) {
        // First drops every tag not starting with br or img, then trims, turns each `<img src="e`
        // into "/IMG" and removes every `">`. `<p>hi<img src="e012"></p>` becomes `hi<img
        // src="e012">`, then `hi/IMG012`.
        return strTagNo.replaceAll("<(?!br|img)[^>]+>", "")
                .trim().replaceAll("<img src=\"e", "/IMG")
                .replaceAll("\">", "");
    }


    /**
     * Reverses FilterSendHtml: splits on "/IMG" and turns the three-character code that leads each
     * later piece back into a tag; the text before the first "/IMG" stays as it is, e.g.
     * "hi/IMG012 there" gives "hi<img src="e012"> there". Null or text without "/IMG" is returned
     * unchanged.
     */
    public static String FilterGetHtml(String strTagNo) {
        StringBuffer sb = null;
        if (strTagNo != null && strTagNo.contains("/IMG")) {
            String[] sourceArr = strTagNo.split("/IMG");

            sb = new StringBuffer();
            for (int i = 0; i < sourceArr.length; i++) {
                String s = sourceArr[i];
                // Only pieces after the first count. A piece is taken as a bare code when
                // isNumeric accepts it, that is a leading digit and at most three trimmed
                // characters. Longer pieces go through subString, which splits the code off the
                // front.
                boolean isNum = i > 0 && isNumeric(s);
                if (isNum) {
                    s = "<img src=\"e" + s.trim() + "\">";
                } else if (i > 0) {
                    s = subString(s);
                }
                sb.append(s);
            }
        }
        return sb != null ? sb.toString() : strTagNo;
    }

    public static String subString(String s) {
        // The digit test uses the trimmed text, but the split uses the raw string. With leading
        // spaces the three taken characters include them: " 012x" yields the code "01" and the
        // rest "2x".
        String s1 = s.trim();
        if (s1.length() > 0) {
            // Pieces not starting with a digit are returned unchanged.
            if (Character.isDigit(s1.charAt(0))) {
                if (s != null && s.length() > 3) {
                    String substring = s.substring(0, 3);
                    String imgTag = "<img src=\"e" + substring.trim() + "\">";
                    // 第四开始（包括第二个参数）以后
                    String substring1 = s.substring(3, s.length());
                    s = imgTag + substring1;
                } else if (s != null && s.length() > 0 && s.length() < 4) {
                    String substring = s.substring(0, 3);
                    s = "<img src=\"e" + substring.trim() + "\">";
                }
            }
        }
        return s;
    }

    public static boolean isNumeric(String str) {
        // A null str throws here. "012" and "1ab" give true because only the first character is
        // checked. "0123" gives false because it has text after three characters, and "a12" gives
        // false.
        String string = str.trim();
        boolean b = false;
        if (string != null && string.length() > 0) {
            b = Character.isDigit(string.charAt(0));
            if (b && string.length() > 3) {
                String substring = string.substring(3, string.length());
                if (substring != null && substring.length() > 0) {
                    b = false;
                }
            }
        }
        return b;
    }

    public static Html.ImageGetter getImageGetter(
            final Context context, final int width, final int height) {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = null;
                // source must be a numeric resource id. parseInt runs outside the try, so a
                // non-numeric source throws from getDrawable, while an unknown id only yields
                // null.
                int id = Integer.parseInt(source);
                try {
                    Resources res = context.getResources();
                    drawable = res.getDrawable(id);
                    // Every drawable is sized to the same width by height, whatever its own size.
                    drawable.setBounds(0, 0, width, height);
                } catch (Exception e) {
                    // 本地找不到图片资源
                }

                return drawable;
            }
        };
    }


    public static Html.ImageGetter getImageGetterStr(
            final Context context, final int width, final int height) {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = null;
                // Looks the name up among drawables of a fixed package name. getIdentifier returns
                // 0 when nothing matches, so getDrawable throws inside the try and null is
                // returned.
                int id = context.getResources().getIdentifier(
                        source, "drawable",
                        "com.meetu.miyouquan");
                try {
                    Resources res = context.getResources();
                    drawable = res.getDrawable(id);
                    drawable.setBounds(0, 0, width, height);
                } catch (Exception e) {
                    // 本地找不到图片资源
                }

                return drawable;
            }
        };
    }


    public static boolean isContainDigitEmoction(String str) {
        boolean isDigit = false;
        if (str != null && str.contains("src=") && str.contains("<img")) {
            // Takes the four characters that start five after the first "src", i.e. right after
            // `src="`. `<img src="012">` checks '0' and gives true. `<img src="e012">` checks 'e'
            // and gives false.
            int indexOf = str.indexOf("src");
            String substring = str.substring(indexOf + 5, indexOf + 9);
            if (Character.isDigit(substring.charAt(0))) {
                isDigit = true;
            }
        }
        return isDigit;
    }


    public static String encoding(String str) {
        StringBuffer sb = new StringBuffer();
        // Uses the platform default charset. Each byte is written as a signed decimal with ';', so
        // "A" gives "65;" and non-ASCII bytes come out negative.
        byte[] bytes = str.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(bytes[i] + ";");
        }
        return sb.toString();
    }

    public static String decode(String str) {
        // split drops the trailing empty piece, so "65;" gives one byte and "A". An empty input
        // yields one empty piece, and Byte.valueOf throws NumberFormatException on it.
        String[] split = str.split(";");
        byte[] b = new byte[split.length];
        for (int i = 0; i < split.length; i++) {
            b[i] = Byte.valueOf(split[i]);
        }
        return new String(b);
    }


    public static String replaceEmoji(String str) {
        // The surrogate ranges cover code points U+1F000–U+1F3FF and U+1F400–U+1F7FF; the last
        // range adds U+2600–U+27FF.
        Pattern emoji = Pattern
                .compile(
                        "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher emojiMatcher = emoji.matcher(str);
        return emojiMatcher.replaceAll("");
    }


    public static boolean isContainEmoji(Context ctx, String str) {
        Pattern emoji = Pattern
                .compile(
                        "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher emojiMatcher = emoji.matcher(str);
        boolean isContain = emojiMatcher.find();

        // The toast shows only while isShowToast is true. Showing it clears the flag, and every
        // call posts a reset two seconds later. A reset posted by an earlier call can therefore
        // re-enable the toast sooner.
        if (isContain && isShowToast) {
            isShowToast = false;
            Toast.makeText(ctx, ctx.getResources().getString(R.string.not_support_emoji_from_input_yet), Toast.LENGTH_SHORT).show();
        }
        // new Handler() needs a thread with a Looper, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isShowToast = true;
            }
        }, 2000);

        return isContain;
    }
    /**
     * Package-private and shared by every caller of isContainEmoji.
     */
    static boolean isShowToast = true;



    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // TelephonyManager.getDeviceId needs the phone-state permission.
        return tm.getDeviceId();
    }

    public static String AddToFixPositon(String content, int number, String signel) {
        // Content that isEmpty rejects, including "null", and a non-positive number or empty
        // separator all give "". Content no longer than number is returned unchanged.
        if (isEmpty(content) || number <= 0 || isEmpty(signel))
            content = "";
        else if (content.length() > number) {
            StringBuffer sb = new StringBuffer();
            // "abcdefg" with number 3 and "\n" gives row 2 and last 1, so "abc\ndef\ng". "abcdef"
            // has last 0 and ends with the separator: "abc\ndef\n".
            int row = content.length() / number;
            int last = content.length() % number;
            for (int i = 0; i < row; i++) {
                String item = content.substring(i * number, i * number + number);
                sb.append(item + signel);
            }
            String item = content.substring(row * number, row * number + last);
            sb.append(item);
            content = sb.toString();
        }
        return content;

    }


    /**
     * url加码
     *
     * @param url
     * @return
     */
    private static String encode(String url) {
        try {
            // UTF-8 is always supported, so the catch branch is not reached. Spaces become '+' and
            // other reserved characters become %XX.
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 生成base64 码
     *
     * @param url
     * @return
     */
    public static String base64Str(String url) {
        // Base64.DEFAULT inserts line breaks in long output and ends it with a newline, so callers
        // may need to trim the result.
        return new String(Base64.encode(encode(url).getBytes(), Base64.DEFAULT));
    }


    public static String matchUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        return url;
    }

    public static boolean isUrl(String url) {
        if (url.startsWith("www.") || url.startsWith("m.") || url.endsWith(".com") || url.endsWith(".cn"))
            url = matchUrl(url);
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return true;
        }
        return false;
    }


    public static boolean isPatternDown(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            ArrayList<PatternBean> patternBeans = getPatternList(context);
            if (patternBeans != null && patternBeans.size() >= 0) {
                for (PatternBean patternBean : patternBeans) {
                    patternBean.getUrl();
                    // Each saved pattern is compiled as a regex and must match the whole URL. An
                    // invalid pattern throws PatternSyntaxException, and the first match returns
                    // true.
                    Pattern pattern = Pattern.compile(patternBean.getUrl());
                    Matcher matcher = pattern.matcher(url);
                    if (matcher.matches()) {
                        return true;
                    }
                }

            }
        }
        return false;
    }


    private static ArrayList<PatternBean> getPatternList(Context context) {
        ArrayList<PatternBean> patternListBeans = new ArrayList<PatternBean>();
        // Gson returns null for a missing or empty stored string, leaving the empty list.
        // getPatterns may still return null, which isPatternDown checks for.
        PatternListBean patternListBean = new Gson().fromJson(ToolUtils.getUserInfo(context,PreferenceCode.PATTERN_DATA),PatternListBean.class);
        if (null != patternListBean) {
            patternListBeans = patternListBean.getPatterns();
        }
        return patternListBeans;
    }


    public static String getString(Context c, int resId) {
        return c.getString(resId);
    }


    public static String getSearchUrl(String key) {
        // key is appended as is, so the caller must URL-encode it, e.g. spaces or '&', to keep it
        // inside the q parameter.
        return "https://www.google.com/webhp?es_sm=93&source=lnms&tbm=vid&sa=X&ved=0CAkQ_AUoAmoVChMIhe_HpZbTyAIVSRaUCh0ZNArV&biw=1366&bih=666&gws_rd=cr,ssl#tbm=vid&q=" + key;
    }

}
