// Stand-in for the one-click phone-number login SDK's core tools (not the real library): its shared manager.
package com.nirvana.tools.core;

public class ExecutorManager {
    private static final ExecutorManager INSTANCE = new ExecutorManager();

    public static ExecutorManager getInstance() {
        return INSTANCE;
    }
}
