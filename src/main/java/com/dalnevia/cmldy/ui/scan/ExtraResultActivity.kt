/*
 * Shows recognized text for the TEXT-scan pages held in BitmapHelper, one page at a time.
 * setCurrentPage checks a 1-based page number and calls loadPreview. loadPreview base64-encodes
 * that page's bitmap and either reuses a cached result or fetches a token from ScanViewModel,
 * calls BaiduApi word OCR, and caches the joined words. Export writes every page as numbered JPEGs
 * into a timestamped folder and opens FileExportActivity. The pages must already be in
 * BitmapHelper before launch.
 */
package com.dalnevia.cmldy.ui.scan

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalnevia.cmldy.databinding.ActivityExtraResultBinding
import com.dalnevia.cmldy.net.BaiduApi
import com.dalnevia.cmldy.net.interceptors.OnResponseListener
import com.dalnevia.cmldy.ui.scan.enumType.ScanType
import com.dalnevia.cmldy.ui.scan.model.ExtraTextData
import com.dalnevia.cmldy.utils.MaskUtil
import com.dalnevia.cmldy.utils.PathUtils
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.dalnevia.cmldy.utils.saveToFile
import com.dalnevia.cmldy.utils.toBase64String
import com.google.gson.Gson
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExtraResultActivity : AppCompatActivity() {
    lateinit var binding: ActivityExtraResultBinding
    private val scanViewModel = ScanViewModel()
    /**
     * Maps a page image's base64 string to its recognized text. Identical images share one entry,
     * and the cache lasts only as long as this activity instance.
     */
    val base642Result = hashMapOf<String, String>()
    /**
     * Because this is fixed to TEXT, getBitmaps always reads BitmapHelper.extraBitmaps.
     */
    internal val scanType = ScanType.TEXT
    /**
     * 1-based: page i shows the bitmap at index i - 1.
     */
    private var currentPage: Int = 1
    internal fun getBitmaps() = BitmapHelper.getBitmaps(scanType)

    private fun initViews() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.copy.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", binding.result.text)
            clipboard.setPrimaryClip(clip)
            ToastUtil.showToast(this, "复制成功")
        }
        // Page controls are hidden when there are zero or one pages.
        binding.pageContainer.visibility = if (getBitmaps().size > 1) View.VISIBLE else View.GONE
        // With an empty list this call is rejected, so the result stays blank and the count shows
        // 0.
        setCurrentPage(1)
        binding.countPage.text = getBitmaps().size.toString()
        binding.prePage.setOnClickListener {
            setCurrentPage(currentPage - 1)
        }
        binding.nextPage.setOnClickListener {
            setCurrentPage(currentPage + 1)
        }
        binding.export.setOnClickListener {
            val preName = BitmapHelper.getPreName(scanType)
            lifecycleScope.launch(Dispatchers.IO) {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA)
                val currentDate = dateFormat.format(Date())
                val name = preName + "-" + currentDate
                // Each export gets a folder named from the prefix and a timestamp to the second,
                // so two exports within the same second write into the same folder.
                val dirs = PathUtils.filesDirPath("/bitmaps/$name/")
                // Files are named 0.jpg, 1.jpg and so on. getSortedFiles orders them by name
                // length first, so 10.jpg still comes after 9.jpg.
                getBitmaps().forEachIndexed { i, value ->
                    value.saveToFile(File(dirs, "$i.jpg"))
                }
                FileExportActivity.launcher(
                    this@ExtraResultActivity,
                    dirs,
                    scanType
                )
            }
        }
    }

    private fun loadPreview() {
        // Returns quietly when there is no bitmap for the current page.
        val base64 = getBitmaps().getOrNull(currentPage - 1)?.toBase64String() ?: return
        if (base642Result[base64] != null) {
            binding.result.text = base642Result[base64]
            return
        }
        // The UI work is wrapped in runOnUiThread so the mask and toasts run on the main thread
        // whatever thread the token callback uses.
        scanViewModel.getToken { token ->
            runOnUiThread {
                MaskUtil.showMaskDialog("识别中，请等待...", this)
                // The mask is already showing, so this early exit must dismiss it as well.
                if (token == null) {
                    ToastUtil.showToast(this, "请重试")
                    MaskUtil.dismissMaskDialog()
                    return@runOnUiThread
                }
                BaiduApi.getWordOCR(token, base64, object : OnResponseListener {
                    override fun onError(code: String?, message: String?, data: String?) {
                        ToastUtil.showToast(this@ExtraResultActivity, "识别失败")
                        MaskUtil.dismissMaskDialog()
                    }

                    override fun onSuccess(result: Any?) {
                        (result as? String)?.also {
                            val extraTextData =
                                Gson().fromJson(it, ExtraTextData::class.java)
                            // Each word entry is trimmed and concatenated with no separator, so "
                            // Hello " and " world" become "Helloworld".
                            val text =
                                extraTextData.wordsResult.joinToString(separator = "") { result ->
                                    result.words.trim().toString()
                                }
                            // Caching under the image's base64 lets revisiting the page skip the
                            // token and network call.
                            base642Result[base64] = text
                            binding.result.text = text
                        } ?: ToastUtil.showToast(this@ExtraResultActivity, "识别失败")
                        MaskUtil.dismissMaskDialog()
                    }
                })
            }
        }
    }

    private fun setCurrentPage(i: Int) {
        // Accepts only 1..size. For example, with 3 pages, stepping back from page 1 (to 0) or
        // forward from page 3 (to 4) is ignored.
        if (i - 1 < 0 || i - 1 >= getBitmaps().size) {
            return
        }
        currentPage = i
        binding.currentPage.text = currentPage.toString()
        loadPreview()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityExtraResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume. Pages already recognized return at once from base642Result.
        loadPreview()
    }

    companion object {
        const val TAG = "ExtraResultActivity"
        /**
         * Only starts the activity. The pages come from BitmapHelper, not from the intent.
         */
        fun launcher(context: Context) {
            val intent = Intent(context, ExtraResultActivity::class.java)
            context.startActivity(intent)
        }
    }
}
