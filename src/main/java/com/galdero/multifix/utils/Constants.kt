package com.galdero.multifix.utils

import com.lelibrary.androidlelibrary.localization.Language

/**
 * Shared values of the multifix module.
 */
object Constants {

    /** The app's texts in the chosen language: `language["Key", "Default"]`. */
    val language: Language
        get() = Language.getInstance()
}
