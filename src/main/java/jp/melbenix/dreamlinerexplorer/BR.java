/*
 * Integer ids of the variables and observable properties of the bindings; setVariable and
 * notifyPropertyChanged compare against them, and ids are fixed when the bindings are built.
 */
package jp.melbenix.dreamlinerexplorer;

/** Ids of the bindings' variables, as the data-binding compiler generates them. */
public class BR {
  /**
   * 0 is the data-binding id for every property at once; a change notified with it rebinds all.
   */
  public static final int _all = 0;

  public static final int count = 1;

  public static final int startSize = 2;

  public static final int assy = 3;

  public static final int firstEquipment = 5;

  public static final int position = 6;

  public static final int endSize = 7;

  public static final int text = 8;

  public static final int fifthEquipment = 9;

  public static final int equipment = 10;

  public static final int item = 11;

  public static final int counter = 12;

  public static final int imageUrls = 13;

  public static final int name = 14;

  public static final int flag = 15;

  public static final int fourthEquipment = 17;

  public static final int title = 18;

  public static final int secondaryText = 19;

  /**
   * photo (21) and item (11) are the only ids ItemAlmeRelPhotoBinding.setVariable accepts.
   */
  public static final int photo = 21;

  public static final int image = 22;

  public static final int stamps = 25;

  public static final int subAssy = 26;

  public static final int subject = 27;

  public static final int thirdEquipment = 28;

  public static final int primaryText = 29;

  public static final int topic = 30;

  public static final int viewModel = 31;

  public static final int secondEquipment = 32;
}
