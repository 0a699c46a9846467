package kotlin.io.path

import android.content.res.loader.ResourcesLoader
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import java.nio.file.FileSystemException

// Keeps references to newer platform APIs out of the calling classes.
object `LinkFollowing$$ExternalSyntheticApiModelOutline0` {
    /**
     * Call only on API 30 or later; ResourcesLoader is absent on older devices.
     */
    @JvmStatic
    fun m(): ResourcesLoader {
        return ResourcesLoader()
    }

    /**
     * Needs API 29; color is a packed ARGB color.
     */
    @JvmStatic
    fun m(color: Int, blendMode: BlendMode): BlendModeColorFilter {
        return BlendModeColorFilter(color, blendMode)
    }

    /**
     * Needs API 26; file is the file path.
     */
    @JvmStatic
    fun m(file: String): FileSystemException {
        return FileSystemException(file)
    }

    @JvmStatic
    fun m_2() {
    }

    @JvmStatic
    fun `m$1`() {
    }

    @JvmStatic
    fun `m$2`() {
    }
}
