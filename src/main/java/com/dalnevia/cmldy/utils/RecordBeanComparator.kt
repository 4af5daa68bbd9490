/*
 * Orders record items newest first, because the second item's time is compared against the
 * first's.
 */
package com.dalnevia.cmldy.utils

import com.dalnevia.cmldy.bean.RecordBean
import java.util.Comparator

class RecordBeanComparator : Comparator<RecordBean.Item> {
    override fun compare(p1: RecordBean.Item, p2: RecordBean.Item): Int {
        return p2.time.compareTo(p1.time) // desc time
    }
}
