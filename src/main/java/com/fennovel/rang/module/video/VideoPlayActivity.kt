/*
 * Plays one video whose URL comes from the view model, with play/pause, mute, seeking, rotation to
 * landscape and saving the video to the gallery. processLogic asks the view model for the URL, and
 * onUrlChange loads it into videoView and starts a one-second ticker. The prepared listener then
 * keeps the MediaPlayer, sizes the surface to the video's aspect ratio, sets the seek bar's range
 * to the duration and starts playback. While ivPause is checked, the ticker copies the playback
 * position into the seek bar and the time label. Saving runs a permission check, then saveVideo,
 * then the view model download, then onDownloadSuccessful, then the gallery helper; onDestroy
 * stops the ticker, dialogs, playback and any download.
 */
package com.fennovel.rang.module.video

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.brinobex.product.ext.launch
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.rang.R
import com.fennovel.rang.databinding.ActivityVideoPlayBinding
import com.fennovel.rang.module.dialog.GeneralDialog
import com.fennovel.rang.module.dialog.PermissionMasksDialog
import com.fennovel.rang.utils.FileUtil
import com.fennovel.rang.utils.ProfilePictureHelper
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.enums.StatusBarMode
import com.fennovel.smartframe.enums.TopBarType
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMPermissions
import com.fennovel.smartframe.utils.JMScreenUtils
import com.fennovel.smartframe.utils.JMSizeUtils
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

/**
 * Every view access goes through the nullable mDataBinding, so each UI step is silently skipped
 * when the binding is null.
 */
class VideoPlayActivity : JMBaseActivity<VideoPlayModel, ActivityVideoPlayBinding>() {

    /**
     * Set only by onUrlChange; saveVideo passes whatever it holds as the download source.
     */
    private var videoPath = ""
    private var masksDialog: PermissionMasksDialog? = null
    private var explainDialog: GeneralDialog? = null
    /**
     * Starts as a 4:3 guess from the screen width (1080 px wide gives 810) until the prepared
     * listener replaces it with the real aspect-scaled height; portrait layout reuses it.
     */
    private var videoHeight = JMScreenUtils.getScreenWidth() * 3 / 4
    /**
     * Captured from VideoView callbacks; it is the only handle used for muting and is released in
     * onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var playDisposable: Disposable? = null
    /**
     * Created in initView, before any URL or download result can arrive.
     */
    private lateinit var profilePictureHelper: ProfilePictureHelper

