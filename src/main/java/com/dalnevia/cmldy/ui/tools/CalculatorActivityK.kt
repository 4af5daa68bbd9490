/*
 * Runs a keypad calculator screen that keeps the typed expression as a token list, shows it in an
 * edit field with no system keyboard, and prints a live result under it. Each key tap goes through
 * the adapter's onClickAction into handlerInput, which edits expressList and then calls
 * updateShowUI to rewrite the edit text. The edit field's TextWatcher then runs
 * checkLegalExpressList, toSuffixExpress and calculatorResult in that order to fill tvResult. The
 * "()" key opens an insertion mode held in insertStartIndex, so later tokens land inside that
 * bracket instead of at the end. Pressing "=" freezes the line as "expression=result" and queues
 * it as a history row, which the next key tap adds to llHistory. The two stacks are fields shared
 * by the conversion and evaluation steps, and only toSuffixExpress clears them.
 */
package com.dalnevia.cmldy.ui.tools

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.dalnevia.cmldy.adapter.CalculatorAdapter
import com.dalnevia.cmldy.bean.OperationNumBean
import com.dalnevia.cmldy.databinding.ActivityCalculatorKBinding
import com.dalnevia.cmldy.utils.CalculatorUtils
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Stack
import kotlin.math.pow

/**
 * Hosts the calculator; the standard and science keypads share one adapter and differ only in
 * their key data and grid layout.
 */
class CalculatorActivityK : AppCompatActivity() {

    companion object {
        /**
         * JvmStatic lets Java callers open the screen with CalculatorActivityK.startSelf(context)
         * without going through Companion.
         */
        @JvmStatic
        fun startSelf(context: Context) {
            context.startActivity(Intent(context, CalculatorActivityK::class.java))
        }
    }

    private lateinit var binding: ActivityCalculatorKBinding
    private lateinit var calculatorAdapter: CalculatorAdapter
    /**
     * 0 selects the standard keypad and 1 the science keypad; setCurrentMode is the only writer
     * and also reloads the keys.
     */
    private var currentMode = 0

    /**
     * Tokens of the current expression in display order. The edit text is the concatenation of
     * their showEntityName values, and a digit token holds a whole number such as "12" or "-3.5"
     * rather than a single key.
     */
    private val expressList: MutableList<OperationNumBean> = mutableListOf()

    /**
     * History rows built by restartInputCal; the newest one is attached to llHistory on the next
     * key tap, when the child count lags behind this list's size.
     */
    private val historyTextView: MutableList<TextView> = mutableListOf()


    /**
     * Five spaces that fill a fresh "()" pair so the highlighted slot is visible; updateShowUI
     * overwrites this token with the first token typed into the bracket.
     */
    private val editPlaceholder = "     "

    /**
     * Operator stack for the infix-to-postfix step; it is cleared at the start of each
     * toSuffixExpress run.
     */
    private val operatorStack = Stack<OperationNumBean>()
    /**
     * Value stack for calculatorResult. It relies on toSuffixExpress having cleared it just
     * before, because a failed evaluation can leave values behind.
     */
    private val numberStack = Stack<OperationNumBean>()

    /**
     * -1 means new tokens are appended at the end. Otherwise it is the index of the token inside
     * an open bracket after which the next typed token goes, e.g. 3 for the slot in ["3","x","(","
     * ",")"].
     */
    private var insertStartIndex = -1
    /**
     * Set by "=" so that the afterTextChanged fired by restartInputCal's setText clears tvResult
     * instead of evaluating the frozen "a=b" text; afterTextChanged resets it.
     */
    private var isInputEqual = false
    private var isPressBracket = false
    /**
     * Null only until initView's first setEditCursorShow call; after that it mirrors the edit
     * field's cursor visibility.
     */
    private var isEditCursorShow: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lays the content out behind a transparent status bar.
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        supportActionBar?.hide()
        binding = ActivityCalculatorKBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so onEventMainThread only receives String
        // events while the screen exists.
        EventBus.getDefault().register(this)
        showInnerAd()
        // initView needs binding, which is inflated above.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    private fun initView() {
        //不使用系统输入键盘
        binding.editView.setShowSoftInputOnFocus(false)
        // The cursor starts hidden; it reappears only when the user taps the field with the
        // selection at the end.
        setEditCursorShow(false)

