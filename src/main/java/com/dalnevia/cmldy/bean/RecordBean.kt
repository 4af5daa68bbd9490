/*
 * Serializable holder for a nullable list of record strings with timestamps.
 */
package com.dalnevia.cmldy.bean

import java.io.Serializable
import java.util.ArrayList

class RecordBean : Serializable {

    var list: ArrayList<Item>? = null

    class Item(var recordStr: String, var time: Long) : Serializable{

    }

}
