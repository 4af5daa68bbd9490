/*
 * Keeps the calculator's token tables and builds the science and standard keypad lists. Operators
 * are plain string tokens such as "x", "÷", "pf_2", "√n" and "1/x". The same strings key the
 * category lists, priorityMap and the OperationNumBean entries, so a token renamed in one place
 * has to be renamed in all of them. priorityMap ranks tokens in levels: 0 for "+" and "-", 1 for
 * "x", "÷", "%" and "1/x", 5 for the logarithms, 6 for "x!" and the "pf_" tokens, 7 for the roots
 * and "x^y", 9 for trigonometry and 10 for brackets. An unlisted token, such as "()" or a digit,
 * looks up as null. As a single object it shares isDegree and priorityMap with every caller.
 */
package com.dalnevia.cmldy.utils

import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.bean.OperationNumBean

/**
 * The lists overlap. preBracket is exactly postOperation without the four simpleOperator tokens,
 * and digitPostOperation is the same list object as postOperation. digitPreOperation is
 * preOperation, then simpleOperator, then "pf_n", 17 entries in that order, so "pf_n", "+", "-",
 * "x" and "÷" appear in both a pre list and a post list. allOperation holds "()" as one token
 * where the other lists hold "(" and ")" separately, and it has no "x^y" although priorityMap
 * ranks it.
 */
object CalculatorUtils {

    //是否是角度
    var isDegree = true


    /**
     * Like isDegree, this is a mutable property of the singleton, so a change made by one caller
     * is seen by all; its starting value is its own name.
     */
    var showInnerAD = "showInnerAD"

    //简单运算符
    val simpleOperator = listOf("+", "-", "x", "÷")

    //部分需要预处理的运算
    val preOperation = listOf(
        "(", "√n", "√", "ln", "lg", "log", "sin", "cos", "tan",
        "arcsin", "arccos", "arctan"
    )

    //部分需要后处理的运算
    val postOperation = listOf("-", "+", "÷", "x", ")", "%", "x!", "pf_2", "pf_3", "pf_n", "1/x")

    //部分需要预处理的运算()
    val digitPreOperation = preOperation + simpleOperator + "pf_n"

    //部分需要后处理的运算()
    val digitPostOperation = postOperation

    //部分需要在前面加入变量的运算()
    val preBracket = listOf(")", "%",  "x!", "pf_2", "pf_3", "pf_n", "1/x")

    //所有运算
    val allOperation = listOf(
        "-", "+", "÷", "x", "()", "%", "x!", "√n", "√", "ln", "lg", "log",
        "pf_2", "pf_3", "pf_n", "sin", "cos", "tan", "arcsin", "arccos", "arctan", "1/x"
    )

    //计算的优先级的map
    var priorityMap = mapOf(
        "+" to 0,
        "-" to 0,
        "x" to 1,
        "÷" to 1,
        "%" to 1,
        "1/x" to 1,
        "x!" to 6,
        "√" to 7,
        "√n" to 7,
        "ln" to 5,
        "lg" to 5,
        "log" to 5,
        "x^y" to 7,
        "pf_2" to 6,
        "pf_3" to 6,
        "pf_n" to 6,
        "tan" to 9,
        "cos" to 9,
        "sin" to 9,
        "arctan" to 9,
        "arccos" to 9,
        "arcsin" to 9,
        "(" to 10,
        ")" to 10
    )


    //科学键盘的列表
    fun getScienceOperationNumBean(): List<OperationNumBean> {
        // A new list is built on each call, so callers never share one instance; the order of the
        // add calls alone sets the key order, 38 entries in all.
        val operationList = mutableListOf<OperationNumBean>()
        // The boolean argument is true only for digits, ".", "π" and "e", and false for every
        // command and operator key, in both keypads.
        operationList.add(
            OperationNumBean(
                R.drawable.ic_clear_history, "cls_history", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_clear, "c", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_bracket, "()", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_del, "d", false
            )
        )
        // Only six keys pass a fourth argument: "x!" gives "!", "√n" gives "^(1÷", "pf_2" gives
        // "^2", "pf_3" gives "^3", "pf_n" gives "^" and "1/x" gives "^-1"; every other key leaves
        // it out.
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_fact, "x!", false, "!"
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_sqrt_n, "√n", false, "^(1÷"
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_sqrt, "√", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_in, "ln", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_lg, "lg", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_pf_2, "pf_2", false, "^2"
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_pf_3, "pf_3", false, "^3"
            )
        )
        // pf_n is in postOperation and, through its explicit addition, in digitPreOperation as
        // well; unlike "pf_2" and "pf_3", its fourth argument "^" has no exponent after it.
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_pf_n, "pf_n", false, "^"
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_sin, "sin", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_cos, "cos", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_tan, "tan", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_asin, "arcsin", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_acos, "arccos", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_atan, "arctan", false
            )
        )
        // From "π" on, the keys come in groups of five, each ending with an operator: π 7 8 9 ÷, e
        // 4 5 6 x, % 1 2 3 -, 1/x . 0 = +.
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_pai, "π", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_7, "7", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_8, "8", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_9, "9", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_div, "÷", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_e, "e", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_4, "4", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_5, "5", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_6, "6", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_mul, "x", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_div_100, "%", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_1, "1", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_2, "2", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_3, "3", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_sub, "-", false
            )
        )
        // "1/x" ranks with "x" and "÷" at 1 and is in preBracket, while its fourth argument "^-1"
        // writes it as a power.
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_div_x, "1/x", false, "^-1"
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_point, ".", true
            )
        )

        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_0, "0", true
            )
        )
        // "=", like "c", "d" and "cls_history", is in none of the token lists or priorityMap, so
        // lookups there find nothing for it.
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_result, "=", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_science_add, "+", false
            )
        )
        return operationList
    }


    //标准键盘的列表
    fun getStandardOperationNumBean(): List<OperationNumBean> {
        // There are 20 entries and no function keys, in groups of four: c d () ÷, 7 8 9 x, 4 5 6
        // -, 1 2 3 +, then % 0 . =. Here "d" comes before "()", the reverse of the science list,
        // and every icon comes from the ic_stand_ drawables.
        val operationList = mutableListOf<OperationNumBean>()
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_clear, "c", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_del, "d", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_bracket, "()", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_div, "÷", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_7, "7", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_8, "8", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_9, "9", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_mul, "x", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_4, "4", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_5, "5", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_6, "6", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_sub, "-", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_1, "1", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_2, "2", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_3, "3", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_add, "+", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_div_100, "%", false
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_0, "0", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_point, ".", true
            )
        )
        operationList.add(
            OperationNumBean(
                R.drawable.ic_stand_result, "=", false
            )
        )
        return operationList
    }


}
