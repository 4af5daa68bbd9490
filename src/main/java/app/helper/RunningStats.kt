/*
 * Collects small stateless helpers that Java and Kotlin callers reach as static methods through
 * @JvmStatic. Most append values to a caller-owned StringBuilder and return its text, and the rest
 * build Android views and layout params, write entries into maps and SparseArrays, send messages
 * to loggers, or compute short arithmetic expressions. The object has no fields, so the methods
 * share no state; what they touch lives in the builders, maps, arrays and preferences the caller
 * passes in, which they change in place. No method calls another, so any order of calls works, and
 * repeated calls on one builder add up in it.
 */
package app.helper

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.core.common.util.log.debug.DebugLog
import app.parser.lexer.token.Tokens
import app.parser.model.attr.AttributeKey
import app.parser.model.attr.AttributeMap
import app.parser.model.attr.IntAttribute

import com.baidu.mobads.sdk.internal.c_2
import com.byazt.ad.AdConfig
import com.byazt.app.AppContext
import com.byazt.content.ContentItem
import com.byazt.logging.Logger
import com.byazt.net.NetworkConfig
import com.byazt.params.SparseArrayBuilder
import com.byazt.sdk.AppInitializer
import com.byazt.sdk.SdkConfig
import com.byazt.sdk.SdkInitializer
import com.byazt.settings.Settings
import com.byazt.ui.DisplayUtils
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.czhj.sdk.logger.SigmobLog
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Vertex
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo
import com.kwad.sdk.i_2
import com.sigmob.sdk.mraid2.d_2
import com.umeng.commonsdk.debug.UMLogUtils

import java.io.File
import java.io.PrintStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONObject

/** Shared one-line helpers for string building, logging, view creation and filling collections. */
object RunningStats {
    /**
     * Wraps value in a new IntAttribute and stores it in target.values under key; note that the
     * value comes first and the map second in the argument order.
     */
    @JvmStatic
    fun putEntry(value: Int, target: AttributeMap, key: AttributeKey) {
        target.values.put(key, IntAttribute(value))
    }

    /**
     * The message is appended to the caller's builder before logging, so the builder keeps that
     * text afterwards; a null message appends the four characters null.
     */
    @JvmStatic
    fun appendErrorAndLog(e: Throwable, builder: StringBuilder) {
        SigmobLog.e(builder.append(e.message).toString())
    }

    /**
     * Returns the builder's whole text after the append, including anything the caller had put
     * there before.
     */
    @JvmStatic
    fun appendUrl(url: String, builder: StringBuilder): String =
        builder.append(UMLogUtils.makeUrl(url)).toString()

    /**
     * Follows appendErrorAndLog but passes tag and the text to Logger.log; the builder still keeps
     * the appended message.
     */
    @JvmStatic
    fun appendErrorAndReport(e: Throwable, builder: StringBuilder, tag: String) {
        Logger.log(tag, builder.append(e.message).toString())
    }

    /**
     * Returns the full builder contents, not just the two new values; for example a builder
     * holding "x=" with i = 5 and c = ';' returns "x=5;".
     */
    @JvmStatic
    fun appendIntAndChar(builder: StringBuilder, i: Int, c: Char): String =
        builder.append(i).append(c).toString()

    /**
     * Returns nothing, so the caller reads the count and s back from the builder afterwards.
     */
    @JvmStatic
    fun appendListSize(list: List<*>, builder: StringBuilder, s: String) {
        builder.append(list.size).append(s)
    }

    /**
     * StringBuilder.replace swaps the characters from start up to but not including end for s,
     * then c is appended; for example "hello" with start 1, end 3, s "EY" and c '!' gives
     * "hEYlo!". A negative start, a start past the length or a start above end throws
     * StringIndexOutOfBoundsException.
     */
    @JvmStatic
    fun replaceRangeAndAppend(builder: StringBuilder, start: Int, end: Int, s: String, c: Char): String =
        builder.replace(start, end, s).append(c).toString()

