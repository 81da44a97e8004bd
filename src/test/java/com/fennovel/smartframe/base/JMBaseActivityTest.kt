/*
 * Checks that JMBaseActivity runs its setup hooks in a fixed order during creation, with the view
 * model's initView between initInjectView and initTitleBar. It also checks that the view model is
 * created with the activity's type argument, that the title bar's left button finishes the
 * activity and that destruction reaches the view model. Both nested classes record each hook into
 * one shared list.
 */
package com.fennovel.smartframe.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.fennovel.smartframe.widget.JMTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JMBaseActivityTest {
    companion object {
        /**
         * Kept in the companion so the nested Model and Screen can append to it; it outlives each
         * test, hence the clear at the start.
         */
        val calls = mutableListOf<String>()
    }

    class Model : JMViewModel() {
        override fun initView(context: FragmentActivity?) { calls += "model.initView" }
        override fun onDestroy() { calls += "model.onDestroy" }
    }

    /** Default TopBarType (TitleBar): the framework makes the title bar and hands it over. */
    class Screen : JMBaseActivity<Model, ViewDataBinding>() {
        var bar: JMTitleBar? = null
        /**
         * A platform layout, since the test only needs some root layout resource.
         */
        override fun getRootLayoutResID() = android.R.layout.simple_list_item_1
        override fun initInjectView() { calls += "initInjectView" }
        override fun initTitleBar(titleBar: JMTitleBar?) { bar = titleBar; calls += "initTitleBar" }
        override fun initView(savedInstanceState: Bundle?) { calls += "initView" }
        override fun setListener() { calls += "setListener" }
        override fun processLogic(savedInstanceState: Bundle?) { calls += "processLogic" }
    }

    @Test
    fun setUpRunsInOrderAndTheTitleBarBackButtonFinishes() {
        calls.clear()
        val controller = Robolectric.buildActivity(Screen::class.java).setup()
        val screen = controller.get()
        assertEquals(listOf("initInjectView", "model.initView", "initTitleBar", "initView", "setListener", "processLogic"), calls)
        assertTrue(screen.mjmViewModel is Model)

        // The left button of the title bar that initTitleBar was given.
        screen.bar!!.leftCtv.performClick()
        assertTrue(screen.isFinishing)
        controller.destroy()
        // Destroying the activity must reach the view model's onDestroy as the last recorded call.
        assertEquals("model.onDestroy", calls.last())
    }
}
