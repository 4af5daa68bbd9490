/*
 * Runs an AR tape-measure screen where each tap on a detected plane adds an anchored sphere
 * marker. From the second tap on, a green bar with a centimetre label joins the new point to the
 * previous one. Points sit in dataArray in tap order, each AnchorInfo holding its AnchorNode, so
 * markers and segments parented to that node vanish when the undo button removes it. With
 * shouldCloseShape set and three or more points, drawCloseLine adds one scene-level bar from the
 * last point back to the first, tracked in closeLineNode. A capture button saves a screenshot and
 * copies it to the gallery when storage access is granted, otherwise it starts the permission
 * flow.
 */
package com.dalnevia.cmldy.ui.measure

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dalnevia.cmldy.Constants
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.databinding.ActivityArMeasureBinding
import com.dalnevia.cmldy.dialog.TipDialog
import com.dalnevia.cmldy.utils.ARScreenshotHelper
import com.dalnevia.cmldy.utils.GalleryUtils
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.google.ar.core.HitResult
import com.google.ar.core.Plane
import com.google.ar.core.Pose
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Color
import com.google.ar.sceneform.rendering.Material
import com.google.ar.sceneform.rendering.MaterialFactory
import com.google.ar.sceneform.rendering.ShapeFactory
import com.google.ar.sceneform.rendering.ViewRenderable
import app.media.ImageSaver
import java.io.File
import kotlin.math.sqrt

class ARMeasureActivity : AppCompatActivity() {

