/*
 * Static pass-throughs to utilcode FragmentUtils that add a fragment to a container, show or hide
 * it, and remove every fragment of a manager. When each transaction runs is left to the library.
 */
package com.fennovel.smartframe.utils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.FragmentUtils;

public class JMFragmentUtils {

    public static void add(FragmentManager fm, Fragment fragment, @IdRes int containerId) {
        FragmentUtils.add(fm, fragment, containerId);
    }

    public static void hide(Fragment fragment) {
        FragmentUtils.hide(fragment);
    }

    public static void show(Fragment fragment) {
        FragmentUtils.show(fragment);
    }

    public static void removeAll(FragmentManager fm) {
        FragmentUtils.removeAll(fm);
    }
}
