/*
 * Keeps a process-wide list of activities registered through addActivity, so finishAll can finish
 * every one still running and then empty the list.
 */
package com.example.niuniuwaihu.Other

import android.app.Activity

/**
 * 统一管理
 * 随意调用finish所有活动
 */
object ActivityCollector {
    private val activities: ArrayList<Activity> = ArrayList()
    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAll() {
        for (activity in activities) {
            if(!activity.isFinishing){
                activity.finish()
            }
        }
        activities.clear()
    }
}
