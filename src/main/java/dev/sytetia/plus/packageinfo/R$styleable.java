/*
 * Exposes eleven attribute-ID arrays as public static constants for this package. Each one is
 * assigned in the static initializer at class load, so it is filled before any field is read; the
 * class has no other behavior.
 */
package dev.sytetia.plus.packageinfo;

public final class R$styleable {
  public static final int[] attrsDuo;

  public static final int[] attrsDuoAlt;

  public static final int[] attrsFive;

  public static final int[] attrsFiveAlt;

  public static final int[] attrsPair;

  public static final int[] attrsSeven;

  public static final int[] attrsSevenAlt;

  public static final int[] attrsSingle;

  public static final int[] attrsTen;

  public static final int[] attrsTriple;

  public static final int[] attrsTwelve;

  static {
    attrsPair = new int[] { 2130903077, 2130903079 };
    attrsSingle = new int[] { 2130903088 };
    attrsDuo = new int[] { 2130903476, 2130903503 };
    attrsFive = new int[] { 16843173, 16843551, 16844359, 2130903085, 2130903297 };
    attrsSeven = new int[] { 
        2130903263, 2130903264, 2130903265, 2130903266, 2130903267, 2130903268, 2130903269
      };
    attrsTen = new int[] { 
        16844082, 16844083, 16844095, 16844143, 16844144, 2130903261, 2130903270, 2130903271, 2130903272, 2130903607
      };
    // The name suffix gives the entry count: attrsTwelve holds twelve IDs across two source lines,
    // so adding or removing an entry leaves the name wrong.
    attrsTwelve = new int[] { 
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 
        16844050, 16844051
      };
    attrsDuoAlt = new int[] { 16843173, 16844052 };
    attrsTriple = new int[] { 2130903468, 2130903497, 2130903498 };
    attrsSevenAlt = new int[] { 
        2130903154, 2130903239, 2130903240, 2130903514, 2130903515, 2130903516, 2130903517
      };
    // IDs can recur across arrays. The last four here also end attrsSevenAlt, at indexes 1 to 4
    // here and 3 to 6 there, so one ID's position depends on which array is read.
    attrsFiveAlt = new int[] { 2130903461, 2130903514, 2130903515, 2130903516, 2130903517 };
  }

  private R$styleable() {}
}
