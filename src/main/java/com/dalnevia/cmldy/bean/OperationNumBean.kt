/*
 * Wraps one calculator token, which is either a number kept as text or an operator symbol, and
 * computes new tokens from it. Each arithmetic or function method parses entityName, computes, and
 * returns a fresh OperationNumBean with resourceId -1 and isDigit true, leaving this one
 * unchanged. The trig methods read the shared CalculatorUtils.isDegree flag and round to two
 * decimals. isHighPriority instead treats entityName as an operator key in
 * CalculatorUtils.priorityMap.
 */
package com.dalnevia.cmldy.bean

import com.dalnevia.cmldy.utils.CalculatorUtils
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * showEntityName copies entityName only at construction, so later assignments to entityName leave
 * it unchanged.
 */
class OperationNumBean(val resourceId: Int,var entityName: String, var isDigit: Boolean,var showEntityName: String = entityName) {


    /**
     * Text counts as integral when the part before the dot, taken as an Int, equals the whole
     * value: "3.0" passes, "3.5" fails, and text with no dot always passes.
     */
    private fun isInteger(): Boolean {
        with(entityName) {
            val index = indexOf(".")
            if (index != -1) {
                // toInt throws on an empty integer part such as ".5" or on one beyond Int range.
                val intValue = entityName.substring(0, index).toInt().toDouble()
                if (intValue != entityName.toDouble()) {
                    return false
                }
            }
            return true
        }
    }

    /**
     * Out-of-range input makes Math.acos return NaN, and BigDecimal rejects NaN with
     * NumberFormatException, so the catch turns it into null; unparsable text ends the same way.
     */
    fun acos() = try {
        val result = if (CalculatorUtils.isDegree) {
            // The input is a ratio; only the angle it gives is in degrees.
            val cosine = Math.toDegrees(Math.acos(entityName.toDouble()))
            BigDecimal(cosine).setScale(2, RoundingMode.HALF_UP).toString()
        } else {
            val acos = Math.acos(entityName.toDouble())
            BigDecimal(acos).setScale(2, RoundingMode.HALF_UP).toString()
        }
        OperationNumBean(-1, result, true)
    }catch (e:Exception){
        null
    }


    fun asin() = if (CalculatorUtils.isDegree) {
        // The input is a ratio; only the angle it gives is in degrees.
        val asin = Math.toDegrees(Math.asin(entityName.toDouble()))
        // asin of a value outside -1..1 is NaN, which is checked here instead of caught; null then
        // skips the let, so the method returns null.
        if (asin.isNaN()) {
            null
        } else {
            BigDecimal(asin).setScale(2, RoundingMode.HALF_UP).toString()
        }
    } else {
        val asin = Math.asin(entityName.toDouble())
        if (asin.isNaN()) {
            null
        } else {
            BigDecimal(asin).setScale(2, RoundingMode.HALF_UP).toString()
        }
    }?.let {
        OperationNumBean(-1, it, true)
    }

    /**
     * Same shape as acos: any exception from parsing or from BigDecimal yields null.
     */
    fun atan() = try {
        val result = if (CalculatorUtils.isDegree) {
            // The input is a ratio; only the angle it gives is in degrees.
            val cosine = Math.toDegrees(Math.atan(entityName.toDouble()))
            BigDecimal(cosine).setScale(2, RoundingMode.HALF_UP).toString()
        } else {
            val atan = Math.atan(entityName.toDouble())
            BigDecimal(atan).setScale(2, RoundingMode.HALF_UP).toString()
        }
        OperationNumBean(-1, result, true)
    }catch (e:Exception){
        null
    }


    fun cos() = if (CalculatorUtils.isDegree) {
        val radians = Math.toRadians(entityName.toDouble())
        val cosine = Math.cos(radians)
        // BigDecimal(double) keeps the exact binary value before rounding half-up, so in degree
        // mode 60 gives 0.5000000000000001, which becomes "0.50"; results always carry two
        // decimals.
        BigDecimal(cosine).setScale(2, RoundingMode.HALF_UP).toString()
    } else {
        val cosine = Math.cos(entityName.toDouble())
        BigDecimal(cosine).setScale(2, RoundingMode.HALF_UP).toString()
    }.let {
        OperationNumBean(-1, it, true)
    }

    /**
     * Plain double division: 1 by 3 gives "0.3333333333333333", and a zero divisor gives
     * "Infinity" or "NaN" instead of throwing.
     */
    fun divided(operationNum: OperationNumBean): OperationNumBean {
        val string = (entityName.toDouble() / operationNum.entityName.toDouble()).toString()
        return OperationNumBean(-1, string, true)
    }

    /**
     * Reciprocal in double arithmetic; "4" gives "0.25".
     */
    fun dividedByOne(): OperationNumBean {
        val result = 1 / entityName.toDouble()
        return OperationNumBean(-1, result.toString(), true)
    }


    /**
     * Non-integral input gives null. The product is built in BigInteger so it cannot overflow; "5"
     * gives 1·2·3·4·5 = "120", and "0" skips the loop and gives "1".
     */
    fun factorial() = if (isInteger()) run {
        val input = entityName.toDouble().toInt()
        var sum = BigInteger.valueOf(1)
        for (i in 1..input) {
            sum = sum.multiply(BigInteger.valueOf(i.toLong()))
        }
        OperationNumBean(-1, sum.toString(), true)
    } else {
        null
    }


