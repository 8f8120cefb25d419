package jp.melbenix.dreamlinerexplorer.view.find

import android.content.Context
import android.util.AttributeSet

import app.marker.ui.BaseMarkerLayout

/**
 * Adds nothing to BaseMarkerLayout; it gives layouts a separate marker type to reference.
 */
class PopupMarkerView(context: Context, attrs: AttributeSet?) : BaseMarkerLayout(context, attrs, 0)