    companion object {
        fun startActivity() {
            JMActivityUtils.startActivity(VideoPlayActivity::class.java)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(mDataBinding?.jmTitleBar)
        profilePictureHelper = ProfilePictureHelper(this@VideoPlayActivity)
        // Listeners are registered before any URI is set, so the first prepare is always seen.
        createPlayer()
    }

    override fun setListener() {
        mJMViewModel?.onUrlChange?.observe(this) {
            videoPath = it.toString()
            mDataBinding?.videoView?.setVideoURI(Uri.parse(videoPath))
            // Restarting the ticker on every URL emission disposes the previous one, so only one
            // ticker runs at a time.
            startPlayDisposable()
        }
        mJMViewModel?.onDownloadSuccessful?.observe(this) { path ->
            if (path.isNullOrBlank()) return@observe
            profilePictureHelper.saveVideoToGallery(this@VideoPlayActivity, File(path))
        }
        setOnClick(mDataBinding?.ivEnlargeShrink) {
            // Checked means landscape; the layout change for the new orientation is done in
            // onConfigurationChanged.
            val isChecked = mDataBinding?.ivEnlargeShrink?.isChecked ?: false
            requestedOrientation =
                if (isChecked) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setOnClick(mDataBinding?.changeChannel) {
            // Does nothing until a VideoView callback has supplied the player; muting sets both
            // channels to zero.
            val mediaPlayer = mediaPlayer ?: return@setOnClick
            val isChecked = mDataBinding?.changeChannel?.isChecked ?: false
            if (isChecked) {
                mediaPlayer.setVolume(0f, 0f)
            } else {
                mediaPlayer.setVolume(1f, 1f)
            }
        }
        setOnClick(mDataBinding?.surfaceLayout) {
            // isShowMenu true means the controller group is hidden, so each tap flips between
            // shown and hidden.
            if (isShowMenu) {
                isShowMenu = false
                mDataBinding?.groupController?.visibility = View.VISIBLE
            } else {
                isShowMenu = true
                mDataBinding?.groupController?.visibility = View.GONE
            }
        }

        setOnClick(R.id.ivPause) {
            // The checked state means playing: the pause overlay is hidden and playback resumes;
            // unchecked pauses and shows the overlay.
            val isChecked = mDataBinding?.ivPause?.isChecked ?: false
            if (isChecked) {
                mDataBinding?.viewPause?.visibility = View.GONE
                mDataBinding?.videoView?.start()
            } else {
                mDataBinding?.viewPause?.visibility = View.VISIBLE
                mDataBinding?.videoView?.pause()
            }
        }

        setOnClick(R.id.ivVideoDownload) {
            checkReadAndWritePermission()
        }

        mDataBinding?.skBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    // Falls back to 1 only when the binding is missing. Because the prepared
                    // listener sets max to the duration, the ratio is 1; for example, progress
                    // 30000 with max 60000 and duration 60000 seeks to 30000 ms.
                    val duration = mDataBinding?.videoView?.duration ?: 1
                    // Long arithmetic: progress and duration are both in milliseconds
                    val toMillis: Int = (progress.toLong() * duration / (seekBar?.max ?: 100)).toInt()
                    mDataBinding?.videoView?.seekTo(toMillis)
                    // Updates the label at once instead of waiting up to a second for the next
                    // tick.
                    mDataBinding?.tvStartTime?.text =
                        formatMilliseconds(mDataBinding?.videoView?.currentPosition ?: 0)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Integer division truncates each field. For example, 3723000 ms gives 01:02:03, and hours
     * wrap modulo 24, so 25 hours shows as 01.
     */
    fun formatMilliseconds(milliseconds: Int): String {
        val hours: Int = (milliseconds / 3600000) % 24
        val minutes: Int = (milliseconds / 60000) % 60
        val seconds: Int = (milliseconds / 1000) % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // The URL arrives asynchronously through onUrlChange, which starts loading and playback.
        mJMViewModel?.getUrlByType(this@VideoPlayActivity, "INTRODUCE_VIDEO")
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        setTitleView(titleBar)
        titleBar?.setDelegate(this@VideoPlayActivity)
        titleBar?.setTitleText(getString(R.string.how_connect))
    }

    override fun onClickLeftCtv() {
        finish()
    }

    override fun isBarDarkFont(): Boolean {
        // Dark status bar icons are requested only in night mode.
        return NightUtils.isNightMode()
    }

    override fun showBarStatus(): StatusBarMode = StatusBarMode.Screen
    override fun getTopBarType(): TopBarType = TopBarType.None

    override fun getRootLayoutResID(): Int = R.layout.activity_video_play

    fun createPlayer() {
        mDataBinding?.videoView?.setOnPreparedListener { player ->
            mDataBinding?.llController?.visibility = View.VISIBLE
            mDataBinding?.videoProgress?.visibility = View.GONE
            mediaPlayer = player
            // Scales the height so the video fills the screen width. For example, a 1080 px screen
            // and a 1920×1080 video give 1080*1080/1920 = 607.
            videoHeight = JMScreenUtils.getScreenWidth() * player.videoHeight / player.videoWidth
            handlerSurfaceLayout(
                JMScreenUtils.getScreenWidth(),
                videoHeight,
                false
            )
            mDataBinding?.tvEndTime?.text = formatMilliseconds(player?.duration ?: 0)
            // With max equal to the duration in milliseconds, seek bar progress values are
            // playback positions in milliseconds.
            mDataBinding?.skBar?.max = mDataBinding?.videoView?.duration ?: 100
            mDataBinding?.skBar?.progress = 0
            // Marking ivPause as checked is what lets the ticker start updating progress.
            mDataBinding?.ivPause?.isChecked = true
            mDataBinding?.videoView?.start()
            mDataBinding?.viewPause?.visibility = View.GONE
            // Hide the controller after five seconds
            lifecycle.launch {
                // Runs in the lifecycle's scope and hides the controller even if the user toggled
                // it during the wait.
                delay(5 * 1000)
                isShowMenu = true
                mDataBinding?.groupController?.visibility = View.GONE
            }
        }
        mDataBinding?.videoView?.setOnCompletionListener { player ->
            mediaPlayer = player
            mDataBinding?.tvStartTime?.text = formatMilliseconds(player?.duration ?: 0)
            // Moves the bar to the end and unchecks ivPause, so the ticker stops updating and the
            // next tap on ivPause starts playback again.
            mDataBinding?.skBar?.progress = mDataBinding?.skBar?.max ?: 100
            mDataBinding?.ivPause?.isChecked = false
        }
        mDataBinding?.videoView?.setOnErrorListener { player, _, _ ->
            mediaPlayer = player
            mDataBinding?.ivPause?.isChecked = false
            JMToastUtils.showShort(R.string.play_video_error)
            // Returning true marks the error as handled, so VideoView neither shows its own error
            // dialog nor calls the completion listener.
            true
        }
    }

    fun startPlayDisposable() {
        stopPlayDisposable()
        // The interval ticks on a background scheduler and is moved to the main thread before it
        // touches views; the result is kept so it can be disposed.
        playDisposable = Flowable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .onBackpressureBuffer()
            .doOnNext {
                // Ticks while paused leave the position and label unchanged.
                val isChecked = mDataBinding?.ivPause?.isChecked ?: false
                if (isChecked) {
                    mDataBinding?.tvStartTime?.text =
                        formatMilliseconds(mDataBinding?.videoView?.currentPosition ?: 0)
                    mDataBinding?.skBar?.progress =
                        mDataBinding?.videoView?.currentPosition ?: 100
                }
            }
            .subscribe()
    }

    fun stopPlayDisposable() {
        playDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        // Clearing the reference lets startPlayDisposable and onDestroy call this repeatedly
        // without harm.
        playDisposable = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ticker is stopped before playback is torn down, so no tick reads videoView
        // afterwards.
        stopPlayDisposable()
        masksDialog?.dismiss()
        // Dialog references are dismissed and cleared so they do not outlive the activity.
        masksDialog = null

        explainDialog?.dismiss()
        explainDialog = null

        mDataBinding?.videoView?.stopPlayback()
        mDataBinding?.videoView?.suspend()

        mediaPlayer?.release()
        mediaPlayer = null

        // Asks the view model to stop any download started by saveVideo.
        mJMViewModel?.cancelDownload()
    }

    private fun checkReadAndWritePermission() {
        // Below Android 13 both legacy storage permissions must be granted; from 13 on, only the
        // media permission is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                saveVideo()
            } else {
                requestStoragePermission()
            }
        } else {
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                saveVideo()
            } else {
                requestStoragePermission()
            }
        }
    }

