/*
 * Asserts that each returned object keeps the arguments passed in, as its colour, mode or file.
 */
package kotlin.io.path

import android.graphics.BlendMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class LinkFollowingExternalSyntheticApiModelOutline0Test {

    @Test
    fun createsThePlatformObjects() {
        val outline = `LinkFollowing$$ExternalSyntheticApiModelOutline0`
        assertNotNull(outline.m())

        // 0xFF336699 exceeds Int's range, so Kotlin types it as Long; toInt() keeps its 32 bits as
        // a negative Int.
        val filter = outline.m(0xFF336699.toInt(), BlendMode.MULTIPLY)
        assertEquals(0xFF336699.toInt(), filter.color)
        assertEquals(BlendMode.MULTIPLY, filter.mode)

        assertEquals("/data/mats.db", outline.m("/data/mats.db").file)
    }
}
