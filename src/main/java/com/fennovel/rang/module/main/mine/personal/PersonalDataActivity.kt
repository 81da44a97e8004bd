/*
 * Shows and edits the signed-in user's profile rows (avatar, nickname, phone, email, gender, birth
 * date, height and weight), plus account deletion and sign-out. Rows are filled from
 * GlobalManager's user in initView and again on every onResume. Each edit dialog writes its choice
 * into the row and cacheUser, then sends that one field to PersonalDataModel through updateInfo.
 * Observers set up in setLiveData handle the results: success saves cacheUser to GlobalManager,
 * failure reloads the rows, and sign-out clears session and device data. Avatar changes chain
 * permission checks, album or camera, crop and upload through activity-result launchers.
 */
package com.fennovel.rang.module.main.mine.personal

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.fennovel.jmchart.dialog.HeightWeightDialog
import com.fennovel.jmchart.interfaces.NetworkUtils
import com.fennovel.jmchart.utils.NightUtils
import com.fennovel.jmchart.utils.SpUtils
import com.fennovel.rang.GlobalManager
import com.fennovel.rang.databinding.ActivityPersonalDataBinding
import com.fennovel.rang.module.dialog.AvatarDialog
import com.fennovel.rang.module.dialog.BirthDataDialog
import com.fennovel.rang.module.dialog.EnterDialog
import com.fennovel.rang.module.dialog.GeneralDialog
import com.fennovel.rang.module.dialog.PermissionMasksDialog
import com.fennovel.rang.module.dialog.WheelDialog
import com.fennovel.rang.module.login.LoginActivity
import com.fennovel.rang.module.login.QuickLogonActivity
import com.fennovel.rang.module.main.MainActivity
import com.fennovel.rang.module.main.mine.personal.bind.BindingContactActivity
import com.fennovel.rang.module.main.mine.personal.bind.CurrentContactActivity
import com.fennovel.rang.module.main.mine.personal.logout.DeleteConfirmActivity
import com.fennovel.rang.network.response.UserBean
import com.fennovel.rang.utils.FileUtil
import com.fennovel.rang.utils.MultiLanguageUtils
import com.fennovel.rang.utils.ProfilePictureHelper
import com.fennovel.smartframe.base.JMBaseActivity
import com.fennovel.smartframe.dialog.JMBaseDialogFragment
import com.fennovel.smartframe.utils.JMActivityUtils
import com.fennovel.smartframe.utils.JMPermissions
import com.fennovel.smartframe.utils.JMToastUtils
import com.fennovel.smartframe.widget.JMTitleBar

/**
 * The generic arguments make PersonalDataModel the mJMViewModel and the generated binding the
 * mDataBinding; every access here goes through ?., so a missing binding or model turns the step
 * into a no-op.
 */
