/*
 * Drives DeviceIdSupplier against an in-process Binder that plays the vendor ID service. Ids read
 * as empty strings until a binder is set, then come from the binder's replies while it reports
 * support. They go back to empty after shutDown, which must also send the release transaction.
 */
package deviceid

import android.os.Binder
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceIdSupplierTest {
    /** A vendor ID service: answers the support check and the three ids, records the release. */
    class IdBinder(private val supported: Boolean) : Binder() {
        var released = false
        /**
         * Codes 2 and 4 to 7 are answered as labelled above; any other code writes nothing, yet
         * the transaction is still reported as handled.
         */
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            when (code) {
                2 -> reply!!.writeInt(if (supported) 1 else 0)
                4 -> reply!!.writeString("oaid-1")
                5 -> reply!!.writeString("vaid-2")
                6 -> reply!!.writeString("aaid-3")
                7 -> released = true
            }
            return true
        }
    }

    @Test
    fun readsIdsFromTheBoundServiceUntilShutDown() {
        val supplier = DeviceIdSupplier()
        assertEquals("", supplier.oaid) // not bound yet
        val binder = IdBinder(true)
        supplier.service.binder = binder
        assertTrue(supplier.isSupported)
        assertEquals(listOf("oaid-1", "vaid-2", "aaid-3", ""), listOf(supplier.oaid, supplier.vaid, supplier.aaid, supplier.udid))

        supplier.shutDown()
        assertTrue(binder.released)
        assertFalse(supplier.isSupported)
        assertEquals("", supplier.oaid)

        // This binder would still answer code 6, so the empty aaid shows the id reads depend on
        // the support answer.
        val unsupported = DeviceIdSupplier().apply { service.binder = IdBinder(false) }
        assertEquals("", unsupported.aaid)
    }
}
