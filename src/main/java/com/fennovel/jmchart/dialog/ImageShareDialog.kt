/*
 * Builds a shareable image for one of eight report types. initView picks a background resource and
 * a title from type, fills in today's date and the stored nickname, then loads the stored avatar
 * with Glide as a circular bitmap. When that load ends, whether it succeeds or fails, a posted
 * task snapshots the header and logo views and passes them to ShareImageUtils.combineBitmaps
 * together with the background resource and the report bitmap. The result is shown in
 * ivShapeHealth and kept in bitmap. The save and share buttons read that field, so they only act
 * once the composite exists, and every button dismisses the dialog.
 */
package com.fennovel.jmchart.dialog

import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.fennovel.jmchart.R
import com.fennovel.jmchart.utils.ShareFileUtils
import com.fennovel.jmchart.utils.ShareImageUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.utils.JMImageUtils
import com.fennovel.smartframe.utils.JMTimeUtils

/**
 * type should be one of the TYPE_ constants below. With the default 0 no branch matches, so the
 * title keeps its layout text and resId stays 0. When no report is given, healthReport is a 1x1
 * ARGB_8888 bitmap.
 */
class ImageShareDialog(
    activity: FragmentActivity? = null,
    val type: Int = 0,
    private val healthReport: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
) : JMBaseDialogFragment(activity) {

    /**
     * TYPE_SPORTS_SHARE and TYPE_SPORTS_DETAILS lead to the same background and title in initView.
     */
    companion object {
        const val TYPE_HEALTHY: Int = 1
        const val TYPE_HEART_RATE: Int = 2
        const val TYPE_SPORTS_SHARE: Int = 3

        const val TYPE_SPORTS_DETAILS: Int = 4

        const val TYPE_SLEEP_DETAILS: Int = 5

        const val TYPE_STEP_DETAILS: Int = 6

        const val TYPE_OXYGEN_DETAILS: Int = 7

        const val TYPE_TEMP_DETAILS: Int = 8
    }

    /**
     * Holds the composite share image. It is null until the posted task in a Glide callback runs,
     * and it stays null if activity is null at that point.
     */
    var bitmap: Bitmap? = null
    /**
     * Set from type in initView and read later by the posted Glide callbacks when the composite is
     * built.
     */
    var resId = 0

    override fun bindTheme(): Int {
        return R.style.ScreenDialogStyle
    }

    override fun bindLayout(): Int {
        return R.layout.dialog_image_share
    }


    override fun setLayout(window: Window?) {
        super.setLayout(window)
        // Runs after the base layout so the window ends up filling the screen in both directions.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    override fun initView(dialog: JMBaseDialogFragment, contentView: View) {
        val clShareTop = contentView.findViewById<ConstraintLayout>(R.id.clShareTop)
        val tvShareTitle = contentView.findViewById<AppCompatTextView>(R.id.tvShareTitle)
        val tvShapeDate = contentView.findViewById<AppCompatTextView>(R.id.tvShapeDate)
        val tvShareNickName = contentView.findViewById<AppCompatTextView>(R.id.tvShareNickName)
        val ivShareImage = contentView.findViewById<AppCompatImageView>(R.id.ivShareImage)
        val ivShapeLogo = contentView.findViewById<AppCompatImageView>(R.id.ivShareLogo)
        val ivShapeHealth = contentView.findViewById<AppCompatImageView>(R.id.ivShareHealth)
        val ivShareBg = contentView.findViewById<AppCompatImageView>(R.id.ivShareBg)
        // The date is today's date in yyyy-MM-dd form, taken when the view is built.
        val sdf = JMTimeUtils.getSafeDateFormat("yyyy-MM-dd")
        tvShapeDate.text = sdf.format(System.currentTimeMillis())

        // There is no else branch, so an unknown type leaves the title and resId unchanged.
        when (type) {
            TYPE_HEALTHY -> {
                tvShareTitle.text = getString(R.string.health_report)
                resId = R.mipmap.img_healthy
            }

            TYPE_HEART_RATE -> {
                resId = R.mipmap.img_heartratebg2
                tvShareTitle.text = getString(R.string.heart_rate)
            }
            TYPE_SPORTS_SHARE -> {
                resId = R.mipmap.img_motionbg
                tvShareTitle.text = getString(R.string.my_sport_report)


            }


            TYPE_SPORTS_DETAILS -> {
                resId = R.mipmap.img_motionbg
                tvShareTitle.text = getString(R.string.my_sport_report)
            }

            TYPE_SLEEP_DETAILS -> {
                resId = R.mipmap.img_sleepbg
                tvShareTitle.text = getString(R.string.sleep_text)
            }

            TYPE_STEP_DETAILS -> {
                resId = R.mipmap.img_stepbg
                tvShareTitle.text = getString(R.string.step_counting)
            }

            TYPE_OXYGEN_DETAILS -> {
                resId = R.mipmap.img_bloodoxygenbg2
                tvShareTitle.text = getString(R.string.blood_oxygen)
            }

            TYPE_TEMP_DETAILS -> {
                resId = R.mipmap.img_temperaturebg2
                tvShareTitle.text = getString(R.string.temperature)
            }

        }

        tvShareNickName.text = SpUtils.instance.nickname
        // The avatar image serves as both the placeholder and the error image, so an empty or
        // broken avatar still shows a picture.
        val requestOptions = RequestOptions()
            .error(R.mipmap.img_88_avatar)
            .placeholder(R.mipmap.img_88_avatar)

        Glide.with(requireContext()).asBitmap().transform(CircleCrop())
            .apply(requestOptions).load(SpUtils.instance.avatar).into(ivShareImage)

        // This request carries the listener that starts the composite, so the snapshot only
        // happens once the avatar load has finished either way.
        Glide.with(requireContext()).asBitmap().transform(CircleCrop())
            .load(SpUtils.instance.avatar).apply(requestOptions).listener(object :
                RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Posting defers the snapshot until after this callback returns, so the header
                    // is captured after Glide has handled the result.
                    contentView.post {
                        bitmap = activity?.let {
                            ShareImageUtils.combineBitmaps(
                                it,
                                resId, JMImageUtils.view2Bitmap(clShareTop),
                                healthReport,
                                JMImageUtils.view2Bitmap(ivShapeLogo)
                            )
                        }
                        ivShapeHealth.setImageBitmap(bitmap)
                    }
                    // Returning true tells Glide the failure is handled, so the target's own
                    // failure handling is skipped for this request.
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    contentView.post {
                        bitmap = activity?.let {
                            ShareImageUtils.combineBitmaps(
                                it,
                                resId,
                                JMImageUtils.view2Bitmap(clShareTop),
                                healthReport,
                                JMImageUtils.view2Bitmap(ivShapeLogo)
                            )
                        }
                        ivShapeHealth.setImageBitmap(bitmap)
                    }
                    // Returning false lets Glide go on and set the loaded bitmap into
                    // ivShareImage.
                    return false
                }
            }).into(ivShareImage)

        val cancel = contentView.findViewById<AppCompatTextView>(R.id.tvShareCancel)
        cancel.setOnClickListener {
            dismiss()
        }

        val savePhone = contentView.findViewById<AppCompatTextView>(R.id.tvSavePhone)
        savePhone.setOnClickListener {
            // If the composite hasn't been built yet, nothing is saved, but the dialog still
            // closes.
            bitmap?.let {
                ShareImageUtils.saveBitmapToGallery(
                    savePhone.context, it, ""
                )
            }
            dismiss()
        }


        val share = contentView.findViewById<AppCompatTextView>(R.id.tvShare)
        share.setOnClickListener {
            // As with saving, a missing composite means nothing is shared, yet the dialog is
            // dismissed.
            bitmap?.let {
                ShareFileUtils.shareImage(share.context, it)
            }

            dismiss()
        }

    }


    /**
     * The dialog is centred and uses the bottom-entry animation.
     */
    override fun setWindowStyle(window: Window?) {
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.FromBottomAnimation)
    }


    override fun onCancel(dialog: JMBaseDialogFragment) {

    }

    override fun onDismiss(dialog: JMBaseDialogFragment) {

    }

    interface OnClickListener {
        fun onClick()
    }
}
