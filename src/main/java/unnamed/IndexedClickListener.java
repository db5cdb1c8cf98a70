/*
 * Dispatches clicks on the user mine screen. Every branch first reports the click to the FT
 * auto-tracking SDK. It then either forwards a MineAction to the fragment's view model, asks the
 * fragment to refresh the profile, finishes an activity, or navigates to the web detail route. The
 * host is cast inside each branch, so a kind that expects a UserMineFragment fails with
 * ClassCastException when built with any other host. Every view-model branch throws when the
 * fragment's viewModel has not been assigned yet.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;

/**
 * Shared click handler for the user mine screen. kind picks the branch, and each value from 0 to
 * 28, and 30, is bound to one fixed action, so renumbering a case changes every view built with that
 * number.
 */
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and is fixed at construction.
     */
    public final int kind;
    /** The host: UserMineFragment, or for the back buttons of kinds 23 and 24 the activity. */
    public final Object target;

    /**
     * Arguments are host first, then kind. No range check happens here, so an unhandled kind shows
     * up only as default behaviour on click.
     */
    public IndexedClickListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0: {
                // Tracking runs before the null check, so the click is still recorded when the
                // view model is missing and the branch then throws.
                FTAutoTrack.trackViewOnClick(view);
                // The cast throws ClassCastException for an Activity host, so kind 0 needs a
                // UserMineFragment.
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                // If throwUninitialized returns instead of throwing, throw null still ends the
                // branch with a NullPointerException. onAction is never called on a null view
                // model.
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                // The action is a shared singleton, so every click passes the same object.
                viewModel.onAction(MineAction.Scan.INSTANCE);
                break;
            }
            // Kinds 1 to 6 repeat kind 0's track, cast and null-check steps and differ only in
            // which singleton action reaches onAction.
            case 1: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(MineAction.Coupon.INSTANCE);
                break;
            }
            case 2: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(MineAction.Integral.INSTANCE);
                break;
            }
            case 3: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(MineAction.WelfareMall.INSTANCE);
                break;
            }
            case 4: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(MineAction.About.INSTANCE);
                break;
            }
            case 5: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(MineAction.Settings.INSTANCE);
                break;
            }
            case 6: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(MineAction.ServiceCenter.INSTANCE);
                break;
            }
            // Kinds 7 to 10 and 12 open an order list by status. Kinds 13 to 15 show a code by
            // reward category. Kinds 16 to 20 open a store service.
            case 7: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                // Each Order action is a new instance wrapping the filter, unlike the singleton
                // actions of kinds 0 to 6.
                viewModel.onAction(new MineAction.Order(FilterStatus.ALL));
                break;
            }
            case 8: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(new MineAction.Order(FilterStatus.TO_SEND));
                break;
            }
            case 9: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(new MineAction.Order(FilterStatus.PREPARING));
                break;
            }
            case 10: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(new MineAction.Order(FilterStatus.DELIVERING));
                break;
            }
            // Kinds 11, 21 and 22 go through refreshProfile (the profile page, or the login without
            // a session), which reads the view model only with a session.
            case 11: {
                // This branch has no viewModel check of its own, so the click is not rejected here
                // before refreshProfile runs.
                FTAutoTrack.trackViewOnClick(view);
                ((UserMineFragment) target).refreshProfile();
                break;
            }
            case 12: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                // TO_PICKUP sits at kind 12, after the refresh at kind 11, so the order filters do
                // not form one contiguous run of kinds.
                viewModel.onAction(new MineAction.Order(FilterStatus.TO_PICKUP));
                break;
            }
            case 13: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                // ShowCode builds a new action on each click, and the category follows the kind by
                // position: 13 PICKUP, 14 DURATION, 15 WELFARE.
                viewModel.onAction(new MineAction.ShowCode(RewardCategory.PICKUP));
                break;
            }
            case 14: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(new MineAction.ShowCode(RewardCategory.DURATION));
                break;
            }
            case 15: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(new MineAction.ShowCode(RewardCategory.WELFARE));
                break;
            }
            case 16: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                // By position, kinds 16 to 20 map to STORE_MANAGER, PRODUCT_SUPPLEMENT,
                // BRANCH_MANAGER, BOSS_MANAGER and SUPERVISOR_MANAGER.
                viewModel.onAction(new MineAction.StoreService(ManagerRoute.STORE_MANAGER));
                break;
            }
            case 17: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(new MineAction.StoreService(ManagerRoute.PRODUCT_SUPPLEMENT));
                break;
            }
            case 18: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(new MineAction.StoreService(ManagerRoute.BRANCH_MANAGER));
                break;
            }
            case 19: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(new MineAction.StoreService(ManagerRoute.BOSS_MANAGER));
                break;
            }
            case 20: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(new MineAction.StoreService(ManagerRoute.SUPERVISOR_MANAGER));
                break;
            }
            case 21: {
                // Kinds 21 and 22 run exactly what kind 11 runs.
                FTAutoTrack.trackViewOnClick(view);
                ((UserMineFragment) target).refreshProfile();
                break;
            }
            case 22: {
                FTAutoTrack.trackViewOnClick(view);
                ((UserMineFragment) target).refreshProfile();
                break;
            }
            case 23: {
                FTAutoTrack.trackViewOnClick(view);
                // With an Activity host this branch only finishes it. With a fragment host it
                // sends BindWechat, so one kind serves two unrelated buttons depending on the
                // host.
                if (target instanceof Activity) {
                    ((Activity) target).finish();
                    break;
                }
                // Reached only for hosts that are not an Activity, and such a host must then be a
                // UserMineFragment.
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(MineAction.BindWechat.INSTANCE);
                break;
            }
            case 24: {
                FTAutoTrack.trackViewOnClick(view);
                // Activity hosts finish, as in kind 23. Fragment hosts navigate to the web detail
                // page.
                if (target instanceof Activity) {
                    ((Activity) target).finish();
                    break;
                }
                // Navigation needs Aster.container to be set. Otherwise failState is called with
                // the message and no route request is built.
                if (Aster.container != null) {
                    String routeError = null;
                    // The path is a constant, so this check gives the same result on every click.
                    // A mismatch is not fatal.
                    if (!RoutePattern.pathPattern.matches("/app/web_detail")) {
                        routeError = "Invalid route path '" + "/app/web_detail"
                                + "'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'.";
                    }
                    boolean valid = routeError == null;
                    if (routeError != null) {
                        // The error goes to TrackLog under the Aster tag, and the click still goes
                        // on to build and navigate the request.
                        TrackLog.e("Aster", routeError);
                    }
                    // The request is built even when the path failed the check, with valid set to
                    // false. The web_type extra is put on it before navigate is called.
                    RouteRequest routeRequest = new RouteRequest("/app/web_detail", valid);
                    ((Bundle) routeRequest.extras).putString("web_type", "OFFICIAL_WEB");
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, which stops the navigation.
                    Context requireContext = ((UserMineFragment) target).requireContext();
                    routeRequest.navigate(requireContext);
                } else {
                    // In this case the click has been tracked, but nothing is navigated.
                    AdAdapterSupplier.failState("Aster.initialize() must be called before using capabilities or routes.");
                }
                break;
            }
            case 25: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                // Kinds 25 to 28 (CopyAppId, SwitchTenant, SearchStore, StoreHotline) follow the
                // singleton-action pattern of kinds 0 to 6.
                viewModel.onAction(MineAction.CopyAppId.INSTANCE);
                break;
            }
            case 26: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(MineAction.SwitchTenant.INSTANCE);
                break;
            }
            case 27: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(MineAction.SearchStore.INSTANCE);
                break;
            }
            case 28: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(MineAction.StoreHotline.INSTANCE);
                break;
            }
            // The live room's customer-service row: the store's service dialog (name, address, phone,
            // apply-store page, feedback).
            case 30: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.onAction(MineAction.ApplyStore.INSTANCE);
                break;
            }
            // Any other kind (29, the unbound live-room row) acts the same as kind 0 and sends Scan.
            default: {
                FTAutoTrack.trackViewOnClick(view);
                MineViewModel viewModel = ((UserMineFragment) target).viewModel;
                if (viewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                // No break is needed because this is the last branch of the switch.
                viewModel.onAction(MineAction.Scan.INSTANCE);
            }
        }
    }
}