class PersonalDataActivity :
    JMBaseActivity<PersonalDataModel, ActivityPersonalDataBinding>() {

    companion object {

        /**
         * Extras key under which startActivity stores the mode and initInjectView reads it back.
         */
        private const val BUNDLE_TYPE = "type"
        /**
         * TYPE_MINE shows the full profile with account actions; TYPE_RING hides the avatar,
         * nickname, contact and account rows in initView and changes the back action in
         * onClickLeftCtv.
         */
        const val TYPE_MINE = 0
        const val TYPE_RING = 1
        /**
         * The default argument opens the full profile; callers that need the reduced view pass
         * TYPE_RING.
         */
        fun startActivity(type: Int = TYPE_MINE) {
            val bundle = Bundle()
            bundle.putInt(BUNDLE_TYPE, type)
            JMActivityUtils.startActivity(bundle, PersonalDataActivity::class.java)
        }

        /**
         * Passed to BindingContactActivity and CurrentContactActivity to pick the email flow; the
         * phone row calls them without any argument.
         */
        const val BIND_TYPE_PHONE = 1
        const val BIND_TYPE_EMAIL = 2
    }

    /**
     * Holds the mode read in initInjectView; it starts as 0, which equals TYPE_MINE.
     */
    private var type = 0

    override fun getRootLayoutResID(): Int {
        return com.fennovel.rang.R.layout.activity_personal_data
    }

    override fun isBarDarkFont(): Boolean {
        return NightUtils.isNightMode()
    }

    override fun initTitleBar(titleBar: JMTitleBar?) {
        titleBar?.setTitleText(getString(com.fennovel.rang.R.string.mine_person))
        titleBar?.setLeftDrawable(com.fennovel.rang.R.mipmap.icon_24_cheron_1px_left2)
    }

    /**
     * Kept as a field because it is shown before the system permission prompt and must be
     * dismissed later, either from the grant callback or from the explain dialog's buttons.
     */
    private var masksDialog: PermissionMasksDialog? = null

    /**
     * Created in initView; it supplies the camera source URI and the crop URI that the launchers
     * read back.
     */
    private var profilePictureHelper: ProfilePictureHelper? = null
    /**
     * Working copy of the user. Dialogs write edits into it, and the onUpdateInfo and
     * onUpdateAvatar observers pass it to GlobalManager.updateUser; it is reassigned on every
     * resume.
     */
    private var cacheUser: UserBean? = null

    /**
     * Re-reads the user each time the screen comes back to the front, so values changed in other
     * screens, such as the contact binding pages, show on return; it repeats initData's work.
     */
    override fun onResume() {
        super.onResume()
        cacheUser = GlobalManager.getInstance().user
        setAvatar(cacheUser?.avatar)
        mDataBinding?.apply {
            hbvPersonalNickName.endText = cacheUser?.getNickNameFormat()
            hbvPersonalPhone.endText = cacheUser?.getPhoneMasking()
            hbvPersonalEmail.endText = cacheUser?.getEmailMasking()
            hbvPersonalGender.endText = cacheUser?.getGenderStr(this@PersonalDataActivity)
            hbvPersonalBirth.endText = cacheUser?.birth
            hbvPersonalHeight.endText = cacheUser?.heightStr
            hbvPersonalWeight.endText = cacheUser?.weightStr
        }
    }

    /**
     * In TYPE_MINE the base back action runs; in any other mode MainActivity is passed to
     * JMActivityUtils.finishOtherActivities instead.
     */
    override fun onClickLeftCtv() {
        if (type == TYPE_MINE) {
            super.onClickLeftCtv()
        } else {
            JMActivityUtils.finishOtherActivities(MainActivity::class.java)
        }
    }

    override fun initInjectView() {
        super.initInjectView()
        // Bundle.getInt yields 0 when the key is absent, which is TYPE_MINE; the elvis fallback
        // only covers a null intent or null extras.
        type = intent?.extras?.getInt(BUNDLE_TYPE) ?: TYPE_MINE
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {

        // Must exist before any avatar flow, since the launchers and permission callbacks reach it
        // through ?. and would silently do nothing if it were null.
        profilePictureHelper = ProfilePictureHelper(this)

        // TYPE_RING hides the avatar, nickname, phone, email, delete-account and sign-out rows and
        // the listed dividers, leaving gender, birth, height and weight visible. Both branches set
        // every view explicitly, so the layout's own visibility never decides.
        if (type == TYPE_RING) {
            mDataBinding?.layoutPersonalAvatar?.visibility = View.GONE
            mDataBinding?.hbvPersonalNickName?.visibility = View.GONE
            mDataBinding?.hbvPersonalPhone?.visibility = View.GONE
            mDataBinding?.hbvPersonalEmail?.visibility = View.GONE
            mDataBinding?.hbvPersonalLogout?.visibility = View.GONE
            mDataBinding?.tvPersonalSignOut?.visibility = View.GONE

            mDataBinding?.lineAvatar?.visibility = View.GONE
            mDataBinding?.lineNickName?.visibility = View.GONE
            mDataBinding?.linePhone?.visibility = View.GONE
            mDataBinding?.lineEmail?.visibility = View.GONE
            mDataBinding?.lineWeight?.visibility = View.GONE
        } else {
            mDataBinding?.layoutPersonalAvatar?.visibility = View.VISIBLE
            mDataBinding?.hbvPersonalNickName?.visibility = View.VISIBLE
            mDataBinding?.hbvPersonalPhone?.visibility = View.VISIBLE
            mDataBinding?.hbvPersonalEmail?.visibility = View.VISIBLE
            mDataBinding?.hbvPersonalLogout?.visibility = View.VISIBLE
            mDataBinding?.tvPersonalSignOut?.visibility = View.VISIBLE

            mDataBinding?.lineAvatar?.visibility = View.VISIBLE
            mDataBinding?.lineNickName?.visibility = View.VISIBLE
            mDataBinding?.linePhone?.visibility = View.VISIBLE
            mDataBinding?.lineEmail?.visibility = View.VISIBLE
            mDataBinding?.lineWeight?.visibility = View.VISIBLE
        }

        // Fills the rows right after visibility is set; onResume fills them again once the
        // activity resumes.
        initData()

    }

    /**
     * Same refresh as onResume. The onUpdateInfoFailure observer also calls it, which discards the
     * text a dialog wrote before the update and shows the stored user again.
     */
    private fun initData() {
        cacheUser = GlobalManager.getInstance().user
        setAvatar(cacheUser?.avatar)
        mDataBinding?.apply {
            hbvPersonalNickName.endText = cacheUser?.getNickNameFormat()
            hbvPersonalPhone.endText = cacheUser?.getPhoneMasking()
            hbvPersonalEmail.endText = cacheUser?.getEmailMasking()
            hbvPersonalGender.endText = cacheUser?.getGenderStr(this@PersonalDataActivity)
            hbvPersonalBirth.endText = cacheUser?.birth
            hbvPersonalHeight.endText = cacheUser?.heightStr
            hbvPersonalWeight.endText = cacheUser?.weightStr
        }
    }

    private fun setAvatar(url: String?) {

        // A null or empty URL leaves the image view with whatever it already shows.
        if (url == null || url.isEmpty()) {
            return
        }

        mDataBinding?.run {
            ivPersonalAvatar?.let {
                // Loads the image as a circle-cropped bitmap and shows img_88_avatar on error.
                // With both disk and memory caches off, every call fetches from the URL, so a
                // freshly uploaded avatar is not replaced by a cached bitmap.
                Glide.with(it)
                    .asBitmap()
                    .transform(CircleCrop())
                    .apply(
                        RequestOptions()
                            .error(com.fennovel.rang.R.mipmap.img_88_avatar)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                    )
                    .load(url)
                    .into(it)
            }
        }
    }

    override fun setListener() {

        // 头像设置
        setOnClick(mDataBinding?.layoutPersonalAvatar) {
            showProfilePictureSelectDialog()
        }

        // 昵称设置
        setOnClick(mDataBinding?.hbvPersonalNickName) {
            showEnterDialog()
        }

        // 性别设置
        setOnClick(mDataBinding?.hbvPersonalGender) {
            showGenderDialog()
        }

        // 手机号码
        setOnClick(mDataBinding?.hbvPersonalPhone) {

            // The masked phone text doubles as the bound flag: null or empty opens the binding
            // page, and any other text opens the current-contact page.
            val endText = mDataBinding?.hbvPersonalPhone?.endText

            if (endText == null || endText.isEmpty()) {
                BindingContactActivity.startActivity()
            } else {
                CurrentContactActivity.startActivity()
            }

        }

        // 邮箱设置
        setOnClick(mDataBinding?.hbvPersonalEmail) {

            // Same rule for email, with BIND_TYPE_EMAIL passed to both pages.
            val endText = mDataBinding?.hbvPersonalEmail?.endText

            if (endText == null || endText.isEmpty()) {
                BindingContactActivity.startActivity(BIND_TYPE_EMAIL)
            } else {
                CurrentContactActivity.startActivity(BIND_TYPE_EMAIL)
            }

        }

        // 出生日期
        setOnClick(mDataBinding?.hbvPersonalBirth) {
            showBirthDataDialog()
        }

        // 身高
        setOnClick(mDataBinding?.hbvPersonalHeight) {
            showHeightDialog()
        }

        // 体重
        setOnClick(mDataBinding?.hbvPersonalWeight) {
            showWeightDialog()
        }

        // 注销账号
        setOnClick(mDataBinding?.hbvPersonalLogout) {
            DeleteConfirmActivity.startActivity()
        }

        // 退出登录
        setOnClick(mDataBinding?.tvPersonalSignOut) {
            showSignOutDialog()
        }

        // Observers are registered inside setListener, so they exist before any click can trigger
        // a ViewModel call.
        setLiveData()
    }

    private fun setLiveData() {
        // On avatar upload success, the emitted value becomes cacheUser.avatar, is saved to
        // GlobalManager and is loaded into the image view.
        mJMViewModel?.onUpdateAvatar?.observe(this) {
            JMToastUtils.showShort(getString(com.fennovel.rang.R.string.update_avatar_success))
            cacheUser?.avatar = it
            GlobalManager.getInstance().updateUser(cacheUser)
            setAvatar(it)
        }
        // Saves cacheUser, which already holds the edited field, into GlobalManager; the row text
        // was already set when the dialog confirmed.
        mJMViewModel?.onUpdateInfo?.observe(this) {
            JMToastUtils.showShort(getString(com.fennovel.rang.R.string.update_personal_date_success))
            GlobalManager.getInstance().updateUser(cacheUser)
        }
        // Puts the rows back to GlobalManager's user after a failed update.
        mJMViewModel?.onUpdateInfoFailure?.observe(this) {
            initData()
        }
        // Only a Pair whose first value is 0 leads to the toast and sign-out; any other value is
        // ignored here.
        mJMViewModel?.onLogoutStatusChange?.observe(this) {
            if (it.first == 0) {
                JMToastUtils.showShort(getString(com.fennovel.rang.R.string.account_logout_success))

                // Clears the session and the cached device list in both SpUtils and NetworkUtils
                // before leaving, so the next login does not start with the previous account's
                // devices.
                GlobalManager.getInstance().signOut()
                SpUtils.instance.deviceListBean = null
                NetworkUtils.setDeviceListBean(null)
                // A Chinese locale opens QuickLogonActivity; every other locale opens
                // LoginActivity.
                val isZH = MultiLanguageUtils.isZH(this)
                if (isZH) {
                    QuickLogonActivity.starActivity()
                } else {
                    LoginActivity.starActivity()
                }
            }
        }
        // Any emission signs out, whatever its value, and then runs the same cleanup and
        // locale-based login choice as account deletion.
        mJMViewModel?.onSignOutStatusChange?.observe(this) {

            GlobalManager.getInstance().signOut()
            SpUtils.instance.deviceListBean = null
            NetworkUtils.setDeviceListBean(null)

            val isZH = MultiLanguageUtils.isZH(this)
            if (isZH) {
                QuickLogonActivity.starActivity()
            } else {
                LoginActivity.starActivity()
            }
        }
    }

    // 显示退出登录弹框
    private fun showSignOutDialog() {
        val title = getString(com.fennovel.rang.R.string.mine_logout)
        val content = getString(com.fennovel.rang.R.string.mine_quit_account_hint)
        val colors = ContextCompat.getColorStateList(this, com.fennovel.rang.R.color.hex_0b4650)

        val dialog = GeneralDialog(
            this,
            title,
            content,
            confirmColor = colors
        )

        dialog.setOnGeneralDialogClickListener(object : GeneralDialog.OnGeneralDialogClickListener {
            override fun onCancel(dialog: JMBaseDialogFragment) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: JMBaseDialogFragment) {
                // Only the ViewModel call happens here; cleanup and navigation wait for the
                // onSignOutStatusChange observer.
                mJMViewModel?.signOut(this@PersonalDataActivity)
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    // 显示注销账号弹框
    private fun showLogoutDialog() {
        val title = getString(com.fennovel.rang.R.string.logout_account)
        val content = getString(com.fennovel.rang.R.string.logout_tips)
        val rightText = getString(com.fennovel.rang.R.string.sure_delete)
        val colors = ContextCompat.getColorStateList(this, com.fennovel.rang.R.color.hex_f05050)

        val dialog = GeneralDialog(
            this,
            title,
            content,
            confirmText = rightText,
            confirmColor = colors
        )

        dialog.setOnGeneralDialogClickListener(object : GeneralDialog.OnGeneralDialogClickListener {
            override fun onCancel(dialog: JMBaseDialogFragment) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: JMBaseDialogFragment) {
                mJMViewModel?.logout(this@PersonalDataActivity)
                dialog.dismiss()
            }
        })

        dialog.show()
    }

    // 更新体重
    private fun showWeightDialog() {

        val integerRange = (0..400).toList()
        val unitLeft = getString(com.fennovel.rang.R.string.mine_weight_01)
        val unit = arrayListOf("kg", "lbs")
        val dialog = HeightWeightDialog(this, unitLeft, integerRange, unit, 45)

        dialog.onHeightWeightClickListener = object : HeightWeightDialog.OnHeightWeightClickListener {
            override fun onConfirm(
                dialog: HeightWeightDialog,
                item1: Int,
                item2: Int,
                item3: String
            ) {
                mDataBinding?.hbvPersonalWeight?.endText = "$item1.$item2$item3"
                cacheUser?.weight = item1 + item2 / 10.toDouble()
                // The unit string from the dialog is stored as is and sent together with the
                // value.
                cacheUser?.weightUnit = item3
                updateInfo(weight = item1 + item2 / 10.toDouble(), weightUnit = item3)
            }
        }


        dialog.show()
    }

    // 更新身高
    private fun showHeightDialog() {

        val integerRange = (0..300).toList()
        val unitLeft = getString(com.fennovel.rang.R.string.mine_height_01)
        val unit = arrayListOf("cm", "Ft-in")
        val dialog = HeightWeightDialog(this, unitLeft, integerRange, unit, 160)

        dialog.onHeightWeightClickListener = object : HeightWeightDialog.OnHeightWeightClickListener {
            override fun onConfirm(
                dialog: HeightWeightDialog,
                item1: Int,
                item2: Int,
                item3: String
            ) {
                // Same flow as weight, with 0..300 and the units cm or Ft-in. The value is item1 +
                // item2 / 10.0 whatever unit is chosen, so 5, 7 and Ft-in store 5.7 and show
                // 5.7Ft-in.
                mDataBinding?.hbvPersonalHeight?.endText = "$item1.$item2$item3"
                cacheUser?.height = item1 + item2 / 10.toDouble()
                cacheUser?.heightUnit = item3
                updateInfo(height = item1 + item2 / 10.toDouble(), heightUnit = item3)
            }

        }
        dialog.show()
    }

    // 出生日期
    private fun showBirthDataDialog() {
        val dialog = BirthDataDialog(this)
        dialog.setOnClickListener(object : BirthDataDialog.OnDateSelectListener {
            override fun onConfirm(dialog: BirthDataDialog, year: Int, month: Int) {
                // No zero padding: year 1990 and month 3 give 1990-3, which is both shown and sent
                // as birth.
                val birthDay = "$year-$month"
                mDataBinding?.hbvPersonalBirth?.endText = birthDay
                cacheUser?.birth = birthDay
                updateInfo(birth = birthDay)
            }

        })
        dialog.show()
    }

    private fun showGenderDialog() {
        val title = getString(com.fennovel.rang.R.string.mine_gender)

        val man = getString(com.fennovel.rang.R.string.mine_gender_01)
        val woman = getString(com.fennovel.rang.R.string.mine_gender_02)
        // Each entry pairs the gender code sent through updateInfo with its label; picking the
        // second entry stores 2 and shows the woman label.
        val list = arrayListOf(
            Pair(1, man),
            Pair(2, woman)
        )

        val dialog = WheelDialog(
            this,
            title,
            list
        )

        dialog.setOnClickListener(object : WheelDialog.OnClickListener {
            override fun onConfirm(
                dialog: WheelDialog,
                item: Pair<Int, String>
            ) {
                mDataBinding?.hbvPersonalGender?.endText = item.second
                cacheUser?.gender = item.first
                updateInfo(gender = item.first)
            }
        })

        dialog.show()
    }

    // 展示昵称更新Dialog
    private fun showEnterDialog() {
        val title = getString(com.fennovel.rang.R.string.modify_nickname)
        // Pre-filled with the nickname from GlobalManager rather than from cacheUser.
        val dialog = EnterDialog(
            this,
            title,
            GlobalManager.getInstance().user?.nickName
        )

        dialog.setListener(object : EnterDialog.OnEnterClickListener {
            override fun onConfirm(dialog: EnterDialog?, txt: String?) {

                // Empty input and input over 20 characters are rejected with a toast, and nothing
                // is saved. A 20-character name passes and a 21-character one does not. The dialog
                // is dismissed on every path.
                if (txt.isNullOrEmpty()) {
                    JMToastUtils.showShort(getString(com.fennovel.rang.R.string.error_empty_nickname))
                    dialog?.dismiss()
                } else if (txt.length > 20) {
                    JMToastUtils.showShort(getString(com.fennovel.rang.R.string.max_nick_name_20))
                    dialog?.dismiss()
                } else {
                    mDataBinding?.hbvPersonalNickName?.endText = txt
                    cacheUser?.nickName = txt
                    updateInfo(nickName = txt)
                    dialog?.dismiss()
                }

            }
        })
        dialog.show()
    }

    // 显示头像选择框
    private fun showProfilePictureSelectDialog() {
        val dialog = AvatarDialog(this)
        dialog.setOnClickListener(object : AvatarDialog.OnAvatarClickListener {
            override fun onCamera() {
                // Camera and album each check their own permission set before launching anything.
                checkCameraStoragePermission()
            }

            override fun onAlbum() {
                checkStoragePermission()
            }
        })
        dialog.show()
    }


    /**
     * 1) Android 13（API33）以下检查相机与读写存储权限
     * 2）Android 13（API33）及以上检查相机与 READ_MEDIA_IMAGES 权限
     */
    private fun checkCameraStoragePermission() {
        // Whenever any permission in the set is missing, the whole set for this API level is
        // requested again, not only the missing one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                profilePictureHelper?.openCameraTakePicture(openCameraLauncher)
            } else {
                requestCameraStoragePermission()
            }
        } else {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
            ) {
                profilePictureHelper?.openCameraTakePicture(openCameraLauncher)
            } else {
                requestCameraStoragePermission()
            }
        }
    }

    private fun requestCameraStoragePermission() {

        val permissions: Array<String>

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        }
        val title: String = getString(com.fennovel.rang.R.string.request_camera_storage_permission)
        val content: String = getString(com.fennovel.rang.R.string.request_camera_storage_permission_content)

        // The mask dialog with the reason text goes up before the system prompt. It stays until
        // the grant callback or the explain dialog closes it.
        masksDialog = PermissionMasksDialog(title, content, this).also { it.show() }

        requestPermissions(permissions, object : JMPermissions.OnRequestPermissionsListener {
            override fun onAllPermissionsGranted() {
                masksDialog?.dismiss()
                // Once everything is granted the camera opens straight away, so the user does not
                // have to tap again.
                profilePictureHelper?.openCameraTakePicture(openCameraLauncher)
            }

            // Both kinds of denial, whether the prompt may be asked again or not, lead to the same
            // explain dialog offering app settings.
            override fun onPermissionsDenied(
                deniedPermissions: java.util.ArrayList<String>,
                deniedWithoutAskAgainPermissions: java.util.ArrayList<String>
            ) {
                val content: String = getString(com.fennovel.rang.R.string.no_camera_storage_permission)
                showExplainDialog(content)
            }
        })
    }


    /**
     * 1) Android 13（API33）以下检查读写存储权限
     * 2）Android 13（API33）及以上检查 READ_MEDIA_IMAGES 权限
     */
    private fun checkStoragePermission() {
        // Same shape as the camera check, without CAMERA.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                profilePictureHelper?.openAlbum(openAlbumLauncher)
            } else {
                requestStoragePermission()
            }
        } else {
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                profilePictureHelper?.openAlbum(openAlbumLauncher)
            } else {
                requestStoragePermission()
            }
        }
    }

    private fun requestStoragePermission() {

        val permissions: Array<String>

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            permissions = arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES
            )
        }

        val title: String = getString(com.fennovel.rang.R.string.request_storage_permission)
        val content: String = getString(com.fennovel.rang.R.string.request_storage_permission_content)

        // Same mask-then-request sequence as the camera path; a grant opens the album directly.
        masksDialog = PermissionMasksDialog(title, content, this).also { it.show() }

        requestPermissions(permissions, object : JMPermissions.OnRequestPermissionsListener {
            override fun onAllPermissionsGranted() {
                masksDialog?.dismiss()
                profilePictureHelper?.openAlbum(openAlbumLauncher)
            }

            override fun onPermissionsDenied(
                deniedPermissions: java.util.ArrayList<String>,
                deniedWithoutAskAgainPermissions: java.util.ArrayList<String>
            ) {
                val content: String = getString(com.fennovel.rang.R.string.no_storage_permission)
                showExplainDialog(content)
            }
        })
    }

    private var explainDialog: GeneralDialog? = null

    /**
     * Offers a route to this app's system settings page after a denial. Both buttons also dismiss
     * masksDialog, which stays open until this point.
     */
    private fun showExplainDialog(content: String) {

        val title: String = getString(com.fennovel.rang.R.string.permission_denied_tips)
        val contentTxt: String = content
        val leftText: String = getString(com.fennovel.rang.R.string.no)
        val centerText: String = getString(com.fennovel.rang.R.string.go_to_settings)

        val generalDialog = GeneralDialog(
            this,
            title,
            contentTxt,
            leftText,
            centerText
        )

        generalDialog.setOnGeneralDialogClickListener(object : GeneralDialog.OnGeneralDialogClickListener {
            override fun onCancel(dialog: JMBaseDialogFragment) {
                masksDialog?.dismiss()
                dialog.dismiss()
            }

            override fun onConfirm(dialog: JMBaseDialogFragment) {
                masksDialog?.dismiss()
                // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI for this app opens its
                // own settings page, where denied permissions can be turned on.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.parse("package:$packageName")
                intent.data = uri
                generalDialog.startActivity(intent)
                dialog.dismiss()
            }

        })

        explainDialog = generalDialog

        generalDialog.show()
    }

    // region 相册拉起

    private val openAlbumLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_CANCELED) {
                // The launchers are property initialisers, so they are registered during
                // construction, as the Activity Result API requires before the activity is
                // started. A cancelled album pick ends here silently.
                return@registerForActivityResult
            }

            // The picked image URI comes from the result intent. Without one, a toast reports it
            // and the chain stops; otherwise the image goes on to cropping.
            val uri: Uri? = result.data?.data

            if (uri != null) {
                profilePictureHelper?.cropPhoto(uri, cropLauncher)
            } else {
                JMToastUtils.showShort(getString(com.fennovel.rang.R.string.can_not_get_picture))
            }
        }

    private val openCameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_CANCELED) {
                return@registerForActivityResult
            }
            // The source URI is read back from profilePictureHelper rather than from the result
            // intent, then passed to cropping.
            val uri = profilePictureHelper?.getSourceUri()
            profilePictureHelper?.cropPhoto(uri, cropLauncher)
        }

    private val cropLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_CANCELED) {
                return@registerForActivityResult
            }
            // After cropping, the file name and bytes are read from the helper's crop URI and
            // uploaded.
            val cropUri = profilePictureHelper?.getCropUri()

            val fileName = FileUtil.queryFileNameByUri(this, cropUri)
            val bytes = FileUtil.uriToByteArray(this, cropUri)

            // A null name or null byte array becomes an empty string or empty array, so the upload
            // is still called when reading failed.
            updateAvatar(fileName ?: "", bytes ?: ByteArray(0))
        }

    /**
     * Success comes back through onUpdateAvatar, which saves and shows the new avatar.
     */
    private fun updateAvatar(name: String, file: ByteArray) {
        mJMViewModel?.updateAvatar(this, name, file)
    }

    // endregion

    private fun updateInfo(
        birth: String? = null,
        gender: Int? = null,
        height: Double? = null,
        heightUnit: String? = null,
        nickName: String? = null,
        weight: Double? = null,
        weightUnit: String? = null
    ) {
        // Each caller in this class sets exactly one field, or one value with its unit; every
        // other argument stays null.
        mJMViewModel?.updateInfo(
            this,
            birth,
            gender,
            height,
            heightUnit,
            nickName,
            weight,
            weightUnit
        )
    }
}
