/*
 * Keeps the app's flags, counters, timestamps, ids and JSON-encoded records in one private
 * SharedPreferences file named by FILE_NAME. Every write goes through getEditor and ends with a
 * synchronous commit. Every typed read supplies its own default for an absent key. Objects and
 * lists are turned into strings with JsonParser and read back with fromJson, where a missing or
 * empty string becomes null or a fresh object. The farming, area and schedule lists use
 * read-modify-write: load the list, append or filter, wrap it in its holder type and write the
 * whole list back, while the generic put, get, remove, clear and contains reach any key in the
 * same file.
 */
package com.dalnevia.cmldy.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.text.TextUtils
import com.dalnevia.cmldy.bean.ADConfigInfo
import com.dalnevia.cmldy.bean.AreaInfo
import com.dalnevia.cmldy.bean.AreaInfoData
import com.dalnevia.cmldy.bean.RecordBean
import com.dalnevia.cmldy.ui.farming.FarmingInfo
import com.dalnevia.cmldy.ui.farming.FarmingInfos
import com.dalnevia.cmldy.ui.schedule.ScheduleInfo
import com.dalnevia.cmldy.ui.schedule.ScheduleInfos

/**
 * Holds no state of its own: every call looks up the SharedPreferences instance again by
 * FILE_NAME, so nothing is cached here between calls.
 */
object SharePreferenceUtils {
    /**
     * All readers and getEditor use this constant, so changing it would leave every value already
     * stored under the old name unreachable.
     */
    const val FILE_NAME = "JUZHEN_KEYBOARD_DATA"

    @JvmStatic
    fun saveIsShowGuide(context: Context, isShowGuide: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("isShowGuide", isShowGuide)
        // commit() writes to disk synchronously on the calling thread, and its boolean success
        // result is ignored here, as it is in every writer of this object.
        editor.commit()
    }

    @JvmStatic
    fun getIsShowGuide(context: Context): Boolean {
        // Defaults to true, so the guide counts as due until saveIsShowGuide stores false.
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("isShowGuide", true)
    }

    fun saveAdConfigInfo(context: Context, adConfigInfo: ADConfigInfo?) {
        // When adConfigInfo is null, putString receives a null value, which SharedPreferences
        // treats as removing the key, so getAdConfigInfo then falls back to a fresh ADConfigInfo.
        val editor = getEditor(context)
        editor.putString(
            "ADConfigInfo",
            if (adConfigInfo == null) null else JsonParser.toJson(adConfigInfo)
        )
        editor.commit()
    }

    fun getAdConfigInfo(context: Context): ADConfigInfo {
        val adConfigInfoStr = context.getSharedPreferences(FILE_NAME, MODE_PRIVATE)
            .getString("ADConfigInfo", null)
        // A missing key and an empty string both give a default-constructed ADConfigInfo rather
        // than null.
        return if (TextUtils.isEmpty(adConfigInfoStr)) ADConfigInfo() else JsonParser.fromJson(
            adConfigInfoStr, ADConfigInfo::class.java
        )
    }

    fun saveRecordInfo(context: Context?, recordBean: RecordBean?) {
        // context is declared nullable, but `!!` throws NullPointerException when it is null, so
        // callers must still pass a real Context; the same applies to every `context!!` below.
        val editor = getEditor(context!!)
        editor.putString(
            "record_info",
            if (recordBean == null) null else JsonParser.toJson(recordBean)
        )
        editor.commit()
    }

    fun getRecordInfo(context: Context): RecordBean? {
        val record =
            context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getString("record_info", null)
        // Unlike getAdConfigInfo, a missing or empty record gives null rather than a new bean.
        return if (!TextUtils.isEmpty(record)) {
            JsonParser.fromJson(record, RecordBean::class.java)
        } else {
            null
        }
    }

    fun saveOfficialWatermarkStatus(context: Context, show: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("saveOfficialWatermarkStatus", show)
        editor.commit()
    }

