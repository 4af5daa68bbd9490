/*
 * Lets the user type a place name, searches the map service around the location held in
 * MeasureAreaActivity, and returns the chosen result to the caller as the activity result. Each
 * non-empty text change runs a search, and an emptied field reloads the saved history and hides
 * the result panel. Results go into mListUse, which the adapter is built on, so later searches
 * refill that list in place. Picking an item saves its title to the history through
 * SharePreferenceUtils, returns its coordinates and title, and finishes.
 */
package com.dalnevia.cmldy.ui.measure

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.adapter.SearchAdapter
import com.dalnevia.cmldy.bean.RecordBean
import com.dalnevia.cmldy.databinding.ActivitySearchLocationBinding
import com.dalnevia.cmldy.utils.RecordBeanComparator
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.calsalix.basemvvm.base.MvvmActivity
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.SearchParam
import com.tencent.lbssearch.`object`.result.SearchResultObject
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.util.Collections

class SearchLocationActivity : MvvmActivity<ActivitySearchLocationBinding, SearchViewModel>() {

    companion object {
        const val TAG = "SearchLocationActivity-test"

        @JvmStatic
        fun startSelf(context: Context, inputType: Int, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, SearchLocationActivity::class.java)
            intent.putExtra("inputType", inputType)
            launcher.launch(intent)
        }
    }

    private var mAdapter: SearchAdapter? = null

    /**
     * Current search results. The adapter is created over this list, so search clears and refills
     * it rather than building a new one.
     */
    private val mListUse = ArrayList<SearchResultObject.SearchResultData>()

    /**
     * Sorted copy of the stored history, cleared and refilled by initRecordAdapter.
     */
    private val mRecordListUse = ArrayList<RecordBean.Item>()

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecordAdapter() {
        // History counts as present only when the stored record, its list and at least one entry
        // all exist. Otherwise the list view is hidden.
        if (SharePreferenceUtils.getRecordInfo(this) != null && SharePreferenceUtils.getRecordInfo(this)?.list != null && SharePreferenceUtils.getRecordInfo(this)!!.list!!.size > 0) {
            mViewDataBinding.recycleView.visibility = View.VISIBLE
            val mRecordList = SharePreferenceUtils.getRecordInfo(this)?.list ?: listOf()
            mRecordListUse.clear()
            // The stored list is sorted with RecordBeanComparator before it is copied into
            // mRecordListUse.
            Collections.sort(mRecordList, RecordBeanComparator())
            mRecordListUse.addAll(mRecordList)
        } else {
            mViewDataBinding.recycleView.visibility = View.GONE
        }

    }

    private fun lister() {
        // click1 in SearchViewModel posts 1 here. Clearing the text fires afterTextChanged with an
        // empty value, which reloads the history and hides the result panel.
        mViewModel.clickState.observe(this) {
            if (it == 1) {
                mViewDataBinding.etView.setText("")
            }
        }

        mViewDataBinding.etView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit that leaves non-empty text starts a new search, so typing a word
                // sends one request per keystroke.
                if (s != null && s.toString().isNotEmpty()) {
                    Log.d(TAG, "afterTextChanged: 开始搜索：$s")
                    search(s.toString())
                } else {
                    initRecordAdapter()
                    mViewDataBinding.relSearch.visibility = View.GONE
                }
            }
        })
    }

    private fun loadXxl() {
        HHADSDK.loadFeed(this, mViewDataBinding.frameContainer, "xxl3", "搜索页面信息流", object : ADSDKListener {
            override fun show() {

            }

            override fun success() {
            }

            override fun error(code: Int, msg: String) {
            }

            override fun skip() {

            }
        })
    }

    // Search history: moves the term to the end and keeps at most five entries
    private fun recordPart(s: String) {
        // Example: with history A, B, C, D, E, searching F appends it, and the size of 6 removes A
        // at index 0. Searching C instead removes C and appends it with a new time, which leaves
        // five entries.
        val recordBean = SharePreferenceUtils.getRecordInfo(this) ?: RecordBean()
        if (recordBean.list.isNullOrEmpty()) {
            recordBean.list = ArrayList()
            recordBean.list?.add(RecordBean.Item(s, System.currentTimeMillis()))
        } else {
            for (item in recordBean.list!!) {
                if (item.recordStr == s) {
                    recordBean.list!!.remove(item)
                    // Breaking right after remove keeps the loop from stepping on through the list
                    // it just changed.
                    break
                }
            }
            recordBean.list?.add(RecordBean.Item(s, System.currentTimeMillis()))
        }

        if ((recordBean.list?.size ?: 0) > 5) {
            recordBean.list?.removeAt(0)
        }
        SharePreferenceUtils.saveRecordInfo(this, recordBean)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAdapter() {
        if (mAdapter == null) {
            // Built once over mListUse; later calls only notify it that the list changed.
            mAdapter = SearchAdapter(this, mListUse, object : SearchAdapter.ItemClickLister {
                override fun click(pos: Int, isSearch: Boolean) {
                    val searchStr = mListUse[pos].title
                    // The chosen title is recorded before returning, so it shows in the history
                    // the next time the field is empty.
                    recordPart(searchStr)
                    val intent = Intent()
                    intent.putExtra("latLong", mListUse[pos].latLng)
                    intent.putExtra("content", mListUse[pos].title)
                    // isSearch comes from the adapter and selects the result code: 444 when true
                    // and 333 when false. Both carry latLong and content.
                    if (isSearch) {
                        setResult(444, intent)
                    } else {
                        setResult(333, intent)
                    }
                    finish()
                }
            })
            mViewDataBinding.recycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            mViewDataBinding.recycleView.adapter = mAdapter
        } else {
            mAdapter?.notifyDataSetChanged()
        }
    }

    private var mTencentSearch: TencentSearch? = null
    private fun search(toString: String) {
        if (toString.isEmpty()) {
            return
        }
        mViewDataBinding.relSearch.visibility = View.VISIBLE
        if (mTencentSearch == null) {
            // The search client is created on the first non-empty query and reused after that.
            mTencentSearch = TencentSearch(this, "YOUR_TENCENT_MAP_KEY")
        }
        // Results are centred on MeasureAreaActivity's stored latitude and longitude, autoExtend
        // lets the region widen, and each page holds at most 20 results.
        val region = SearchParam.Region()
            .autoExtend(true).center(LatLng(MeasureAreaActivity.mLatitude, MeasureAreaActivity.mLongitude))
        val searchParam = SearchParam(toString, region).pageSize(20)
        mTencentSearch?.search(searchParam, object : HttpResponseListener<BaseObject?> {
            override fun onSuccess(i: Int, obj: BaseObject?) {
                // A null body returns without touching the views, leaving earlier results on
                // screen.
                if (obj == null) {
                    return
                }
                val searchResultObject = obj as SearchResultObject
                // Null data only logs, so the list and empty view keep their previous state.
                if (searchResultObject.data == null) {
                    Log.d(TAG, "搜索结果为空")
                } else {
                    Log.d(TAG, "搜索到数据：${searchResultObject.data.size}条")
                    searchResultObject.data.forEach {
                        Log.d(TAG, "onSuccess: ${it.title}")
                    }

                    if (searchResultObject.data != null && searchResultObject.data.size > 0) {
                        if (searchResultObject.data.size > 0) {
                            // Non-empty results replace the whole list before refreshAdapter runs,
                            // and the list view takes the empty view's place.
                            mListUse.clear()
                            mListUse.addAll(searchResultObject.data)
                            mViewDataBinding.recycleView.visibility = View.VISIBLE
                            mViewDataBinding.emptyView.visibility = View.GONE
                            refreshAdapter()
                        } else {
                            mViewDataBinding.recycleView.visibility = View.GONE
                            mViewDataBinding.emptyView.visibility = View.VISIBLE
                        }
                    } else {
                        // An empty result list shows the empty view instead of the list.
                        mViewDataBinding.emptyView.visibility = View.VISIBLE
                        mViewDataBinding.recycleView.visibility = View.GONE
                    }
                }
            }

            // A failed request also shows the empty view, after logging the code, message and
            // error.
            override fun onFailure(i: Int, s: String?, throwable: Throwable?) {
                Log.d(TAG, "onFailure: $i;$s;$throwable")
                mViewDataBinding.emptyView.visibility = View.VISIBLE
                mViewDataBinding.recycleView.visibility = View.GONE

            }
        })
    }

    private fun showInner() {
        HHADSDK.loadInner(this, "cp12", "搜索界面展示插屏", object : ADSDKListener {
            override fun show() {
            }

            override fun success() {
            }

            override fun error(code: Int, msg: String) {
            }

            override fun skip() {
            }

        })
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Loads the saved history once at start; lister reloads it whenever the field is cleared.
        initRecordAdapter()
    }

    override fun initView() {
        // Wires the clear command and the text watcher, then loads the feed ad into frameContainer
        // and the interstitial.
        lister()
        loadXxl()
        showInner()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun getViewModel(): SearchViewModel {
        return provideViewModel(SearchViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_location
    }

}
