/*
 * Shares one non-cancellable spinner between overlapping loads by counting show and hide calls.
 * The HUD appears on the first show and is dismissed when the matching hides bring the count back
 * to zero.
 */
package com.talvaro.boss8quan.same.delegate

import android.content.Context
import com.kaopiz.kprogresshud.KProgressHUD

/**
 *　加载dialog
 */
class ProgressDialogHelper(context: Context) {
    private val hud: KProgressHUD = KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
    private var count = 0

    fun hide() {
        count--
        if (count == 0) {
            hud.dismiss()
        }
    }

    fun show(label: String?) {
        count++
        if (count == 1) {
            // A label is applied only on the first show; labels passed while the HUD is already up
            // are ignored.
            if (!label.isNullOrBlank()) {
                hud.setLabel(label)
            }
            hud.show()
        }
    }
}
