/*
 * Shows the saved area-measurement history as a list, or an empty view with a feed ad when nothing
 * is stored. The list is rebuilt from SharePreferenceUtils on every onResume, and tapping an entry
 * opens MeasureAreaResultActivity for it. Storage permission is checked and requested differently
 * on Android 11+ (all-files access via system settings) and older versions (runtime read/write
 * permissions), with the result handled in onRequestPermissionsResult. Helpers also list stored
 * bitmap and trans files and rename folders in place.
 */
package com.dalnevia.cmldy.ui.history

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.databinding.FragmentHistoryBinding
import com.dalnevia.cmldy.dialog.TipDialog
import com.dalnevia.cmldy.ui.measure.MeasureAreaResultActivity
import com.dalnevia.cmldy.utils.PathUtils
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import java.io.File

class HistoryFragment : Fragment() {


    private var tipDialog: TipDialog? = null
    lateinit var binding: FragmentHistoryBinding
    /**
     * Fixed when the fragment is created and used both to request storage permissions and to match
     * their result in onRequestPermissionsResult.
     */
    private val perStorageRequestCode = Utils.getRequestCode()
    private lateinit var historyAdapter: HistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, once per fragment instance, because the dialog needs a context,
        // which is only available once the fragment is attached.
        tipDialog = TipDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads the history on every resume, so the list reflects whatever is stored at that
        // moment; a new adapter is built each time.
        initViews()
    }


    private fun initViews() {
        val context = requireContext();
        // A null result from storage is treated the same as an empty history.
        val areaInfos = SharePreferenceUtils.getHistoryAreaInfos(context) ?: emptyList()
        if (areaInfos.isEmpty()){
            binding.apply {
                historyList.visibility = View.GONE
                emptyView.visibility = View.VISIBLE
            }
//            加载信息流
            HHADSDK.loadFeed(getContext(), binding.ad, "xxl4", "地块页面空数据信息流", object : ADSDKListener {
                override fun error(i: Int, s: String) {
                }

                override fun show() {
                }

                override fun skip() {
                }

                override fun success() {
                }

            })

        }else{
            binding.apply {
                historyList.visibility = View.VISIBLE
                emptyView.visibility = View.GONE
            }

        // Each click passes the tapped item straight to the result activity.
        HistoryAdapter(requireContext(), areaInfos).apply {
            clickCallback = {
                MeasureAreaResultActivity.startSelf(requireContext(),it)
            }
        }.also {
            historyAdapter = it
            binding.historyList.adapter = it
        }


        }


    }



    private fun checkStoragePermission(): Boolean {
        // On API 30+ only the all-files-access flag counts; below that both read and write must be
        // granted, so one denied permission makes this return false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 检查 MANAGE_EXTERNAL_STORAGE
            Environment.isExternalStorageManager()
        } else {
            // Android 10 及以下检查传统权限
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
        }
    }


    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 引导用户去系统设置页手动开启 MANAGE_EXTERNAL_STORAGE 权限
            if (!Environment.isExternalStorageManager()) {
                // This opens a settings screen instead of a runtime dialog, so no
                // onRequestPermissionsResult call follows on this path.
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivity(intent)
            }
        } else {
            // Android 10 及以下直接申请权限
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                perStorageRequestCode
            )
        }
    }

    private fun goApplicationSetting(requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val getPackage: Uri? = Uri.fromParts("package", requireActivity().packageName, null)
        intent.setData(getPackage)

        MyApplication.allowLoadSplash = false
        // A negative request code launches settings without expecting a result; any other value
        // routes the return through onActivityResult.
        if (requestCode < 0) {
            startActivity(intent)
        } else {
            startActivityForResult(intent, requestCode)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reads the live permission state again rather than grantResults, so the toast shows
        // whenever access is still missing after the dialog.
        if (requestCode == perStorageRequestCode) {
            if (!checkStoragePermission()) {
                ToastUtil.showToast(requireContext(), "请授予App读写文件的权限")
            }
        }
    }

    private fun getAllHistory(): List<File> {
        val _bitmaps = PathUtils.filesDirPath("/bitmaps/")
        val _trans = PathUtils.filesDirPath("/trans/")
        // If either directory cannot be listed, the result is empty even when the other has files.
        // Otherwise bitmap files come first, e.g. 2 in bitmaps and 3 in trans give a 5-item list
        // whose first two entries are the bitmaps.
        return File(_trans).listFiles()?.let { File(_bitmaps).listFiles()?.let { it1 -> it1 + it } }
            ?.toList() ?: emptyList()
    }

    /**
     * Returns true only when renameTo succeeds; a missing or non-directory source, or a taken
     * target name, returns false.
     */
    private fun renameFolder(oldFolder: File, newName: String): Boolean {
        if (oldFolder.exists() && oldFolder.isDirectory) {
            val newFolder =
                File(oldFolder.parent, newName) // 新文件夹的路径，保持在原来的父目录下，但使用新的名字
            // Guards against renaming onto an existing entry; only this case shows a toast, while
            // the other failures just print to stdout.
            if (!newFolder.exists()) { // 确保新文件夹名下不存在同名文件夹
                val success = oldFolder.renameTo(newFolder)
                if (success) {
                    println("文件夹重命名成功：${newFolder.absolutePath}")
                } else {
                    println("文件夹重命名失败")
                }
                return success
            } else {
                ToastUtil.showToast(requireContext(), "文件名已存在")
            }
        } else {
            println("旧文件夹不存在或不是目录")
        }
        return false
    }
}
