/*
 * Turns home-page data into stored rows and display models: banner items become banner entities,
 * category responses become tab entities, channel responses become card entities, raw JSON becomes
 * floor and channel responses, and products become feed entities that are read back into HomeItem
 * models. Most builders walk their input with a running index, skip an element that lacks an id,
 * title or image, and use that index as a fallback position or id. Link choice is shared:
 * sanitizeUrl and sanitizeLink filter candidate strings, and firstNonBlank picks the first usable
 * one. resolveId, resolveTargetUrl, resolvePageType and buildDetailText combine those picks into a
 * target and a page type. The JSON readers turn any Gson error into null instead of letting it
 * escape, and buildDisplayJson writes the same four display keys that toModel reads back.
 */
package unnamed;

import kotlin.Result.Failure;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

public final class FeedMapper {
    /**
     * Shared instance for the instance methods toModel, buildProducts and parseItems; parseItems
     * passes it to its mapper. The other methods are static and need no instance.
     */
    public static final FeedMapper INSTANCE = new FeedMapper();

    /**
     * Returns null at once when pageType is null, so callers pass null to get no target; the value
     * of pageType is never checked, only its nullness. A native page type from 1 to 4 with a
     * target id yields that id as text, e.g. native type 3 and target id 77 give "77". Otherwise
     * the first non-blank of sanitized jumpTo, sanitized jumpToUrl and the raw target id is
     * returned.
     */
    public static String resolveId(BannerItem item, Integer pageType) {
        if (pageType == null) {
            return null;
        }
        Number nativePageType = item.getNativePageType();
        if (nativePageType != null) {
            int value = nativePageType.intValue();
            if (1 <= value && value < 5) {
                Long targetId = item.getTargetId();
                if (targetId != null) {
                    String id = String.valueOf(targetId.longValue());
                    if (!StringUtils.isBlank(id)) {
                        return id;
                    }
                }
            }
        }
        // Reached when the native type is missing, outside 1 to 4, or has no target id; the raw
        // target id is still the last fallback, so native type 9 with target id 77 gives "77"
        // unless a sanitized jump value comes first.
        String jumpTo = sanitizeUrl(item.getJumpTo());
        String jumpToUrl = sanitizeUrl(item.getJumpToUrl());
        Long targetId = item.getTargetId();
        return firstNonBlank(jumpTo, jumpToUrl, targetId != null ? String.valueOf(targetId.longValue()) : null);
    }