    /**
     * Opens the preferences file named prefsName with mode and returns defaultValue when key is
     * absent; a value stored under key with a non-boolean type makes getBoolean throw
     * ClassCastException.
     */
    @JvmStatic
    fun getPrefBoolean(context: Context, prefsName: String, mode: Int, key: String, defaultValue: Boolean): Boolean =
        context.getSharedPreferences(prefsName, mode).getBoolean(key, defaultValue)

    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, i: Int, s: String): String =
        builder.append(i).append(s).toString()

    /**
     * TextUtils.equals compares by content and also returns true when both sides are null.
     */
    @JvmStatic
    fun isTypeEqual(item: ContentItem, type: String): Boolean =
        TextUtils.equals(item.getDescriptor().type, type)

    @JvmStatic
    fun appendLongAndChar(builder: StringBuilder, l: Long, c: Char): String =
        builder.append(l).append(c).toString()

    /**
     * Compares names only, so any other thread carrying the same name also matches.
     */
    @JvmStatic
    fun isCurrentThread(name: String): Boolean =
        Thread.currentThread().name == name

    @JvmStatic
    fun appendLongAndString(builder: StringBuilder, l: Long, s: String): String =
        builder.append(l).append(s).toString()

    /**
     * Matches directories as well as regular files; a relative path resolves against the process's
     * working directory.
     */
    @JvmStatic
    fun fileExists(path: String): Boolean =
        File(path).exists()

    /**
     * Math.round on a Float rounds halves up to an Int before i is added; for example 1.5f * 3f =
     * 4.5 rounds to 5, and with i = 2 the result is 7.
     */
    @JvmStatic
    fun roundMultiplyAdd(f: Float, f1: Float, i: Int): Int =
        Math.round(f * f1) + i

    @JvmStatic
    fun createImageView(context: Context, viewId: Int): ImageView =
        ImageView(context).apply { id = viewId }

    @JvmStatic
    fun appendObjectAndString(builder: StringBuilder, o: Any?, s: String): String =
        builder.append(o).append(s).toString()

    /**
     * Sets the id on the passed view as a side effect, then returns new params that are not
     * attached to it; the caller must still apply them through setLayoutParams or addView.
     */
    @JvmStatic
    fun createLayoutParams(view: TextView, viewId: Int, width: Int, height: Int): LinearLayout.LayoutParams {
        view.id = viewId
        return LinearLayout.LayoutParams(width, height)
    }

    @JvmStatic
    fun appendIdAndString(builder: StringBuilder, s: String): String =
        builder.append(i_2.EU()).append(s).toString()

    @JvmStatic
    fun createLinearLayout(context: Context, viewId: Int): LinearLayout =
        LinearLayout(context).apply { id = viewId }

    @JvmStatic
    fun appendStringAndChar(builder: StringBuilder, s: String, c: Char): String =
        builder.append(s).append(c).toString()

    /**
     * addRule with one argument sets a rule that takes no anchor view; rules that need an anchor
     * go through createRelativeParamsWithRules.
     */
    @JvmStatic
    fun createRelativeParams(width: Int, height: Int, verb: Int): RelativeLayout.LayoutParams =
        RelativeLayout.LayoutParams(width, height).apply { addRule(verb) }

    @JvmStatic
    fun appendStringAndChars(builder: StringBuilder, s: String, c: Char, c1: Char): String =
        builder.append(s).append(c).append(c1).toString()

    /**
     * anchorId is the id of the view that the rule verb anchors to.
     */
    @JvmStatic
    fun createRelativeParamsWithRules(width: Int, height: Int, verb: Int, anchorId: Int): RelativeLayout.LayoutParams =
        RelativeLayout.LayoutParams(width, height).apply { addRule(verb, anchorId) }

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, s: String, s1: String): String =
        builder.append(s).append(s1).toString()

    /**
     * Both rules go onto the same params; when verb equals verb2 the second call only sets that
     * rule again.
     */
    @JvmStatic
    fun createRelativeParamsTwoRules(width: Int, height: Int, verb: Int, verb2: Int): RelativeLayout.LayoutParams =
        RelativeLayout.LayoutParams(width, height).apply { addRule(verb); addRule(verb2) }

    @JvmStatic
    fun appendThreeStrings(builder: StringBuilder, s: String, s1: String, s2: String): String =
        builder.append(s).append(s1).append(s2).toString()

    @JvmStatic
    fun createRelativeLayout(context: Context, viewId: Int): RelativeLayout =
        RelativeLayout(context).apply { id = viewId }

    @JvmStatic
    fun appendFourStrings(builder: StringBuilder, s: String, s1: String, s2: String, s3: String): String =
        builder.append(s).append(s1).append(s2).append(s3).toString()

    /**
     * Solves a*b + d*x = c for x; for example a = 2, b = 3, c = 10, d = 2 gives (10 - 6) / 2 =
     * 2.0. A zero d yields Infinity or NaN instead of throwing, since this is floating-point
     * division.
     */
    @JvmStatic
    fun solveLinear(a: Double, b: Double, c: Double, d: Double): Double =
        (c - a * b) / d

    @JvmStatic
    fun appendBooleanAndChar(builder: StringBuilder, z: Boolean, c: Char): String =
        builder.append(z).append(c).toString()

    @JvmStatic
    fun createTextView(context: Context, viewId: Int): TextView =
        TextView(context).apply { id = viewId }

    @JvmStatic
    fun appendErrorMessage(e: Throwable, builder: StringBuilder): String =
        builder.append(e.message).toString()

    /**
     * Returns the builder without calling build, so the caller can keep adding; buildSparseArray
     * runs the same chain and then builds.
     */
    @JvmStatic
    fun buildConfig(i: Int, c: Class<*>): SparseArrayBuilder =
        SparseArrayBuilder.create().withInt(i).withClass(c)

    /**
     * SimpleDateFormat is not thread-safe, so a format instance shared between threads needs
     * outside synchronization.
     */
    @JvmStatic
    fun formatCurrentDate(format: SimpleDateFormat): String =
        format.format(Date())

    /**
     * Each setter returns the builder, so position, normal and UV are all set before build creates
     * the Vertex.
     */
    @JvmStatic
    fun buildVertex(position: Vector3, normal: Vector3, uv: Vertex.UvCoordinate): Vertex =
        Vertex.builder().setPosition(position).setNormal(normal).setUvCoordinate(uv).build()

    /**
     * Int arithmetic wraps on overflow instead of throwing; for example "a" hashes to 97, so i = 3
     * and i1 = 2 give (97 + 3) * 2 = 200.
     */
    @JvmStatic
    fun hashMultiply(s: String, i: Int, i1: Int): Int =
        (s.hashCode() + i) * i1

    @JvmStatic
    fun createSplashMonitorInfo(status: Int): SplashMonitorInfo =
        SplashMonitorInfo().setStatus(status)

    /**
     * incrementAndGet is atomic, so concurrent callers each append a distinct number; a counter at
     * 4 appends 5 and is left at 5.
     */
    @JvmStatic
    fun appendNextCounter(counter: AtomicInteger, builder: StringBuilder): String =
        builder.append(counter.incrementAndGet()).toString()

    @JvmStatic
    fun createPackHolder(packet: com.tencent.tmsbeacon.pack.a_2): com.tencent.tmsbeacon.pack.a_2.a_3 =
        com.tencent.tmsbeacon.pack.a_2.a_3().also { packet.a(it) }

    /**
     * Returns a StringBuffer, whose methods are synchronized, unlike the StringBuilder results of
     * the other concatenation helpers.
     */
    @JvmStatic
    fun concatToBuffer(s: String, s1: String): StringBuffer =
        StringBuffer(s).append(s1)

    @JvmStatic
    fun logIntAndReturn(s: String, value: Int, result: Int): Int? {
        // Only value is logged. result is returned unchanged.
        DebugLog.log(s + value)
        return result
    }

    @JvmStatic
    fun newBuilderWithChar(c: Char): StringBuilder =
        StringBuilder().append(c)

    @JvmStatic
    fun fetchBaiduValue(s: String): Any? =
        c_2.a().a(s).a()

    @JvmStatic
    fun newBuilderWithString(s: String): StringBuilder =
        StringBuilder().append(s)

    /**
     * offset is added to the size, so it must be negative to reach an element: -1 returns the last
     * item, while 0 or any positive offset throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun getItemPlusOffset(list: List<*>, offset: Int): Any? =
        list.get(list.size + offset)

    /**
     * Seeding through the String constructor reserves room for s plus 16 characters; the text
     * matches concatStringInt for the same arguments.
     */
    @JvmStatic
    fun concatStringBuilderInt(s: String, i: Int, s1: String): StringBuilder =
        StringBuilder(s).append(i).append(s1)

    /**
     * Counts back from the end: offset 1 returns the last element, an offset equal to the size
     * returns the first, and 0 throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun getItemMinusOffset(list: List<*>, offset: Int): Any? =
        list.get(list.size - offset)

    @JvmStatic
    fun concatStringInt(s: String, i: Int, s1: String): StringBuilder =
        StringBuilder().append(s).append(i).append(s1)

    @JvmStatic
    fun concatIntString(i: Int, s: String): String =
        "$i$s"

    @JvmStatic
    fun buildMixedString(s: String, i: Int, s1: String, i1: Int, s2: String): StringBuilder =
        StringBuilder().append(s).append(i).append(s1).append(i1).append(s2)

    /**
     * Moves a from an origin at b to one at d with scale c; for example a = 5, b = 2, c = 10, d =
     * 1 gives 31.
     */
    @JvmStatic
    fun scaleOffset(a: Float, b: Float, c: Float, d: Float): Float =
        (a - b) * c + d

    @JvmStatic
    fun concatLongBuilder(s: String, l: Long, s1: String): StringBuilder =
        StringBuilder(s).append(l).append(s1)

    /**
     * A negative sum under the root gives NaN, for example a = 2, b = 2, c = -5 gives sqrt(-1).
     */
    @JvmStatic
    fun computePowSqrt(a: Double, b: Double, c: Double): Double =
        Math.sqrt(Math.pow(a, b) + c)

    /**
     * capacity only presizes the builder, so longer text still fits; a negative capacity throws
     * NegativeArraySizeException.
     */
    @JvmStatic
    fun buildCapacityString(capacity: Int, s: String, i1: Int): String =
        StringBuilder(capacity).append(s).append(i1).toString()

    @JvmStatic
    fun buildLongString(s: String, l: Long, s1: String): StringBuilder =
        StringBuilder().append(s).append(l).append(s1)

    @JvmStatic
    fun scaleOffsetDouble(a: Double, b: Double, c: Double, d: Double): Double =
        (a - b) * c + d

    /**
     * Integer.toHexString reads i as unsigned and writes lowercase digits without a prefix, so 255
     * appends "ff" and -1 appends "ffffffff".
     */
    @JvmStatic
    fun appendHex(i: Int, builder: StringBuilder): String =
        builder.append(Integer.toHexString(i)).toString()

    @JvmStatic
    fun newBuilderConcat(s: String, s1: String): StringBuilder =
        StringBuilder(s).append(s1)

    /**
     * The byte order is set on the buffer itself and stays set after the call. getInt with an
     * index reads four bytes at the current position without moving it, and fewer than four
     * remaining bytes throw IndexOutOfBoundsException; bytes 01 00 00 00 read as 1 little-endian
     * and 16777216 big-endian.
     */
    @JvmStatic
    fun readIntAtPosition(buffer: ByteBuffer, order: ByteOrder): Int =
        buffer.also { it.order(order) }.getInt(buffer.position())

    /**
     * String templates call toString on the view, adapter, layout manager and context, so a null
     * adapter or layout manager prints as null.
     */
    @JvmStatic
    fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String =
        builder.append(" $view, adapter:${view.adapter}, layout:${view.layoutManager}, context:${view.context}").toString()

    /**
     * parseColor throws IllegalArgumentException on an unrecognised colour string, and then no
     * pixel value is computed. The returned value is dp converted to pixels and does not depend
     * on the colour.
     */
    @JvmStatic
    fun setColorAndGetPixels(color: String, drawable: GradientDrawable, context: Context, dp: Float): Int =
        drawable.apply { setColor(Color.parseColor(color)) }.let { DisplayUtils.dpToPx(context, dp) }

    /**
     * packageContext only builds the explicit Intent for class c; context is the one that starts
     * it.
     */
    @JvmStatic
    fun startActivityOfClass(context: Context, packageContext: Context, c: Class<*>) =
        context.startActivity(Intent(packageContext, c))

    @JvmStatic
    fun appendViewValue(view: com.byazt.mr.RecyclerView, builder: StringBuilder): String =
        builder.append(view.exceptionLabel()).toString()

    @JvmStatic
    fun buildConcat(s: String, s1: String): StringBuilder =
        StringBuilder().append(s).append(s1)

    /**
     * commit writes synchronously on the calling thread and returns whether the write succeeded,
     * and that result is dropped here.
     */
    @JvmStatic
    fun putPrefBoolean(context: Context, utils: SharePreferenceUtils, context1: Context, key: String, value: Boolean) {
        utils.getEditor(context1).apply { putBoolean(key, value); commit() }
    }

    @JvmStatic
    fun appendExceptionMessage(e: Exception, builder: StringBuilder): String =
        builder.append(e.message).toString()

    @JvmStatic
    fun buildConcat3(s: String, s1: String, s2: String): StringBuilder =
        StringBuilder(s).append(s1).append(s2)

    /**
     * SDK setup runs before app setup, each with its own config and extras; if
     * SdkInitializer.initialize throws, AppInitializer.initialize never runs.
     */
    @JvmStatic
    fun dispatchInit(
        sdkConfig: SdkConfig,
        adConfig: AdConfig,
        network: NetworkConfig,
        settings: Settings,
        extras: HashMap<Any?, Any?>,
        appConfig: SdkConfig,
        appExtras: HashMap<Any?, Any?>
    ) {
        SdkInitializer.initialize(sdkConfig, adConfig, network, settings, extras)
        AppInitializer.initialize(AppContext.getContext(), appConfig, appExtras)
    }

    /**
     * Appends the runtime class name, such as java.lang.Integer for a boxed Int, not the number's
     * value.
     */
    @JvmStatic
    fun appendNumberClass(number: Number, builder: StringBuilder, s: String): String =
        builder.append(number.javaClass.name).append(s).toString()

    @JvmStatic
    fun buildConcat3New(s: String, s1: String, s2: String): StringBuilder =
        StringBuilder().append(s).append(s1).append(s2)

    @JvmStatic
    fun logDebug(s: String, i: Int, tag: String) {
        Log.d(tag, s + i)
    }

    @JvmStatic
    fun buildStringInt(s: String, i: Int): String =
        StringBuilder(s).append(i).toString()

    @JvmStatic
    fun buildConcat5(s: String, s1: String, s2: String, s3: String, s4: String): StringBuilder =
        StringBuilder(s).append(s1).append(s2).append(s3).append(s4)

    /**
     * If divisor is 0, this throws ArithmeticException. For example, a length of 10 with divisor
     * 3 appends 1.
     */
    @JvmStatic
    fun appendLengthModulo(s: String, divisor: Int, builder: StringBuilder) {
        builder.append(s.length % divisor)
    }

    @JvmStatic
    fun addStringInt(s: String, i: Int): String =
        s + i

    @JvmStatic
    fun buildConcat5New(s: String, s1: String, s2: String, s3: String, s4: String): StringBuilder =
        StringBuilder().append(s).append(s1).append(s2).append(s3).append(s4)

    /**
     * A null flag is appended as the text null.
     */
    @JvmStatic
    fun logBoolean(s: String, flag: Boolean?) {
        DebugLog.log(s + flag)
    }

    /**
     * The end is counted back from the string's length, so endOffset is normally zero or
     * negative. For example, "abcdef" with endOffset = -2 and start = 1 gives "bcd". It throws
     * when the end falls before start or outside the string.
     */
    @JvmStatic
    fun substringOffset(s: String, endOffset: Int, start: Int): String =
        s.substring(start, s.length + endOffset)

    /**
     * Returns a new mutable HashMap holding one entry, unlike Collections.singletonMap, whose map
     * cannot be changed.
     */
    @JvmStatic
    fun singletonMap(key: String, value: String): HashMap<String, String> =
        HashMap<String, String>().also { it.put(key, value) }

    @JvmStatic
    fun logError(s: String, e: Exception, tag: String) {
        Log.e(tag, s + e)
    }

    @JvmStatic
    fun buildStringIntString(s: String, i: Int, s1: String): String =
        StringBuilder(s).append(i).append(s1).toString()

    /**
     * When key1 equals key2 the second put overwrites the first, leaving one entry with value2.
     */
    @JvmStatic
    fun twoEntryMap(key1: String, value1: String, key2: String, value2: String): HashMap<String, String> =
        HashMap<String, String>().also { it.put(key1, value1); it.put(key2, value2) }

    @JvmStatic
    fun logObject(s: String, o: Any?) {
        DebugLog.log(s + o)
    }

    /**
     * For example f = 31, f1 = 1, f2 = 10, f3 = 2 gives (31 - 1) / 10 + 2 = 5; a zero f2 yields
     * Infinity or NaN.
     */
    @JvmStatic
    fun divideOffset(f: Float, f1: Float, f2: Float, f3: Float): Float =
        (f - f1) / f2 + f3

    /**
     * Each single map call is synchronized, but iterating over the map or its views requires the
     * caller to hold the map's lock.
     */
    @JvmStatic
    fun createSyncMap(): MutableMap<Any?, Any?> =
        Collections.synchronizedMap(HashMap())

    @JvmStatic
    fun logConcat(s: String, s1: String, tag: String) {
        com.kwad.sdk.core.d.c_2.d(tag, StringBuilder(s).append(s1).toString())
    }

    @JvmStatic
    fun concatIntWithParts(s: String, i: Int, s1: String): String =
        "$s$i$s1"

    /**
     * Appends at the tail, so repeated calls keep the characters in input order.
     */
    @JvmStatic
    fun addCharNode(c: Char, list: LinkedList<Any?>) =
        list.addLast(Tokens.CharToken(c))

    @JvmStatic
    fun logThrowable(s: String, e: Throwable, tag: String) {
        Log.e(tag, s + e)
    }

    @JvmStatic
    fun concatFourParts(s: String, i: Int, s1: String, i1: Int): String =
        "$s$i$s1$i1"

    /**
     * restoreToCount pops saved states back to count, which should come from an earlier save on
     * the same canvas; a count below 1 throws IllegalArgumentException.
     */
    @JvmStatic
    fun restoreCanvasCount(canvas: Canvas, count: Int) =
        canvas.restoreToCount(count)

    /**
     * List hashCode combines element hashes in order, so equal lists give equal results; overflow
     * wraps silently.
     */
    @JvmStatic
    fun hashListScaled(list: List<*>, i: Int, i1: Int): Int =
        (list.hashCode() + i) * i1

    @JvmStatic
    fun concatLong(s: String, l: Long): String =
        "$s$l"

    /**
     * fallback.toInt() runs before the lookup, even when the key is present. A non-numeric
     * fallback therefore throws NumberFormatException whatever the JSON holds.
     */
    @JvmStatic
    fun optIntFromString(fallback: String, json: JSONObject, key: String): Int =
        json.optInt(key, fallback.toInt())

    @JvmStatic
    fun logMap(s: String, map: Map<*, *>) {
        DebugLog.log(s + map)
    }

    @JvmStatic
    fun concatUri(s: String, uri: Uri): String =
        "$s$uri"

    /**
     * The two puts run in order, so when key2 equals key1 only second remains; the same holds for
     * the other two-key put helpers below.
     */
    @JvmStatic
    fun putIntPairs(value: Int, array: SparseArray<Any?>, key1: Int, second: Int, key2: Int) =
        array.put(key1, value).let { array.put(key2, second) }

    @JvmStatic
    fun logInfoMap(s: String, map: Map<*, *>) {
        MediationApiLog.i(s + map)
    }

    @JvmStatic
    fun concatFragment(s: String, fragment: Fragment, s1: String): String =
        "$s$fragment$s1"

    @JvmStatic
    fun putIntAndClass(value: Int, array: SparseArray<Any?>, key1: Int, key2: Int, c: Class<*>) =
        array.put(key1, value).let { array.put(key2, c) }

    @JvmStatic
    fun sendMraidMessage(s: String, json: JSONObject, s1: String, sender: d_2) {
        sender.a(s + json + s1)
    }

    @JvmStatic
    fun concatFile(s: String, file: File): String =
        "$s$file"

    /**
     * Three puts in order: a later key equal to an earlier one overwrites it, so key3 wins over
     * key1 and key2.
     */
    @JvmStatic
    fun putIntClassInt(value: Int, array: SparseArray<Any?>, key1: Int, key2: Int, c: Class<*>, value2: Int, key3: Int) =
        array.put(key1, value).let { array.put(key2, c) }.also { array.put(key3, value2) }

    @JvmStatic
    fun logConcatBoolean(s: String, flag: Boolean, tag: String) {
        com.kwad.sdk.core.d.c_2.d(tag, StringBuilder(s).append(flag).toString())
    }

    @JvmStatic
    fun buildFilePath(s: String, file: File, s1: String): String =
        StringBuilder(s).append(file).append(s1).toString()

    @JvmStatic
    fun putIntObject(value: Int, array: SparseArray<Any?>, key1: Int, key2: Int, o: Any?) =
        array.put(key1, value).let { array.put(key2, o) }

    @JvmStatic
    fun appendToBuffer(buffer: StringBuffer, s: String, c: Char, s1: String) {
        buffer.append(s).append(c).append(s1)
    }

    @JvmStatic
    fun concatObject(s: String, o: Any?): String =
        "$s$o"

    @JvmStatic
    fun putIntString(value: Int, array: SparseArray<Any?>, key1: Int, key2: Int, s: String) =
        array.put(key1, value).let { array.put(key2, s) }

    /**
     * i is appended to the caller's builder before printing, so the builder keeps the number
     * afterwards.
     */
    @JvmStatic
    fun printBuilder(builder: StringBuilder, i: Int, stream: PrintStream) =
        stream.println(builder.append(i).toString())

    @JvmStatic
    fun buildConcat2(s: String, s1: String): String =
        StringBuilder(s).append(s1).toString()

    @JvmStatic
    fun putIntStringInt(value: Int, array: SparseArray<Any?>, key1: Int, key2: Int, s: String, value2: Int, key3: Int) =
        array.put(key1, value).let { array.put(key2, s) }.also { array.put(key3, value2) }

    @JvmStatic
    fun logBuilderInt(builder: StringBuilder, i: Int, tag: String) {
        com.kwad.sdk.core.d.c_2.d(tag, builder.append(i).toString())
    }

    @JvmStatic
    fun concatStrings(s: String, s1: String): String =
        s + s1

    @JvmStatic
    fun putIntBoolean(value: Int, array: SparseArray<Any?>, key1: Int, flag: Boolean, key2: Int) =
        array.put(key1, value).also { array.put(key2, flag) }

    @JvmStatic
    fun appendMixed(builder: StringBuilder, i: Int, s: String, i1: Int, s1: String) {
        builder.append(i).append(s).append(i1).append(s1)
    }

    /**
     * Multiplication and division run left to right before the subtraction; for example f = 2, f1
     * = 3, f2 = 4, f3 = 10 gives 10 - 6 / 4 = 8.5.
     */
    @JvmStatic
    fun subtractScaled(f: Float, f1: Float, f2: Float, f3: Float): Float =
        f3 - f * f1 / f2

    @JvmStatic
    fun appendStringCharString(builder: StringBuilder, s: String, c: Char, s1: String) {
        builder.append(s).append(c).append(s1)
    }

    @JvmStatic
    fun concatStringInt3(s: String, s1: String, i: Int): String =
        "$s$s1$i"

    /**
     * Hex digits are written unsigned and lowercase, as in appendHex.
     */
    @JvmStatic
    fun logHexBuilder(i: Int, builder: StringBuilder, tag: String) {
        com.kwad.sdk.core.d.c_2.d(tag, builder.append(Integer.toHexString(i)).toString())
    }

    @JvmStatic
    fun appendThreeStrings2(builder: StringBuilder, s: String, s1: String, s2: String) {
        builder.append(s).append(s1).append(s2)
    }

    @JvmStatic
    fun buildThreeStrings(s: String, s1: String, s2: String): String =
        StringBuilder(s).append(s1).append(s2).toString()

    /**
     * Values are stored as boxed Ints under String keys; a repeated key keeps the value from the
     * later put.
     */
    @JvmStatic
    fun putFourEntries(value0: Int, map: HashMap<Any?, Any?>, key0: String, value1: Int, key1: String, value2: Int, key2: String, value3: Int, key3: String) {
        map.put(key0, value0)
        map.put(key1, value1)
        map.put(key2, value2)
        map.put(key3, value3)
    }

    /**
     * Runs the same chain as buildConfig and finishes it with build.
     */
    @JvmStatic
    fun buildSparseArray(i: Int, c: Class<*>): SparseArray<Any?> =
        SparseArrayBuilder.create().withInt(i).withClass(c).build()

    @JvmStatic
    fun concatThreeStrings(s: String, s1: String, s2: String): String =
        "$s$s1$s2"

    @JvmStatic
    fun appendFourStrings2(builder: StringBuilder, s: String, s1: String, s2: String, s3: String) {
        builder.append(s).append(s1).append(s2).append(s3)
    }

    @JvmStatic
    fun concatFourStrings(s: String, s1: String, s2: String, s3: String): String =
        "$s$s1$s2$s3"
}
