/*
 * Combines four lists of stored rows (banners, king-kong entries, feature floors and tabs) into
 * one HomeShell, wrapped in a HomeShellObservation tagged with cacheKey. invoke takes the four
 * lists and a continuation, builds a fresh instance holding them and runs invokeSuspend directly.
 * invokeSuspend has no suspension point, so the result comes back straight away. Each kind of row
 * is mapped to its display model, and floors are grouped and ordered by floor number. Product tabs
 * can be hidden depending on a device snapshot read from the repository session.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.jvm.functions.Function5;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;

public final class HomeSectionsBuilder extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {

    public List banners;
    public List kingKongs;
    public List floors;
    public List tabs;
    public final HomeRepository repository;
    public final String cacheKey;

    /**
     * Only repository and cacheKey are fixed here. The four lists are set by invoke on a new
     * instance, so each invoke call works on its own instance.
     */
    public HomeSectionsBuilder(final HomeRepository repository, final String cacheKey, final Continuation continuation) {
        super(5, continuation);
        this.repository = repository;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4, final Object o5) {
        final HomeSectionsBuilder homeSectionsBuilder = new HomeSectionsBuilder(this.repository, this.cacheKey, (Continuation)o5);
        homeSectionsBuilder.banners = (List)o;
        homeSectionsBuilder.kingKongs = (List)o2;
        homeSectionsBuilder.floors = (List)o3;
        homeSectionsBuilder.tabs = (List)o4;
        return homeSectionsBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Each list must be non-null, since floorRows.getClass() and the for loops dereference
        // them.
        final List bannerRows = this.banners;
        final List kingKongRows = this.kingKongs;
        final List floorRows = this.floors;
        final List tabRows = this.tabs;
        ResultUtils.throwOnFailure(result);
        final ActivityUserMineSwitchTenantBinding sessionClient = this.repository.session;
        // The device snapshot is taken once per call and later decides which product tabs are
        // shown.
        final HomeIdentitySnapshot deviceInfo = ((AsterManager)sessionClient.root).collectDeviceInfo();
        // Presized to the row count when bannerRows is a Collection, otherwise to 10.
        final ArrayList homeBanners = new ArrayList(CollectionsKt.collectionSizeOrDefault(bannerRows, 10));
        for (final HomeBannerEntity homeBanner2 : (Iterable<HomeBannerEntity>) bannerRows) {
            homeBanner2.getClass();
            final long bannerId = homeBanner2.bannerId;
            final String title = homeBanner2.title;
            final String imageUrl = homeBanner2.imageUrl;
            final String targetUrl = homeBanner2.targetUrl;
            final Integer jumpType = homeBanner2.jumpType;
            final String jumpTarget = homeBanner2.jumpTarget;
            // Align is matched by exact enum name against source; an unknown or null name
            // falls back to CENTER.
            final Iterator alignIterator = java.util.Arrays.asList(BannerSource.values()).iterator();
            BannerSource bannerAlign;
            while (true) {
                if (!alignIterator.hasNext()) {
                    bannerAlign = null;
                    break;
                }
                final Object next = alignIterator.next();
                final BannerSource candidate = (BannerSource)next;
                if (Intrinsics.areEqual(candidate.name(), homeBanner2.source)) {
                    bannerAlign = (BannerSource)next;
                    break;
                }
            }
            BannerSource center;
            if (bannerAlign == null) {
                center = BannerSource.CENTER;
            }
            else {
                center = bannerAlign;
            }
            // Each banner keeps the entity's id, title, image, target and jump fields unchanged;
            // only source is converted.
            homeBanners.add(new HomeBanner(bannerId, title, imageUrl, targetUrl, jumpType, jumpTarget, center));
        }
        // King-kong rows map one-to-one to HomeKingKong models, in row order.
        final ArrayList homeKingKongs = new ArrayList(CollectionsKt.collectionSizeOrDefault(kingKongRows, 10));
        for (final HomeKingKongEntity homeKingKongEntity : (Iterable<HomeKingKongEntity>) kingKongRows) {
            homeKingKongEntity.getClass();
            final long entryId = homeKingKongEntity.entryId;
            final String title = homeKingKongEntity.title;
            final String iconUrl = homeKingKongEntity.iconUrl;
            final String targetUrl = homeKingKongEntity.targetUrl;
            final Integer jumpType = homeKingKongEntity.jumpType;
            final String jumpTarget = homeKingKongEntity.jumpTarget;
            final String tokenSource = homeKingKongEntity.tokenSource;
            // tokenSource is matched to a NavigationScope by exact constant name, and a null or
            // unknown name becomes CENTER.
            final Iterator alignIterator = java.util.Arrays.asList(NavigationScope.values()).iterator();
            NavigationScope value;
            while (true) {
                if (!alignIterator.hasNext()) {
                    value = null;
                    break;
                }
                final Object next = alignIterator.next();
                final NavigationScope navigationScope = (NavigationScope)next;
                if (Intrinsics.areEqual(navigationScope.name(), tokenSource)) {
                    value = (NavigationScope)next;
                    break;
                }
            }
            if (value == null) {
                value = NavigationScope.CENTER;
            }
            homeKingKongs.add(new HomeKingKong(entryId, title, iconUrl, targetUrl, jumpType, jumpTarget, value));
        }
        floorRows.getClass();
        // Group floor rows by floor number, keeping the first-seen order per group
        final Map groupBy = new LinkedHashMap();
        for (final HomeFeatureFloorEntity homeFeatureFloor2 : (Iterable<HomeFeatureFloorEntity>) floorRows) {
            final Integer floorNo = homeFeatureFloor2.floorNo;
            Object group = groupBy.get(floorNo);
            if (group == null) {
                group = new ArrayList();
                groupBy.put(floorNo, group);
            }
            ((List)group).add(homeFeatureFloor2);
        }
        final ArrayList featureFloors = new ArrayList();
        // Copying into a TreeMap orders the groups by ascending floor number. Rows with floors 3,
        // 1, 3 produce floor 1 first, then floor 3 with its two rows in their first-seen order.
        // Floor numbers must be non-null, because a naturally ordered TreeMap rejects null keys.
        for (final Map.Entry entry : (Set<Map.Entry>) new TreeMap(groupBy).entrySet()) {
            final Object key = entry.getKey();
            key.getClass();
            final Integer floorNo = (Integer)key;
            final Object groupValue = entry.getValue();
            groupValue.getClass();
            final List floorGroup = (List)groupValue;
            final FeedSortKey selector = new FeedSortKey(5);
            // Rows within a floor are ordered by a SortComparator over FeedSortKey(5) before
            // mapping. The unsorted group is still used below for the floor's title and
            // background.
            final List sortedRows = CollectionUtils.sortedWith(floorGroup, new SortComparator(selector, 3));
            final ArrayList floorEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedRows, 10));
            for (final HomeFeatureFloorEntity floorRow : (Iterable<HomeFeatureFloorEntity>) sortedRows) {
                final long id = floorRow.entryId;
                final int rowFloorNo = floorRow.floorNo;
                final int entryNo = floorRow.entryNo;
                final String title = floorRow.title;
                final String subtitle = floorRow.subtitle;
                final String iconUrl = floorRow.iconUrl;
                final String backgroundUrl = floorRow.entryBackgroundUrl;
                final String targetUrl = floorRow.targetUrl;
                final Integer jumpType = floorRow.jumpType;
                final String jumpTarget = floorRow.jumpTarget;
                final String tokenSource = floorRow.tokenSource;
                // The same name match and CENTER fallback as for king-kong entries, applied to
                // each floor row.
                final Iterator alignIterator = java.util.Arrays.asList(NavigationScope.values()).iterator();
                NavigationScope align;
                while (true) {
                    if (!alignIterator.hasNext()) {
                        align = null;
                        break;
                    }
                    final Object next = alignIterator.next();
                    final NavigationScope navigationScope = (NavigationScope)next;
                    if (Intrinsics.areEqual(navigationScope.name(), tokenSource)) {
                        align = (NavigationScope)next;
                        break;
                    }
                }
                if (align == null) {
                    align = NavigationScope.CENTER;
                }
                floorEntries.add(new HomeFeatureFloorEntry(id, rowFloorNo, entryNo, title, subtitle, iconUrl, backgroundUrl, targetUrl, jumpType, jumpTarget, align));
            }
            // A floor is dropped when CollectionUtils.limit with 2 leaves no entries, so such
            // groups never reach featureFloors.
            final List limit = CollectionUtils.limit(floorEntries, 2);
            HomeFeatureFloor homeFeatureFloor;
            if (limit.isEmpty()) {
                homeFeatureFloor = null;
            }
            else {
                final int intValue = floorNo;
                // Title and background come from the group's first row in first-seen order, not
                // from the sorted list, and pass through FeedMapper.firstNonBlank.
                final Object first = CollectionUtils.firstOrNull(floorGroup);
                String floorTitle;
                if (first != null) {
                    floorTitle = ((HomeFeatureFloorEntity)first).floorTitle;
                }
                else {
                    floorTitle = null;
                }
                final String title = FeedMapper.firstNonBlank(floorTitle);
                final Object firstAgain = CollectionUtils.firstOrNull(floorGroup);
                String floorBackgroundUrl = null;
                if (firstAgain != null) {
                    floorBackgroundUrl = ((HomeFeatureFloorEntity)firstAgain).floorBackgroundUrl;
                }
                homeFeatureFloor = new HomeFeatureFloor(intValue, title, FeedMapper.firstNonBlank(floorBackgroundUrl), limit);
            }
            if (homeFeatureFloor != null) {
                featureFloors.add(homeFeatureFloor);
            }
        }
        final ArrayList homeTabs = new ArrayList(CollectionsKt.collectionSizeOrDefault(tabRows, 10));
        for (final HomeTabEntity homeTabEntity : (Iterable<HomeTabEntity>) tabRows) {
            homeTabEntity.getClass();
            final long tabId = homeTabEntity.tabId;
            final String name = homeTabEntity.name;
            final boolean isProduct = homeTabEntity.isProduct;
            // Tabs keep only the id, the name and the product flag.
            final HomeTab homeTab = new HomeTab(tabId, name, isProduct);
            homeTabs.add(homeTab);
        }
        final List<Object> visibleTabs = new ArrayList<Object>();
        for (final Object tab : homeTabs) {
            // A tab is hidden only when all of these hold: it is a product tab, the snapshot's
            // isCenterLoggedIn is true, tenantId is non-null and non-blank, isComplete() is false,
            // and the session's category is not TENANT. A non-product tab is always kept, and so
            // is a product tab with a blank tenantId.
            if (!((HomeTab)tab).isProduct || !deviceInfo.isCenterLoggedIn || !(deviceInfo.tenantId != null && !StringUtils.isBlank(deviceInfo.tenantId) && !deviceInfo.isComplete() && (TenantCategory) sessionClient.sizesOrParams != TenantCategory.TENANT)) {
                visibleTabs.add(tab);
            }
        }
        // Fall back to a single default tab when none remain
        final List shownTabs = visibleTabs.isEmpty() ? CoroutineUtils.listOf(new HomeTab(1L, "\u70ed\u95e8", false)) : visibleTabs;
        final HomeShell shell = new HomeShell(homeBanners, homeKingKongs, featureFloors, shownTabs);
        // The observation pairs the built shell with cacheKey.
        return new HomeShellObservation(this.cacheKey, shell);
    }
}