    @JvmStatic
    fun getOfficialWatermarkStatus(context: Context): Boolean {
        // Defaults to false until saveOfficialWatermarkStatus stores a value.
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE)
            .getBoolean("saveOfficialWatermarkStatus", false)
    }

    fun saveReferenceLineStatus(context: Context, show: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("saveReferenceLineStatus", show)
        editor.commit()
    }

    fun getReferenceLineStatus(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE)
            .getBoolean("saveReferenceLineStatus", false)
    }

    /**
     * These feature setters pair with getMeasureArea, getArMeasure, getStraightRule,
     * getProtractor, getRecognize, getExtraText, getTranslation and getPdfConversion further down.
     * Each of those getters returns true for a key that was never written.
     */
    fun saveMeasureArea(context: Context, select: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("measure_area", select)
        editor.commit()
    }

    fun saveArMeasure(context: Context, select: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("ar_measure", select)
        editor.commit()
    }

    fun saveStraightRule(context: Context, select: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("straight_rule", select)
        editor.commit()
    }

    fun saveProtractor(context: Context, select: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("protractor", select)
        editor.commit()
    }

    fun saveRecognize(context: Context, select: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("recognize", select)
        editor.commit()
    }

    fun saveExtraText(context: Context, select: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("extra_text", select)
        editor.commit()
    }

    fun saveTranslation(context: Context, select: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("translation", select)
        editor.commit()
    }

    fun savePdfConversion(context: Context, select: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("pdf_conversion", select)
        editor.commit()
    }

    fun setCancelPayTime(context: Context, time: String?) {
        val editor = getEditor(context)
        editor.putString("cancel_pay", time)
        editor.commit()
    }

    fun getCancelPayTime(context: Context): String? {
        // Defaults to the empty string, not null; passing null to setCancelPayTime removes the
        // key, so a later read returns to "".
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getString("cancel_pay", "")
    }

    fun saveShowVipTime(context: Context, time: Long) {
        val editor = getEditor(context)
        editor.putLong("show_vip_time", time)
        editor.commit()
    }

    fun getShowVipTime(context: Context): Long {
        // Returns 0 when no time has been saved.
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE)
            .getLong("show_vip_time", 0)
    }

    fun setDiscountTime(context: Context, time: Long) {
        val editor = getEditor(context)
        editor.putLong("discount_time", time)
        editor.commit()
    }

    fun getDiscountTime(context: Context): Long {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE)
            .getLong("discount_time", 0)
    }

    fun setDiscountType(context: Context, type: Int) {
        val editor = getEditor(context)
        editor.putInt("discount_type", type)
        editor.commit()
    }

    fun getDiscountType(context: Context): Int {
        // Returns -1 when no discount type has ever been saved.
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE)
            .getInt("discount_type", -1)
    }

    fun setVipGuideShowTime(context: Context, time: String?) {
        val editor = getEditor(context)
        editor.putString("vip_guide_show_time", time)
        editor.commit()
    }

    fun getVipGuideShowTime(context: Context): String? {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getString("vip_guide_show_time", "")
    }

    @JvmStatic
    fun saveVipCountdownStart(context: Context, type: String?, vipTimestamp: Long) {
        val editor = getEditor(context)
        // A null type uses the bare key; otherwise the type is appended, so type "x" is stored
        // under "vip_timer_x" and each type keeps its own start value.
        val key = if (type == null) "vip_timer" else "vip_timer_$type"
        editor.putLong(key, vipTimestamp)
        editor.commit()
    }

    @JvmStatic
    fun getVipCountdownStart(context: Context, type: String?): Long {
        // Must build the key the same way saveVipCountdownStart does; -1L means nothing was
        // recorded for that type.
        val key = if (type == null) "vip_timer" else "vip_timer_$type"
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getLong(key, -1L)
    }

    /**
     * Decrements the stored counter rather than setting it. From the default of 5, the first five
     * calls store 4, 3, 2, 1 and 0, and nothing stops a sixth call from storing -1.
     */
    fun saveAdCount(context: Context) {
        val editor = getEditor(context)
        editor.putInt("ADCount", getAdCount(context) - 1)
        editor.commit()
    }

    fun getAdCount(context: Context): Int {
        // Starts at 5 until saveAdCount writes a value.
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getInt("ADCount", 5)
    }

    fun saveCalibrationScale(context: Context, scale: Float?) {
        val editor = getEditor(context)
        // `scale!!` throws NullPointerException for a null scale before anything is written.
        editor.putFloat("CalibrationScale", scale!!)
        editor.commit()
    }

    fun getCalibrationScale(context: Context): Float {
        // Returns 1f until a calibration scale is saved.
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE)
            .getFloat("CalibrationScale", 1f)
    }

    fun getScanIdCard(context: Context): Boolean {
        // This getter and the other three scan getters (book, file, all) default to true.
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("scan_id_card", true)
    }

    fun saveScanIdCard(context: Context, scanIdCard: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("scan_id_card", scanIdCard)
        editor.commit()
    }

    fun getScanBook(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("scan_book", true)
    }

    fun saveScanBook(context: Context, scan: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("scan_book", scan)
        editor.commit()
    }

    fun getScanFile(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("scan_file", true)
    }

    fun saveScanFile(context: Context, scan: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("scan_file", scan)
        editor.commit()
    }

    fun getScanAll(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("scan_all", true)
    }

    fun saveScanAll(context: Context, scan: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("scan_all", scan)
        editor.commit()
    }

    fun getDenyPermission(context: Context): Boolean {
        // Defaults to false until saveDenyPermission stores a value.
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("denyPermission", false)
    }

    fun saveDenyPermission(context: Context?, denyPermission: Boolean) {
        val editor = getEditor(context!!)
        editor.putBoolean("denyPermission", denyPermission)
        editor.commit()
    }

    /**
     * Only ever stores true. Only remove or clear can take allow_camera back to its false default.
     */
    fun saveAllowCamera(context: Context) {
        val editor = getEditor(context)
        editor.putBoolean("allow_camera", true)
        editor.commit()
    }

    fun getAllowCamera(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("allow_camera", false)
    }

    /**
     * Like saveAllowCamera, this only sets the flag to true.
     */
    fun saveAllowDBMicroPhone(context: Context?) {
        val editor = getEditor(context!!)
        editor.putBoolean("allow_db_micro_phone", true)
        editor.commit()
    }

    fun getAllowDBMicroPhone(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE)
            .getBoolean("allow_db_micro_phone", false)
    }

    fun saveLocationState(context: Context?, denied: Boolean) {
        val editor = getEditor(context!!)
        // Stored under the plain key "denied", so put, get or remove with "denied" read or change
        // this same value.
        editor.putBoolean("denied", denied)
        editor.commit()
    }

    fun getLocationState(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("denied", false)
    }

    fun saveTheId(context: Context?, pysid: String?) {
        val editor = getEditor(context!!)
        editor.putString("pysid", pysid)
        editor.commit()
    }

    fun getTheId(context: Context): String? {
        // Defaults to the empty string when no id was saved.
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getString("pysid", "")
    }

    fun saveAppStart(context: Context, appStart: Boolean) {
        val editor = getEditor(context)
        // Both saveAppStart and getAppStart use the key "agree", which differs from the method
        // names.
        editor.putBoolean("agree", appStart)
        editor.commit()
    }

    fun getAppStart(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("agree", false)
    }

    fun getPersonalizedStatus(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("personalized", false)
    }

    fun savePersonalizedStatus(context: Context, show: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("personalized", show)
        editor.commit()
    }

    fun getKeepOriginStatus(context: Context): Boolean {
        // Defaults to true, unlike most of the other status flags here.
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("keepOriginStatus", true)
    }

    fun saveKeepOriginStatus(context: Context, show: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("keepOriginStatus", show)
        editor.commit()
    }

    fun saveScreenSize(context: Context, screenSize: Int) {
        val editor = getEditor(context)
        editor.putInt("ScreenSize", screenSize)
        editor.commit()
    }

    @JvmStatic
    fun getScreenSize(context: Context): Int {
        // Returns 0 when no size has been stored; getSelectedResolutionId likewise returns 0 by
        // default.
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getInt("ScreenSize", 0)
    }

    fun saveSelectedResolutionId(context: Context, selectedResolutionId: Int) {
        val editor = getEditor(context)
        editor.putInt("resolution_Id", selectedResolutionId)
        editor.commit()
    }

    fun getSelectedResolutionId(context: Context): Int {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE)
            .getInt("resolution_Id", 0)
    }

    @JvmStatic
    fun getUserId(context: Context): String? {
        // Returns "" rather than null when no user id is stored; getToken behaves the same way.
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getString("userId", "")
    }

    @JvmStatic
    fun saveUserId(context: Context, userId: String?) {
        val editor = getEditor(context)
        editor.putString("userId", userId)
        editor.commit()
    }

    fun saveToken(context: Context, token: String?) {
        val editor = getEditor(context)
        editor.putString("token", token)
        editor.commit()
    }

    @JvmStatic
    fun getToken(context: Context): String? {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getString("token", "")
    }

    fun getExtraText(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("extra_text", true)
    }

    fun getPdfConversion(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("pdf_conversion", true)
    }

    fun getArMeasure(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("ar_measure", true)
    }

    fun getRecognize(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("recognize", true)
    }

    fun getTranslation(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("translation", true)
    }

    fun getMeasureArea(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("measure_area", true)
    }

    /**
     * This getter and the drive and walk getters below default to true, and their save methods can
     * only write false. Once saved, a guide stays off until its key is removed or the file is
     * cleared.
     */
    fun getIsShowMapGuideClick(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("map_guide_click", true)
    }

    fun saveIsShowMapGuideClick(context: Context) {
        val editor = getEditor(context)
        editor.putBoolean("map_guide_click", false)
        editor.commit()
    }

    fun getIsShowMapGuideDrive(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("map_guide_drive", true)
    }

    fun saveIsShowMapGuideDrive(context: Context) {
        val editor = getEditor(context)
        editor.putBoolean("map_guide_drive", false)
        editor.commit()
    }

    fun getIsShowMapGuideWalk(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("map_guide_walk", true)
    }

    fun saveIsShowMapGuideWalk(context: Context) {
        val editor = getEditor(context)
        editor.putBoolean("map_guide_walk", false)
        editor.commit()
    }

    fun getStraightRule(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE)
            .getBoolean("straight_rule", true)
    }

    fun getTakePhotoSound(context: Context): Boolean {
        // Sound and vibrate both default to false.
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE)
            .getBoolean("take_photo_sound", false)
    }

    fun saveTakePhotoSound(context: Context, select: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("take_photo_sound", select)
        editor.commit()
    }

    fun getTakePhotoVibrate(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE)
            .getBoolean("take_photo_vibrate", false)
    }

    fun saveTakePhotoVibrate(context: Context, select: Boolean) {
        val editor = getEditor(context)
        editor.putBoolean("take_photo_vibrate", select)
        editor.commit()
    }

    fun getProtractor(context: Context): Boolean {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getBoolean("protractor", true)
    }

    fun saveFarmingInfo(context: Context?, farmingInfo: FarmingInfo) {
        // Appends without any duplicate check, so saving the same info twice stores two entries. A
        // missing list starts as a new ArrayList.
        var savedInfos = getFarmingInfos(context!!)
        if (savedInfos == null) savedInfos = ArrayList()
        savedInfos.add(farmingInfo)
        val areaInfoData = FarmingInfos()
        // The FarmingInfos wrapper is what gets encoded, which matches what getFarmingInfos
        // decodes.
        areaInfoData.farmingInfoList = savedInfos
        val editor = getEditor(context)
        editor.putString("farmingInfoList", JsonParser.toJson(areaInfoData))
        editor.commit()
    }

    fun getFarmingInfos(context: Context): ArrayList<FarmingInfo>? {
        val dataStr = context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getString("farmingInfoList", null)
        // A missing or empty value gives null, not an empty list; the writers in this object
        // replace that null with a new ArrayList.
        return if (TextUtils.isEmpty(dataStr)) null else {
            val data = JsonParser.fromJson(dataStr, FarmingInfos::class.java)
            data.farmingInfoList
        }
    }

    fun deleteFarmingInfo(context: Context?, farmingInfo: FarmingInfo) {
        // A missing list is treated as empty, and an empty wrapper list is still written back in
        // that case.
        val farmingInfos = getFarmingInfos(context!!)
        val oldInfos = farmingInfos ?: ArrayList()
        val newInfos: MutableList<FarmingInfo> = ArrayList()
        // Every entry matching on all three fields is dropped, not just the first one, so two
        // identical stored entries both disappear.
        for (f in oldInfos) {
            // keep every entry that is not the one identified by title, time and type
            if (f.title != farmingInfo.title || f.time != farmingInfo.time || f.type != farmingInfo.type) {
                newInfos.add(f)
            }
        }
        val areaInfoData = FarmingInfos()
        areaInfoData.farmingInfoList = ArrayList(newInfos)
        val editor = getEditor(context)
        editor.putString("farmingInfoList", JsonParser.toJson(areaInfoData))
        editor.commit()
    }

    /**
     * Like refreshAreaInfo and refreshScheduleInfo, this deletes the matching entry first and then
     * appends, so the refreshed entry replaces the old copy and ends up last in the list.
     */
    fun refreshFarmingInfo(context: Context?, farmingInfo: FarmingInfo) {
        // The match uses title, time and type. If any of those fields changed, the old entry
        // survives the delete and this call leaves both copies in the list.
        deleteFarmingInfo(context, farmingInfo)
        // deleteFarmingInfo has already committed, so this read sees the shortened list. With
        // stored [A, B, C] and B matched, delete writes [A, C] and the append below gives [A, C,
        // B].
        var savedInfos = getFarmingInfos(context!!)
        if (savedInfos == null) savedInfos = ArrayList()
        savedInfos.add(farmingInfo)
        val infos = FarmingInfos().apply { farmingInfoList = savedInfos }
        val editor = getEditor(context)
        editor.putString("farmingInfoList", JsonParser.toJson(infos))
        editor.commit()
    }

    fun saveAreaInfo(context: Context?, areaInfo: AreaInfo) {
        // Same append-only pattern as saveFarmingInfo, with no duplicate check on time.
        var infos = getHistoryAreaInfos(context!!)
        if (infos == null) infos = ArrayList()
        infos.add(areaInfo)
        val areaInfoData = AreaInfoData()
        areaInfoData.areaInfoBeans = infos
        val editor = getEditor(context)
        editor.putString("areaInfoBeans", JsonParser.toJson(areaInfoData))
        editor.commit()
    }

    fun getHistoryAreaInfos(context: Context): ArrayList<AreaInfo>? {
        val historyStr = context.getSharedPreferences(FILE_NAME, MODE_PRIVATE)
            .getString("areaInfoBeans", null)
        return if (TextUtils.isEmpty(historyStr)) null else {
            val areaInfoData = JsonParser.fromJson(historyStr, AreaInfoData::class.java)
            areaInfoData.areaInfoBeans
        }
    }

    fun refreshAreaInfo(context: Context?, areaInfo: AreaInfo) {
        // Area entries match on time alone, so the refreshed entry must keep the stored time or
        // the old entry is not removed.
        deleteAreaInfo(context, areaInfo)
        saveAreaInfo(context, areaInfo)
    }

    fun deleteAreaInfo(context: Context?, areaInfo: AreaInfo) {
        val historyAreaInfos = getHistoryAreaInfos(context!!)
        val oldInfos = historyAreaInfos ?: ArrayList()
        val newInfos: MutableList<AreaInfo> = ArrayList()
        for (i in oldInfos) {
            // Only the time field decides a match. Every stored entry with that time is dropped,
            // even if its other fields differ.
            if (i.time != areaInfo.time) {
                newInfos.add(i)
            }
        }
        val areaInfoData = AreaInfoData()
        areaInfoData.areaInfoBeans = ArrayList(newInfos)
        val editor = getEditor(context)
        editor.putString("areaInfoBeans", JsonParser.toJson(areaInfoData))
        editor.commit()
    }

    fun saveScheduleInfo(context: Context?, areaInfo: ScheduleInfo) {
        var infos = getScheduleInfos(context!!)
        if (infos == null) infos = ArrayList()
        infos.add(areaInfo)
        val scheduleInfos = ScheduleInfos()
        scheduleInfos.scheduleInfoList = infos
        val editor = getEditor(context)
        editor.putString("scheduleInfoList", JsonParser.toJson(scheduleInfos))
        editor.commit()
    }

    fun refreshScheduleInfo(context: Context?, scheduleInfo: ScheduleInfo) {
        // Schedule entries match on uuid, so the refreshed entry needs the stored uuid for the old
        // copy to be replaced.
        deleteScheduleInfo(context, scheduleInfo)
        saveScheduleInfo(context, scheduleInfo)
    }

    fun deleteScheduleInfo(context: Context?, scheduleInfo: ScheduleInfo) {
        val scheduleInfos = getScheduleInfos(context!!)
        val oldInfos = scheduleInfos ?: ArrayList()
        val newInfos: MutableList<ScheduleInfo> = ArrayList()
        for (i in oldInfos) {
            // Kotlin `!=` uses equals and treats two nulls as equal. Deleting an entry whose uuid
            // is null therefore drops every stored entry that also has a null uuid.
            if (i.uuid != scheduleInfo.uuid) {
                newInfos.add(i)
            }
        }
        val infos = ScheduleInfos()
        infos.scheduleInfoList = ArrayList(newInfos)
        val editor = getEditor(context)
        editor.putString("scheduleInfoList", JsonParser.toJson(infos))
        editor.commit()
    }

    fun getScheduleInfos(context: Context): ArrayList<ScheduleInfo>? {
        val scheduleInfosStr = context.getSharedPreferences(FILE_NAME, MODE_PRIVATE)
            .getString("scheduleInfoList", null)
        return if (TextUtils.isEmpty(scheduleInfosStr)) null else {
            val scheduleInfos = JsonParser.fromJson(scheduleInfosStr, ScheduleInfos::class.java)
            scheduleInfos.scheduleInfoList
        }
    }

    fun saveRandomId(context: Context, randomId: String?) {
        val editor = getEditor(context)
        editor.putString("randomId", randomId)
        editor.commit()
    }

    fun getRandomId(context: Context): String? {
        // Unlike the other string getters, the default is null, so callers can tell an unset id
        // from an empty one.
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).getString("randomId", null)
    }

    /**
     * Returns a new editor on each call. Its changes take effect only after commit or apply, so
     * callers using it directly must finish with one of them.
     */
    fun getEditor(context: Context): SharedPreferences.Editor {
        return context.getSharedPreferences(FILE_NAME, MODE_PRIVATE).edit()
    }

    /**
     * The runtime type picks the writer. String, Int, Boolean, Float and Long keep their native
     * preference types. Anything else, such as a Double, is stored as its toString() text and can
     * only be read back through get with a String default.
     */
    fun put(context: Context, key: String?, `object`: Any) {
        val editor = getEditor(context)
        when (`object`) {
            is String -> {
                editor.putString(key, `object`)
            }
            is Int -> {
                editor.putInt(key, `object`)
            }
            is Boolean -> {
                editor.putBoolean(key, `object`)
            }
            is Float -> {
                editor.putFloat(key, `object`)
            }
            is Long -> {
                editor.putLong(key, `object`)
            }
            else -> {
                editor.putString(key, `object`.toString())
            }
        }
        editor.commit()
    }

    /**
     * The default's runtime type picks the reader, so it must match how the value was stored. For
     * example, reading a key stored as Int with a Long default makes SharedPreferences throw
     * ClassCastException.
     */
    fun get(context: Context, key: String?, defaultObject: Any?): Any? {
        val sharedPreferences = context.getSharedPreferences(FILE_NAME, MODE_PRIVATE)
        when (defaultObject) {
            is String -> {
                return sharedPreferences.getString(key, defaultObject)
            }
            is Int -> {
                return sharedPreferences.getInt(key, defaultObject)
            }
            is Boolean -> {
                return sharedPreferences.getBoolean(key, defaultObject)
            }
            is Float -> {
                return sharedPreferences.getFloat(key, defaultObject)
            }
            is Long -> {
                return sharedPreferences.getLong(key, defaultObject)
            }
        }
        // Reached for a null default or an unsupported type such as Double, in which case null is
        // returned without reading the file.
        return null
    }

    /**
     * Removing a key such as "token" or "denied" makes the matching typed getter fall back to its
     * default.
     */
    fun remove(context: Context, key: String?) {
        val editor = getEditor(context)
        editor.remove(key)
        editor.commit()
    }

    fun clear(context: Context) {
        val editor = getEditor(context)
        // Clears every key in FILE_NAME, including token, userId, the stored lists and all flags,
        // so every getter then returns its default.
        editor.clear()
        editor.commit()
    }

    /**
     * Reports presence only. A string saved as null through a typed setter was removed, so
     * contains returns false for it.
     */
    fun contains(context: Context, key: String?): Boolean {
        val sharedPreferences = context.getSharedPreferences(FILE_NAME, MODE_PRIVATE)
        return sharedPreferences.contains(key)
    }
}
