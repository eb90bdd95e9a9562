/*
 * Registers the app's generated Glide API through an empty annotated module.
 */
package com.pelvario.utils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyGlideModule : AppGlideModule()
