/*
 * Names the five actions the file tool sheet reports, one per button.
 */
package com.dalnevia.cmldy.dialog

enum class OptionType {
    RENAME,PREVIEW,SAVE,DELETE,SHARE
}
