/*
 * Drives the home screen: the view binding is inflated here, each tool tile is wired to start its
 * activity (most of them then load an in-app ad), and a summary of saved area measurements is
 * refreshed on every resume. Camera and storage access go through helpers that first show an
 * explanatory dialog, then request the permission, and run a caller-supplied lambda only once
 * access is granted. The binding is set in onCreateView and read by onViewCreated, onResume and
 * the dialog callbacks, so those must run after the view exists. Switching to other tabs is
 * delegated to callback properties that the host sets.
 */
package com.dalnevia.cmldy.ui.home

import android.Manifest
import android.annotation.SuppressLint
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
import com.dalnevia.cmldy.databinding.FragmentHomeBinding
import com.dalnevia.cmldy.dialog.TipStyleTwoDialog
import com.dalnevia.cmldy.ui.history.HistoryActivity
import com.dalnevia.cmldy.ui.measure.MeasureAreaActivity
import com.dalnevia.cmldy.ui.measure.MeasureAreaIntroActivity
import com.dalnevia.cmldy.ui.tools.CompassActivity
import com.dalnevia.cmldy.ui.tools.LightActivity
import com.dalnevia.cmldy.ui.tools.MagnifierActivity
import com.dalnevia.cmldy.ui.tools.ToolsDecibelActivity
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.dalnevia.cmldy.utils.map.MyNeedUtils
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.tbruyelle.rxpermissions2.RxPermissions

class HomeFragment : Fragment() {