        // Each key tap first attaches any pending history row. It then hands a fresh copy of the
        // key's bean to handlerInput, so later edits to list tokens do not touch the adapter's own
        // beans.
        calculatorAdapter = CalculatorAdapter(this).apply {
            onClickAction = {
                if (historyTextView.isNotEmpty() && binding.llHistory.childCount != historyTextView.size) {
                    binding.llHistory.addView(
                        historyTextView[historyTextView.size - 1],
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    // post defers the scroll until the new row has been laid out; scrolling at
                    // once could stop short of it.
                    binding.scrollView.post {
                        binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    }
                }

                handlerInput(OperationNumBean(-1,it.entityName, it.isDigit, it.showEntityName))
            }
        }

        // Must come after calculatorAdapter is assigned, because updateDatas attaches and fills
        // that adapter.
        setCurrentMode(0)



        binding.imgToggle.setOnClickListener {
            showInnerAd()
            // Flips between mode 0 and 1 and rebuilds the keypad grid; expressList and the edit
            // text are left unchanged.
            setCurrentMode(if (currentMode == 0) 1 else 0)
        }
        // Fires after every setText on the field, including those from updateShowUI,
        // setPressBracket and restartInputCal, so the result line follows each edit.
        binding.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Blank text or the frozen line after "=" shows no result. isInputEqual is
                // consumed here, so the next edit evaluates again.
                if (binding.editView.text.toString().isNullOrBlank() || isInputEqual) {
                    binding.tvResult.setText("")
                    isInputEqual = false
                } else {
                    // Validation comes first because toSuffixExpress and calculatorResult parse
                    // and combine the tokens as given. A failure at any step leaves tvResult empty
                    // rather than showing an error.
                    if (checkLegalExpressList()) {
                        val suffixList = toSuffixExpress()
                        val suffixResult = calculatorResult(suffixList)
                        if (suffixResult == null) {
                            binding.tvResult.setText("")
                        } else {
                            binding.tvResult.setText(suffixResult.entityName)
                        }
                    } else {
                        binding.tvResult.setText("")
                    }
                }
            }
        })


        //输入框点击事件
        binding.editView.setOnClickListener {
            // Tapping the field shows the cursor only when the selection sits at the end of the
            // text, and then insertion mode ends so new tokens append again. A tap elsewhere hides
            // the cursor and keeps insertStartIndex as it was.
            val editSelection = binding.editView.selectionEnd
            setEditCursorShow(editSelection == binding.editView.text.length)
            if (isEditCursorShow!!) {
                insertStartIndex = -1
            }
        }
    }


    /**
     * Ends a calculation. The token list is emptied so the next key starts a new expression, the
     * edit field shows "expression=result", and that same text becomes a history row.
     */
    private fun restartInputCal() {
        expressList.clear()
        // An empty result means the expression was invalid or failed to evaluate, so an error
        // label is written into the frozen line instead.
        if (binding.tvResult.text.isEmpty()) {
            binding.tvResult.setText("错误")
        }
        //更新输入框
        binding.editView.setText("${binding.editView.text}=${binding.tvResult.text}")
        // The result was copied into the edit text above, so the result line is cleared after
        // that.
        binding.tvResult.setText("")
        //历史追加显示
        val textView = TextView(this).apply {
            gravity = Gravity.END
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            setTextColor(Color.parseColor("#6E6E6E"))
            text = binding.editView.text.toString()
        }
        historyTextView.add(textView)
    }


    /**
     * Applies one key to expressList. Digits merge with the last token or are appended at the end,
     * and operators are appended at the end. The command keys "=", "()", "cls_history", "d" and
     * "c" act on the list or the history. updateShowUI then moves the new token into an open
     * bracket and refreshes the text.
     */
    private fun handlerInput(bean: OperationNumBean) {
        // Hides the cursor on every key; only a tap at the end of the field shows it again.
        setEditCursorShow(false)
        if (bean.isDigit) {
            //数字合并
            if (expressList.isNotEmpty() && expressList[expressList.size - 1].isDigit) {
                val lastBean = expressList[expressList.size - 1]
                lastBean.entityName = lastBean.entityName + bean.entityName
                expressList[expressList.size - 1].showEntityName = expressList[expressList.size - 1].entityName
            } else {
                var isNegativeValue = false

                //检查是否需要转为负值
                val signIndex = if (insertStartIndex != -1) insertStartIndex else expressList.size - 1
                if (signIndex in expressList.indices && expressList[signIndex].entityName == "-") {

                    // A "-" at the very start or right after "(" is a sign, not subtraction: ["(",
                    // "-"] followed by 5 becomes ["(", "-5"].
                    if (signIndex == 0 || expressList[signIndex - 1].entityName == "(") {
                        isNegativeValue = true
                    }
                }
                //需要设置为负值
                var addEntityName = if (isNegativeValue) "-${bean.entityName}" else bean.entityName

                if (isNegativeValue) {
                    // The sign token is dropped because it is now part of the number, and the slot
                    // index moves one left to keep pointing at the same place.
                    expressList.removeAt(signIndex)
                    if (insertStartIndex != -1) {
                        insertStartIndex -= 1
                    }
                }

                // Appended at the end even in bracket mode; updateShowUI then moves it into the
                // slot.
                expressList.add(OperationNumBean(-1, addEntityName, true, addEntityName))
            }

        }


        // Digit keys fall through to else, where nothing more is added.
        when (bean.entityName) {
            "=" -> {
                // The flag must be set before restartInputCal, because that method's setText
                // triggers afterTextChanged.
                isInputEqual = true
                insertStartIndex = -1
                restartInputCal()
            }
            "()" -> {
                // Appends an empty bracket pair at the end and enters bracket mode with
                // insertStartIndex on the five-space slot, e.g. ["3","x"] becomes ["3","x","(","
                // ",")"] with index 3.
                val bean0 = OperationNumBean(-1, "(", isDigit = false)

                val preBean = OperationNumBean(-1, editPlaceholder, isDigit = false)

                val nextBean = OperationNumBean(-1, ")", isDigit = false)

                expressList.add(bean0)
                expressList.add(preBean)
                expressList.add(nextBean)
                insertStartIndex = expressList.size - 2

                // setPressBracket writes the text with the slot highlighted, which is why
                // updateShowUI is not called for this key below.
                setPressBracket(true)
            }

            "cls_history" -> {
                // Clears both the queued rows and the attached views, so onClickAction's size
                // check starts from zero again.
                if (binding.llHistory.childCount > 0) {
                    historyTextView.clear()
                    binding.llHistory.removeAllViews()
                }
            }

            "d" -> {
                // In bracket mode this deletes the slot token and moves the slot one left. When
                // the index is 0, out of range or on "(", the last token of the list is deleted
                // instead.
                if (insertStartIndex > 0 && insertStartIndex < expressList.size && expressList[insertStartIndex].entityName != "(") {
                    expressList.removeAt(insertStartIndex)
                    insertStartIndex -= 1
                } else if (expressList.isNotEmpty()) {
                    expressList.removeAt(expressList.size - 1)
                }
            }
            "c" -> {
                expressList.clear()
                insertStartIndex = -1
            }
            else -> {
                // Operator keys such as "+" or "sin" are appended at the end; updateShowUI then
                // moves them into an open bracket.
                if (!bean.isDigit) {
                    expressList.add(
                        bean
                    )
                }
            }
        }
        // "=" and "()" already set the text themselves, and "cls_history" leaves the expression
        // unchanged.
        if ("=" != bean.entityName && "()" != bean.entityName && "cls_history" != bean.entityName) {
            // After a delete there is no newly typed token at the end, so bracket mode is switched
            // off for this refresh; otherwise updateShowUI would move the last token, usually ")",
            // into the slot. The index is restored afterwards so typing continues inside the
            // bracket.
            if ("d" == bean.entityName && insertStartIndex != -1) {
                val bracketIndex = insertStartIndex
                insertStartIndex = -1
                updateShowUI()
                insertStartIndex = bracketIndex
            } else {
                updateShowUI()
            }
        }
    }


    /**
     * In bracket mode, first moves the token just appended at the end into the slot at
     * insertStartIndex. Then it writes the concatenated showEntityName of all tokens into the edit
     * field.
     */
    private fun updateShowUI() {
        //在括号内输入了
        if (insertStartIndex != -1) {
            val expressSize = expressList.size
            if (insertStartIndex in 0 until expressSize) {
                val preBean = expressList[insertStartIndex]

                // A fresh slot is overwritten in place with the new token's fields, e.g. ["(","
                // ",")","5"] with index 1 becomes ["(","5",")"].
                if (preBean.entityName == editPlaceholder) {
                    preBean.entityName = expressList[expressList.size - 1].entityName
                    preBean.showEntityName = expressList[expressList.size - 1].showEntityName
                    preBean.isDigit = expressList[expressList.size - 1].isDigit
                    expressList.removeAt(expressList.size - 1)
                } else {
                    val newNextBean = expressList[expressList.size - 1]
                    val copyNewNextBean = OperationNumBean(
                        -1,
                        newNextBean.entityName,
                        newNextBean.isDigit,
                        newNextBean.showEntityName
                    )
                    // A digit typed after a digit slot extends it, e.g. slot "5" plus "3" gives
                    // "53". Any other token is inserted after the slot, and the slot index
                    // advances onto it so the next token goes after it.
                    if (preBean.isDigit && copyNewNextBean.isDigit) {//数字合并
                        preBean.entityName += copyNewNextBean.entityName
                        preBean.showEntityName = preBean.entityName
                    } else {
                        expressList.add(insertStartIndex + 1, copyNewNextBean)
                        insertStartIndex += 1
                    }
                    expressList.remove(newNextBean)

                }
            }
        }


        //更新输入框
        var newInput = ""
        expressList.forEach {
            newInput += it.showEntityName
        }
        Log.d("zyz", "updateShowUI: ${newInput}")
        // Triggers the TextWatcher, which recomputes the live result.
        binding.editView.setText(newInput)

    }

    private fun setCurrentMode(currentMode: Int) {
        this.currentMode = currentMode
        binding.imgToggle.isSelected = if (this.currentMode == 1) true else false
        updateDatas()
    }

    private fun updateDatas() {
        if (currentMode == 0) {
            // Mode 0 lays the standard keys out on 4 equal columns.
            binding.rvKeyboard.layoutManager = GridLayoutManager(this, 4)
            binding.rvKeyboard.adapter = calculatorAdapter
            calculatorAdapter.setNewData(CalculatorUtils.getStandardOperationNumBean())
        } else {
            // Mode 1 uses a 30-span grid: the first 18 keys span 5 (6 per row, 3 rows) and the
            // rest span 6 (5 per row).
            binding.rvKeyboard.layoutManager = GridLayoutManager(this, 30).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position <= 17) 5 else 6
                    }
                }
            }
            binding.rvKeyboard.adapter = calculatorAdapter
            calculatorAdapter.setNewData(CalculatorUtils.getScienceOperationNumBean())
        }

    }



    /**
     * Shows the expression with the inside of the newest bracket highlighted. It expects the last
     * three tokens to be "(", the slot and ")" as just appended by the "()" key, and does nothing
     * with fewer than three tokens.
     */
    private fun setPressBracket(isPressBracket: Boolean) {
        this.isPressBracket = isPressBracket
        if (isPressBracket) {
            if (expressList.size < 3) {
                return
            }
            val rightBean = expressList[expressList.size - 1]
            val leftBean = expressList[expressList.size - 2]
            val preBean = expressList[expressList.size - 3]

            var oldInput = ""
            expressList.forEach {
                oldInput += it.showEntityName
            }
            val spanString = SpannableString(oldInput)

            // The span runs from just past the first occurrence of the opening token's text to the
            // first occurrence of the closing token's text, e.g. for "3x(     )" start = 2 + 1 = 3
            // and end = 8, which covers the five spaces.
            val startIndex = spanString.indexOf(preBean.showEntityName) + 1
            val endIndex = spanString.indexOf(rightBean.showEntityName)
            val backgroundColorSpan = BackgroundColorSpan(Color.parseColor("#B3CDFF"))
            spanString.setSpan(
                backgroundColorSpan,
                startIndex,
                endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            );
            // Setting the spanned text also triggers the TextWatcher.
            binding.editView.setText(spanString)

        }
    }

    /**
     * A null argument leaves both the flag and the cursor unchanged.
     */
    private fun setEditCursorShow(show: Boolean?) {
        if (show != null) {
            isEditCursorShow = show
            binding.editView.isCursorVisible = show
        }
    }


    /**
     * Requests an ad through HHADSDK.loadInner under key "cp1"; errors are only logged, and the
     * other callbacks do nothing.
     */
    private fun showInnerAd() {
        HHADSDK.loadInner(
            this, "cp1", "计算器页插屏",
            object : ADSDKListener {
                override fun success() {
                }

                override fun error(i: Int, s: String?) {
                    Log.d("TAG", "error: $i $s")
                }

                override fun show() {

                }

                override fun skip() {}
            })
    }

    /**
     * Any String posted on the default EventBus triggers another ad load on the main thread; the
     * string's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(showAd: String) {
        showInnerAd()
    }

    /**
     * Converts expressList from infix to postfix order with operatorStack. Numbers go straight to
     * the output, and operators wait on the stack until a ")" or an operator they do not rank
     * below pops them. Returns an empty list for an empty expression or for a ")" with no matching
     * "(".
     */
    private fun toSuffixExpress(): List<OperationNumBean> {
        if (expressList.isEmpty()) {
            return emptyList()
        }
        operatorStack.clear()
        numberStack.clear()

        var isLegalExpression = true

        val suffixExpressQueue = mutableListOf<OperationNumBean>()

        for (bean in expressList) {
            if (bean.isDigit) {
                suffixExpressQueue.add(bean)
                continue
            }

            // Pushes "(" at any time, and pushes other operators onto an empty stack, onto "(", or
            // when isHighPriority ranks them above the top.
            if (canPushToOperationStack(bean)) {
                operatorStack.push(bean)
                continue
            }


            // Pops operators to the output down to the nearest "("; that "(" is dropped and does
            // not reach the output.
            if (")" == bean.entityName) {
                var flag = false
                while (operatorStack.isNotEmpty()) {
                    if ("(" == operatorStack.peek()!!.entityName) {
                        operatorStack.pop()
                        flag = true
                        break
                    }
                    val pop = operatorStack.pop()
                    suffixExpressQueue.add(pop!!)
                }
                //没有(配对
                if (!flag) {
                    isLegalExpression = false
                    break
                }
                continue
            }


            // Here bean does not outrank the top, so the top is popped to the output first. For 2
            // - 3 + 4 the "-" leaves before "+" is pushed, giving 2 3 - 4 +, provided
            // isHighPriority does not rank "+" above "-". Popping repeats until bean can be pushed
            // or the stack is empty.
            val pop = operatorStack.pop()
            suffixExpressQueue.add(pop!!)
            if (operatorStack.isEmpty()) {
                operatorStack.push(bean)
                continue
            }
            while (operatorStack.isNotEmpty()) {
                if (canPushToOperationStack(bean)) {
                    operatorStack.push(bean)
                    break
                }
                val opPop = operatorStack.pop()
                suffixExpressQueue.add(opPop!!)
                if (operatorStack.isEmpty()) {
                    operatorStack.push(bean)
                    break
                }
            }
        }

        if (!isLegalExpression) {
            Log.d("TAG", "isLegalExpression: ")
            return emptyList()
        }

        // Remaining operators are flushed in stack order. An unclosed "(" ends up in the output
        // too, and calculatorResult has no case for it, so it is skipped there.
        while (operatorStack.isNotEmpty()) {
            val pop = operatorStack.pop()
            suffixExpressQueue.add(pop!!)
        }

        return suffixExpressQueue
    }

    /**
     * ")" is never pushed and "(" always is. Other tokens go onto an empty stack or onto "(", and
     * otherwise only when bean.isHighPriority says they outrank the top token.
     */
    private fun canPushToOperationStack(bean: OperationNumBean): Boolean {
        if (")" == bean.entityName) {
            return false
        }
        if ("(" == bean.entityName) {
            return true
        }
        if (operatorStack.isNotEmpty() && "(" != operatorStack.peek()!!.entityName) {
            return bean.isHighPriority(operatorStack.peek())
        }
        return true
    }

    /**
     * 是否是合法的表达式

     */
    private fun checkLegalExpressList(): Boolean {
        // At least two tokens are needed, so a lone number shows no live result.
        if (expressList.isEmpty() || (expressList.size == 1)) {
            return false
        }

        // Each token is checked against its neighbours. preBean and nextBean are null at the two
        // ends of the list, and the first failing token ends the whole check.
        for ((i, bean) in expressList.withIndex()) {
            val preBean = expressList.getOrNull(i - 1)
            val nextBean = expressList.getOrNull(i + 1)

            val result = when {
                bean.isDigit -> {
                    when {
                        // A number may not start or end with "." or hold two. It may not have a
                        // leading zero either, except "0" itself or "0." followed by more digits.
                        bean.entityName.endsWith(".") || bean.entityName.startsWith(".")
                                || bean.entityName.indexOf('.') != bean.entityName.lastIndexOf('.')
                        -> {
                            Log.d("zyz", "checkLegalExpressList:1 数字不合法${bean.entityName}")
                            false
                        }
                        bean.entityName.startsWith("0") && bean.entityName.length != 1 && bean.entityName[1] != '.'
                        -> {
                            Log.d("zyz", "checkLegalExpressList:2 数字字符不合法:${bean.entityName}")
                            false
                        }
                        bean.entityName.startsWith("0") && bean.entityName.length == 2
                        -> {
                            Log.d("zyz", "checkLegalExpressList:3 数字字符不合法:${bean.entityName}")
                            false
                        }
                        else -> {
                            // A number's left neighbour must be in digitPreOperation, and its
                            // right neighbour must be in digitPostOperation or be "√n"; either may
                            // be missing at an end of the list.
                            if ((preBean != null
                                        && !CalculatorUtils.digitPreOperation.contains(preBean.entityName))
                            ) {
                                Log.d("zyz", "checkLegalExpressList:4 数字前一位不合法${bean.entityName}：${preBean.entityName}")
                                false
                            } else if ((nextBean != null
                                        && !CalculatorUtils.digitPostOperation.contains(nextBean.entityName) && "√n" != nextBean.entityName)
                            ) {
                                Log.d("zyz", "checkLegalExpressList:5 数字后一位不合法${bean.entityName}：${nextBean.entityName}")
                                false
                            } else {
                                true
                            }

                        }
                    }
                }
                else ->
                    when (bean.entityName) {
                        "arcsin", "arccos", "arctan",
                        "lg", "ln", "√", "sin", "cos", "tan"
                        -> {
                            // Prefix functions need a following token, which must be a number or
                            // in preOperation. The token before may not be a number or in
                            // preBracket, so ["2","sin","3"] is rejected.
                            if (nextBean == null) {
                                Log.d("zyz", "checkLegalExpressList:9 (结尾异常")
                                false
                            } else {
                                if (preBean != null
                                    && (preBean.isDigit || CalculatorUtils.preBracket.contains(preBean.entityName))) {
                                    false
                                } else {
                                    nextBean.isDigit || CalculatorUtils.preOperation.contains(nextBean.entityName)
                                }
                            }
                        }
                        "+", "-", "x", "÷" -> {
                            // Binary operators need both neighbours: a number or preBracket token
                            // on the left, and a number or preOperation token on the right. A
                            // trailing "+" therefore keeps the live result empty until the next
                            // operand is typed.
                            if (preBean != null && nextBean != null) {
                                when {
                                    preBean.isDigit || CalculatorUtils.preBracket.contains(preBean.entityName) -> {
                                        when {
                                            nextBean.isDigit || CalculatorUtils.preOperation.contains(nextBean.entityName) -> {
                                                true
                                            }

                                            else -> false
                                        }

                                    }
                                    else -> false
                                }

                            } else {
                                false
                            }

                        }
                        "%", "x!", "pf_2", "pf_3", "1/x" -> {
                            // Postfix operators need a number or preBracket token on the left.
                            // After them comes either nothing or a non-number token in
                            // postOperation.
                            if (preBean == null) {
                                false
                            } else {
                                if (preBean.isDigit || CalculatorUtils.preBracket.contains(preBean.entityName)) {
                                    if (nextBean != null
                                        && (nextBean.isDigit || !CalculatorUtils.postOperation.contains(nextBean.entityName))) {
                                        false
                                    } else {
                                        true
                                    }
                                } else {
                                    false
                                }
                            }
                        }
                        "√n" -> {
                            // The left side of "√n" must be a number itself, not a bracket, and
                            // the right side must be a number or a preOperation token.
                            if (preBean != null && nextBean != null) {
                                when {
                                    preBean.isDigit -> {
                                        when {
                                            nextBean.isDigit || CalculatorUtils.preOperation.contains(nextBean.entityName) -> {
                                                true
                                            }

                                            else -> false
                                        }

                                    }
                                    else -> false
                                }

                            } else {
                                Log.d("zyz", "checkLegalExpressList:9 (结尾异常")
                                false
                            }

                        }
                        "pf_n" -> {
                            // pf_n needs a number or preBracket token on the left, and after it
                            // either nothing or a number.
                            if (preBean == null) {
                                false
                            } else {
                                if (preBean.isDigit || CalculatorUtils.preBracket.contains(preBean.entityName)) {
                                    if ((nextBean == null || nextBean.isDigit)) {
                                        true
                                    } else {
                                        false
                                    }
                                } else {
                                    false
                                }
                            }
                        }
                        "(" -> {
                            // "(" may not end the list and may not follow a number or a preBracket
                            // token. The next token must be a number, ")" or in preOperation; both
                            // branches below apply this same rule, with or without a left
                            // neighbour.
                            if (nextBean == null) {
                                Log.d("zyz", "checkLegalExpressList:9 (结尾异常")
                                false
                            } else {
                                if (preBean != null) {
                                    if (preBean.isDigit) {
                                        Log.d("zyz", "checkLegalExpressList:6 (字符前一个为数字${preBean.entityName}")
                                        false
                                    } else if (CalculatorUtils.preBracket.contains(preBean.entityName)) {
                                        Log.d("zyz", "checkLegalExpressList:7 (字符前一个为${preBean.entityName}")
                                        false
                                    } else {
                                        if (!(nextBean.isDigit || nextBean.entityName == ")") && !CalculatorUtils.preOperation.contains(
                                                nextBean.entityName)) {
                                            Log.d("zyz", "checkLegalExpressList:8 (字符前一个为${nextBean.entityName}")
                                            false
                                        } else {
                                            true
                                        }

                                    }
                                }else{
                                    if (!(nextBean.isDigit || nextBean.entityName == ")") && !CalculatorUtils.preOperation.contains(
                                            nextBean.entityName)) {
                                        Log.d("zyz", "checkLegalExpressList:8 (字符前一个为${nextBean.entityName}")
                                        false
                                    } else {
                                        true
                                    }
                                }
                            }

                        }
                        ")" -> {
                            // ")" needs a number or preBracket token before it. After it comes
                            // nothing, another ")" or a simpleOperator token, and never a number.
                            if (preBean == null) {
                                Log.d("zyz", "checkLegalExpressList:9 (结尾异常")
                                false
                            } else {
                                if (!preBean.isDigit
                                    && !CalculatorUtils.preBracket.contains(preBean.entityName)
                                ) {
                                    Log.d("zyz", "checkLegalExpressList:7 (字符前一个为${preBean.entityName}")
                                    false
                                } else {

                                    if (nextBean != null) {
                                        if (nextBean.isDigit) {
                                            false
                                        } else if (!(nextBean.entityName == ")") && !CalculatorUtils.simpleOperator.contains(
                                                nextBean.entityName)) {
                                            Log.d("zyz", "checkLegalExpressList:8 (字符前一个为${nextBean.entityName}")
                                            false
                                        } else {
                                            true
                                        }
                                    } else {
                                        true
                                    }
                                }

                            }

                        }
                        else -> true
                    }
            }
            // Tokens not named in the when, such as "x^y" or "log", are accepted without a
            // neighbour check; any false ends the check at once.
            if (!result) {
                return false
            }

        }

        return true
    }


    /**
     * Evaluates a postfix list with numberStack: numbers are pushed, and each operator pops its
     * operands and pushes its result. A missing operand, or a null from sqrt, asin, acos, atan or
     * factorial, stops the loop and yields null. A valid result also needs exactly one value left.
     */
    private fun calculatorResult(suffixExpressQueue: List<OperationNumBean>): OperationNumBean? {
        //计算值
        var calculatorResult = true
        //计算表达式

        for (bean in suffixExpressQueue) {

            if (bean.isDigit) {
                // A copy is evaluated, so the typed token in expressList keeps its text.
                val number = OperationNumBean(-1, bean.entityName, true, bean.showEntityName)
                // Turns π and e forms into a plain number before the copy goes on the stack.
                handlePIAndE(number)
                numberStack.push(number)

            } else {
                // Tokens with no case here, such as "(" or the bracket slot, are skipped without
                // touching the stack.
                when (bean.entityName) {
                    "+" -> {
                        if (numberStack.size < 2) {
                            calculatorResult = false
                            break
                        }
                        val secondNumber = numberStack.pop()
                        val firstNumber = numberStack.pop()
                        numberStack.push(firstNumber.plus(secondNumber))
                    }
                    "-" -> {
                        if (numberStack.size < 2) {
                            calculatorResult = false
                            break
                        }
                        // The top of the stack is the right operand, so "8 2 -" pops 2 and then 8
                        // and computes 8 - 2 = 6; the same order matters for ÷, x^y and √n.
                        val secondNumber = numberStack.pop()

                        val firstNumber = numberStack.pop()
                        numberStack.push(firstNumber.sub(secondNumber))

                    }
                    "x" -> {
                        if (numberStack.size < 2) {
                            calculatorResult = false
                            break
                        }
                        val secondNumber = numberStack.pop()
                        val firstNumber = numberStack.pop()
                        numberStack.push(firstNumber.mul(secondNumber))
                    }
                    "÷" -> {
                        if (numberStack.size < 2) {
                            calculatorResult = false
                            break
                        }
                        val secondNumber = numberStack.pop()
                        val firstNumber = numberStack.pop()
                        numberStack.push(firstNumber.divided(secondNumber))
                    }
                    "x^y" -> {
                        if (numberStack.size < 2) {
                            calculatorResult = false
                            break
                        }
                        val secondNumber = numberStack.pop()
                        val firstNumber = numberStack.pop()
                        numberStack.push(firstNumber.pow(secondNumber))
                    }
                    "√n" -> {
                        if (numberStack.size < 2) {
                            calculatorResult = false
                            break
                        }
                        val secondNumber = numberStack.pop()
                        val firstNumber = numberStack.pop()
                        numberStack.push(firstNumber.sqrtN(secondNumber))
                    }
                    "√" -> {
                        if (numberStack.size < 1) {
                            calculatorResult = false
                            break
                        }
                        val number = numberStack.pop()
                        val sqrt = number.sqrt()
                        if (sqrt == null) {
                            calculatorResult = false
                            break
                        } else {
                            numberStack.push(sqrt)
                        }
                    }
                    "sin" -> {
                        if (numberStack.size < 1) {
                            calculatorResult = false
                            break
                        }
                        val number = numberStack.pop()
                        numberStack.push(number.sin())
                    }
                    "cos" -> {
                        if (numberStack.size < 1) {
                            calculatorResult = false
                            break
                        }
                        val number = numberStack.pop()
                        numberStack.push(number.cos())
                    }
                    "tan" -> {
                        if (numberStack.size < 1) {
                            calculatorResult = false
                            break
                        }
                        val number = numberStack.pop()
                        numberStack.push(number.tan())
                    }
                    "arcsin" -> {
                        if (numberStack.size < 1) {
                            calculatorResult = false
                            break
                        }
                        val number = numberStack.pop().asin()
                        if (number == null) {
                            calculatorResult = false
                            break
                        } else {
                            numberStack.push(number)
                        }
                    }
                    "arccos" -> {
                        if (numberStack.size < 1) {
                            calculatorResult = false
                            break
                        }
                        val number = numberStack.pop().acos()
                        if (number == null) {
                            calculatorResult = false
                            break
                        } else {
                            numberStack.push(number)
                        }
                    }
                    "arctan" -> {
                        if (numberStack.size < 1) {
                            calculatorResult = false
                            break
                        }
                        val number = numberStack.pop().atan()
                        if (number == null) {
                            calculatorResult = false
                            break
                        } else {
                            numberStack.push(number)
                        }
                    }
                    "lg" -> {
                        if (numberStack.size < 1) {
                            calculatorResult = false
                            break
                        }
                        val number = numberStack.pop()
                        numberStack.push(number.lg())
                    }
                    "ln" -> {
                        if (numberStack.size < 1) {
                            calculatorResult = false
                            break
                        }
                        val number = numberStack.pop()
                        numberStack.push(number.ln())
                    }
                    "log" -> {
                        if (numberStack.size < 1) {
                            calculatorResult = false
                            break
                        }
                        val number = numberStack.pop()
                        numberStack.push(number.log())
                    }
                    "x!" -> {
                        if (numberStack.size < 1) {
                            calculatorResult = false
                            break
                        }
                        val number = numberStack.pop().factorial()
                        if (number == null) {
                            calculatorResult = false
                            break
                        } else {
                            numberStack.push(number)
                        }
                    }
                    "1/x" -> {
                        if (numberStack.size < 1) {
                            calculatorResult = false
                            break
                        }
                        val number = numberStack.pop()
                        // A zero operand is rejected before dividedByOne is called; the text can
                        // be parsed here because handlePIAndE has already turned π and e into
                        // plain numbers.
                        if (number.entityName.toDouble() == 0.0) {
                            calculatorResult = false
                            break
                        }
                        numberStack.push(number.dividedByOne())
                    }
                    "pf_2" -> {
                        if (numberStack.size < 1) {
                            calculatorResult = false
                            break
                        }
                        val number = numberStack.pop()
                        numberStack.push(number.pf(2.0))

                    }
                    "pf_3" -> {
                        if (numberStack.size < 1) {
                            calculatorResult = false
                            break
                        }
                        val number = numberStack.pop()
                        numberStack.push(number.pf(3.0))
                    }
                    "pf_n" -> {
                        if (numberStack.size < 2) {
                            calculatorResult = false
                            break
                        }
                        val secondNumber = numberStack.pop()
                        val firstNumber = numberStack.pop()
                        // The left operand is the base, the right one the exponent.
                        numberStack.push(firstNumber.pf(secondNumber.entityName.toDouble()))
                    }
                    "%" -> {
                        if (numberStack.size < 1) {
                            calculatorResult = false
                            break
                        }
                        val number = numberStack.pop()
                        // Percent divides by 100 and keeps the shown text, e.g. 50 becomes "0.5".
                        numberStack.push(
                            OperationNumBean(
                                -1,
                                (number.entityName.toDouble() / 100).toString(),
                                true, number.showEntityName
                            )
                        )
                    }
                }

            }

        }
        //计算成功
        if (calculatorResult && numberStack.size == 1) {
            // Reached only with no early stop and exactly one value left. For example "3 4" with
            // no operator leaves two values and gives null, so the live result stays empty.
            val pop = numberStack.pop()
            pop.entityName = formatResult(pop.entityName)
            return pop
        }
        return null

    }

    /**
     * Trims trailing zeros after the decimal point and drops the point when nothing is left after
     * it: "5.0" becomes "5" and "2.500" becomes "2.5".
     */
    private fun formatResult(entityName: String): String {
        val dotIndex = entityName.indexOf(".")
        // Scientific notation is returned as is, since trimming "1.0E10" would cut the exponent
        // and give "1.0E1".
        if (dotIndex == -1 || entityName.contains('E')) {
            return entityName
        } else {
            var end = entityName.length - 1
            while (end > dotIndex) {
                if (entityName[end] == '0') {
                    end--
                } else {
                    break
                }
            }
            if (end == dotIndex) {
                return entityName.substring(0, end)
            }
            return entityName.substring(0, end + 1)
        }
    }

    /**
     * A token holding π or e is the product of its numbers and constants, e.g. "12π" = 12 × π,
     * "2.5e" = 2.5 × e and "-2π" = -2 × π.
     */
    private fun handlePIAndE(bean: OperationNumBean) {
        // Only tokens containing π or a lowercase e are rewritten; plain numbers keep their text.
        if (bean.entityName.contains("π") || bean.entityName.contains("e")) {
            // The leading "-" is read here because the regex below does not match it. Every match
            // then multiplies in, e.g. "2ee" gives 2 × e × e ≈ 14.78.
            var res = if (bean.entityName.startsWith("-")) -1.0 else 1.0
            Regex("[0-9.]+|π|e").findAll(bean.entityName).forEach {
                res *= when (it.value) {
                    "π" -> 3.141592653589793
                    "e" -> 2.718281828459045
                    else -> it.value.toDouble()
                }
            }
            // Stored in Double.toString form, e.g. "6.283185307179586" for "2π"; formatResult
            // trims a trailing ".0" from the final result.
            bean.entityName = res.toString()
        }
    }
}
