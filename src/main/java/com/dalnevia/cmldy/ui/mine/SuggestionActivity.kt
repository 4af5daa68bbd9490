/*
 * Collects a suggestion: problem kinds chosen in a three-column grid, a required description, and
 * pictures picked from the device. Each pick is copied into the cache directory and decoded, then
 * added to two parallel lists: files to upload and bitmaps to show. Submit starts an upload for
 * every file. It then sends the chosen kinds and the text, joined by newlines, to
 * commitSuggestion, which either finishes the page or shows the error.
 */
package com.dalnevia.cmldy.ui.mine

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.adapter.SuggestImgAdapter
import com.dalnevia.cmldy.adapter.SuggestTypeAdapter
import com.dalnevia.cmldy.net.ServerApi
import com.dalnevia.cmldy.net.interceptors.OnResponseListener
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import java.io.File

/**
 * Suggestion: the kinds of problem that fit, a description and pictures. The pictures are uploaded,
 * then the kinds and description go to the backend as one suggestion.
 */
class SuggestionActivity : AppCompatActivity() {
    private val types = mutableListOf("功能异常", "使用建议", "会员问题", "其他")
    /**
     * Kept in step with imageFiles: a picture goes into both lists or into neither.
     */
    private val images = mutableListOf<Bitmap>()
    private val imageFiles = mutableListOf<File>()
    private lateinit var typeList: RecyclerView
    private lateinit var imgAdapter: SuggestImgAdapter

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@registerForActivityResult
        // The millisecond stamp names each copy, so separate picks don't overwrite one another in
        // the cache.
        val file = File(cacheDir, "suggest_${System.currentTimeMillis()}")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        // A file that does not decode as an image is left out of both lists and is not uploaded.
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return@registerForActivityResult
        imageFiles.add(file)
        images.add(bitmap)
        // The adapter gets the whole list each time, not just the new picture.
        imgAdapter.setImags(images)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        setContentView(R.layout.activity_suggestion)
        findViewById<View>(R.id.img_back)!!.setOnClickListener { onBackPressed() }
        typeList = findViewById(R.id.rv_type)!!
        typeList.layoutManager = GridLayoutManager(this, 3)
        typeList.adapter = SuggestTypeAdapter(this, types)
        imgAdapter = SuggestImgAdapter(this)
        findViewById<RecyclerView>(R.id.rv_img)!!.apply {
            layoutManager = GridLayoutManager(this@SuggestionActivity, 3)
            adapter = imgAdapter
        }
        findViewById<View>(R.id.tv_add_img)!!.setOnClickListener { pickImage.launch("image/*") }
        findViewById<View>(R.id.tv_submit)!!.setOnClickListener { submit() }
    }

    private fun submit() {
        val text = findViewById<EditText>(R.id.et_content)!!.text.toString().trim()
        if (text.isEmpty()) {
            ToastUtil.showToast(this, "请输入反馈内容")
            return
        }
        // SuggestTypeAdapter keeps the choice on the cells' views only.
        val chosen = typeList.children.filter { it.findViewById<View>(R.id.view_bg)!!.isSelected }
            .map { it.findViewById<TextView>(R.id.tv_type)!!.text }
        // uploadPicture gets no listener, so nothing here waits for the uploads or checks their
        // result before commitSuggestion runs.
        imageFiles.forEach { ServerApi.uploadPicture(1, it, null) }
        // The kinds come first, then the text, e.g. chosen 功能异常 and 其他 with text "abc" gives
        // "功能异常\n其他\nabc"; with no kind chosen, only the text is sent.
        ServerApi.commitSuggestion((chosen + text).joinToString("\n"), object : OnResponseListener {
            override fun onSuccess(o: Any?) {
                ToastUtil.showToast(this@SuggestionActivity, "提交成功")
                finish()
            }

            override fun onError(code: String?, message: String?, data: String?) {
                ToastUtil.showToast(this@SuggestionActivity, "提交失败：$message")
            }
        })
    }
}
