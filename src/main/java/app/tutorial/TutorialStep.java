/*
 * Fixed list of tutorial steps. Each gives an animation file, a title string, the loop's end
 * frame, an optional start frame, whether text is shown and a repeat count.
 */
package app.tutorial;

import jp.melbenix.dreamlinerexplorer.R;

public enum TutorialStep {
    FIRST("tutorial_first_step.json", R.string.tutorial_step1, 60, null, true, 0),
    SECOND("tutorial_second_step.json", R.string.tutorial_step2, 66, Integer.valueOf(27), false, Integer.MAX_VALUE),
    THIRD("tutorial_third_step.json", R.string.tutorial_step3, 88, Integer.valueOf(42), false, Integer.MAX_VALUE);
    
    public final String file;
    public final int repeatCount;
    public final boolean showText;
    public final Integer startFrame;
    public final int endFrame;
    public final int titleRes;

    /**
     * The parameters come in a different order from the fields: for SECOND, 66 goes to endFrame
     * and 27 to startFrame.
     */
    TutorialStep(String str, int i, int i2, Integer num, boolean z, int i3) {
        this.file = str;
        this.titleRes = i;
        this.endFrame = i2;
        this.startFrame = num;
        this.showText = z;
        this.repeatCount = i3;
    }
}
