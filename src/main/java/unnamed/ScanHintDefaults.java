/*
 * Builds decode hint maps for barcode scanning once, in the static initializer, and exposes three
 * of them. Every map gets the same three hints from putHints and differs only in its list of
 * allowed formats.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

public abstract class ScanHintDefaults {
  /**
   * All 17 formats the initializer lists, from AZTEC through UPC_EAN_EXTENSION.
   */
  public static final EnumMap allHints;
  /**
   * Only QR_CODE, held in a single-element list that cannot be changed.
   */
  public static final EnumMap qrHints;
  /**
   * Assigned as an empty map before its formats are added; once the class is initialised it holds
   * QR_CODE, UPC_A, EAN_13 and CODE_128, in that order.
   */
  public static final EnumMap retailHints;

  /**
   * Puts the format list, TRY_HARDER set to true and UTF-8 as the character set. The list itself
   * is stored in the map, so a later change to it would show in the map.
   */
  public static void putHints(EnumMap hints, List formats) {
    ((AbstractMap) hints).put(DecodeHintType.POSSIBLE_FORMATS, formats);
    ((AbstractMap) hints).put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    ((AbstractMap) hints).put(DecodeHintType.CHARACTER_SET, "UTF-8");
  }

  static {
    EnumMap code128Hints = new EnumMap(DecodeHintType.class);
    List singleFormat = Collections.singletonList(BarcodeFormat.CODE_128);
    putHints(code128Hints, singleFormat);
    EnumMap qrOnlyHints = new EnumMap(DecodeHintType.class);
    singleFormat = Collections.singletonList(BarcodeFormat.QR_CODE);
    putHints(qrOnlyHints, singleFormat);
    qrHints = qrOnlyHints;
    EnumMap allFormatHints = new EnumMap(DecodeHintType.class);
    EnumMap oneDimensionalHints = new EnumMap(DecodeHintType.class);
    EnumMap twoDimensionalHints = new EnumMap(DecodeHintType.class);
    retailHints = new EnumMap<>(DecodeHintType.class);
    ArrayList formatList = new ArrayList();
    formatList.add(BarcodeFormat.AZTEC);
    formatList.add(BarcodeFormat.CODABAR);
    formatList.add(BarcodeFormat.CODE_39);
    formatList.add(BarcodeFormat.CODE_93);
    formatList.add(BarcodeFormat.CODE_128);
    formatList.add(BarcodeFormat.DATA_MATRIX);
    formatList.add(BarcodeFormat.EAN_8);
    formatList.add(BarcodeFormat.EAN_13);
    formatList.add(BarcodeFormat.ITF);
    formatList.add(BarcodeFormat.MAXICODE);
    formatList.add(BarcodeFormat.PDF_417);
    formatList.add(BarcodeFormat.QR_CODE);
    formatList.add(BarcodeFormat.RSS_14);
    formatList.add(BarcodeFormat.RSS_EXPANDED);
    formatList.add(BarcodeFormat.UPC_A);
    formatList.add(BarcodeFormat.UPC_E);
    formatList.add(BarcodeFormat.UPC_EAN_EXTENSION);
    putHints(allFormatHints, formatList);
    allHints = allFormatHints;
    // A fresh list for each set, since the previous list is now held by its map.
    formatList = new ArrayList();
    formatList.add(BarcodeFormat.CODABAR);
    formatList.add(BarcodeFormat.CODE_39);
    formatList.add(BarcodeFormat.CODE_93);
    formatList.add(BarcodeFormat.CODE_128);
    formatList.add(BarcodeFormat.EAN_8);
    formatList.add(BarcodeFormat.EAN_13);
    formatList.add(BarcodeFormat.ITF);
    formatList.add(BarcodeFormat.RSS_14);
    formatList.add(BarcodeFormat.RSS_EXPANDED);
    formatList.add(BarcodeFormat.UPC_A);
    formatList.add(BarcodeFormat.UPC_E);
    formatList.add(BarcodeFormat.UPC_EAN_EXTENSION);
    putHints(oneDimensionalHints, formatList);
    formatList = new ArrayList();
    formatList.add(BarcodeFormat.AZTEC);
    formatList.add(BarcodeFormat.DATA_MATRIX);
    formatList.add(BarcodeFormat.MAXICODE);
    formatList.add(BarcodeFormat.PDF_417);
    formatList.add(BarcodeFormat.QR_CODE);
    putHints(twoDimensionalHints, formatList);
    formatList = new ArrayList();
    formatList.add(BarcodeFormat.QR_CODE);
    formatList.add(BarcodeFormat.UPC_A);
    formatList.add(BarcodeFormat.EAN_13);
    formatList.add(BarcodeFormat.CODE_128);
    putHints(retailHints, formatList);
  }
}
