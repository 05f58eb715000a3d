/*
 * Passed to DialogRedPack; it overrides nothing, so the interface's defaults apply.
 */
package com.meldemex.hongshu

import com.meldemex.hongshu.newactivity.util.DialogRedPack

class GoGuanggaoRedPackListener : DialogRedPack.setOnDialogClickListener
