/*
 * Keeps a process-wide stack of open activities so a caller can finish one activity, every
 * activity of a given class, or all of them. The singleton and the stack both live in the
 * companion object. The stack is created only inside getInstance, so getInstance must run before
 * any instance method, because each of them dereferences the stack with !!.
 */
package com.valrenor.freefit.manager

import android.app.Activity
import java.util.Stack

class ActivityManager {
    companion object {
        @Volatile
        private var sharedInstance: ActivityManager? = null

        fun getInstance(): ActivityManager {
            if (sharedInstance == null) {
                synchronized(ActivityManager::class) {
                    if (sharedInstance == null) {
                        sharedInstance = ActivityManager()
                    }
                    if (activityStack == null) {
                        activityStack = Stack()
                    }
                }
            }
            return sharedInstance!!
        }

        private var activityStack: Stack<Activity>? =null //activity栈

    }

    fun addActivity(activity: Activity) {
        activityStack!!.add(activity)
    }


    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity) {
        // The activity is finished before it is removed; if it was never in the stack, remove
        // returns false and nothing else changes.
        activity.finish()
        activityStack!!.remove(activity)
    }

    /**
     * 结束指定类名的Activity
     */
    fun finishActivity(clazz: Class<Activity>) {
        // iterate over a copy, finishActivity removes from the stack
        for (activity in activityStack!!.toList()) {
            if (activity.javaClass == clazz) {
                finishActivity(activity)
            }
        }
    }

    //结束所有的Activity
    fun removeAllActivity() {
        // Every tracked activity is finished first and the stack is cleared in one step
        // afterwards, so the loop never modifies the stack while iterating it.
        for (activity in activityStack!!) {
            activity?.finish()
        }
        activityStack!!.clear()
    }

}
