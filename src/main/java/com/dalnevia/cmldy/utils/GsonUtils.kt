/*
 * Converts lists to and from JSON with Gson, using a hand-built ParameterizedType so that element
 * types survive Java generic erasure.
 */
package com.dalnevia.cmldy.utils

import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object GsonUtils {


    /**
     * 集合(List)到jsonString(集合)
     *
     * @param list 需要转的list.
     * @return jsonString String类型的数据 eg:[{"输入日期": "2024-02-14","username":
     * "admin"}]
     */
    fun <T> listToJsonString(list: List<T>?): String {
        val gson: Gson = Gson()
        // A null list serializes to the text null.
        val jsonString = gson.toJson(list)
        return jsonString
    }

    /**
     * jsonString(集合)到List集合。
     *
     * @param json String类型的数据 eg:[{"输入日期": "2024-02-14","username":
     * "admin"}]
     * @param clazz 需要转换对象的class.
     * @return 转换成的list集合.
     */
    fun <T> jsonStringToList(json: String, clazz: Class<*>): MutableList<T>? {
        // Describing List<clazz> makes Gson build clazz instances instead of generic maps. T is
        // unchecked, so clazz must match what the caller expects.
        val type = ParameterizedTypeImpl(clazz)
        return Gson().fromJson<MutableList<T>?>(
            json,
            type
        )
    }

    class ParameterizedTypeImpl(var clazz: Class<*>) : ParameterizedType {
        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf(clazz)
        }

        override fun getOwnerType(): Type? {
            // Null because List is a top-level type.
            return null
        }

        override fun getRawType(): Type {
            return MutableList::class.java
        }
    }
}
