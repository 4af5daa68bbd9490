/*
 * Checks the document screen under Robolectric against the local backend: each document type's
 * title and URL, and the member agreement page built with the contact number fetched from the
 * server. Each test gets a new instance, so a new server starts in the field initializer and is
 * stopped in tearDown.
 */
package com.dalnevia.cmldy

import android.content.Intent
import android.util.Base64
import android.widget.TextView
import com.dalnevia.cmldy.ui.ScreenDriver.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    /**
     * Its contact value is the number the member agreement test expects in the page.
     */
    private val server = startBackend(contact = 4001234567)

    @After
    fun tearDown() {
        server.stop()
    }

    /** The page goes to loadData base64-encoded, so non-ASCII text, '#' and '%' arrive whole. */
    private fun loadedPage(page: WebViewActivity): String {
        // The page data can arrive only after an answer on another thread, so the test runs the
        // main looper until the web view has loaded data.
        waitFor { shadowOf(page.webView).lastLoadData != null }
        val loaded = shadowOf(page.webView).lastLoadData
        assertEquals("base64", loaded.encoding)
        return String(Base64.decode(loaded.data, Base64.DEFAULT), Charsets.UTF_8)
    }

    /**
     * The "type" extra chooses which document the activity shows.
     */
    private fun open(type: Int): WebViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("type", type)
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun eachDocumentLoadsFromTheDocumentServer() {
        // Types 0, 1, 3, 4 and 5 load a URL made from the server address and a document path. Type
        // 2 is built in the app and is tested below.
        val documents = mapOf(0 to ("用户协议" to "util/yhxy.html"), 1 to ("隐私政策" to "util/ysxy.html"),
            3 to ("自动续费规则" to "util/xfxy.html"), 4 to ("个人信息收集清单" to "util/info.html"),
            5 to ("SDK共享清单" to "util/sdk.html"))
        for ((type, document) in documents) {
            val page = open(type)
            assertEquals(document.first, page.requireViewById<TextView>(R.id.tv_title).text.toString())
            // startsWith lets a query string follow the document path.
            assertTrue(shadowOf(page.webView).lastLoadedUrl.startsWith(server.baseUrl() + document.second))
        }
    }

    @Test
    fun vipAgreementCarriesTheContactFromTheContactServer() {
        val page = open(2)
        val html = loadedPage(page)
        // The contact given to startBackend is written into the page, and the app name heads the
        // agreement title.
        assertTrue(html.contains("通过 4001234567 与我们联系"))
        assertTrue(html.contains(page.getString(R.string.app_name) + " 会员服务协议"))
    }

    @Test
    fun vipAgreementWithoutTheContactServerLeavesTheContactOut() {
        // With the server down, the page is still built. The contact is left blank, giving two
        // spaces, and the CONTACT_INFO placeholder is not left in the page.
        server.stop()
        val page = open(2)
        val html = loadedPage(page)
        assertTrue(html.contains("通过  与我们联系"))
        assertFalse(html.contains("CONTACT_INFO"))
    }
}