    /**
     * Maps raw banner items to entities in input order; every element must be a BannerItem or the
     * cast fails. The stored position is offset plus the item's index in rawList, counted before
     * skipping, so with offset 3 the third item (index 2) gets position 5 even if earlier items
     * were dropped. An item is dropped when its id is null or no image is found.
     */
    public static ArrayList buildEntries(String tabKey, List rawList, long now, BannerScope scope, int offset) {
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = rawList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            int next = index + 1;
            String primaryLink = null;
            HomeBannerEntity entity = null;
            // The index goes negative only after int overflow; the Kotlin helper then throws, so
            // the throw null after it is never reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            BannerItem bannerItem = (BannerItem) obj;
            Long id = bannerItem.getId();
            if (id != null) {
                long longValue = id;
                String image;
                // Tenant banners fall back to the poster when the picture is blank; center banners
                // use only the picture and are dropped without it.
                if (scope == BannerScope.TENANT) {
                    image = firstNonBlank(bannerItem.getPicUrl(), bannerItem.getPosterUrl());
                } else {
                    image = bannerItem.getPicUrl();
                    if (image == null || StringUtils.isBlank(image)) {
                        image = null;
                    }
                }
                if (image != null) {
                    Number nativePageType = bannerItem.getNativePageType();
                    Integer pageType;
                    // Picks the page type: a native type from 1 to 4 wins if resolveId finds a
                    // target for it; otherwise the jump type is tried under the same range and
                    // target test; otherwise it stays null. E.g. native type 9 with jump type 2
                    // and a usable sanitized jumpTo gives 2.
                    resolve: {
                        // A native page type only counts when it resolves to a target.
                        if (nativePageType != null) {
                            int value = nativePageType.intValue();
                            if (1 > value || value >= 5) {
                                nativePageType = null;
                            }
                            if (nativePageType != null) {
                                if (resolveId(bannerItem, nativePageType.intValue()) == null) {
                                    nativePageType = null;
                                }
                                if (nativePageType != null) {
                                    pageType = nativePageType.intValue();
                                    break resolve;
                                }
                            }
                        }
                        // Fallback path, reached when the native type is missing, out of range or
                        // yields no target.
                        pageType = bannerItem.getJumpType();
                        if (pageType != null) {
                            int value = pageType.intValue();
                            if (1 > value || value >= 5) {
                                pageType = null;
                            }
                            if (pageType == null || resolveId(bannerItem, pageType) == null) {
                                pageType = null;
                            }
                        } else {
                            pageType = null;
                        }
                    }
                    String scopeName = scope.name();
                    String title = firstNonBlank(bannerItem.getTitle(), bannerItem.getName());
                    if (title == null) {
                        // Fixed default title used when both title and name are blank.
                        title = "首页活动";
                    }
                    Integer jumpType = bannerItem.getJumpType();
                    // Jump type 0 puts jumpToUrl and jumpUrl ahead of url; for any other jump type
                    // url is checked first and the two jump fields follow, each filtered by
                    // sanitizeLink.
                    if (jumpType != null && jumpType.intValue() == 0) {
                        primaryLink = firstNonBlank(sanitizeLink(bannerItem.getJumpToUrl()), sanitizeLink(bannerItem.getJumpUrl()));
                    }
                    String link = firstNonBlank(primaryLink, sanitizeLink(bannerItem.getUrl()), sanitizeLink(bannerItem.getJumpUrl()), sanitizeLink(bannerItem.getJumpToUrl()));
                    // With a null page type resolveId returns null, so a banner without a usable
                    // page type stores no target.
                    String target = resolveId(bannerItem, pageType);
                    // The position is index + offset, not the count of kept entries; both
                    // timestamps are set to now.
                    entity = new HomeBannerEntity(index + offset, longValue, now, now, pageType, tabKey, scopeName, title, image, link, target);
                }
            }
            if (entity != null) {
                arrayList.add(entity);
            }
            index = next;
        }
        return arrayList;
    }

    /**
     * Picks the detail link from five link fields, each passed through sanitizeLink. Jump type 0
     * tries jumpToUrl, jumpUrl, linkUrl, targetUrl and then url; a null or any other jump type
     * tries url first and jumpToUrl last. Returns null when no field survives.
     */
    public static String buildDetailText(HomeOperationChannelResp channel) {
        Integer jumpType = channel.getJumpType();
        if (jumpType == null || jumpType.intValue() != 0) {
            return firstNonBlank(sanitizeLink(channel.getUrl()), sanitizeLink(channel.getJumpUrl()), sanitizeLink(channel.getLinkUrl()), sanitizeLink(channel.getTargetUrl()), sanitizeLink(channel.getJumpToUrl()));
        }
        return firstNonBlank(sanitizeLink(channel.getJumpToUrl()), sanitizeLink(channel.getJumpUrl()), sanitizeLink(channel.getLinkUrl()), sanitizeLink(channel.getTargetUrl()), sanitizeLink(channel.getUrl()));
    }

    /**
     * A native page type from 2 to 4 uses only the target id, returning null if it is blank, with
     * no fallback. Otherwise the first non-blank of sanitized jumpTo, sanitized jumpToUrl and the
     * raw target id is used. Native type 1 takes the fallback path here, unlike resolveId where 1
     * counts as native.
     */
    public static String resolveTargetUrl(HomeOperationChannelResp channel) {
        Number nativePageType = channel.getNativePageType();
        if (nativePageType != null) {
            int value = nativePageType.intValue();
            if (2 <= value && value < 5) {
                return firstNonBlank(channel.getTargetId());
            }
        }
        return firstNonBlank(sanitizeUrl(channel.getJumpTo()), sanitizeUrl(channel.getJumpToUrl()), channel.getTargetId());
    }

    /**
     * A native type from 2 to 4 is returned without checking for a target. Otherwise a jump type
     * from 2 to 4 is returned only when resolveTargetUrl finds something; e.g. jump type 3 with a
     * blank target id and no usable jump links gives null. Types 0 and 1 and values of 5 or more
     * always give null.
     */
    public static Integer resolvePageType(HomeOperationChannelResp channel) {
        Number nativePageType = channel.getNativePageType();
        if (nativePageType != null) {
            int value = nativePageType.intValue();
            if (2 > value || value >= 5) {
                nativePageType = null;
            }
            if (nativePageType != null) {
                return nativePageType.intValue();
            }
        }
        Integer jumpType = channel.getJumpType();
        if (jumpType != null) {
            int value = jumpType.intValue();
            if (2 > value || value >= 5) {
                jumpType = null;
            }
            if (jumpType != null && resolveTargetUrl(channel) != null) {
                return jumpType;
            }
        }
        return null;
    }

    /**
     * Serializes the four display texts of a HomeItem into a JSON object whose keys toModel reads
     * back. Returns null for item type 5 or when tag, stats, duration and badge text are all
     * blank. Each blank value is left out, so a blank tag with duration 3:20 and nothing else
     * gives {"durationText":"3:20"}. The stats text comes from the item's fallbackPrice field.
     */
    public static String buildDisplayJson(HomeItem fields) {
        int itemType = fields.type;
        String coverBadgeText = fields.badge;
        String durationText = fields.duration;
        String statsText = fields.fallbackPrice;
        String tagText = fields.tag;
        if (itemType == 5 || (tagText == null || StringUtils.isBlank(tagText)) && StringUtils.isBlank(statsText) && (durationText == null || StringUtils.isBlank(durationText)) && (coverBadgeText == null || StringUtils.isBlank(coverBadgeText))) {
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        if (tagText != null) {
            if (StringUtils.isBlank(tagText)) {
                tagText = null;
            }
            if (tagText != null) {
                jsonObject.addProperty("tagText", tagText);
            }
        }
        if (StringUtils.isBlank(statsText)) {
            statsText = null;
        }
        if (statsText != null) {
            jsonObject.addProperty("statsText", statsText);
        }
        if (durationText != null) {
            if (StringUtils.isBlank(durationText)) {
                durationText = null;
            }
            if (durationText != null) {
                jsonObject.addProperty("durationText", durationText);
            }
        }
        if (coverBadgeText != null) {
            if (StringUtils.isBlank(coverBadgeText)) {
                coverBadgeText = null;
            }
            if (coverBadgeText != null) {
                jsonObject.addProperty("coverBadgeText", coverBadgeText);
            }
        }
        return jsonObject.toString();
    }

    /**
     * Reads the array under key and maps each JSON object to a channel response; non-object
     * elements are skipped. Returns null when the key is missing, is not an array, or container is
     * not an object, which parseFloors treats differently from an empty list. A missing or
     * unreadable entryNo falls back to the 1-based position, so the second element without entryNo
     * gets 2.
     */
    public static ArrayList parseChannels(String key, JsonElement container) {
        Iterable array = readArray(key, container);
        if (array != null) {
            ArrayList arrayList = new ArrayList<>();
            int index = 0;
            for (Object obj : array) {
                int next = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                JsonElement jsonElement = (JsonElement) obj;
                HomeOperationChannelResp channel;
                if (!jsonElement.isJsonObject()) {
                    channel = null;
                } else {
                    String id = readString("id", jsonElement);
                    // The id arrives as text; a non-numeric id becomes null rather than failing
                    // the whole channel.
                    Long idValue = id != null ? LongParserKt.toLongOrNull(id) : null;
                    Integer entryNo = readInt("entryNo", jsonElement);
                    channel = new HomeOperationChannelResp(idValue,
                            entryNo != null ? entryNo.intValue() : next, readString("name", jsonElement),
                            readString("title", jsonElement), readString("url", jsonElement), readString("icon", jsonElement), readString("iconUrl", jsonElement),
                            readString("picUrl", jsonElement), readString("coverPic", jsonElement), readString("coverUrl", jsonElement),
                            readString("imageUrl", jsonElement), readString("subtitle", jsonElement), readString("subTitle", jsonElement),
                            readString("moduleBackgroundUrl", jsonElement), readString("moduleBackgroundImage", jsonElement),
                            readString("moduleBg", jsonElement), readString("backgroundImage", jsonElement), readString("backgroundPic", jsonElement),
                            readString("backgroundUrl", jsonElement), readInt("jumpType", jsonElement), readString("jumpToUrl", jsonElement),
                            readString("jumpTo", jsonElement), readString("jumpUrl", jsonElement), readString("linkUrl", jsonElement),
                            readString("targetUrl", jsonElement), readInt("nativePageType", jsonElement), readString("targetId", jsonElement),
                            readString("targetName", jsonElement), readInt("sort", jsonElement));
                }
                if (channel != null) {
                    arrayList.add(channel);
                }
                index = next;
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Parses the feature block in two passes: JSON to floor responses, then floor responses to at
     * most two cards per floor for floors 1 and 2. A null, JSON-null or non-object container, or
     * enabled set to false, yields the shared empty list. The cards of all kept floors are
     * flattened, sorted with the comparator built at the end and passed to CollectionUtils.take
     * with a limit of 4.
     */
    public static List parseFloors(String tabKey, JsonElement container, long now) {
        List empty = EmptyItemList.INSTANCE;
        HomeOperationFeatureResp homeOperationFeatureResp;
        if (container != null) {
            JsonElement root;
            if (!container.isJsonNull()) {
                root = container;
            } else {
                root = null;
            }
            if (root != null && root.isJsonObject()) {
                // Missing or non-array floors become the empty list, so an enabled block with no
                // floors still yields no cards.
                Iterable floorArray = readArray("floors", root);
                List floors;
                if (floorArray != null) {
                    ArrayList parsedFloors = new ArrayList<>();
                    floors = parsedFloors;
                    int index = 0;
                    for (Object obj : floorArray) {
                        int next = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        JsonElement jsonElement = (JsonElement) obj;
                        HomeOperationFloorResp floor;
                        if (!jsonElement.isJsonObject()) {
                            floor = null;
                        } else {
                            ArrayList channels = parseChannels("channels", jsonElement);
                            ArrayList entries = parseChannels("entries", jsonElement);
                            Integer floorNo = readInt("floorNo", jsonElement);
                            // The floor number falls back to the 1-based position when floorNo is
                            // absent or not an integer.
                            Integer number = floorNo != null ? floorNo.intValue() : next;
                            floor = new HomeOperationFloorResp(number, readString("name", jsonElement), readString("title", jsonElement),
                                    readString("backgroundImage", jsonElement), readString("backgroundPic", jsonElement),
                                    readString("backgroundUrl", jsonElement), readString("picUrl", jsonElement),
                                    readString("coverPic", jsonElement), channels, entries);
                        }
                        if (floor != null) {
                            parsedFloors.add(floor);
                        }
                        index = next;
                    }
                } else {
                    floors = null;
                }
                if (floors == null) {
                    floors = empty;
                }
                // A missing or JSON-null enabled value, or one whose read throws, ends up null and
                // counts as enabled; only an explicit false hides the block below.
                Object enabled;
                try {
                    JsonElement enabledElement = root.getAsJsonObject().get("enabled");
                    if (enabledElement != null) {
                        if (enabledElement.isJsonNull()) {
                            enabledElement = null;
                        }
                        if (enabledElement != null) {
                            enabled = enabledElement.getAsBoolean();
                        } else {
                            enabled = null;
                        }
                    } else {
                        enabled = null;
                    }
                } catch (Throwable th) {
                    enabled = new Failure(th);
                }
                Boolean enabledFlag = (Boolean) (enabled instanceof Failure ? null : enabled);
                homeOperationFeatureResp = new HomeOperationFeatureResp(enabledFlag, floors);
            } else {
                homeOperationFeatureResp = null;
            }
        } else {
            homeOperationFeatureResp = null;
        }
        if (homeOperationFeatureResp == null || ObjectUtils.areEqual(homeOperationFeatureResp.getEnabled(), Boolean.FALSE)) {
            return empty;
        }
        Iterable featureFloors = homeOperationFeatureResp.getFloors();
        Iterable floorList = featureFloors == null ? empty : featureFloors;
        ArrayList rows = new ArrayList<>();
        int index = 0;
        for (Object obj : floorList) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            HomeOperationFloorResp floor = (HomeOperationFloorResp) obj;
            Integer floorNo = floor.getFloorNo();
            List row;
            // E.g. floorNo 7 on the first floor becomes 1, and a third floor with no valid floorNo
            // gets 3 and yields no row; two floors may map to the same number and both are kept.
            resolveRow: {
                checkFloorNo: {
                    // Only floors 1 and 2 are shown; an out-of-range number falls back to the position.
                    if (floorNo != null) {
                        int value = floorNo.intValue();
                        if (1 > value || value >= 3) {
                            floorNo = null;
                        }
                        if (floorNo != null) {
                            break checkFloorNo;
                        }
                    }
                    floorNo = next;
                    if (1 > next || next >= 3) {
                        floorNo = null;
                    }
                    if (floorNo == null) {
                        row = null;
                        break resolveRow;
                    }
                }
                int floorIndex = floorNo;
                String floorTitle = firstNonBlank(floor.getName(), floor.getTitle());
                String floorBackground = firstNonBlank(floor.getBackgroundImage(), floor.getBackgroundPic(), floor.getBackgroundUrl(), floor.getPicUrl(), floor.getCoverPic());
                // One slot per card position; the array keeps cards ordered by slot and lets a
                // later channel with the same slot replace an earlier one.
                HomeFeatureFloorEntity[] homeFeatureFloor2Arr = new HomeFeatureFloorEntity[2];
                Iterable channels = floor.getChannels();
                // entries is read only when channels is null, that is absent or not an array; an
                // empty channels array still wins and gives no cards.
                if (channels == null) {
                    channels = floor.getEntries();
                }
                if (channels == null) {
                    channels = empty;
                }
                int channelIndex = 0;
                for (Object channelObj : channels) {
                    int channelNext = channelIndex + 1;
                    if (channelIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    HomeOperationChannelResp channel = (HomeOperationChannelResp) channelObj;
                    Integer slotNo = channel.getEntryNo();
                    HomeFeatureFloorEntity homeFeatureFloor2;
                    resolveCard: {
                        // Same rule as floors: entryNo 1 or 2 is used, else the 1-based position
                        // in the channel list if it is 1 or 2, else the channel is skipped.
                        checkSlot: {
                            if (slotNo != null) {
                                int value = slotNo.intValue();
                                if (1 > value || value >= 3) {
                                    slotNo = null;
                                }
                                if (slotNo != null) {
                                    break checkSlot;
                                }
                            }
                            slotNo = channelNext;
                            if (1 > channelNext || channelNext >= 3) {
                                slotNo = null;
                            }
                            if (slotNo == null) {
                                homeFeatureFloor2 = null;
                                break resolveCard;
                            }
                        }
                        int slotIndex = slotNo;
                        Long id = channel.getId();
                        long longValue;
                        if (id != null) {
                            longValue = id;
                        } else {
                            Integer sort = channel.getSort();
                            Long sortId;
                            if (sort != null) {
                                long sortValue = sort.intValue();
                                sortId = sortValue;
                                if (sortValue <= 0L) {
                                    sortId = null;
                                }
                            } else {
                                sortId = null;
                            }
                            // Fallback id when id is null: a positive sort value, else floorIndex
                            // * 100 + slotIndex, so floor 2 slot 1 gives 201.
                            longValue = sortId != null ? sortId.longValue() : floorIndex * 100 + slotIndex;
                        }
                        String title = firstNonBlank(channel.getName(), channel.getTitle(), channel.getTargetName());
                        if (title != null) {
                            String image = firstNonBlank(channel.getIcon(), channel.getIconUrl(), channel.getPicUrl(), channel.getCoverPic(), channel.getCoverUrl(), channel.getImageUrl());
                            if (image != null) {
                                String subtitle = firstNonBlank(channel.getSubtitle(), channel.getSubTitle());
                                String background = firstNonBlank(channel.getModuleBackgroundUrl(), channel.getModuleBackgroundImage(), channel.getModuleBg(), channel.getBackgroundImage(), channel.getBackgroundPic(), channel.getBackgroundUrl());
                                String buildDetailText = buildDetailText(channel);
                                Integer pageType = resolvePageType(channel);
                                String targetUrl = resolveTargetUrl(channel);
                                // The sort value (floorIndex - 1) * 2 + slotIndex numbers the four
                                // possible cards 1 to 4: floor 1 slot 2 gives 2 and floor 2 slot 1
                                // gives 3.
                                homeFeatureFloor2 = new HomeFeatureFloorEntity(tabKey, floorIndex, slotIndex, longValue, floorTitle, floorBackground, title, subtitle, image, background, buildDetailText, pageType,
                                        targetUrl, "CENTER", (floorIndex - 1) * 2 + slotIndex, now, now);
                                // A card is kept only if it has a non-blank detail link, or both a
                                // page type and a non-blank target URL.
                                if ((buildDetailText == null || StringUtils.isBlank(buildDetailText)) && (pageType == null || targetUrl == null || StringUtils.isBlank(targetUrl))) {
                                    homeFeatureFloor2 = null;
                                }
                            } else {
                                homeFeatureFloor2 = null;
                            }
                        } else {
                            homeFeatureFloor2 = null;
                        }
                    }
                    if (homeFeatureFloor2 != null) {
                        // The card's entryNo minus 1 indexes the slot array; values outside 0 and
                        // 1 are not stored.
                        int slot = homeFeatureFloor2.entryNo - 1;
                        if (slot >= 0 && slot < 2) {
                            homeFeatureFloor2Arr[slot] = homeFeatureFloor2;
                        }
                    }
                    channelIndex = channelNext;
                }
                // Empty slots are removed; a floor with no card gives no row and adds nothing to
                // the flattened list.
                row = ArrayUtils.filterNotNull(homeFeatureFloor2Arr);
                if (row.isEmpty()) {
                    row = null;
                }
            }
            if (row != null) {
                rows.add(row);
            }
            index = next;
        }
        ArrayList flattened = new ArrayList<>();
        int size = rows.size();
        int position = 0;
        while (position < size) {
            Object rowObj = rows.get(position);
            position++;
            CollectionsKt.addAll(flattened, (Iterable) rowObj);
        }
        // The cards of all rows are sorted by a comparator built from these fixed arguments and
        // then limited by take with 4, the number of slots across two floors.
        FeedSortKey sortKey = new FeedSortKey(6);
        SortComparator comparator = new SortComparator(sortKey, 4);
        return CollectionUtils.take(CollectionUtils.sortedWith(flattened, new SortComparator(comparator, 5)), 4);
    }

    /**
     * Returns the first argument that is non-null and not blank, unchanged and untrimmed; null
     * when every argument is null or blank or none is given. The argument order is the priority
     * order that every caller relies on.
     */
    public static String firstNonBlank(String... values) {
        for (String str : values) {
            if (str != null && !StringUtils.isBlank(str)) {
                return str;
            }
        }
        return null;
    }

    /**
     * Turns an integer amount in hundredths into a currency string with two decimals: 1999 gives
     * ¥19.99 and 5 gives ¥0.05. Null or negative amounts give a fixed placeholder text. Locale.US
     * keeps the digits and decimal point fixed whatever the device locale.
     */
    public static String formatPrice(Integer priceFen) {
        if (priceFen != null) {
            int value = priceFen;
            if (value >= 0) {
                int yuan = value / 100;
                int fen = value % 100;
                return String.format(Locale.US, "¥%d.%02d", Integer.valueOf(yuan), Integer.valueOf(fen));
            }
        }
        return "价格待定";
    }

    /**
     * Null and values of 0 or below give the zero-count text; below 10000 the raw number is used,
     * e.g. 845. From 10000 up the count is divided by 10000 and shown with two decimals, so 12345
     * gives 1.23 before the suffix. For 20000 the text starts with 2.00, and the replace call is
     * given that .00 and an empty string.
     */
    public static String formatViewCount(Long views) {
        long longValue = views != null ? views.longValue() : 0L;
        if (longValue <= 0) {
            return "0次观看";
        }
        if (longValue < 10000) {
            return longValue + "次观看";
        }
        Object[] args = {Double.valueOf(longValue / 10000.0d)};
        return StringMatchUtils.replace(String.format(Locale.US, "%.2f万次观看", Arrays.copyOf(args, args.length)), ".00", "");
    }

    /**
     * Joins the tab type and the id with an underscore, using entryNo when id is null: (6, 42, 3)
     * gives 6_42 and (6, null, 3) gives 6_3.
     */
    public static String buildKey(int tabType, Long id, int entryNo) {
        return tabType + "_" + String.valueOf(id != null ? id : (long) entryNo);
    }

    /**
     * Returns the elements of the array under key, or null when the key is missing, the value is
     * not an array, or container is not a JSON object; the exception getAsJsonObject throws in
     * that last case is caught and turned into null.
     */
    public static List readArray(String key, JsonElement container) {
        Object result;
        try {
            JsonElement jsonElement = container.getAsJsonObject().get(key);
            if (jsonElement != null) {
                if (!jsonElement.isJsonArray()) {
                    jsonElement = null;
                }
                if (jsonElement != null) {
                    JsonArray asJsonArray = jsonElement.getAsJsonArray();
                    if (asJsonArray != null) {
                        result = CollectionUtils.toList(asJsonArray);
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = new Failure(th);
        }
        return (List) (!(result instanceof Failure) ? result : null);
    }

    /**
     * Reads the value as trimmed text first, so both the number 12 and the string "12" give 12;
     * text that toIntOrNull rejects gives null.
     */
    public static Integer readInt(String key, JsonElement container) {
        String value = readString(key, container);
        if (value != null) {
            return LongParserKt.toIntOrNull(value);
        }
        return null;
    }

    /**
     * Returns the value under key as trimmed text, so numbers and booleans come back in their text
     * form. A missing key, JSON null, text that is empty after trimming, a non-object container
     * and any Gson read error all give null.
     */
    public static String readString(String key, JsonElement container) {
        Object result;
        try {
            JsonElement jsonElement = container.getAsJsonObject().get(key);
            if (jsonElement != null) {
                if (jsonElement.isJsonNull()) {
                    jsonElement = null;
                }
                if (jsonElement != null) {
                    String asString = jsonElement.getAsString();
                    if (asString != null) {
                        String trimmed = StringUtils.trim(asString).toString();
                        result = trimmed;
                        if (trimmed.length() <= 0) {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = new Failure(th);
        }
        return (String) (!(result instanceof Failure) ? result : null);
    }

    /**
     * Builds channel cards in input order, then sorts them and limits them with take to 4. The
     * position is sort, else entryNo, else the 0-based index. When id is null the card id is a
     * positive position, else index + 1: no id, no sort and entryNo 0 at index 2 give position 0
     * and id 3. A card needs a title, an image and either a detail link or both a page type and a
     * non-blank target URL.
     */
    public static List buildCards(String tabKey, List channels, long now) {
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = channels.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            int next = index + 1;
            HomeKingKongEntity homeKingKongEntity = null;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            HomeOperationChannelResp channel = (HomeOperationChannelResp) obj;
            Integer sort = channel.getSort();
            int position;
            if (sort == null && (sort = channel.getEntryNo()) == null) {
                position = index;
            } else {
                position = sort;
            }
            Long id = channel.getId();
            long longValue;
            if (id != null) {
                longValue = id;
            } else {
                long positionValue = position;
                Long positionId = positionValue;
                if (positionValue <= 0L) {
                    positionId = null;
                }
                longValue = positionId != null ? positionId.longValue() : index + 1L;
            }
            String title = firstNonBlank(channel.getName(), channel.getTitle(), channel.getTargetName());
            if (title != null) {
                String image = firstNonBlank(channel.getIcon(), channel.getIconUrl(), channel.getPicUrl(), channel.getCoverPic(), channel.getCoverUrl(), channel.getImageUrl());
                if (image != null) {
                    Integer pageType = resolvePageType(channel);
                    String targetUrl = resolveTargetUrl(channel);
                    String detailText = buildDetailText(channel);
                    HomeKingKongEntity candidate = new HomeKingKongEntity(position, longValue, now, now, pageType, tabKey, title, image, detailText, targetUrl, "CENTER");
                    if (detailText != null && !StringUtils.isBlank(detailText) || pageType != null && targetUrl != null && !StringUtils.isBlank(targetUrl)) {
                        homeKingKongEntity = candidate;
                    }
                }
            }
            if (homeKingKongEntity != null) {
                arrayList.add(homeKingKongEntity);
            }
            index = next;
        }
        FeedSortKey sortKey = new FeedSortKey(7);
        return CollectionUtils.take(CollectionUtils.sortedWith(arrayList, new SortComparator(sortKey, 6)), 4);
    }

    /**
     * Tenant banners take positions from their own indices starting at 0, and center banners start
     * at the number of kept tenant entries, so with three kept tenant entries the first center
     * banner gets position 3. The center list is passed first and the tenant list second to
     * CollectionUtils.plus.
     */
    public static ArrayList buildBanner(String tabKey, List tenantBanners, List centerBanners, long now) {
        ArrayList tenantEntries = buildEntries(tabKey, tenantBanners, now, BannerScope.TENANT, 0);
        return CollectionUtils.plus(buildEntries(tabKey, centerBanners, now, BannerScope.CENTER, tenantEntries.size()), tenantEntries);
    }

    // Keeps plain values only: web links, app deep links and paths are dropped.
    public static String sanitizeUrl(String value) {
        if (value != null) {
            if (StringUtils.isBlank(value)) {
                value = null;
            }
            if (value != null) {
                if (StringUtils.contains(value, "sampleco", true)) {
                    value = null;
                }
                if (value != null && !StringMatchUtils.startsWith(value, "http://", false) && !StringMatchUtils.startsWith(value, "https://", false)
                        && (StringUtils.contains(value, "sampleco", true) || !StringMatchUtils.startsWith(value, "sampleapp://", false) && !StringMatchUtils.startsWith(value, "/", false))) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Works on raw JSON: a null jumpType gives null, and its value is never checked. A
     * nativePageType from 1 to 4 returns the non-blank targetId or null, with no fallback to the
     * jump fields, unlike resolveId. Otherwise sanitized jumpTo, jumpToUrl and jumpUrl are tried
     * before the raw targetId.
     */
    public static String resolveJumpTarget(JsonElement container, Integer jumpType) {
        if (jumpType != null) {
            Number nativePageType = readInt("nativePageType", container);
            if (nativePageType != null) {
                int value = nativePageType.intValue();
                if (1 <= value && value < 5) {
                    String targetId = readString("targetId", container);
                    if (targetId != null && !StringUtils.isBlank(targetId)) {
                        return targetId;
                    }
                    return null;
                }
            }
            return firstNonBlank(sanitizeUrl(readString("jumpTo", container)), sanitizeUrl(readString("jumpToUrl", container)), sanitizeUrl(readString("jumpUrl", container)),
                    readString("targetId", container));
        }
        return null;
    }

    /**
     * Maps category responses to tab entities in input order; the stored position is the index in
     * categories, counted before skipping. The id is categoryId, else id; the name is
     * categoryName, else name; a category missing either is skipped. Type 3 marks a tab as fixed.
     */
    public static ArrayList buildTabs(String tabKey, List categories, long now) {
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = categories.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            int next = index + 1;
            HomeTabEntity homeTabEntity = null;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            HomeCategoryResp category = (HomeCategoryResp) obj;
            Long id = category.getCategoryId();
            if (id != null || (id = category.getId()) != null) {
                long longValue = id;
                String name = firstNonBlank(category.getCategoryName(), category.getName());
                if (name != null) {
                    Integer type = category.getType();
                    boolean fixed;
                    if (type == null || type.intValue() != 3) {
                        fixed = false;
                    } else {
                        fixed = true;
                    }
                    // The tab key is built from the trimmed name while the entity keeps the
                    // untrimmed name.
                    homeTabEntity = new HomeTabEntity(tabKey, new HomeTabKey(longValue, StringUtils.trim(name).toString(), fixed).key, longValue, name, fixed, index, now, now);
                }
            }
            if (homeTabEntity != null) {
                arrayList.add(homeTabEntity);
            }
            index = next;
        }
        return arrayList;
    }

    // Keeps non-numeric links that are web links or do not point at the app's own domain.
    public static String sanitizeLink(String value) {
        // E.g. 123 is dropped because it parses as a long, an https link is kept even when it
        // contains the marker, and an app-scheme link without the marker is kept.
        if (value != null) {
            if (StringUtils.isBlank(value)) {
                value = null;
            }
            if (value != null) {
                if (LongParserKt.toLongOrNull(value) != null) {
                    value = null;
                }
                if (value != null
                        && (StringMatchUtils.startsWith(value, "http://", false) || StringMatchUtils.startsWith(value, "https://", false) || !StringUtils.contains(value, "sampleco", true))) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Turns a stored feed entity into a HomeItem, reading display texts and recommended items from
     * the same JSON field. For type 5 no display texts are read, but parseItems still runs on the
     * field. Invalid JSON or a non-object value gives no display texts rather than an exception.
     */
    public final HomeItem toModel(HomeFeedEntity entity) {
        int itemType = entity.contentType;
        String extraJson = entity.recommendItemsJson;
        FeedDisplayMeta meta;
        if (itemType != 5 && extraJson != null) {
            String json;
            if (!StringUtils.isBlank(extraJson)) {
                json = extraJson;
            } else {
                json = null;
            }
            if (json != null) {
                Object parsed;
                try {
                    JsonElement element = JsonParser.parseString(json);
                    if (!element.isJsonObject()) {
                        parsed = null;
                    } else {
                        parsed = new FeedDisplayMeta(readString("tagText", element), readString("statsText", element),
                                readString("durationText", element), readString("coverBadgeText", element));
                    }
                } catch (Throwable th) {
                    parsed = new Failure(th);
                }
                meta = (FeedDisplayMeta) (parsed instanceof Failure ? null : parsed);
            } else {
                meta = null;
            }
        } else {
            meta = null;
        }
        List items = parseItems(extraJson);
        String tagText = meta != null ? meta.tagText : null;
        String statsText;
        // The stats text falls back to the entity subtitle when there are no display texts or they
        // hold no stats text.
        if (meta == null || (statsText = meta.statsText) == null) {
            statsText = entity.subtitle;
        }
        String durationText = meta != null ? meta.durationText : null;
        String coverBadgeText = meta != null ? meta.coverBadgeText : null;
        return new HomeItem(entity.itemId, entity.title, entity.subtitle, entity.imageUrl, entity.coverWidth, entity.coverHeight, entity.contentType, entity.recommendDisplayType,
                items, tagText, statsText, durationText, coverBadgeText);
    }

    /**
     * Builds feed entities from products and returns them already converted by toModel, so callers
     * get HomeItem models, not entities. A product needs an id above 0 and a title that is
     * non-empty after trimming. The sort index is offset plus the index in products, counted
     * before skipping: offset 20 and the second product give 21. Since id is set here, the item
     * key joins 6 with the id, e.g. 6_42.
     */
    public final ArrayList buildProducts(String tabKey, long templateId, List products, int offset, long now) {
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = products.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            int next = index + 1;
            HomeFeedEntity homeFeedEntity = null;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ProductSpu product = (ProductSpu) obj;
            Long id = product.getId();
            if (id != null) {
                if (id.longValue() <= 0L) {
                    id = null;
                }
                if (id != null) {
                    String rawTitle = product.getTitle();
                    if (rawTitle != null) {
                        String title = StringUtils.trim(rawTitle).toString();
                        if (title.length() <= 0) {
                            title = null;
                        }
                        if (title != null) {
                            int sortIndex = offset + index;
                            String itemKey = buildKey(6, id, sortIndex);
                            // The formatted price is both the subtitle and the stats text; the
                            // trimmed label becomes the tag with a fixed product text as fallback,
                            // and the same fixed text is the cover badge.
                            String price = formatPrice(product.getPrice());
                            String coverUrl = product.getCoverUrl();
                            String label = product.getLabel();
                            String tagText;
                            if (label != null) {
                                String trimmed = StringUtils.trim(label).toString();
                                tagText = trimmed.length() > 0 ? trimmed : "商品";
                            } else {
                                tagText = "商品";
                            }
                            String statsText = formatPrice(product.getPrice());
                            HomeItem buildFields = new HomeItem(itemKey, title, price, coverUrl, null, null, 6, null, null, tagText, statsText, null, "商品");
                            // The display fields are stored as JSON through buildDisplayJson and
                            // read back by toModel below; the template id is stored both as text
                            // and as a number.
                            homeFeedEntity = new HomeFeedEntity(tabKey, String.valueOf(templateId), templateId, itemKey, title, price, coverUrl, null, null, 6, null,
                                    buildDisplayJson(buildFields), sortIndex, now);
                        }
                    }
                }
            }
            if (homeFeedEntity != null) {
                arrayList.add(homeFeedEntity);
            }
            index = next;
        }
        // Sized to the kept entity count; conversion keeps the input order.
        ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        int size = arrayList.size();
        int position = 0;
        while (position < size) {
            Object obj = arrayList.get(position);
            position++;
            arrayList2.add(toModel((HomeFeedEntity) obj));
        }
        return arrayList2;
    }

    /**
     * Returns recommended items from JSON that is either an array or an object with an items
     * array. Null, blank or unparsable JSON, a primitive, a missing items key or an items value
     * that is not an array all give the shared empty list. Each element goes through the mapper
     * and null results are dropped.
     */
    public final List parseItems(String json) {
        Object result = EmptyItemList.INSTANCE;
        if (json != null) {
            if (StringUtils.isBlank(json)) {
                json = null;
            }
            if (json != null) {
                Object parsed = null;
                try {
                    JsonElement element = JsonParser.parseString(json);
                    JsonArray asJsonArray;
                    if (element.isJsonArray()) {
                        asJsonArray = element.getAsJsonArray();
                    } else {
                        asJsonArray = element.getAsJsonObject().getAsJsonArray("items");
                    }
                    if (asJsonArray != null) {
                        SwitchFunction mapper = new SwitchFunction(this, 9);
                        parsed = SequencesKt.toList(SequencesKt.filterNotNull(SequencesKt.map(CollectionsKt.asSequence(asJsonArray), mapper)));
                    }
                    if (parsed == null) {
                        parsed = EmptyItemList.INSTANCE;
                    }
                } catch (Throwable th) {
                    parsed = new Failure(th);
                }
                if (!(parsed instanceof Failure)) {
                    result = parsed;
                }
            }
        }
        return (List) result;
    }
}
