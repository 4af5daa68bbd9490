/*
 * Posts high-importance reminder notifications through one shared instance. Creating the instance
 * gets the notification service and, on Android O and later, registers the channel that every
 * reminder uses. Each call to scheduleReminder builds a fresh notification and posts it under the
 * next value of a shared counter.
 */
package com.dalnevia.cmldy.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dalnevia.cmldy.MyApplication

class ScheduleReminder {
    private val notificationManager: NotificationManager =
        MyApplication.getmInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val channelId = "schedule_reminder_channel"

    companion object {
        /**
         * Volatile so that an instance assigned on one thread is seen by others that read it
         * outside the lock.
         */
        @Volatile
        private var INSTANCE: ScheduleReminder? = null
        /**
         * Incremented after every post, so each reminder gets a new id and does not replace the
         * previous one. The count starts at 1 and lives only as long as the process.
         */
        var notificationId = 1
        /**
         * Returns the cached instance if there is one. Otherwise it creates and stores a new one
         * while holding the companion's lock.
         */
        fun getInstance(): ScheduleReminder {
            return INSTANCE
                ?: synchronized(this) {
                    val instance = ScheduleReminder()
                    INSTANCE = instance
                    instance
                }
        }
    }

    /**
     * The channel must exist before a notification is posted on O and later, so it is registered
     * as soon as the instance is built.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(channelId, "日程提醒", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun scheduleReminder(content: String) {
        // From O onward the builder needs the channel id. Older versions use the constructor
        // without a channel.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(MyApplication.getmInstance(), channelId)
        } else {
            NotificationCompat.Builder(MyApplication.getmInstance())
        }
        val notification = builder
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle("日程提醒")
            .setContentText("日程:$content")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true) //点击后消失
            .build()
        LogUtils.e("notificationId-》$notificationId")
        notificationManager.notify(notificationId++, notification)
    }
}
