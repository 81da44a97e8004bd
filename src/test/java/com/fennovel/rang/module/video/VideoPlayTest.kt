/*
 * Drives VideoPlayActivity under Robolectric from start to saved file. StandIns.pointAppAtServer
 * supplies the base URL the activity must request the intro video from, and the shadow VideoView
 * records the URI it is given. A MediaPlayer prepared with a registered 3000 ms source and a
 * forced 1280x720 frame is passed to the view's prepared listener, which must start playback and
 * size the surface. Tapping the download icon must then insert one MediaStore video row and write
 * the downloaded file's bytes into the stream registered for that row.
 */
package com.fennovel.rang.module.video

import android.Manifest
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.VideoView
import com.fennovel.rang.R
import com.fennovel.rang.StandIns
import com.fennovel.rang.module.login.idleUntilTrue
import com.fennovel.rang.utils.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowVideoView
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.File

/** The intro video's URL comes from the server, the VideoView plays it, and the download lands in the gallery. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun introVideoPlaysAndIsSavedToTheGallery() {
        val server = StandIns.pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(VideoPlayActivity::class.java).setup().get()
        val video = shadowOf(activity.findViewById<VideoView>(R.id.videoView))
        // The URI is set only after the server answers, so the test idles instead of reading it
        // straight after setup.
        idleUntilTrue { video.videoURIString != null }
        assertEquals(server.baseUrl() + "files/video/introduce.mp4", video.videoURIString)
        // The shadow player prepares only sources it has media info for; this entry gives the
        // source a 3000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("intro.mp4"), ShadowMediaPlayer.MediaInfo(3000, 0))
        val player = MediaPlayer().also {
            it.setDataSource("intro.mp4"); it.prepare()
            // Width and height are set on the shadow by reflection so the prepared listener sees a
            // 1280x720 video.
            ReflectionHelpers.setField(shadowOf(it), "videoWidth", 1280)
            ReflectionHelpers.setField(shadowOf(it), "videoHeight", 720)
        }
        video.onPreparedListener.onPrepared(player)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        val surface = activity.findViewById<View>(R.id.surfaceLayout)
        // Height follows the video's aspect ratio with integer division: a width of 1080 gives
        // 1080 * 720 / 1280 = 607.
        assertEquals(surface.layoutParams.width * 720 / 1280, surface.layoutParams.height)

        val gallery = ByteArrayOutputStream()
        // With the id counter at 0 the insert's URI is expected to end in /1, the URI whose output
        // stream is captured in gallery.
        shadowOf(app.contentResolver).apply { setNextDatabaseIdForInserts(0) }
            .registerOutputStream(Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
        activity.findViewById<View>(R.id.ivVideoDownload).performClick()
        // The download ends asynchronously, so the test idles until bytes reach the stream.
        idleUntilTrue { gallery.size() > 0 }
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        val name = insert.contentValues.getAsString(MediaStore.Video.Media.DISPLAY_NAME)
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, insert.uri)
        // The gallery bytes must equal the file kept under FileUtil's video directory with the
        // inserted display name.
        assertEquals(File(FileUtil.getVideoDir(activity), name).readBytes().toList(), gallery.toByteArray().toList())
        assertEquals(32, gallery.size())
    }
}
