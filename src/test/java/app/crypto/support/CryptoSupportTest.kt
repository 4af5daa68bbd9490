package app.crypto.support

import android.location.Location
import android.os.HandlerThread
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class CryptoSupportTest {

    @Test
    fun rsaAesRoundTripWithFetchedThenCachedKey() {
        // Prefs needs a context before a fetched key can be stored.
        Prefs.context = RuntimeEnvironment.getApplication()
        // A 2048-bit key makes each RSA block 256 bytes, the size read back at offset 2.
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        var fetches = 0
        val config = RsaAesConfig().apply {
            salt = "s"; key = "k"; delayMillis = 0
            // Counts fetches and answers with version v7 and the Base64 public key.
            keyStore = KeyManager.PublicKeySource { fetches++; arrayOf("v7", Base64.getEncoder().encodeToString(pair.public.encoded)) }
        }
        // No key stored yet: the encryptor schedules a refresh, which fetches and stores one.
        val first = RsaAesEncryptor(config)
        val end = System.currentTimeMillis() + 5000
        // The refresh runs on another thread, so the test polls for up to 5 s.
        while (first.passwordEncryptor.version != "v7" && System.currentTimeMillis() < end) Thread.sleep(10)

        // Bytes 0, 7, 14, … 105.
        val aesKey = ByteArray(16) { (it * 7).toByte() }
        val data = "measure 12.5 m".toByteArray()
        // The first encryptor holds the fetched key; the second is built after it was stored.
        for (encryptor in listOf(first, RsaAesEncryptor(config))) {
            val out = encryptor.encrypt(data, aesKey, true)
            // Output layout: 2-byte version, 256-byte RSA block, then the AES payload from offset
            // 258.
            assertEquals("v7", String(out, 0, 2))
            val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
            assertArrayEquals(aesKey, rsa.doFinal(out, 2, 256))
            val payload = AesUtils.cipher(out, 258, out.size - 258, aesKey, aesKey, Cipher.DECRYPT_MODE)
            // The payload decrypts to the input reversed.
            assertArrayEquals(data.reversedArray(), payload)
        }
        // The second encryptor took the cached key without fetching.
        assertEquals(1, fetches)
    }

    private fun fix(lat: Double, speed: Float, time: Long, accuracy: Float = 5f) =
        TimedFix(Location("gps").apply { latitude = lat; longitude = 120.0; this.speed = speed; this.accuracy = accuracy }, time)

    @Test
    fun gpsStationaryCheckAndFakeFixDetection() {
        val now = System.currentTimeMillis()
        val tracker = GpsMotionTracker()
        tracker.lastState = 1
        tracker.recentEvents.add(tracker.Event().apply { timeMillis = now })
        // Moving at about 11 m/s with a recent event: not stationary.
        tracker.recentFixes.addAll(listOf(fix(30.0, 11f, now - 2000), fix(30.0001, 11f, now - 1000), fix(30.0002, 11f, now)))
        assertFalse(tracker.isStationary())
        // 0.0001° of latitude is about 11.1 m. Fixes 1 s apart therefore give about 11.1 m/s.
        assertEquals(11.1, tracker.motionStats[1], 0.5)
        // The last event is older than 5 s: stationary whatever the speed.
        tracker.recentEvents.last.timeMillis = now - 6000
        assertTrue(tracker.isStationary())
        // Not moving: stationary.
        tracker.recentEvents.last.timeMillis = now
        tracker.recentFixes.clear()
        tracker.recentFixes.addAll(listOf(fix(30.0, 0f, now - 1000), fix(30.0, 0f, now)))
        assertTrue(tracker.isStationary())

        // The same precise position over and over is a fake fix; a new position is genuine.
        tracker.recentFixes.clear()
        // Six identical 5 m-accuracy fixes, one second apart.
        repeat(6) { tracker.recentFixes.add(fix(30.0, 0f, now + it * 1000L)) }
        assertFalse(tracker.isGenuineFix(fix(30.0, 0f, now + 7000)))
        // 0.01° of latitude is about 1.1 km away: a new position.
        assertTrue(tracker.isGenuineFix(fix(30.01, 0f, now + 7000)))
        // A coarse 50 m fix at the same spot is accepted; only precise repeats are rejected.
        assertTrue(tracker.isGenuineFix(fix(30.0, 0f, now + 7000, accuracy = 50f)))
    }

    @Test
    fun signalFeaturesOfGeneratedSignals() {
        // 2 Hz sine sampled at 25 Hz (SignalConfig.maxSamples) around 5, amplitude 3.
        fun sine(n: Int) = DoubleArray(n) { 5 + 3 * sin(2 * PI * 2 * it / 25.0) }
        // Large negative rows go first, so leftovers from them would show up in the next result's
        // median or extremes.
        val big = Array(10) { DoubleArray(128) { -1000.0 - it } }
        SignalFeatures.extractFeatures(big)
        // A shorter slice after a longer one: median and extremes come from its own samples only.
        val rows = Array(10) { sine(128) }
        rows[3] = sine(64)
        // A copy, so the checks read this call's values whatever later calls do.
        val out = SignalFeatures.extractFeatures(rows).clone()
        assertEquals(5.0, out[0], 0.2)          // mean
        // A sine of amplitude 3 has a standard deviation of 3 / √2 ≈ 2.12.
        assertEquals(3 / Math.sqrt(2.0), out[1], 0.15) // standard deviation
        assertEquals(2.0, out[8], 0.2)          // spectral centroid in Hz
        assertEquals(5.0, out[45], 0.5)         // median
        assertEquals(3.0, out[45 + 34], 0.2)    // max - mean
        assertEquals(3.0, out[45 + 35], 0.2)    // mean - min
        assertEquals(2.0, out[89], 0.2)         // centroid of slice 6

        // Half-range vs whole-range mean direction: (1,0,0) then (0,1,0) gives 45 degrees.
        val data = Array(3) { k -> DoubleArray(8) { i -> if ((i < 4 && k == 0) || (i >= 4 && k == 1)) 1.0 else 0.0 } }
        // The first-half mean is (1, 0, 0) and the whole mean is (0.5, 0.5, 0). cos θ = 0.5 /
        // 0.707 ≈ 0.707, so θ = π/4.
        assertEquals(PI / 4, SpectralAngleCalculator().halfSpectralAngle(data, 0, 8), 1e-9)
    }

    @Test
    fun sharedHandlerThreadsAndBufferPool() {
        val a = HandlerThreadPool.getThread("net")
        // The same name gives the same thread; it now has two holders.
        assertSame(a, HandlerThreadPool.acquireThread("net", 0))
        HandlerThreadPool.releaseThread("net", 0)
        assertTrue(a.isAlive)
        // The second release drops the last holder and quits the thread.
        HandlerThreadPool.releaseThread("net", 0)
        a.join(2000)
        assertFalse(a.isAlive)
        // Once the old thread has quit, the same name yields a new thread.
        assertNotSame(a, HandlerThreadPool.getThread("net").also { HandlerThreadPool.releaseThread("net", 0) })

        val pool = ByteArrayPool()
        val buf = ByteArray(4000) { 1 }
        pool.release(buf)
        // The released buffer comes back for the same size, zeroed.
        assertSame(buf, pool.obtain(4000))
        assertTrue(buf.all { it == 0.toByte() })
        repeat(3) { pool.release(ByteArray(4000)) }
        // Three 4000-byte buffers are released, but only 8000 bytes are kept.
        assertEquals(8000, pool.totalSize)
        // buf is still held by the test, so the pool cannot hand it out.
        assertNotSame(buf, pool.obtain(100))
    }
}
