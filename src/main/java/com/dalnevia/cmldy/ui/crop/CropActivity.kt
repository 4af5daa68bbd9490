/*
 * Shows a list of bitmaps one page at a time, lets the user rotate each page and set a crop range
 * on it, then replaces the bitmaps with the cropped results. Callers go through launcher, which
 * stores the list and the starting page in companion state before the activity starts. onCreate
 * then inflates one item layout per bitmap into clContent and shows only the current one. The
 * paging buttons move currentShowIndex and call changeCurrentShowView. On confirm, each page is
 * rotated by its image view's rotation, cut to its crop region and written back into the shared
 * list.
 */
package com.dalnevia.cmldy.ui.crop

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.databinding.ActivityCropBinding
import com.dalnevia.cmldy.ui.crop.view.BitmapCropView
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils

class CropActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCropBinding
    /**
     * One inflated item per bitmap, in the same order as bitmapList, so a single index addresses
     * both.
     */
    private val rootView = mutableListOf<View>()
    /**
     * Reused on every rotate to receive the image's global visible bounds.
     */
    private val rect = Rect()

    /**
     * Makes only the page at currentShowIndex visible and syncs the all-range toggle and the page
     * counter with it; the index must already be inside rootView.
     */
    private fun changeCurrentShowView() {
        rootView.forEachIndexed { index, view ->
            view.visibility = if (currentShowIndex == index) android.view.View.VISIBLE else android.view.View.INVISIBLE
        }
        val currentView = rootView[currentShowIndex].findViewById<BitmapCropView>(R.id.crop_view)!!
        binding.tvAllRange.isSelected = !currentView.rangeChanged
        binding.currentPage.text = (currentShowIndex + 1).toString()
        binding.countPage.text = bitmapList.size.toString()
    }

    private fun initViews() {
        binding.tvAllRange.isSelected = true
        bitmapList.forEach {
            // Inflated with attachToRoot false so the view can be stored in rootView before it is
            // added to clContent.
            val view = LayoutInflater.from(this).inflate(R.layout.item_crop, binding.clContent, false)
            val img = view.findViewById<ImageView>(R.id.img)!!
            view.findViewById<BitmapCropView>(R.id.crop_view)!!.setCropStatusChangedListener { isCroped ->
                binding.tvAllRange.isSelected = !isCroped
            }
            rootView.add(view)
            img.setImageBitmap(it)
            binding.clContent.addView(view)
        }
        changeCurrentShowView()
        binding.tvAllRange.setOnClickListener {
            rootView[currentShowIndex].findViewById<BitmapCropView>(R.id.crop_view)!!.resetView()
        }
        binding.tvRotate.setOnClickListener {
            val img = rootView[currentShowIndex].findViewById<ImageView>(R.id.img)!!
            val cropView = rootView[currentShowIndex].findViewById<BitmapCropView>(R.id.crop_view)!!
            // Rotation keeps adding up (90, 180, 270, 360, 450…) and is never reset, which is why
            // confirm tests rotation % 360.
            img.rotation = img.rotation + 90
            // After the rotation is applied, fit the crop view to the image's new on-screen bounds
            img.post {
                img.getGlobalVisibleRect(rect)
                Log.d("zyz", "initViews2:left ${rect.left}")
                Log.d("zyz", "initViews2:top ${rect.top}")
                Log.d("zyz", "initViews2:right ${rect.right}")
                Log.d("zyz", "initViews2:bottom ${rect.bottom}")
                // The crop view is moved to the image's new window bounds, and its range flag is
                // cleared so the page counts as uncropped again.
                cropView.srcLayoutParams = null
                cropView.rangeChanged = false
                cropView.layout(rect.left, rect.top, rect.right, rect.bottom)
            }
        }
        binding.prePage.setOnClickListener {
            // Clamped at the first page: from index 0 the index stays 0.
            currentShowIndex = if (currentShowIndex - 1 < 0) 0 else currentShowIndex - 1
            changeCurrentShowView()
        }
        binding.nextPage.setOnClickListener {
            // Clamped at the last page: with 3 bitmaps, index 2 stays 2.
            currentShowIndex = if (currentShowIndex + 1 >= bitmapList.size) bitmapList.size - 1 else currentShowIndex + 1
            changeCurrentShowView()
        }
        binding.imgConfirm.setOnClickListener {
            val tempBitmapList = mutableListOf<Bitmap>()
            rootView.forEach {
                val currentCropView = it.findViewById<BitmapCropView>(R.id.crop_view)!!
                val currentImageView = it.findViewById<ImageView>(R.id.img)!!
                val cropRegion = currentCropView.getCropRegion()
                val currentBitmap = (currentImageView.drawable as BitmapDrawable).bitmap
                var rotateBitmap = currentBitmap
                // A rotation of 360 gives 0 and is skipped; 90 rotates about the centre, and
                // createBitmap then returns a bitmap with width and height swapped.
                if (currentImageView.rotation % 360 != 0f) {
                    val matrix = Matrix()
                    matrix.setRotate(currentImageView.rotation, rotateBitmap.width / 2f, rotateBitmap.height / 2f)
                    rotateBitmap = Bitmap.createBitmap(rotateBitmap, 0, 0, rotateBitmap.width, rotateBitmap.height, matrix, true)
                }
                cropRegion!!
                // Trims the region to the rotated bitmap: with width 800 and a region from left
                // 100 to right 850, right becomes 800.
                if (cropRegion.left + cropRegion.width() > rotateBitmap.width) {
                    cropRegion.right = rotateBitmap.width
                }
                if (cropRegion.top + cropRegion.height() > rotateBitmap.height) {
                    cropRegion.bottom = rotateBitmap.height
                }
                // Each page yields a new bitmap, so the output list has the same length and order
                // as the input.
                val newBitmap = Bitmap.createBitmap(rotateBitmap, cropRegion.left, cropRegion.top, cropRegion.width(), cropRegion.height())
                tempBitmapList.add(newBitmap)
            }
            // The list is shared with the caller, so it is updated in place
            bitmapList.clear()
            bitmapList.addAll(tempBitmapList)
            // Returns to the caller once the shared list holds the cropped bitmaps.
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityCropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    companion object {
        /**
         * Companion state outlives any one activity instance and must be set by launcher before
         * the activity is created.
         */
        private var currentShowIndex = 0
        private var bitmapList = mutableListOf<Bitmap>()

        fun launcher(context: Context, bitmaps: MutableList<Bitmap>, showIndex: Int) {
            // Rejects empty lists and out-of-range pages: with 3 bitmaps, showIndex 3 shows a
            // toast and starts nothing.
            if (bitmaps.isEmpty() || showIndex !in bitmaps.indices) {
                ToastUtil.showToast(context, "parameter invalid")
                return
            }
            currentShowIndex = showIndex
            // Keeps the caller's list reference, so the in-place replacement on confirm is visible
            // to the caller.
            bitmapList = bitmaps
            context.startActivity(Intent(context, CropActivity::class.java))
        }
    }
}