    /**
     * Obtained once per fragment instance; onRequestPermissionsResult matches against this value,
     * so requestStoragePermission must pass the same code.
     */
    private val perStorageRequestCode = Utils.getRequestCode()


    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the storage request is handled; it re-checks the current state instead of reading
        // grantResults, and a toast appears only if access is still missing.
        if (requestCode == perStorageRequestCode){
            if (!checkStoragePermission()){
                ToastUtil.showToast(requireContext(),"请授予App读写文件的权限")
            }
        }

    }

    /**
     * Runs on every return to this screen, so the counts pick up measurements saved by other
     * activities.
     */
    override fun onResume() {
        super.onResume()
        // Clears and hides the camera hint banner that allowCamera shows, so it never survives a
        // trip away from the screen.
        binding.permissionTip.text = null
        binding.permissionContainer.visibility = View.GONE
        // A null result from preferences is treated as no history, so both counters show 0.
        val historyAreaInfos = SharePreferenceUtils.getHistoryAreaInfos(requireContext())?: emptyList()
        binding.areaCount.text = historyAreaInfos.size.toString()
        // Sums the acreage of all entries (e.g. 1000.0 + 2000.0 = 3000.0). The total goes through
        // MyNeedUtils.getMuData and is printed with %.0f, so the fraction is rounded away.
        var totalarea = 0.0
        for (t in historyAreaInfos) {
            totalarea += t.acreage
        }
        binding.acreageCount.text =
            String.format("%.0f", MyNeedUtils.getMuData(totalarea))
        // Re-registered on each resume, so the empty check uses this resume's snapshot of the
        // history list.
        binding.more.setOnClickListener {
            if (historyAreaInfos.isEmpty()){
                ToastUtil.showToast(requireContext(),"您还没有测量过任何面积，快去测量吧！")
            }else{
                startActivity(Intent(requireContext(),HistoryActivity::class.java))
            }
        }
    }

    /**
     * Hooks that the host assigns. The defaults are no-ops, so taps before assignment do nothing.
     */
    var switchToMineCallback:()->Unit = {}
    var switchToToolBoxCallback:()->Unit = {}
    var switchToScheduleCallback:()->Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

    }

    private fun checkStoragePermission():Boolean{
        // On API 30+ only all-files access counts; below that, both read and write runtime
        // permissions must be granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            Environment.isExternalStorageManager()
        }else{
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Opens this app's page in system settings and clears MyApplication.allowLoadSplash before
     * leaving. A negative code starts it without expecting a result; otherwise
     * startActivityForResult is used.
     */
    private fun goApplicationSetting(requestCode_:Int) {
        val localIntent = Intent()
        localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri: Uri = Uri.fromParts("package", requireActivity().getPackageName(), null)
        localIntent.data = uri
        MyApplication.allowLoadSplash = false
        if (requestCode_<0){
            startActivity(localIntent)
        }else
            startActivityForResult(localIntent,requestCode_)
    }

    private fun initViews(){
        // With the map hidden, info keeps its layout space (INVISIBLE), while the map row is
        // removed from the layout (GONE).
        if (MyNeedUtils.hideMap()){
            binding.info.visibility = View.INVISIBLE
            binding.linMap.visibility = View.GONE
        }

        binding.toolMeasureAreaInfo.setOnClickListener {
            startActivity(Intent(requireContext(), MeasureAreaIntroActivity::class.java))
        }
        // The three measuring entries differ only in the mode passed to
        // MeasureAreaActivity.startSelf (0, 1, 2). Each first writes false through
        // saveMeasureArea.
        binding.toolMeasureAreaAmap.setOnClickListener {
            SharePreferenceUtils.saveMeasureArea(requireContext(),false)
            MeasureAreaActivity.startSelf(requireContext(),0)
            loadInnerAd()
        }

        binding.toolMeasureAreaWalk.setOnClickListener {
            SharePreferenceUtils.saveMeasureArea(requireContext(),false)
            MeasureAreaActivity.startSelf(requireContext(),1)
            loadInnerAd()
        }

        binding.toolMeasureAreaDrive.setOnClickListener {
            SharePreferenceUtils.saveMeasureArea(requireContext(),false)
            MeasureAreaActivity.startSelf(requireContext(),2)
            loadInnerAd()
        }

        binding.toolMagnifier.setOnClickListener {
            // Launching and the ad load sit inside the grant lambda, so a denied camera request
            // starts nothing and loads no ad.
            allowCamera {
                SharePreferenceUtils.saveProtractor(requireContext(),false)
                MagnifierActivity.startSelf(requireContext())
                loadInnerAd()
            }
        }
        binding.toolLight.setOnClickListener {
            LightActivity.startSelf(requireContext())
            loadInnerAd()
        }
        binding.toolCompass.setOnClickListener {
            CompassActivity.startSelf(requireContext())
            loadInnerAd()
        }
        binding.toolDecibel.setOnClickListener {
            ToolsDecibelActivity.launcher(requireContext())
            loadInnerAd()
        }
        binding.toolBox.setOnClickListener {
            switchToToolBoxCallback()
        }
        binding.toolSchedule.setOnClickListener {
            switchToScheduleCallback()
        }
    }

    /**
     * Every listener callback is empty, so the outcome of the ad load has no effect on this
     * screen.
     */
    internal fun loadInnerAd(){
        HHADSDK.loadInner(requireContext(),"cp4","功能二级页面",object : ADSDKListener{
            override fun success() {
            }

            override fun error(code: Int, msg: String) {
            }

            override fun show() {
            }

            override fun skip() {
            }

        })
    }

    private fun requestStoragePermission(){
        // On API 30+ this opens the system all-files-access screen only when access is missing,
        // and no result arrives in onRequestPermissionsResult. Below that, both permissions are
        // requested under perStorageRequestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivity(intent)
            }
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), perStorageRequestCode
            )
        }
    }

    @SuppressLint("CheckResult")
    fun allowCamera(allowed:()->Unit){
        // The preference flag marks that the explanation was already accepted. The first call
        // shows the dialog, and only onConfirm is handled here. Later calls skip straight to the
        // runtime request.
        if (!SharePreferenceUtils.getAllowCamera(requireContext())) {
            TipStyleTwoDialog(requireActivity()).show(
                "权限请求",
                "开启相机权限是为了您正常使用相机功能，向您提供更好的使用体验。您可以取消，相机功能将不可用，但不影响其他功能的使用。",
                object : TipStyleTwoDialog.OnEventListener {
                    override fun onConfirm() {
                        // Saves the flag before requesting, so the dialog is not shown again even
                        // if the user then denies the camera.
                        SharePreferenceUtils.saveAllowCamera(requireActivity())
                        binding.permissionTip.text = "开启相机权限是为了您正常使用相机功能，向您提供更好的使用体验。您可以取消，相机功能将不可用，但不影响其他功能的使用。"
                        binding.permissionContainer.visibility = View.VISIBLE
                        // RxPermissions emits true only when CAMERA is granted; otherwise a toast
                        // appears and allowed never runs.
                        RxPermissions(this@HomeFragment).request(Manifest.permission.CAMERA).subscribe {
                            if (it){
                                allowed()
                            }else{
                                ToastUtil.showToast2(requireContext(),"请授予相机权限后重试")
                            }
                        }
                    }
                }
            )
        }else{
            RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe {
                    if (it){
                        allowed()
                    }else{
                        ToastUtil.showToast2(requireContext(),"请授予相机权限后重试")
                    }
                }
        }
    }

    fun allowStorage(allowed: () -> Unit){
        // When access already exists, allowed runs at once. On the dialog path, allowed is not
        // invoked after the request, so the caller's action runs only on a later call once access
        // is in place.
        if (checkStoragePermission()){
            allowed()
        }else{
            TipStyleTwoDialog(requireActivity()).show(
                "权限请求",
                "开启存储权限是为了您正常使用文件存储功能，向您提供更好的使用体验。您可以取消，文件存储功能将不可用，但不影响其他功能的使用。",
                object : TipStyleTwoDialog.OnEventListener {
                    override fun onConfirm() {
                        requestStoragePermission()
                    }
                }
            )
        }
    }



}
