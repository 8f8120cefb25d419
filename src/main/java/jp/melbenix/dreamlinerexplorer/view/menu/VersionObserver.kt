/*
 * Writes the observed value into the title text as a version string, together with a fixed build
 * label. Index 0 and index 1 produce the same text, and MenuActivity attaches one of each to
 * contentsVersion, so every change sets the title twice with identical content.
 */
package jp.melbenix.dreamlinerexplorer.view.menu

import androidx.lifecycle.Observer

import app.databinding.ToolbarBaseBinding

import jp.melbenix.dreamlinerexplorer.R

/**
 * バージョンテキストの変更を監視するオブザーバ
 */
class VersionObserver<T>(
    private val index: Int,
    private val activity: MenuActivity,
    private val binding: ToolbarBaseBinding
) : Observer<T> {

    /**
     * At runtime the value must be a non-null String, or the cast throws.
     */
    override fun onChanged(t: T) {
        when (index) {
            0 -> binding.titleText.text =
                    activity.getString(
                        R.string.version,
                        "1.1.10-xl",
                        t as String
                    )
            1 -> binding.titleText.text =
                    activity.getString(
                        R.string.version,
                        "1.1.10-xl",
                        t as String
                    )
            else -> throw NullPointerException()
        }
    }
}
