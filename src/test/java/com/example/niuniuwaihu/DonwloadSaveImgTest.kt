/*
 * Runs DonwloadSaveImg.donwloadImg on a bare activity and reads back the toast it shows. The test
 * first saves a generated PNG into an absent camera folder, then feeds the method a text file.
 */
package com.example.niuniuwaihu

import android.app.Activity
import android.os.Environment
import com.example.niuniuwaihu.Other.DonwloadSaveImg
import com.example.niuniuwaihu.sms.Sms
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Saving pictures to the phone's camera folder (DonwloadSaveImg), and what the user is told. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded for real: one that is not a picture gives none
class DonwloadSaveImgTest {
    private fun save(vararg addresses: String): String {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Resetting before the call means the wait below sees only the toast this save produces.
        ShadowToast.reset()
        DonwloadSaveImg.donwloadImg(a, arrayOf(*addresses))
        // The toast appears asynchronously, so waitFor pumps the main looper until one exists or
        // 30 seconds pass.
        Backend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun savedIntoTheCameraFolderThenAFailureIsReported() {
        val camera = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera")
        // Deleting the folder first checks that the save creates it, and makes the .jpg count
        // start at zero.
        camera.deleteRecursively()
        // a phone without a camera folder yet
        assertEquals("图片保存成功！", save(Sms.png("13800000001").toURI().toString()))
        assertEquals(1, camera.listFiles()!!.count { it.name.endsWith(".jpg") })
        // after that success, an address that holds no picture
        val text = File.createTempFile("note", ".txt").apply { writeText("no picture") }
        assertEquals("图片保存失败！", save(text.toURI().toString()))
    }
}
