package jp.melbenix.dreamlinerexplorer.view.menu

import app.ui.click.ThrottledClickListener

/**
 * バージョンテキストの多重クリックリスナ
 */
class DebouncedVersionClick(
    count: Int, threshold: Int, private val activity: MenuActivity
) : ThrottledClickListener(threshold)
