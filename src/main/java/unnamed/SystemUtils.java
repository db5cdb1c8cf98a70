/*
 * Static helpers for several areas: device checks for Bluetooth, location and permissions, a
 * reflective system-property read, Kotlin-style text helpers such as margin and indent trimming,
 * array helpers, purchase options built from withdrawal amounts, and a scan of one media folder
 * into MediaEntry records. buildSkuList passes each candidate amount through toMinorUnits and
 * addPriceEntry, then removes duplicates and sorts the result. scanMediaFiles reads its filter
 * settings from the last MediaFilterConfig held by WrapperHolder, and buildFolderInfo summarizes
 * what it returns. Several public static fields hold shared mutable values.
 */
package unnamed;

import kotlin.Result.Failure;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class SystemUtils {

    public static boolean loggingEnabled = false;
    public static boolean debugEnabled = false;
    public static final MultiKindHelper lruCache = new MultiKindHelper(20);
    public static String cachedValue = "";
    public static int cachedIndex = -1;

    /**
     * Any Throwable from the capability lookup or the theme check is wrapped as a Failure and
     * turned into false, so callers get a plain boolean instead of an exception.
     */
    public static final boolean isAvailable() {
        Object result;
        try {
            result = (((ThemeAware) AsterManager.typeImage.getCapability(ThemeAware.class)) != null) && ThemeAware.isThemeActive();
        } catch (Throwable th) {
            result = new Failure(th);
        }
        Boolean fallback = false;
        if (result instanceof Failure) {
            result = fallback;
        }
        return ((Boolean) result).booleanValue();
    }

    /**
     * A supplied function1 takes priority and its result is appended as a CharSequence. Otherwise
     * null and CharSequence values are appended directly, a Character as a single char, and
     * anything else through toString().
     */
    public static void appendValue(StringBuilder sb, Object obj, Function1 function1) throws IOException {
        if (function1 != null) {
            sb.append((CharSequence) function1.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append((CharSequence) obj.toString());
        }
    }


    /**
     * Handles byte positions from 7-from down to 8-to, most significant first. For each position
     * it looks the byte up in HexCodec.encodeTable and writes the entry's high and low bytes into
     * two consecutive slots starting at offset. With from=0 and to=8 that covers positions 7 to 0
     * and writes 16 bytes. When to <= from nothing is written, and bytes must have room for two
     * slots per position.
     */
    public static final void writeBytesFromLong(byte[] bytes, int offset, int from, int to, long value) {
        int nextByteIndex;
        int byteIndex = 7 - from;
        int lastByteIndex = 8 - to;
        if (lastByteIndex <= byteIndex) {
            while (true) {
                // Shifting by byteIndex*8 brings that byte to the bottom, and the mask keeps it in
                // 0..255 so it is a valid table index.
                int byteValue = (int) ((value >> (byteIndex << 3)) & 255);
                int reverseBits = HexCodec.encodeTable[byteValue];
                int next = offset + 1;
                bytes[offset] = (byte) (reverseBits >> 8);
                int after = next + 1;
                bytes[next] = (byte) reverseBits;
                if (byteIndex == lastByteIndex) {
                    return;
                }
                nextByteIndex = byteIndex - 1;
                offset = after;
                byteIndex = nextByteIndex;
            }
        }
    }

    public static final String rangeToString(Object[] array, int offset, int length, java.util.Collection collection) {
        // The capacity is only an estimate of three characters per element plus brackets. Bounds
        // are not checked, so offset+length past the array end throws
        // ArrayIndexOutOfBoundsException.
        StringBuilder builder = new StringBuilder(length * 3 + 2);
        builder.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object element = array[offset + i];
            // an element referring to the collection itself is not printed recursively
            if (element == collection) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }
        return builder.append("]").toString();
    }


    public static boolean isBluetoothEnabled(final Context context) {
        // Calling getClass() on a null context throws NullPointerException before any service
        // lookup.
        context.getClass();
        Object systemService = context.getSystemService("bluetooth");
        BluetoothManager bluetoothManager = null;
        if (systemService instanceof BluetoothManager) {
            bluetoothManager = (BluetoothManager) systemService;
        }
        BluetoothAdapter adapter = null;
        if (bluetoothManager != null) {
            adapter = bluetoothManager.getAdapter();
        }
        // Falls back to the static default adapter when there is no BluetoothManager or it returns
        // no adapter. A null adapter makes the method return false.
        if (adapter == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }
        return adapter != null && adapter.isEnabled();
    }

    public static boolean hasBluetoothPermissions(final Context context) {
        context.getClass();
        final String[] array;
        // API 31 and later need both the scan and connect permissions, and older releases need
        // fine location. Every listed permission must be granted, and the first result other than
        // 0, the granted value, returns false.
        if (Build.VERSION.SDK_INT >= 31) {
            array = new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
        } else {
            array = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        }
        for (int length = array.length, i = 0; i < length; ++i) {
            if (ContextCompat.checkSelfPermission(context, array[i]) != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isLocationEnabled(final Context context) {
        context.getClass();
        Object systemService = context.getSystemService("location");
        LocationManager locationManager = null;
        if (systemService instanceof LocationManager) {
            locationManager = (LocationManager) systemService;
        }
        // A missing LocationManager counts as enabled. Otherwise either the gps provider or the
        // network provider being on is enough.
        return locationManager == null || locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network");
    }

    /**
     * Candidates come from the earn response first: the minimum withdraw amount, always marked
     * available, then one entry per qualification tier, available when its status equals AVAILABLE
     * ignoring case. A null enabled flag still counts as enabled, and only an explicit FALSE skips
     * the response.
     */
    public static List buildSkuList(final AmountSource amountSource, final EarnFeatureDetailResp earnFeatureDetailResp, final BigDecimal bigDecimal) {
        final ArrayList<PurchaseOption> list = new ArrayList<PurchaseOption>();
        Object prices = kotlin.collections.CollectionsKt.emptyList();
        if (earnFeatureDetailResp != null && !ObjectUtils.areEqual(earnFeatureDetailResp.getEnabled(), Boolean.FALSE)) {
            addPriceEntry(list, bigDecimal, toMinorUnits(earnFeatureDetailResp.getMinimumWithdrawAmount()), true, null);
            Iterable qualificationTiers = earnFeatureDetailResp.getQualificationTiers();
            if (qualificationTiers == null) {
                qualificationTiers = (Iterable) prices;
            }
            final Iterator iterator = qualificationTiers.iterator();
            while (iterator.hasNext()) {
                final EarnQualificationResp earnQualificationResp = (EarnQualificationResp) iterator.next();
                final Long minorUnits = toMinorUnits(earnQualificationResp.getWithdrawAmount());
                final boolean available = StringsKt.equals(earnQualificationResp.getStatus(), "AVAILABLE", true);
                final EarnQualificationResp earnQualificationResp2 = earnQualificationResp;
                addPriceEntry(list, bigDecimal, minorUnits, available, earnQualificationResp2);
            }
        }
        // Falls back to amountSource only when no entry was produced, which includes the case
        // where every response amount was null or not positive. These amounts are used as plain
        // integers through intValue(), without toMinorUnits, so any fraction is dropped.
        if (list.isEmpty()) {
            Iterable amounts;
            if (amountSource != null) {
                amounts = amountSource.getAmounts();
            } else {
                amounts = null;
            }
            if (amounts == null) {
                amounts = (Iterable) prices;
            }
            for (final Object amount : amounts) {
                addPriceEntry(list, bigDecimal, (long) ((Number) amount).intValue(), true, null);
            }
        }
        // Keeps the first entry for each amountCent, and prices now holds this result list after
        // serving as the empty fallback above. A minimum of 1.00 and a tier of 1.00 both become
        // 100, and only the earlier minimum entry survives.
        final HashSet<Long> set = new HashSet<Long>();
        prices = new ArrayList<>();
        for (final Object next : list) {
            if (set.add(((PurchaseOption) next).amountCent)) {
                ((ArrayList<Object>) prices).add(next);
            }
        }
        return CollectionUtils.sortedWith((Iterable) prices, new PurchaseOptionComparator(2));
    }

    public static final void addPriceEntry(final ArrayList<PurchaseOption> list, final BigDecimal bigDecimal, final Long amount, final boolean available, final EarnQualificationResp earnQualificationResp) {
        // Null, zero and negative amounts add nothing. withinLimit is true only for an available
        // amount with a non-null limit that the amount does not exceed: amount 500 with limit 500
        // gives true, and with limit 499.99 gives false.
        if (amount != null && amount > 0L) {
            boolean withinLimit = false;
            if (available && bigDecimal != null) {
                final BigDecimal valueOf = BigDecimal.valueOf(amount.longValue());
                valueOf.getClass();
                if (valueOf.compareTo(bigDecimal) <= 0) {
                    withinLimit = true;
                } else {
                    withinLimit = false;
                }
            }
            list.add(new PurchaseOption(amount, withinLimit, earnQualificationResp));
        }
    }

    /**
     * Turns a positive decimal into a whole count of hundredths, rounding half up: 12.345 becomes
     * 1234.5 and then 1235. Null, zero or negative input returns null, and a result too large for
     * a long makes longValueExact throw ArithmeticException, which is caught and also returns
     * null.
     */
    public static Long toMinorUnits(final BigDecimal bigDecimal) {
        if (bigDecimal != null) {
            try {
                BigDecimal positive;
                if (bigDecimal.signum() > 0) {
                    positive = bigDecimal;
                } else {
                    positive = null;
                }
                if (positive != null) {
                    final BigDecimal movePointRight = positive.movePointRight(2);
                    if (movePointRight != null) {
                        final BigDecimal scale = movePointRight.setScale(0, RoundingMode.HALF_UP);
                        if (scale != null) {
                            return scale.longValueExact();
                        }
                    }
                }
            } catch (ArithmeticException ex) {
            }
        }
        return null;
    }

    public static String getSystemProperty(String key, String defaultValue) {
        String value = "";
        try {
            // Reads android.os.SystemProperties.get(key, default) through reflection; because the
            // method is static, the receiver passed to invoke is ignored.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method getter = systemProperties.getMethod("get", new Class[]{String.class, String.class});
            value = (String) getter.invoke(systemProperties, key, defaultValue);
            if (value == null) {
                value = "";
            }
        } catch (Exception e) {
            // Any reflection failure is swallowed, and the method then returns an empty string
            // rather than defaultValue.
            e.toString();
        }
        return value == null ? "" : value;
    }


    public static String indentLines(String text) {
        // The text is wrapped by IterableAdapter, and each element is mapped through an
        // IndentMapper built with four spaces. The results are joined with newlines, with empty
        // prefix and postfix and a limit of -1, so no truncation applies.
        IterableAdapter lines = new IterableAdapter(text, 4);
        IndentMapper indenter = new IndentMapper("    ", 1);
        return kotlin.sequences.SequencesKt.joinToString(new SwitchableSequence(lines, indenter), "\n", "", "", -1, "...", null);
    }

    /**
     * Always throws InvalidArgumentException. A null serialName gives the missing-discriminator
     * message; otherwise the message names the subclass and the base class's simple name.
     * baseClass must be a ClassReference, or the cast throws first.
     */
    public static final void throwPolymorphicError(String serialName, CoroutineKey baseClass) {
        baseClass.getClass();
        String scope = "in the polymorphic scope of '" + ((ClassReference) baseClass).getSimpleName() + "'";
        String message;
        if (serialName == null) {
            message = "Class discriminator was missing and no default serializers were registered " + scope + '.';
        } else {
            StringBuilder builder = StringHelper.newBuilderFour("Serializer for subclass '", serialName, "' is not found ", scope, ".\nCheck if class with serial name '");
            StringAppender.appendAll(builder, serialName,
                    "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '",
                    serialName, "' has to be '@Serializable', and the base class '");
            message = builder.append(((ClassReference) baseClass).getSimpleName()).append("' has to be sealed and '@Serializable'.").toString();
        }

        throw new InvalidArgumentException(message);
    }

    /**
     * Sets slots from start inclusive to end exclusive to null. If start >= end the array is left
     * unchanged, and a null array throws NullPointerException.
     */
    public static final void clearRange(Object[] array, int start, int end) {
        array.getClass();
        for (int i = start; i < end; i++) {
            array[i] = null;
        }
    }

    /**
     * Drops the first and last lines when they are blank. In every other line, if the first
     * non-whitespace character starts the | prefix, only the text after it is kept, so '  |abc'
     * becomes 'abc'. Lines without the prefix, including whitespace-only lines, are kept
     * unchanged. The remaining lines are joined by CollectionUtils.joinTo into a builder sized to
     * the input length.
     */
    public static String trimMargin(String str) {
        String marginPrefix = "|";
        if (!StringUtils.isBlank(marginPrefix)) {
            List lines = StringUtils.lines(str);
            int length = str.length();
            lines.size();
            int lastIndex = lines.size() - 1;
            ArrayList<String> result = new ArrayList<>();
            Iterator iterator = lines.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index goes negative only when the counter overflows past Integer.MAX_VALUE
                // lines, and that case is reported through throwIndexOverflow.
                if (index < 0) {
                    CollectionUtilsKt.throwIndexOverflow();
                    throw null;
                }
                String line = (String) item;
                if (index != 0 && index != lastIndex || !StringUtils.isBlank(line)) {
                    int lineLength = line.length();
                    int firstNonBlank = 0;
                    while (true) {
                        if (firstNonBlank >= lineLength) {
                            firstNonBlank = -1;
                            break;
                        }
                        if (!kotlin.text.CharsKt.isWhitespace(line.charAt(firstNonBlank))) {
                            break;
                        }
                        firstNonBlank++;
                    }
                    String trimmed;
                    if (firstNonBlank == -1 || !StringsKt.startsWith(line, marginPrefix, firstNonBlank, false)) {
                        trimmed = null;
                    } else {
                        trimmed = line.substring(marginPrefix.length() + firstNonBlank);
                    }
                    if (trimmed != null) {
                        line = trimmed;
                    }
                } else {
                    line = null;
                }
                if (line != null) {
                    result.add(line);
                }
                index = nextIndex;
            }
            StringBuilder sb = new StringBuilder(length);
            CollectionUtils.joinTo(result, sb);
            return sb.toString();
        }
        Logger2.warn("marginPrefix must be non-blank string.");
        return null;
    }

    /**
     * Finds the smallest leading-whitespace count among non-blank lines and removes that many
     * characters from each kept line through StringUtils.dropChars. For example '  a' and '    b'
     * become 'a' and '  b'. With no non-blank line the count is 0. Blank first and last lines are
     * dropped, as in trimMargin.
     */
    public static String trimIndent(final String s) {
        final List lines = StringUtils.lines(s);
        final ArrayList nonBlank = new ArrayList();
        final Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (!StringUtils.isBlank((String) next)) {
                nonBlank.add(next);
            }
        }
        final ArrayList indents = new ArrayList(CollectionsKt.collectionSizeOrDefault(nonBlank, 10));
        for (final Object item : nonBlank) {
            final String str = (String) item;
            int indent = 0;
            while (true) {
                if (indent >= str.length()) {
                    indent = -1;
                    break;
                }
                if (!kotlin.text.CharsKt.isWhitespace(str.charAt(indent))) {
                    break;
                }
                ++indent;
            }
            if (indent == -1) {
                indent = str.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        final Integer value = (Integer) CollectionUtils.minOrNull(indents);
        final int minIndent = value != null ? value.intValue() : 0;
        final int length = s.length();
        lines.size();
        final int lastIndex = lines.size() - 1;
        final ArrayList result = new ArrayList();
        int index = 0;
        for (final Object next2 : lines) {
            final int nextIndex = index + 1;
            if (index < 0) {
                CollectionUtilsKt.throwIndexOverflow();
                throw null;
            }
            final String line = (String) next2;
            String dropChars = null;
            if (index != 0 && index != lastIndex || !StringUtils.isBlank(line)) {
                dropChars = StringUtils.dropChars(minIndent, line);
            }
            if (dropChars != null) {
                result.add(dropChars);
            }
            index = nextIndex;
        }
        final StringBuilder sb = new StringBuilder(length);
        CollectionUtils.joinTo(result, sb);
        return sb.toString();
    }

    public static ArrayList scanMediaFiles(Context context, String folderPath) {
        // Returns null for a null or empty path, but an empty list when the folder is missing or
        // cannot be listed.
        if (TextUtils.isEmpty(folderPath)) {
            return null;
        } else {
            ArrayList mediaFiles = new ArrayList();
            File folder = new File(folderPath);
            if (folder.exists()) {
                File[] files = folder.listFiles(new FilesOnlyFilter());
                if (files != null) {
                    MessageDigest messageDigest = null;

                    // config is used below without a null check, so WrapperHolder must hold one
                    // before scanning starts.
                    MediaFilterConfig config = WrapperHolder.getInstance().peekLast();
                    try {
                        messageDigest = MessageDigest.getInstance("MD5");
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    for (File file : files) {
                        // 遍历文件及信息
                        String fileName;
                        String filePath;
                        String folderName;
                        // The mime type drives every filter below. mediaType 1, 2 and 3 restrict
                        // files to image, video and audio types, a null or empty mime list for
                        // that kind accepts any type of the kind, and other mediaType values apply
                        // no kind filter.
                        String mimeType = UrlParamParser.getMimeType(file.getAbsolutePath());
                        // 是否满足类型和筛选配置
                        if (config.mediaType == 1) {
                            if (!SystemUtils3.isImageMime(mimeType)) {
                                continue;
                            }
                            // 筛选配置是否为空和是否包含此mimeType
                            if (config.imageMimeTypes != null && config.imageMimeTypes.size() > 0 && !config.imageMimeTypes.contains(mimeType)) {
                                continue;
                            }
                        } else if (config.mediaType == 2) {
                            if (!SystemUtils3.isVideoMime(mimeType)) {
                                continue;
                            }
                            // 筛选配置是否为空和是否包含此mimeType
                            if (config.videoMimeTypes != null && config.videoMimeTypes.size() > 0 && !config.videoMimeTypes.contains(mimeType)) {
                                continue;
                            }
                        } else if (config.mediaType == 3) {
                            if (!SystemUtils3.isAudioMime(mimeType)) {
                                continue;
                            }
                            // 筛选配置是否为空和是否包含此mimeType
                            if (config.audioMimeTypes != null && config.audioMimeTypes.size() > 0 && !config.audioMimeTypes.contains(mimeType)) {
                                continue;
                            }
                        }
                        // 是否支持gif
                        if (!config.includeGif && SystemUtils3.isGifMime(mimeType)) {
                            continue;
                        }
                        // 可以统一填充的信息
                        filePath = file.getAbsolutePath();
                        fileName = file.getName();
                        folderName = folder.getName();
                        long fileSize = file.length();
                        // 文件为空,跳过
                        if (fileSize <= 0) {
                            continue;
                        }
                        long fileHashKey = file.lastModified() / 1000;
                        if (messageDigest != null) {
                            // digest() resets the MessageDigest, so one instance can serve every
                            // file. getBytes uses the default charset, and BigInteger.longValue
                            // keeps only the low 64 bits of the digest. Without MD5 the key stays
                            // the modification time in seconds.
                            messageDigest.update(filePath.getBytes());
                            BigInteger bigInteger = new BigInteger(1, messageDigest.digest());
                            fileHashKey = bigInteger.longValue();
                        }
                        // Every file in this folder gets the same folder hash, and that hash later
                        // becomes the entry id.
                        long folderHashKey = CoroutineBuildersKt.hashToLong(folderName.hashCode());
                        long fileLastModified = file.lastModified();
                        long fileId = 0;
                        int width;
                        int height;
                        // Video and audio files store their duration in fileId, while images leave
                        // it at 0.
                        if (SystemUtils3.isVideoMime(mimeType)) {
                            MediaInfo videoInfo = UrlParamParser.getVideoInfo(context, filePath);
                            width = videoInfo.width;
                            height = videoInfo.height;
                            fileId = videoInfo.duration;
                        } else if (SystemUtils3.isAudioMime(mimeType)) {
                            MediaInfo audioInfo = UrlParamParser.getAudioInfo(context, filePath);
                            width = audioInfo.width;
                            height = audioInfo.height;
                            fileId = audioInfo.duration;
                        } else {
                            MediaInfo imageInfo = UrlParamParser.getImageInfo(context, filePath);
                            width = imageInfo.width;
                            height = imageInfo.height;
                        }
                        // 遇到这类情况,跳过
                        if ((SystemUtils3.isVideoMime(mimeType) || SystemUtils3.isAudioMime(mimeType)) && fileId == 0) {
                            // A video or audio file whose duration reads as 0 is left out.
                            continue;
                        }

                        MediaEntry media = new MediaEntry();
                        // 本地文件
                        media.id = -1L;
                        media.hashKey = fileHashKey;
                        media.filePath = filePath;
                        media.absolutePath = filePath;
                        media.fileName = fileName;
                        media.folderName = folderName;

                        media.duration = fileId;
                        media.mediaType = config.mediaType;

                        media.extension = mimeType;
                        media.width = width;
                        media.height = height;

                        media.size = fileSize;
                        // This replaces the -1 set above, so each entry's id is the folder-name
                        // hash and all entries from one folder share it.
                        media.id = folderHashKey;
                        // Stored in seconds, like the fallback hash key.
                        media.modifiedTime = (long) (fileLastModified / 1000);
                        // Filled only when CommonUtils.isAndroidQOrLater() is true; otherwise it
                        // stays null.
                        media.legacyPath = CommonUtils.isAndroidQOrLater() ? filePath : null;

                        mediaFiles.add(media);
                    }
                }
            }
            return mediaFiles;
        }
    }

    /**
     * Returns null when no file qualifies. Otherwise the first entry after sorting supplies the
     * path, title (the thumbnail path), detail (its mime type) and id (the folder-name hash). kind holds the
     * item count.
     */
    public static MediaSelection buildFolderInfo(Context context, String folderPath) {
        ArrayList items = scanMediaFiles(context, folderPath);
        if (items != null && items.size() > 0) {
            // The first entry after sorting with EntrySortComparator(2) is the one that represents
            // the whole folder.
            Collections.sort(items, new EntrySortComparator(2));
            MediaEntry topEntry = (MediaEntry) items.get(0);
            // 文件夹信息
            MediaSelection folderInfo = new MediaSelection();
            folderInfo.path = topEntry.folderName;
            folderInfo.title = topEntry.filePath;
            folderInfo.detail = topEntry.extension;
            folderInfo.id = topEntry.id;
            folderInfo.kind = items.size();
            folderInfo.subItems = items;
            return folderInfo;
        } else {
            return null;
        }
    }

    public static final void throwUnexpectedChar(int index, String input, String expected) {
        // charAt(index) runs before the throw, so an index outside input raises
        // StringIndexOutOfBoundsException instead of IllegalArgumentException.
        throw new IllegalArgumentException(StringHelper.builderWithIndex(index, "Expected ", expected, " at index ", ", but was '").append(input.charAt(index))
                .append('\'').toString());
    }
}