    /**
     * Both tokens must be keys in priorityMap or the !! throws; equal priority returns false, so
     * only a strictly higher priority wins.
     */
    fun isHighPriority(operationNum: OperationNumBean): Boolean {
        val priorityMap = CalculatorUtils.priorityMap
        val highPriority = priorityMap[entityName]!!
        val lowPriority = priorityMap[operationNum.entityName]!!
        return highPriority > lowPriority
    }

    fun lg(): OperationNumBean {
        val lg = Math.log10(entityName.toDouble())
        return OperationNumBean(-1, lg.toString(), true)
    }

    fun ln(): OperationNumBean {
        entityName.run {
            // The constant e is held as the letter rather than as digits, so it is matched by name
            // and gives 1.0.
            val ln = if (this == "e") {
                Math.log(Math.E)
            } else {
                Math.log(toDouble())
            }
            return OperationNumBean(-1, ln.toString(), true)
        }
    }

    fun log():OperationNumBean{
        // Base-2 logarithm by change of base; 8 gives 3 up to floating rounding.
        val result = Math.log(entityName.toDouble()) /  Math.log(2.0)
        return OperationNumBean(-1,result.toString(),true)
    }

    fun mul(operationNum: OperationNumBean): OperationNumBean {
        // BigDecimal.valueOf works from the short decimal form of each double, so 0.1 times 3
        // gives "0.30" rather than 0.30000000000000004.
        val divisor = BigDecimal.valueOf(entityName.toDouble())
        val divisee = BigDecimal.valueOf(operationNum.entityName.toDouble())
        val result = divisor.multiply(divisee).toString()
        return OperationNumBean(-1, result, true)
    }

    /**
     * The exponent comes as a plain Double here, unlike pow, which reads it from another token.
     */
    fun pf(pow: Double): OperationNumBean {
        val pow1 = Math.pow(entityName.toDouble(), pow)
        return OperationNumBean(-1, pow1.toString(), true)
    }

    fun plus(operationNum: OperationNumBean): OperationNumBean {
        // Adding in BigDecimal keeps 0.1 + 0.2 at "0.3", where double addition would give
        // 0.30000000000000004.
        val valster = BigDecimal.valueOf(entityName.toDouble())
        val operandddd = BigDecimal.valueOf(operationNum.entityName.toDouble())
        val result = valster.add(operandddd).toString()
        return OperationNumBean(-1, result, true)
    }

    fun pow(operationNum: OperationNumBean): OperationNumBean {
        val result = Math.pow(entityName.toDouble(), operationNum.entityName.toDouble())
        return OperationNumBean(-1, result.toString(), true)
    }

    fun queareN(n:Int):OperationNumBean{
        // Exact BigDecimal power: "1.5" with n 2 gives "2.25"; a negative n throws
        // ArithmeticException.
        val result = BigDecimal.valueOf(entityName.toDouble()).pow(n).toString()
        return OperationNumBean(-1, result, true)
    }

    fun sin() = if (CalculatorUtils.isDegree) {
        val radians = Math.toRadians(entityName.toDouble())
        val sin = Math.sin(radians)
        BigDecimal(sin).setScale(2, RoundingMode.HALF_UP).toString()
    } else {
        val sin = Math.sin(entityName.toDouble())
        BigDecimal(sin).setScale(2, RoundingMode.HALF_UP).toString()
    }.let {
        OperationNumBean(-1, it, true)
    }

    /**
     * Negative input gives null; otherwise the root goes through Float, so "2" gives "1.4142135"
     * at single precision.
     */
    fun sqrt() = if (entityName.toFloat() < 0) {
        null
    } else {
        val sqrt = Math.sqrt(entityName.toFloat().toDouble()).toFloat().toString()
        OperationNumBean(-1, sqrt, true)
    }


    fun sqrtN(operationNum: OperationNumBean): OperationNumBean{
        val n = operationNum.entityName.toDouble()
        // The nth root is taken as x to the power 1/n; 27 with n 3 comes out near 3 but may not be
        // exact, since 1/3 is not exact in double.
        val sqrt = Math.pow(entityName.toDouble(),1 / n).toString()
        return OperationNumBean(-1,sqrt,true)

    }


    fun sub(operationNum: OperationNumBean): OperationNumBean {
        // Same BigDecimal route as plus, so 0.3 − 0.1 gives "0.2".
        val minuend = BigDecimal.valueOf(entityName.toDouble())
        val subtractor = BigDecimal.valueOf(operationNum.entityName.toDouble())
        val result = minuend.subtract(subtractor).toString()
        return OperationNumBean(-1, result, true)
    }


    /**
     * At 90 degrees the radian value is not exactly π/2, so tan returns a very large finite number
     * instead of failing.
     */
    fun tan() = if (CalculatorUtils.isDegree) {
        val radians = Math.toRadians(entityName.toDouble())
        val tan = Math.tan(radians)
        BigDecimal(tan).setScale(2, RoundingMode.HALF_UP).toString()
    } else {
        val tan = Math.tan(entityName.toDouble())
        BigDecimal(tan).setScale(2, RoundingMode.HALF_UP).toString()
    }.let {
        OperationNumBean(-1, it, true)
    }

}