    companion object {
        // 启动页面，调用方式：ARMeasureActivity.launcher(context)
        fun launcher(context: Context) {
            val intent = Intent(context, ARMeasureActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Both codes come from Utils; tipCameraPerSettingRequestCode tags the trip to the app details
     * page and is matched in onActivityResult, perStorageRequestCode tags the runtime request
     * matched in onRequestPermissionsResult.
     */
    private val tipCameraPerSettingRequestCode = Utils.getRequestCode()
    private val perStorageRequestCode = Utils.getRequestCode()

    private val tipDialog = TipDialog(this)

    /**
     * Gates drawCloseLine on each tap; the undo button redraws the closing bar without checking
     * this flag.
     */
    private var shouldCloseShape = true

    lateinit var binding: ActivityArMeasureBinding
    private lateinit var arFragment: CustomArFragment

    // 线段节点数组
    private val dataArray = ArrayList<AnchorInfo>()
    /**
     * The closing bar hangs directly off the scene rather than an anchor, so it has to be removed
     * by hand before each redraw and when fewer than three points remain.
     */
    private var closeLineNode: Node? = null

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityArMeasureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 添加ARFragment到Activity中
        arFragment = CustomArFragment()
        // The fragment is attached before initViews runs, because initViews and initAr reach
        // arFragment and its scene view.
        supportFragmentManager.beginTransaction().replace(binding.arContainer.id, arFragment).commit()

        // 初始化ARCore
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        arFragment.onDestroy()
    }

    /**
     * 闭合以下线段
     */
    @SuppressLint("DefaultLocale")
    private fun drawCloseLine() {
        // last() and first() throw on an empty list; both callers only come here with at least
        // three points, so first and last are distinct entries.
        val lastNodeInfo: AnchorInfo = dataArray.last()
        val firstNodeInfo: AnchorInfo = dataArray.first()
        val lastNode: Node = lastNodeInfo.node
        val firstNode: Node = firstNodeInfo.node
        val lastAnchor = lastNodeInfo.anchor.pose
        val firstAnchor = firstNodeInfo.anchor.pose
        val dx = lastAnchor.tx() - firstAnchor.tx()
        val dy = lastAnchor.ty() - firstAnchor.ty()
        val dz = lastAnchor.tz() - firstAnchor.tz()
        // 计算两个锚点之间的距离 (米)
        val meters = sqrt((dx * dx + dy * dy + dz * dz).toDouble())
        // The old bar is dropped now, while the new one is only stored in closeLineNode once the
        // material future completes.
        if (closeLineNode != null) {
            arFragment.arSceneView.scene.removeChild(closeLineNode)
        }

        // 计算该线的中点及方向
        val p0 = lastNode.worldPosition
        val p1 = firstNode.worldPosition
        val difference = Vector3.subtract(p0, p1)
        val directionFromTopToBottom = difference.normalized()
        // The cube's long side runs along local z, so lookRotation turns z toward the line between
        // the two points and the up vector fixes its roll.
        val rotationFromAToB = Quaternion.lookRotation(directionFromTopToBottom, Vector3.up())
        // 绘制线段
        MaterialFactory.makeOpaqueWithColor(this, Color(0.33f, 0.87f, 0.0f))
            .thenAccept {
                val model = ShapeFactory.makeCube(
                    Vector3(0.01f, 0.01f, difference.length()),
                    Vector3.zero(),
                    it
                )
                val node = Node()
                node.parent = arFragment.arSceneView.scene
                node.renderable = model
                // Centring the cube on the midpoint makes it span exactly from p0 to p1, since its
                // z size equals difference.length().
                node.worldPosition = Vector3.add(p0, p1).scaled(.5f)
                node.worldRotation = rotationFromAToB
                // 这里需要记录线段的节点，后续操作要移除
                closeLineNode = node
                // 线段长度标签
                // 创建一维长度标签
                ViewRenderable.builder()
                    .setView(this, R.layout.renderable_text)
                    .build()
                    .thenAccept { renderable: ViewRenderable ->
                        val textView = renderable.view as TextView
                        val centimeter = meters * 100
                        // %.1f follows the default locale, so the decimal separator depends on the
                        // device; meters is captured from the enclosing call, not recomputed.
                        val cm = String.format("%.1f", centimeter)
                        textView.text = "${cm}CM"
                        // 是否投射阴影
                        renderable.isShadowCaster = false
                        val markText = FaceToCameraNode()
                        markText.parent = node
                        // The label is turned 90 degrees about y and raised 2 cm above the bar in
                        // the bar's own frame.
                        markText.localRotation = Quaternion.axisAngle(Vector3(0f, 1f, 0f), 90f)
                        markText.localPosition = Vector3(0f, 0.02f, 0f)
                        markText.renderable = renderable
                    }

            }
    }

    /**
     * 绘制线段
     */
    @SuppressLint("DefaultLocale")
    private fun drawLine() {
        // Reads the two newest entries: lastNodeInfo is the one before the end and
        // secondTolastNodeInfo is the final one, so at least two entries are required, which
        // initAr checks.
        val lastNodeInfo: AnchorInfo = dataArray[dataArray.lastIndex - 1]
        val secondTolastNodeInfo: AnchorInfo = dataArray.last()
        val secondToLastNode = lastNodeInfo.node
        val lastNode: Node = secondTolastNodeInfo.node
        val secondToLastAnchor = lastNodeInfo.anchor
        val lastAnchor: Pose = secondTolastNodeInfo.anchor.pose
        val secondLastPose: Pose = secondToLastAnchor.pose
        val dx: Float = lastAnchor.tx() - secondLastPose.tx()
        val dy: Float = lastAnchor.ty() - secondLastPose.ty()
        val dz: Float = lastAnchor.tz() - secondLastPose.tz()
        // 计算两个锚点之间的距离 (米)
        val meters: Double = sqrt((dx * dx + dy * dy + dz * dz).toDouble())
        // The distance is kept on the newer point, so each entry's length is the segment ending at
        // it; the first point keeps 0.0.
        secondTolastNodeInfo.length = meters

        // 创建一个球体marker
        MaterialFactory.makeOpaqueWithColor(this, Color(0.53f, 0.92f, 0.0f))
            .thenAccept { material: Material ->
                val model = ShapeFactory.makeSphere(
                    0.02f,
                    Vector3(0.0f, 0.0f, 0.0f), material
                )
                val node = Node()
                // A lighter green sphere is parented to the newer AnchorNode, at the same spot as
                // the marker initAr adds there.
                node.parent = lastNode
                node.localPosition = Vector3.zero()
                node.renderable = model
            }

        // 计算该线的中点及方向
        val p0 = secondToLastNode.worldPosition
        val p1 = lastNode.worldPosition
        val difference = Vector3.subtract(p0, p1)
        val directionFromTopToBottom = difference.normalized()
        val rotationFromAToB = Quaternion.lookRotation(directionFromTopToBottom, Vector3.up())
        // 绘制线段
        MaterialFactory.makeOpaqueWithColor(this, Color(0.33f, 0.87f, 0.0f))
            .thenAccept {
                val model = ShapeFactory.makeCube(
                    Vector3(0.01f, 0.01f, difference.length()),
                    Vector3.zero(),
                    it
                )
                val node = Node()
                // Parenting the segment to the newer anchor node lets one removeChild in the undo
                // handler take away the segment, its label and this point's markers together.
                node.parent = lastNode
                node.renderable = model
                node.worldPosition = Vector3.add(p0, p1).scaled(.5f)
                node.worldRotation = rotationFromAToB
                // 添加长度标签
                ViewRenderable.builder()
                    .setView(this, R.layout.renderable_text)
                    .build()
                    .thenAccept { renderable: ViewRenderable ->
                        val textView = renderable.view as TextView
                        // Reads the length stored on the newer entry above, by the time this
                        // callback runs.
                        val centimeter: Double = secondTolastNodeInfo.length * 100
                        val cm = String.format("%.1f", centimeter)
                        textView.text = "${cm}CM"
                        renderable.isShadowCaster = false

                        val markText = FaceToCameraNode()
                        markText.parent = node
                        markText.localRotation = Quaternion.axisAngle(Vector3(0f, 1f, 0f), 90f)
                        markText.localPosition = Vector3(0f, 0.02f, 0f)
                        markText.renderable = renderable
                    }
            }
    }

    /**
     * 跳转到系统的应用管理页面
     */
    internal fun goApplicationSetting(requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        MyApplication.allowLoadSplash = false
        // A negative requestCode opens the settings page with no result; any other value returns
        // through onActivityResult, where only tipCameraPerSettingRequestCode is acted on.
        if (requestCode < 0) {
            startActivity(intent)
        } else {
            startActivityForResult(intent, requestCode)
        }
    }


    @SuppressLint("NewApi")
    private fun initAr() {
        // 点击响应
        arFragment.setOnTapArPlaneListener { hitResult: HitResult, _: Plane?, _: MotionEvent? ->

            val anchor = hitResult.createAnchor()
            // Two anchors come from one hit: the AnchorNode follows this one, while the one stored
            // in AnchorInfo supplies the poses used for distances.
            val anchorNode = AnchorNode(anchor)

            val currentAnchor = hitResult.createAnchor()
            // Length starts at 0.0 and drawLine overwrites it for every point after the first.
            val newAnchor = AnchorInfo("", currentAnchor, 0.0, anchorNode)
            dataArray.add(newAnchor)

            anchorNode.parent = arFragment.arSceneView.scene

            // 创建一个绿色的3D球体标记：用材料创建球体模型（ModelRenderable），
            // 并将其添加到场景图中，显示在AnchorNode上。
            // build a solid renderable from a color
            MaterialFactory.makeOpaqueWithColor(this, Color(0.33f, 0.87f, 0.0f))
                .thenAccept { material: Material ->
                    val model = ShapeFactory.makeSphere(
                        0.02f,
                        Vector3.zero(), material
                    )
                    val node = Node()
                    node.parent = anchorNode
                    node.localPosition = Vector3.zero()
                    node.renderable = model
                }

            // The point is added to dataArray first because drawLine and drawCloseLine read its
            // newest entries; e.g. the third tap draws point 2 to 3 and then 3 back to 1.
            if (dataArray.size > 1) {
                drawLine()
            }

            if (shouldCloseShape && dataArray.size > 2) {
                drawCloseLine()
            }

        }
    }

    @SuppressLint("CommitTransaction")
    private fun initViews() {

        binding.last.setOnClickListener {
            // Removing the last AnchorNode takes its markers, incoming segment and label with it;
            // the closing bar is then redrawn from the new last point, or removed once two or
            // fewer points remain.
            if (dataArray.isEmpty()) {
                ToastUtil.showToast(this, "没有操作记录")
                return@setOnClickListener
            }
            arFragment.arSceneView.scene.removeChild(dataArray.last().node)
            dataArray.removeAt(dataArray.lastIndex)
            if (dataArray.size > 2) {
                drawCloseLine()
            } else {
                if (closeLineNode != null) {
                    arFragment.arSceneView.scene.removeChild(closeLineNode)
                }
            }
        }

        binding.taken.setOnClickListener {
            val arSceneView = arFragment.arSceneView
            // 调用截图方法
            ARScreenshotHelper.takeScreenshot(arSceneView) { screenshot ->
                // 在这里处理截图，比如保存或显示
                val outPath = Constants.getTempPath("", "ar_${System.currentTimeMillis()}.jpg")
                ImageSaver.saveBitmap(outPath, screenshot)

                // 检查存储权限
                val allow = checkStoragePermission()
                if (allow) {
                    val srcFile = File(outPath)
                    GalleryUtils.saveImageToGallery(this, "arPicture", srcFile)
                    ToastUtil.showToast(this, "保存成功")
                } else {
                    tipDialog.show("获取存储权限用于保存您拍摄的照片至手机相册，或选择本地相册图片进行编辑",
                        "去开启", object :
                            TipDialog.OnEventListener() {
                            override fun onConfirm() {
                                // On R and newer the all-files access screen is opened; older
                                // versions go to the app details page with a request code so
                                // onActivityResult can recheck.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    requestStoragePermission()
                                } else {
                                    goApplicationSetting(tipCameraPerSettingRequestCode)
                                }
                            }
                        })
                }
            }
        }
        initAr()
    }

    /**
     * 检查存储权限
     */
    internal fun checkStoragePermission(): Boolean {
        // Both start granted, so on R and newer only the all-files access check can fail the
        // result; below R each runtime permission is checked.
        var readStoragePermission = PackageManager.PERMISSION_GRANTED
        var writeStoragePermission = PackageManager.PERMISSION_GRANTED
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                readStoragePermission = PackageManager.PERMISSION_DENIED
            }
        } else {
            readStoragePermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            writeStoragePermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        return readStoragePermission == PackageManager.PERMISSION_GRANTED &&
                writeStoragePermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 请求存储权限
     */
    internal fun requestStoragePermission() {
        // On R and newer nothing happens if all-files access is already held, and the screen is
        // started without a request code, so no callback rechecks it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 跳转系统设置页手动授权
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivity(intent)
            }
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), perStorageRequestCode
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only warns; the screenshot is not saved again here, so the capture button has to be
        // pressed again after granting.
        if (requestCode == perStorageRequestCode && !checkStoragePermission()) {
            ToastUtil.showToast(this, "请授予App读写文件的权限")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Rechecks access after returning from the app details page opened with
        // tipCameraPerSettingRequestCode.
        if (requestCode == tipCameraPerSettingRequestCode && !checkStoragePermission()) {
            ToastUtil.showToast(this, "请授予App读写文件的权限")
        }
    }

}
