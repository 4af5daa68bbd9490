/*
 * Holds fixed unit tables for a converter: each ConversionBean carries a group type, a display
 * name and a rate giving one unit's size in its group's base unit, which is the entry with rate
 * 1.0 (m², m³, kg, m/s, CNY). The private builders run once while the object initialises and fill
 * dataMaps, which keys each list by its TYPE_OF_ constant, while initPairDatas supplies a title
 * and a default pair of units per group. The ratio of two rates in one group gives the factor
 * between them, so 1 km² is 1e6 / 1.0 = 1e6 m². numberToChinese is a separate digit lookup.
 */
package com.dalnevia.cmldy.utils

import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.bean.ConversionBean
import kotlin.math.pow

/**
 * 单位换算工具
 */
object ConversionUtils {
    /**
     * Group keys shared by dataMaps, initPairDatas and each bean's type field; TYPE_OF_NUMBER has
     * no entry in either map, so a lookup with it returns null.
     */
    const val TYPE_OF_AREA = 0
    const val TYPE_OF_VOLUME = 1
    const val TYPE_OF_WEIGHT = 2
    const val TYPE_OF_SPEED = 3
    const val TYPE_OF_NUMBER = 4
    const val TYPE_OF_CURRENCY = 5

    /**
     * Maps each single-digit string to its financial-style Chinese numeral, so a number is looked
     * up one character at a time; keys are Strings, not Chars, and any other key such as "." or
     * "-" yields null.
     */
    var numberToChinese = mapOf(
        "0" to "零",
        "1" to "壹",
        "2" to "贰",
        "3" to "叁",
        "4" to "肆",
        "5" to "伍",
        "6" to "陆",
        "7" to "柒",
        "8" to "捌",
        "9" to "玖"
    )

    /**
     * Filled by calling each builder during object initialisation, so every group's list is
     * created a single time; entries keep the order of the add calls in their builder.
     */
    var dataMaps = mapOf(
        TYPE_OF_AREA to getAreaBeans(),
        TYPE_OF_VOLUME to getVolumeBeans(),
        TYPE_OF_WEIGHT to getWeightBeans(),
        TYPE_OF_SPEED to getSpeedBeans(),
        TYPE_OF_CURRENCY to getCurrencyBeans()
    )

