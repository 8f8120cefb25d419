package jp.melbenix.dreamlinerexplorer.view.menu

import app.ui.click.ThrottledClickListener

/**
 * バージョンテキストの多重クリックリスナ
 */
class DebouncedVersionClick(
    count: Int, threshold: Int, val activity: MenuActivity
) : ThrottledClickListener(threshold)