    private fun requestStoragePermission() {
        // Requests the same permission set that checkReadAndWritePermission tested for this API
        // level.
        val perArray =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            }
        val title = getString(R.string.request_storage_permission)
        val content = getString(R.string.request_album_permission_content)
        // The mask dialog explains the request while the system prompt is open; it is dismissed on
        // grant or by either explain dialog button.
        masksDialog = PermissionMasksDialog(
            title, content, this@VideoPlayActivity
        )
        masksDialog?.show()
        requestPermissions(perArray, object : JMPermissions.OnRequestPermissionsListener {
            override fun onAllPermissionsGranted() {
                masksDialog?.dismiss()
                saveVideo()
            }

            override fun onPermissionsDenied(
                deniedPermissions: ArrayList<String>,
                deniedWithoutAskAgainPermissions: ArrayList<String>
            ) {
                val exTitle = getString(R.string.no_save_album_permission)
                // Every denial, including one marked never-ask-again, leads to the dialog offering
                // the app settings page.
                showExplainDialog(exTitle)
            }
        })
    }

    private fun showExplainDialog(content: String) {
        val generalDialog = GeneralDialog(
            this@VideoPlayActivity,
            getString(R.string.permission_denied_tips),
            content,
            getString(R.string.no),
            getString(R.string.go_to_settings)
        )
        explainDialog = generalDialog
        generalDialog.setOnGeneralDialogClickListener(object :
            GeneralDialog.OnGeneralDialogClickListener {
            override fun onCancel(dialog: JMBaseDialogFragment) {
                masksDialog?.dismiss()
                dialog.dismiss()
            }

            override fun onConfirm(dialog: JMBaseDialogFragment) {
                masksDialog?.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A package: URI with this app's name opens its own application details screen in
                // Settings.
                val uri = Uri.parse("package:" + generalDialog.requireContext().packageName)
                intent.data = uri
                generalDialog.startActivity(intent)
                dialog.dismiss()
            }
        })
        generalDialog.show()
    }

    fun saveVideo() {
        val dir = FileUtil.getVideoDir(this)
        // The file name comes from profilePictureHelper; the finished path is delivered back
        // through onDownloadSuccessful.
        mJMViewModel?.downloadApk(videoPath, dir.absolutePath, profilePictureHelper.videoFileName())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the system bars, lets the surface fill its parent with 72 dp side
        // margins, and hides the title text on a transparent bar.
        if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            // 横屏
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
            handlerSurfaceLayout(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                true
            )
            mDataBinding?.jmTitleBar?.showTitleCtv(false)
            mDataBinding?.jmTitleBar?.setBackgroundColor(
                ContextCompat.getColor(
                    this@VideoPlayActivity,
                    R.color.transparent
                )
            )
        } else if (resources.configuration.orientation == ORIENTATION_PORTRAIT) {
            //竖屏
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init()
            // Portrait restores full screen width with the aspect-scaled videoHeight from the last
            // prepare, or the 4:3 guess if the video has not been prepared yet.
            handlerSurfaceLayout(
                JMScreenUtils.getScreenWidth(),
                videoHeight,
                false
            )
            mDataBinding?.jmTitleBar?.showTitleCtv(true)
            mDataBinding?.jmTitleBar?.setBackgroundColor(
                ContextCompat.getColor(
                    this@VideoPlayActivity,
                    R.color.colorPrimary
                )
            )
        }
    }

    private fun handlerSurfaceLayout(width: Int, height: Int, isScreen: Boolean) {
        // Requires surfaceLayout to exist and to sit in a ConstraintLayout, or the cast throws.
        val layout = mDataBinding?.surfaceLayout?.layoutParams as ConstraintLayout.LayoutParams
        layout.width = width
        layout.height = height
        // isScreen true means landscape: topView is hidden and 72 dp side margins are added; false
        // removes both margins and shows topView.
        if (isScreen) {
            mDataBinding?.topView?.visibility = View.GONE
            layout.marginStart = JMSizeUtils.dp2px(72f)
            layout.marginEnd = JMSizeUtils.dp2px(72f)
        } else {
            mDataBinding?.topView?.visibility = View.VISIBLE
            layout.marginStart = 0
            layout.marginEnd = 0
        }
        // Reassigning the layout params triggers a new layout pass with the changed size.
        mDataBinding?.surfaceLayout?.setLayoutParams(layout)
    }

    /**
     * Shared by the surface tap handler and the five-second auto-hide; true means the controller
     * group is currently hidden.
     */
    internal var isShowMenu = false
}
