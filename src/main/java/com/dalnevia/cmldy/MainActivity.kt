/*
 * Hosts four tab screens in a single frame layout, creating each fragment only when its tab is
 * first opened and keeping it in a field so later switches just hide one and show another.
 * onCreate must assign the fragment manager before wiring the tabs, because wiring selects tab 0
 * at once. It also schedules today's reminders as delayed coroutines and registers for EventBus
 * events, which are unregistered in onDestroy. Each tab switch also asks the ad SDK for an inner
 * ad, and the back key must be pressed twice within two seconds to leave.
 */
package com.dalnevia.cmldy

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.dalnevia.cmldy.bean.EB_BackToFront
import com.dalnevia.cmldy.ui.guide.AppGuideActivity
import com.dalnevia.cmldy.ui.guide.GuideActivity
import com.dalnevia.cmldy.ui.home.HomeFragment
import com.dalnevia.cmldy.ui.mine.MineFragment
import com.dalnevia.cmldy.ui.schedule.ScheduleFragment
import com.dalnevia.cmldy.ui.schedule.ScheduleInfo
import com.dalnevia.cmldy.ui.tools.ToolFragment
import com.dalnevia.cmldy.utils.MapUtils
import com.dalnevia.cmldy.utils.ScheduleReminder
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.calsalix.weatherlib.SVWeatherFragmentWhite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class MainActivity : AppCompatActivity() {
    private val activity = this
    private var homeFragment: HomeFragment? = null
    private var toolFragment: ToolFragment? = null
    private var weatherFragment: SVWeatherFragmentWhite? = null
    private var scheduleFragment: ScheduleFragment? = null
    private var mineFragment: MineFragment? = null
    /**
     * Points at the fragment now visible; it is null only until the first switchFragment call adds
     * a fragment.
     */
    private var currentFragment: Fragment? = null
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows the toast.
     */
    private var clickBackTime: Long = 0

    private lateinit var tvEntryHome: View
    private lateinit var tvTool: View
    private lateinit var tvSchedule: View
    private lateinit var tvEntryMine: View
    /**
     * Index order here matches the positions 0 to 3 that switchTab and switchFragment use.
     */
    private lateinit var tabList: Array<View>

    private lateinit var fragmentManager: FragmentManager

    // The first-run guide is shown until it has been gone through to its end; the VIP offer follows it.
    private val guideLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result, such as backing out of the guide, leaves the flag set, so the guide is
        // launched again on the next onCreate.
        if (it.resultCode == RESULT_OK) {
            SharePreferenceUtils.saveIsShowGuide(this, false)
            startActivity(Intent(this, AppGuideActivity::class.java))
        }
    }

    private fun findView() {
        tvEntryHome = findViewById(R.id.tv_entryHome)!!
        tvTool = findViewById(R.id.tv_entryTool)!!
        tvSchedule = findViewById(R.id.tv_entrySchedule)!!
        tvEntryMine = findViewById(R.id.tv_entryMine)!!
        tabList = arrayOf(tvEntryHome, tvTool, tvSchedule, tvEntryMine)
    }


    private fun getTimeNotice() {
        val cal1: Calendar = Calendar.getInstance()
        // Maps Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7: Monday (2) gives 7 % 7 + 1 =
        // 1, and Sunday (1) gives 6 % 7 + 1 = 7.
        val day = (cal1.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
        val scheduleInfos = SharePreferenceUtils.getScheduleInfos(this)

        // When nothing is stored, no permission is requested and no reminder is scheduled.
        if (scheduleInfos != null) {
            // First, find the enabled reminders that repeat on today's weekday
            val infoList: MutableList<ScheduleInfo> = ArrayList()
            for (i in scheduleInfos) {
                if (i.isOpen && i.repeat.contains(day)) {
                    infoList.add(i)
                }
            }

            // Permission is asked only on API 33 or later and only if some reminder falls on
            // today; the loop below goes on at once without waiting for the answer.
            if (infoList.isNotEmpty() && Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
            }

            // Second, fix the reminder time
            for (i in infoList) {
                // Keeps the stored time of day but puts today's date in place of the stored date,
                // with milliseconds cleared.
                val time = Calendar.getInstance()
                time.timeInMillis = i.time
                time[Calendar.YEAR] = cal1[Calendar.YEAR]
                time[Calendar.MONTH] = cal1[Calendar.MONTH]
                time[Calendar.DATE] = cal1[Calendar.DATE]
                time[Calendar.HOUR_OF_DAY] = time[Calendar.HOUR_OF_DAY]
                time[Calendar.MINUTE] = time[Calendar.MINUTE]
                time[Calendar.SECOND] = time[Calendar.SECOND]
                time[Calendar.MILLISECOND] = 0
                // Example: a stored 09:30 reminder checked at 09:00 today gives 1,800,000 ms.
                val dValue = time.timeInMillis - System.currentTimeMillis()
                // All times are moved to today, so reminders already passed are skipped
                if (dValue > 0) {
                    // Third, set the timing reminder for the rest of today
                    lifecycleScope.launch(Dispatchers.Default) {
                        delay(dValue)
                        withContext(Dispatchers.Main) {
                            // A reminder with a null title is posted with an empty title.
                            ScheduleReminder.getInstance().scheduleReminder(i.title ?: "")
                        }
                    }
                }
            }
        }
    }

    private fun initListener() {
        // Shows the home tab before any click, which needs fragmentManager to be assigned already.
        switchTab(0)
        switchFragment(0)
        tvEntryHome.setOnClickListener {
            switchTab(0)
            switchFragment(0)
        }
        tvTool.setOnClickListener {
            switchTab(1)
            switchFragment(1)
        }
        tvSchedule.setOnClickListener {
            switchTab(2)
            switchFragment(2)
        }
        tvEntryMine.setOnClickListener {
            switchTab(3)
            switchFragment(3)
        }
    }

    private var showHomeAd = true

    /**
     * Placement id is built from the tab position, so tabs 0 to 3 ask for cp3 to cp6; every
     * callback is empty, so a failure has no effect here.
     */
    private fun loadInnerAd(position : Int) {
        HHADSDK.loadInner(
            this, "cp${position + 3}", "点击首页TAB",
            object : ADSDKListener {
                override fun error(code: Int, msg: String) {
                }
                override fun show() {
                }
                override fun skip() {}
                override fun success() {}
            }
        )
    }

    private var showHistoryAd = true
    private var showMineAd = true

    /**
     * Maps a tab position to its fragment, creating it lazily, then hides the current fragment and
     * shows or adds the target.
     */
    private fun switchFragment(position: Int) {
        val targetFragment = when (position) {
            0 -> {
                if (homeFragment == null) {
                    // These callbacks let the home screen jump to the tool or schedule tab,
                    // changing both the selected tab and the fragment just as a tab click does.
                    homeFragment = HomeFragment().apply {
                        switchToToolBoxCallback = {
                            switchTab(1)
                            switchFragment(1)
                        }
                        switchToScheduleCallback = {
                            switchTab(2)
                            switchFragment(2)
                        }
                    }
                }
                homeFragment
            }

            1 -> {
                if (toolFragment == null) {
                    toolFragment = ToolFragment()
                }
                toolFragment
            }

            2 -> {
                if (scheduleFragment == null) {
                    scheduleFragment = ScheduleFragment()
                }
                scheduleFragment
            }

            3 -> {
                if (mineFragment == null) {
                    mineFragment = MineFragment()
                }
                mineFragment
            }

            else -> null
        }

        // A position outside 0 to 3 returns here, before any transaction or ad request.
        if (targetFragment == null) {
            return
        }

        if (currentFragment != null && currentFragment !== targetFragment) {
            fragmentManager.beginTransaction().run {
                // A fragment already added is only shown again, so it is never added twice and
                // keeps its state; its tag is its class's simple name.
                if (targetFragment.isAdded) {
                    // commitAllowingStateLoss lets a switch go through even after the activity
                    // state has been saved.
                    hide(currentFragment!!)
                            .show(targetFragment)
                            .commitAllowingStateLoss()
                } else {
                    hide(currentFragment!!)
                            .add(R.id.frameLayout, targetFragment, targetFragment.javaClass.simpleName)
                            .commitAllowingStateLoss()
                }
            }
            currentFragment = targetFragment
        } else if (currentFragment == null) {
            // Only the very first fragment takes this branch, with nothing to hide.
            fragmentManager.beginTransaction().add(R.id.frameLayout, targetFragment, targetFragment.javaClass.simpleName).commit()
            currentFragment = targetFragment
        }

        // This runs on every call that gets this far, including tapping the tab that is already
        // shown.
        loadInnerAd(position)

    }

    private fun switchTab(someView: Int) {
        // Exactly one tab view ends up selected when the index is 0 to 3.
        tabList.forEachIndexed { index, view -> view.isSelected = index == someView }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(activity)
        setContentView(R.layout.activity_main)
        SharePreferenceUtils.saveAppStart(this, true)
        if (SharePreferenceUtils.getIsShowGuide(this)) {
            // The guide opens over this activity, while the setup below still runs beneath it.
            guideLauncher.launch(Intent(this, GuideActivity::class.java))
        }
        // Has to be set before initListener, whose first switchFragment call uses it.
        fragmentManager = supportFragmentManager
        findView()
        initListener()
        getTimeNotice()
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        MapUtils.initMap(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread; launcherType 3 closes this activity, and any other value only
     * logs a line.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(user: EB_BackToFront?) {
        if (user == null) return

        if (user.launcherType == 3) {
            finish()
        } else {
            println("后台切换到前台展示插屏======")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val nowTime = System.currentTimeMillis()
            // Example: a press at 10,000 ms shows the toast, a press at 11,500 ms finishes, and a
            // press at 12,500 ms would instead show the toast again.
            return if (nowTime - clickBackTime > 2000) {
                clickBackTime = nowTime
                ToastUtil.showToast(activity, "再点一次退出应用")
                true
            } else {
                activity.finish()
                true
            }
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event)
    }

}