    /**
     * Per group: a title, then the first and second bean shown by default, e.g. kg to g gives 1.0
     * / 0.001 = 1000. These beans are built here with the same fields as the head of each list, so
     * they are not the same objects as the entries in dataMaps. The currency beans pass the icon
     * as the fourth positional argument, the slot getCurrencyBeans fills by the name iconId; the
     * other groups leave it to the constructor's default.
     */
    var initPairDatas = mapOf(
        TYPE_OF_AREA to Triple(
            "面积换算",
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 1e6,
                beanName = "平方千米（km²）"
            ),
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 1.0,
                beanName = "平方米（m²）"
            )
        ),
        TYPE_OF_VOLUME to Triple(
            "体积换算",
            ConversionBean(
                type = TYPE_OF_VOLUME,
                rate = 10.0.pow(9),
                beanName = "立方千米（km³）"
            ),
            ConversionBean(
                type = TYPE_OF_VOLUME,
                rate = 1.0,
                beanName = "立方米（m³）"
            )
        ),
        TYPE_OF_WEIGHT to Triple(
            "重量换算",
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 1.0,
                beanName = "千克（kg）"
            ),
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 0.001,
                beanName = "克（g）"
            )
        ),
        TYPE_OF_SPEED to Triple(
            "速度换算",
            ConversionBean(
                type = TYPE_OF_SPEED,
                rate = 1000.0,
                beanName = "千米/秒（km/s）"
            ),
            ConversionBean(
                type = TYPE_OF_SPEED,
                rate = 1.0,
                beanName = "米/秒（m/s）"
            )
        ),
        TYPE_OF_CURRENCY to Triple(
            "汇率换算",
            ConversionBean(
                type = TYPE_OF_CURRENCY,
                rate = 1.0,
                beanName = "人民币（CNY）",
                R.drawable.ic_cny
            ),
            ConversionBean(
                type = TYPE_OF_CURRENCY,
                rate = 7.2484,//参考值美元
                beanName = "美元（USD）",
                R.drawable.ic_usd
            )
        )
    )

    /**
     * Area in square metres per unit; metric rates are powers of ten, so 1 dm² = 1e-2 m² and 1 cm²
     * = 1e-4 m².
     */
    private fun getAreaBeans(): List<ConversionBean> = ArrayList<ConversionBean>().apply {
        add(
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 1e6,
                beanName = "平方千米（km²）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 1.0,
                beanName = "平方米（m²）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 1e-2,
                beanName = "平方分米（dm²）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 1e-4,
                beanName = "平方厘米（cm²）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 1e-6,
                beanName = "平方毫米（mm²）"
            )
        )
        // Same rate as the first entry under another name, so converting between the two returns
        // the input unchanged.
        add(
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 1e6,
                beanName = "平方公里（km²）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 1e4,
                beanName = "平方百米（hm²）"
            )
        )
        // Shares 1e4 with the row above; 1 ha in are is 1e4 / 1e2 = 100.
        add(
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 1e4,
                beanName = "公顷（ha）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 1e2,
                beanName = "公亩（are）"
            )
        )
        // Imperial rates are given to a few significant digits, so results carry that rounding: 1
        // acre in hectares is 4046.86 / 1e4 = 0.404686.
        add(
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 4046.86,
                beanName = "英亩（acre）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 2.58998811e6,
                beanName = "平方英里（mi²）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 0.836,
                beanName = "平方码（yd²）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 0.0929,
                beanName = "平方英尺（ft²）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 6.45e-4,
                beanName = "平方英寸（in²）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 0.111,
                beanName = "平方尺"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_AREA,
                rate = 1.11e-3,
                beanName = "平方存"
            )
        )
    }

    /**
     * Rates are the CNY value of one unit of each currency, fixed here and not updated by this
     * code; 100 USD in EUR is 100 × 7.2484 / 7.6052 ≈ 95.31.
     */
    private fun getCurrencyBeans(): List<ConversionBean> = ArrayList<ConversionBean>().apply {
        // 常见货币换算
        add(
            ConversionBean(
                type = TYPE_OF_CURRENCY,
                rate = 1.0,
                beanName = "人民币（CNY）",
                iconId = R.drawable.ic_cny
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_CURRENCY,
                rate = 7.2484,
                beanName = "美元（USD）",
                iconId = R.drawable.ic_usd
            )
        )
        // Low-value currencies get small rates: 10000 JPY is 10000 × 0.0476 = 476 CNY.
        add(
            ConversionBean(
                type = TYPE_OF_CURRENCY,
                rate = 0.0476,
                beanName = "日元（JPY）",
                iconId = R.drawable.ic_jpy
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_CURRENCY,
                rate = 7.6052,
                beanName = "欧元（EUR）",
                iconId = R.drawable.ic_eur
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_CURRENCY,
                rate = 9.1265,
                beanName = "英镑（GBP）",
                iconId = R.drawable.ic_gbp
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_CURRENCY,
                rate = 0.0052,
                beanName = "韩元（KRW）",
                iconId = R.drawable.ic_krw
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_CURRENCY,
                rate = 0.9319,
                beanName = "港币（HKD）",
                iconId = R.drawable.ic_hkd
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_CURRENCY,
                rate = 4.6832,
                beanName = "澳元（AUD）",
                iconId = R.drawable.ic_aud
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_CURRENCY,
                rate = 0.2095,
                beanName = "泰铢（THB）",
                iconId = R.drawable.ic_thb
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_CURRENCY,
                rate = 0.2228,
                beanName = "新台币（TWD）",
                iconId = R.drawable.ic_cny
            )
        )
    }

    /**
     * Speed in metres per second per unit; 1 km/s is 1000 m/s.
     */
    private fun getSpeedBeans(): List<ConversionBean> = ArrayList<ConversionBean>().apply {
        add(
            ConversionBean(
                type = TYPE_OF_SPEED,
                rate = 1000.0,
                beanName = "千米/秒（km/s）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_SPEED,
                rate = 1.0,
                beanName = "米/秒（m/s）"
            )
        )
        // 0.278 is rounded, so 1 km/s in km/h gives 1000 / 0.278 ≈ 3597.1; the 公里/时 row further
        // down carries the same rate.
        add(
            ConversionBean(
                type = TYPE_OF_SPEED,
                rate = 0.278,
                beanName = "千米/时（km/h）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_SPEED,
                rate = 2.778e-7,
                beanName = "毫米/时（mm/h）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_SPEED,
                rate = 1e-6,
                beanName = "微米/秒（um/s）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_SPEED,
                rate = 0.278,
                beanName = "公里/时（km/h）"
            )
        )
        // Largest rate in the group; 1 c in km/s is 2.99792458e8 / 1000 ≈ 299792.458.
        add(
            ConversionBean(
                type = TYPE_OF_SPEED,
                rate = 2.99792458e8,
                beanName = "光速（c）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_SPEED,
                rate = 1609.34,
                beanName = "英里/秒（mi/s）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_SPEED,
                rate = 0.0254,
                beanName = "英寸/秒（in/s）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_SPEED,
                rate = 0.00508,
                beanName = "英尺/分（ft/m）"
            )
        )
        // Same 0.514 as the 节（kt） row, so those two convert to each other one-to-one.
        add(
            ConversionBean(
                type = TYPE_OF_SPEED,
                rate = 0.514,
                beanName = "海里/时（nm/h）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_SPEED,
                rate = 1852.0,
                beanName = "海里/秒（nm/s）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_SPEED,
                rate = 0.514,
                beanName = "节（kt）"
            )
        )
        // Fixed 340 m/s, so one of this unit is 340 / 0.278 ≈ 1223 km/h.
        add(
            ConversionBean(
                type = TYPE_OF_SPEED,
                rate = 340.0,
                beanName = "音速（au）"
            )
        )
    }

    /**
     * Volume in cubic metres per unit; 10.0.pow(9) evaluates to 1e9 as a Double.
     */
    private fun getVolumeBeans(): List<ConversionBean> = ArrayList<ConversionBean>().apply {
        add(
            ConversionBean(
                type = TYPE_OF_VOLUME,
                rate = 10.0.pow(9),
                beanName = "立方千米（km³）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_VOLUME,
                rate = 1.0,
                beanName = "立方米（m³）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_VOLUME,
                rate = 1e-3,
                beanName = "立方分米（dm³）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_VOLUME,
                rate = 1e-6,
                beanName = "立方厘米（cm³）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_VOLUME,
                rate = 10.0.pow(-9),
                beanName = "立方毫米（mm³）"
            )
        )
        // Litre matches dm³ (both 1e-3) and ml matches cm³ (both 1e-6), so litres to ml is a
        // factor of 1e-3 / 1e-6 = 1000.
        add(
            ConversionBean(
                type = TYPE_OF_VOLUME,
                rate = 1e-3,
                beanName = "升（l）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_VOLUME,
                rate = 1e-4,
                beanName = "分升（dl）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_VOLUME,
                rate = 1e-6,
                beanName = "毫升（ml）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_VOLUME,
                rate = 1e-5,
                beanName = "厘升（cl）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_VOLUME,
                rate = 1e-1,
                beanName = "公石（hl）"
            )
        )
        // Same rate as mm³, 1e-9 m³.
        add(
            ConversionBean(
                type = TYPE_OF_VOLUME,
                rate = 10.0.pow(-9),
                beanName = "微升（ul）"
            )
        )
        // 1 yd³ in ft³ is 0.765 / 2.83e-2 ≈ 27.03 with these rounded rates.
        add(
            ConversionBean(
                type = TYPE_OF_VOLUME,
                rate = 0.765,
                beanName = "立方码（yd³）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_VOLUME,
                rate = 2.83e-2,
                beanName = "立方英尺（ft³）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_VOLUME,
                rate = 1.64e-5,
                beanName = "立方英寸（in³）"
            )
        )
    }

    /**
     * Mass in kilograms per unit; the list spans 1e-15 (pg) up to 1000 (t).
     */
    private fun getWeightBeans(): List<ConversionBean> = ArrayList<ConversionBean>().apply {
        add(
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 1.0,
                beanName = "千克（kg）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 0.001,
                beanName = "克（g）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 1e-6,
                beanName = "毫克（mg）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 10.0.pow(-9),
                beanName = "微克（μg）"
            )
        )
        // Rows with equal rates, such as the two 1000.0 entries and 千克/公斤 at 1.0, convert to each
        // other one-to-one.
        add(
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 1000.0,
                beanName = "顿（t）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 100.0,
                beanName = "公担（q）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 10.0.pow(-12),
                beanName = "纳克（ng）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 10.0.pow(-15),
                beanName = "皮克（pg）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 1000.0,
                beanName = "公吨（t）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 1.0,
                beanName = "公斤（kg）"
            )
        )
        // 1 lb in oz is 0.454 / 0.0283 ≈ 16.04 with these rounded rates.
        add(
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 0.454,
                beanName = "磅（lb）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 0.0283,
                beanName = "盎司（oz）"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 0.0002,
                beanName = "克拉（ct）"
            )
        )
        // 1 斤 in 两 is 0.5 / 0.05 = 10, and 1 kg is 1.0 / 0.5 = 2 斤.
        add(
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 0.5,
                beanName = "斤"
            )
        )
        add(
            ConversionBean(
                type = TYPE_OF_WEIGHT,
                rate = 0.05,
                beanName = "两"
            )
        )
    }


}
