/*
 * Extension properties give each Lifecycle one cached ALifeScope, kept in its mInternalScopeRef,
 * and a LifecycleOwner delegates to its lifecycle's scope.
 */
package androidx.lifecycle

import com.obdevex.aizo.ble.util.ALifeScope

private const val JOB_KEY = "androidx.lifecycle.ViewModelaLifeScope.JOB_KEY"

/**
 * 返回与当前lifecycle绑定的ALifeScope
 */
public val LifecycleOwner.aLifeScope: ALifeScope
    get() {
        return lifecycle.aLifeScope
    }

/**
 * 返回与当前lifecycle绑定的ALifeScope，不存在时创建并缓存
 */
public val Lifecycle.aLifeScope: ALifeScope
    get() {
        while (true) {
            val existing = mInternalScopeRef.get() as ALifeScope?
            if (existing != null) {
                return existing
            }
            val newScope: ALifeScope = ALifeScope(this)
            // compareAndSet from null lets only one racing thread install its scope; a thread that
            // loses loops and returns the scope the winner stored.
            if (mInternalScopeRef.compareAndSet(null, newScope)) {
                return newScope
            }
        }
    }
