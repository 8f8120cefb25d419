/*
 * Picks one subject from the repository's list by selectedSubjectId and turns its hex color
 * strings into color ints. SubjectColorMapper does the parsing, with the enum choosing which hex
 * field to read and whether to darken it.
 */
package app.subject

import android.graphics.Color
import androidx.arch.core.util.Function
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.repository.SubjectRepository
import jp.melbenix.dreamlinerexplorer.model.db.SubjectEntity

class SubjectViewModel(subjectRepository: SubjectRepository) : ViewModel() {

  /**
   * Read only when the subject list emits, so it must be set beforehand; a later change does not
   * re-filter.
   */
  var selectedSubjectId: Int? = null

  val subject: LiveData<SubjectEntity?> =
    subjectRepository.subjectDatabase.getSubjects().map(
      { subjects ->
        subjects?.firstOrNull { it.id == selectedSubjectId }
      })

  val darkColor: LiveData<Int?> =
    subject.map(SubjectColorMapper(SubjectColorType.DARK)::apply)

  val fontColor: LiveData<Int?> =
    subject.map(SubjectColorMapper(SubjectColorType.FONT)::apply)

  val uiColor: LiveData<Int?> =
    subject.map(SubjectColorMapper(SubjectColorType.UI_BUTTON)::apply)
}

private class SubjectColorMapper(private val type: SubjectColorType) : Function<SubjectEntity?, Int?> {
  override fun apply(input: SubjectEntity?): Int? {
    val color = when (type) {
      // A '#' is prefixed because parseColor expects one; a null hex makes apply return null.
      SubjectColorType.FONT -> input?.fontColorHex?.let { "#${it}" }
      SubjectColorType.DARK, SubjectColorType.UI_BUTTON -> input?.uiColorHex?.let { "#${it}" }
    } ?: return null

    // An unparsable color falls back to 0
    val colorInt = try {
      Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
      0
    }
    return when (type) {
      SubjectColorType.FONT, SubjectColorType.UI_BUTTON -> colorInt
      // Mixes 20% black into the UI color, e.g. #FF0000 becomes #CC0000.
      SubjectColorType.DARK -> ColorUtils.blendARGB(colorInt, Color.BLACK, 0.20f)
    }
  }
}

private enum class SubjectColorType {
  DARK,
  FONT,
  UI_BUTTON,
}
