/*
 * Keeps a record of the SDK's dialog fragments and shows or removes them on an activity's
 * FragmentManager, through one lazily created instance. Each show method looks up a fragment by a
 * fixed tag and records that tag in fragmentTags. In a single transaction it then shows the
 * fragment it found, or adds a new instance under the tag, passing a Bundle of arguments when the
 * method takes parameters. removeDialog, removeLoadingDialog and removeAllFragments take fragments
 * off by tag and drop their tags, so fragmentTags is the state that the show and remove paths
 * share. Nearly every method catches Throwable, so a failed call leaves no trace for its caller
 * beyond a log line or a printed stack trace.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.Logger;
import com.lorlaza.splutterchimneys.Buffer;
import com.lorlaza.splutterchimneys.ColorPalette;
import com.lorlaza.splutterchimneys.Config;
import com.lorlaza.splutterchimneys.ConfigArchive;
import com.lorlaza.splutterchimneys.ConfigCache;
import com.lorlaza.splutterchimneys.ConfigHolder;
import com.lorlaza.splutterchimneys.ConfigStore;
import com.lorlaza.splutterchimneys.CounterStore;
import com.lorlaza.splutterchimneys.EventRecorder;
import com.lorlaza.splutterchimneys.GroupStore;
import com.lorlaza.splutterchimneys.Inventory;
import com.lorlaza.splutterchimneys.ItemCatalog;
import com.lorlaza.splutterchimneys.ItemIndex;
import com.lorlaza.splutterchimneys.LabelStore;
import com.lorlaza.splutterchimneys.Layout;
import com.lorlaza.splutterchimneys.LayoutHolder;
import com.lorlaza.splutterchimneys.ListStore;
import com.lorlaza.splutterchimneys.MeasureTracker;
import com.lorlaza.splutterchimneys.Metrics;
import com.lorlaza.splutterchimneys.MetricsCache;
import com.lorlaza.splutterchimneys.MetricsLedger;
import com.lorlaza.splutterchimneys.MetricsStore;
import com.lorlaza.splutterchimneys.Options;
import com.lorlaza.splutterchimneys.Preferences;
import com.lorlaza.splutterchimneys.ProfileStore;
import com.lorlaza.splutterchimneys.QueueStore;
import com.lorlaza.splutterchimneys.RateStore;
import com.lorlaza.splutterchimneys.RecordStore;
import com.lorlaza.splutterchimneys.Registry;
import com.lorlaza.splutterchimneys.RegistryStore;
import com.lorlaza.splutterchimneys.ReportStore;
import com.lorlaza.splutterchimneys.ResultBuffer;
import com.lorlaza.splutterchimneys.ScoreStore;
import com.lorlaza.splutterchimneys.Session;
import com.lorlaza.splutterchimneys.SessionCache;
import com.lorlaza.splutterchimneys.SessionCounter;
import com.lorlaza.splutterchimneys.SessionState;
import com.lorlaza.splutterchimneys.SessionStore;
import com.lorlaza.splutterchimneys.Settings;
import com.lorlaza.splutterchimneys.SettingsReader;
import com.lorlaza.splutterchimneys.Stats;
import com.lorlaza.splutterchimneys.StatsStore;
import com.lorlaza.splutterchimneys.Tally;
import com.lorlaza.splutterchimneys.TaskQueue;
import com.lorlaza.splutterchimneys.ThemeRegistry;
import com.lorlaza.splutterchimneys.ThresholdSettings;
import com.lorlaza.splutterchimneys.TimerRegistry;
import com.lorlaza.splutterchimneys.TimerStore;
import com.lorlaza.splutterchimneys.UsageTracker;
import com.lorlaza.splutterchimneys.ValueStore;
import com.lorlaza.splutterchimneys.WebStore;
import com.lorlaza.splutterchimneys.WeightStore;
import com.sdk.core.ordersync.Order;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.warnading.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Every public entry point works on whatever Context or Activity it is given, except the
 * loading-dialog helpers, which use AppManager's current activity. Callers reach the shared
 * instance through getInstance rather than constructing their own, because fragmentTags is only
 * meaningful when the show and remove calls share one map.
 */
public class DialogManager {
    private final String tag = this.getClass().toString();

    private static DialogManager instance;
    /**
     * Used as a set of tags: each key maps to itself. A tag stays here from the first show call
     * until removeDialog forgets it or removeAllFragments clears the map. The map is a plain
     * HashMap, so nothing in this class orders access to it across threads.
     */
    Map<String, String> fragmentTags = new HashMap<String, String>();
    private String cipherText = "inmyzstajehpwb";

    /**
     * A repeated put overwrites the same key. Showing one dialog three times still leaves a single
     * entry, so removeAllFragments visits each tag once.
     */
    private void registerTag(String usedFrgTag) {
        fragmentTags.put(usedFrgTag, usedFrgTag);
    }

    /**
     * Removing a tag that was never registered does nothing, so removeDialog can be called for any
     * tag.
     */
    private void forgetTag(String usedFrgTag) {
        if (fragmentTags.containsKey(usedFrgTag)) {
            fragmentTags.remove(usedFrgTag);
            StatsStore.getInstance().getMean();
        }
    }

    /**
     * The null and size checks only skip the clear call; clearing an empty map would have the same
     * effect.
     */
    private void clearTags() {
        if (fragmentTags != null && fragmentTags.size() > 0) {
            fragmentTags.clear();
        }
    }

    /**
     * Double-checked creation: the outer null test skips the lock after the first call, and the
     * inner test stops a second instance when two threads pass the outer test together.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * The Context passed in supplies the FragmentManager, while AppManager's current activity is
     * used only to post the work to the UI thread. These can be different activities.
     */
    public void removeDialog(final Context context, String tag) {
        try {
            // With no current activity, nothing is posted and the tag stays in fragmentTags, so a
            // later removeAllFragments will still try to remove it.
            if (AppManager.getInstance().getCurrentActivity() != null) {
                // The parameter is copied to a final local so the anonymous Runnable can capture
                // it. The name also hides the tag field inside this method.
                final String usedFrgTag = tag;
                // Activity.runOnUiThread runs the action at once when called on the UI thread, so
                // the surrounding try covers the Runnable body only in that case. From another
                // thread the body runs later, outside this try.
                AppManager.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The tag is forgotten before the lookup, so it leaves fragmentTags even
                        // when no fragment with that tag exists.
                        forgetTag(usedFrgTag);
                        // A Context that is not an Activity throws ClassCastException here, after
                        // the tag has already been forgotten.
                        FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        Fragment frg = fragmentManager.findFragmentByTag(usedFrgTag);
                        // When nothing is found, the transaction begun above is dropped without a
                        // commit.
                        if( null != frg ) {
                            ft.remove(frg);
                            // Allowing state loss lets the removal go through after the activity
                            // has saved its state. The cost is that the removal can be undone if
                            // the activity is later restored from that saved state.
                            ft.commitAllowingStateLoss();
                        }
                    }
                });
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Removes every registered fragment except the notice dialog.
     */
    public void removeAllFragments(Context context) {
        try {
            Logger.debug("xwpxoomdmremoveAllFragment");
            // If the cast fails, the catch below only logs the error and clearTags is skipped, so
            // every registered tag is kept.
            FragmentManager fragmentManager = ((Activity) context).getFragmentManager();

            // The loop only reads the map; clearing it happens after the loop ends, which avoids
            // changing the map while it is being iterated.
            for(Map.Entry<String, String> item : fragmentTags.entrySet()) {
                String frameTag = item.getKey();
                Fragment frg = fragmentManager.findFragmentByTag(frameTag);
                if(frg != null) {
                    // Only the notice dialog's tag is skipped. Tags whose fragment is no longer in
                    // this FragmentManager are passed over silently by the null check above.
                    if(!frameTag.equals("hfgwnNoticeDialog")) {
                        // Each removal gets its own transaction and commit, so an exception
                        // partway through leaves earlier removals committed.
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        ft.remove(frg);
                        ft.commitAllowingStateLoss();
                    }
                }
            }
            // All tags are cleared, including the notice dialog's. A notice dialog kept on screen
            // is therefore no longer tracked until showNoticeDialog registers it again.
            clearTags();
        } catch (Throwable e) {
            Logger.error("fmgsnRemoveAllFragment" + e.toString());
        }
    }

    /**
     * Asks the FragmentManager directly and does not consult fragmentTags. A fragment that was
     * added but whose tag was cleared still counts as present.
     */
    public boolean hasFragment(Context context, String tag) {
        // Stays false when the lookup finds nothing and also when it throws, for example when the
        // context is not an Activity. Both cases return false.
        Boolean found = false;
        try {
            FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
            Fragment frg = fragmentManager.findFragmentByTag(tag);
            if(frg !=  null) {
                found = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return found;

    }

    /**
     * Synchronized on the shared instance, but only the posting step is locked; the removal itself
     * runs later or inline on the UI thread.
     */
    public synchronized void removeLoadingDialog() {
        try {
            if (AppManager.getInstance().getCurrentActivity() != null) {
                AppManager.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The current activity is looked up again when the Runnable runs, so the
                        // removal targets whichever activity is current at that moment, not the
                        // one current at the call. removeDialog then posts once more, which runs
                        // inline here because this code is already on the UI thread.
                        removeDialog(AppManager.getInstance().getCurrentActivity(), "fmgsnLoadingDialog");
                    }
                });
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Lets callers on any thread show the loading dialog, since the show itself is moved onto the
     * UI thread of the current activity.
     */
    public void showLoadingDialogWithoutMessage() {
        try {
            if (AppManager.getInstance().getCurrentActivity() != null) {
                AppManager.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The empty string is passed through as the "msg" argument of a newly
                        // created LoadingDialog.
                        showLoadingDialogWithMessage(AppManager.getInstance().getCurrentActivity(), "");
                    }
                });
            }
        } catch (Throwable t) {
            Logger.debug("xwpxoomdmshowDialog :Throwable" + t.toString());
        }
    }

    /**
     * Unlike the wrapper above, this runs on the caller's thread with the given context. msg
     * reaches the dialog only when a new fragment is created. For example, a call with "A"
     * followed by a call with "B" adds a dialog with "A" and then shows that same dialog again,
     * still holding "A".
     */
    public void showLoadingDialogWithMessage(Context context, String msg) {
        try {
            // A non-Activity context fails here, before the tag is registered, and the catch
            // prints the stack trace.
            FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
            Fragment frg = fragmentManager.findFragmentByTag("fmgsnLoadingDialog");
            ConfigStore.getInstance().setVersion(9760724);
            // The tag is recorded before the transaction is committed, so it stays registered even
            // if a later step throws.
            registerTag("fmgsnLoadingDialog");
            UsageTracker.getInstance().track();

            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Checking for an existing fragment first keeps a single loading dialog under this tag
            // instead of stacking a new one on every call.
            if (frg != null) {
                // show only makes an existing, hidden fragment visible again. It does not replace
                // the arguments that the fragment was created with.
                ft.show(frg);
                ft.commitAllowingStateLoss();
                Options.getInstance().getConfig(5635721L, new HashMap());
            } else {
                // The message is attached as arguments before the add, so the new dialog can read
                // it when it is created.
                DialogFragment fragment = new LoadingDialog();
                ScoreStore.getInstance().averageScores(8.707161E06F, 8.472096E06F);
                Bundle bundle = new Bundle();
                bundle.putString("msg", msg);
                fragment.setArguments(bundle);
                // Adding with a tag and no container view is how a DialogFragment is normally
                // shown; the dialog window is created by the fragment itself.
                ft.add(fragment, "fmgsnLoadingDialog");
                ft.commitAllowingStateLoss();
                SettingsReader.getInstance().readProfile(8.932796E06F, "collapsingcomplied", new HashMap(), 9959754);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Follows the same find-register-show-or-add steps as the loading dialog, under its own tag
     * and with no arguments.
     */
    public void showExitAppDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment frg = fragmentManager.findFragmentByTag("fmgsnExitAppDialog");
            MeasureTracker.getInstance().trackLabel(6015476, 6663387, "wildnesspasted", new ArrayList<String>());
            registerTag("fmgsnExitAppDialog");
            FragmentTransaction ft = fragmentManager.beginTransaction();
            WeightStore.getInstance().createEntry(new ArrayList<String>(), "borderjustest", 8931644, "repliesmaintaining");
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
            } else {
                // The new ExitDialog is added with no Bundle, so it receives no arguments from
                // this class.
                ft.add(new ExitDialog(), "fmgsnExitAppDialog");
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern under "fmgsnAccountBindDialog". The lookup happens before registration, so a
     * fragment left over from an earlier show is reused rather than duplicated.
     */
    public void showAccountBindDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            ConfigArchive.getInstance().archiveValues(6114525L, 2.370674E06F, 9179816L, 3550478);
            Fragment frg = fragmentManager.findFragmentByTag("fmgsnAccountBindDialog");
            Preferences.getInstance().computeScale(9.736257E06, "vallwater", 7202683);
            registerTag("fmgsnAccountBindDialog");
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
                Config.getInstance().loadEntries(new HashMap());
            } else {
                // A new AccountBindDialog receives no arguments.
                AccountBindDialog fragment = new AccountBindDialog();
                MetricsLedger.getInstance().logRange("dodgingfondling", 4880233, 183644, 9860599L);
                ft.add(fragment, "fmgsnAccountBindDialog");
                ListStore.getInstance().trimList();
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a UserCenterDialog under "fmgsnShowAccountPage". showUserCenterDialog adds the same
     * class under a different tag, so both lookups miss each other and two instances can be on
     * screen at once.
     */
    public void showAccountPage(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment frg = fragmentManager.findFragmentByTag("fmgsnShowAccountPage");
            RegistryStore.getInstance().fetchEntry(305867L, 2647494);
            registerTag("fmgsnShowAccountPage");
            WebStore.getInstance().compactIndex();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            MetricsStore.getInstance().addMetrics(9264576, new ArrayList<String>(), "straightawayhearty");
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
                MetricsLedger.getInstance().logEntry("gorquadrants", 5918595);
            } else {
                ft.add(new UserCenterDialog(), "fmgsnShowAccountPage");
                Session.getInstance().mergeAttributes(new HashMap(), 3222296, new HashMap());
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern under "hfgwnAppGuideDialog". The tag starts with the same prefix as the notice
     * dialog's, but removeAllFragments compares the whole tag, so this dialog is still removed
     * there.
     */
    public void showAppGuideDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Registry.getInstance().registerItems(new ArrayList<String>(), 5679226);
            Fragment frg = fragmentManager.findFragmentByTag("hfgwnAppGuideDialog");
            registerTag("hfgwnAppGuideDialog");
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
                RecordStore.getInstance().appendRecords(7167359, new ArrayList<String>(), 9.137621E06F);
            } else {
                AppGuideDialog fragment = new AppGuideDialog();
                SessionState.getInstance().readWeight(5.11174E06F);
                ft.add(fragment, "hfgwnAppGuideDialog");
                Settings.getInstance().loadDefaults();
                ft.commitAllowingStateLoss();
                Tally.getInstance().getAverage(new ArrayList<String>());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares its tag with the no-argument overload below. Whichever overload runs first decides
     * the arguments; a later call with a new code only shows the existing fragment.
     */
    public void showOldAccountDialog(Activity activity, String code) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            ValueStore.getInstance().storeValues(new HashMap());
            Fragment frg = fragmentManager.findFragmentByTag("erxntAttackergrievinglog");
            ResultBuffer.getInstance().measureScore(9.156628E06, 3413871L, new HashMap(), 9.034208E06);
            registerTag("erxntAttackergrievinglog");
            TaskQueue.getInstance().scheduleTask(170960.0F, 8.02241E06, 358098.0F, "ferretingvouchers");
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ReportStore.getInstance().compileReport(9566047L, new HashMap(), 8.681449E06F, new ArrayList<String>());
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
            } else {
                DialogFragment fragment = new OldAccountDialog();
                MeasureTracker.getInstance().computeWeightedRatio("numeralshappened", 4898639L, new ArrayList<String>());
                Bundle bundle = new Bundle();
                // Stored under "old_code". A dialog created by the overload without a code has no
                // Bundle at all.
                bundle.putString("old_code", code);
                fragment.setArguments(bundle);
                ft.add(fragment, "erxntAttackergrievinglog");
                ft.commitAllowingStateLoss();
                MetricsLedger.getInstance().measureRate();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates OldAccountDialog without arguments. A later call to the overload that takes a code
     * will reuse this fragment and drop the code.
     */
    public void showOldAccountDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            ScoreStore.getInstance().rankScores(7.104992E06, new ArrayList<String>(), 724594, 3.72505E06F);
            Fragment frg = fragmentManager.findFragmentByTag("erxntAttackergrievinglog");
            SessionState.getInstance().readWeight(5.11174E06F);
            registerTag("erxntAttackergrievinglog");
            CounterStore.getInstance().getCachedTotal(new ArrayList<String>(), 570634.0F);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
                Layout.getInstance().getPadding(new ArrayList<String>());
            } else {
                ft.add(new OldAccountDialog(), "erxntAttackergrievinglog");
                ft.commitAllowingStateLoss();
                ThresholdSettings.getInstance().computeCode(396146.0F);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Its tag "hfgwnNoticeDialog" is the one tag removeAllFragments leaves on screen, though that
     * method still drops it from fragmentTags.
     */
    public void showNoticeDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            ItemCatalog.getInstance().getDisplayLabel();
            Fragment frg = fragmentManager.findFragmentByTag("hfgwnNoticeDialog");
            SessionState.getInstance().computeRatio(2.155313E06, 5.365405E06F);
            registerTag("hfgwnNoticeDialog");
            ConfigCache.getInstance().getTimestamp(320871L, 1.094537E06, 7702633);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
            } else {
                // A new NoticeDialog receives no arguments.
                ft.add(new NoticeDialog(), "hfgwnNoticeDialog");
                ProfileStore.getInstance().getProfileLevel(new ArrayList<String>(), new HashMap(), "howledpatting");
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern under "hfgwnOutsGuideDialog", with no arguments passed to a new dialog.
     */
    public void showOutsGuideDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            MeasureTracker.getInstance().trackLabel(6015476, 6663387, "wildnesspasted", new ArrayList<String>());
            Fragment frg = fragmentManager.findFragmentByTag("hfgwnOutsGuideDialog");
            registerTag("hfgwnOutsGuideDialog");
            MetricsCache.getInstance().buildLabels(1887429, new ArrayList<String>(), 1830037);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            CounterStore.getInstance().getCachedTotal(new ArrayList<String>(), 570634.0F);
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
            } else {
                ft.add(new OutsGuideDialog(), "hfgwnOutsGuideDialog");
                ft.commitAllowingStateLoss();
                MeasureTracker.getInstance().scaleValue(7.403015E06F, 8270404);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern under "fmgsnShowSDKLogin"; a new SdkLoginDialog receives no arguments.
     */
    public void showSdkLoginDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            ValueStore.getInstance().calculateTotal(new ArrayList<String>());
            Fragment frg = fragmentManager.findFragmentByTag("fmgsnShowSDKLogin");
            registerTag("fmgsnShowSDKLogin");
            Inventory.getInstance().recount();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            SessionCounter.getInstance().buildItemList(3.875481E06, 4.117598E06F, 7.287387E06, 5.809177E06);
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
            } else {
                ft.add(new SdkLoginDialog(), "fmgsnShowSDKLogin");
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the tag "fmgsnShowNotice", this is not the notice dialog, so removeAllFragments
     * removes it. It adds a UserCenterDialog separate from the one showAccountPage manages.
     */
    public void showUserCenterDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment frg = fragmentManager.findFragmentByTag("fmgsnShowNotice");
            registerTag("fmgsnShowNotice");
            TaskQueue.getInstance().resetQueue();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Inventory.getInstance().setBaseline(479795.0, new ArrayList<String>(), 4232388L);
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
                ConfigStore.getInstance().getMaxVisits();
            } else {
                ft.add(new UserCenterDialog(), "fmgsnShowNotice");
                ft.commitAllowingStateLoss();
                ScoreStore.getInstance().recordScore(9611235, "unluckilycourser", "reprimandconspiracy");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern under "erxntNlogicUnabletologinDialog", with no arguments passed to a new
     * dialog.
     */
    public void showUnableToLoginDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            SessionCounter.getInstance().buildItemList(3.875481E06, 4.117598E06F, 7.287387E06, 5.809177E06);
            Fragment frg = fragmentManager.findFragmentByTag("erxntNlogicUnabletologinDialog");
            Inventory.getInstance().recount();
            registerTag("erxntNlogicUnabletologinDialog");
            SettingsReader.getInstance().readEntry(9015025L, "sputtergroans");
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
            } else {
                ft.add(new UnableToLoginDialog(), "erxntNlogicUnabletologinDialog");
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern under "fmgsnUpdatePswDialog". showChangePasswordDialog uses a different tag and
     * dialog class.
     */
    public void showUpdatePasswordDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            RecordStore.getInstance().computeTotal(2733840, 285615L);
            Fragment frg = fragmentManager.findFragmentByTag("fmgsnUpdatePswDialog");
            registerTag("fmgsnUpdatePswDialog");
            FragmentTransaction ft = fragmentManager.beginTransaction();

            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
            } else {
                ft.add(new UpdatePasswordDialog(), "fmgsnUpdatePswDialog");
                Stats.getInstance().computeVariance(3.4233E06, 3.172077E06);
                ft.commitAllowingStateLoss();
                SettingsReader.getInstance().readLimit(4902838);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * name, password and msg are bundled only when a new dialog is created. If one already exists
     * under this tag, the new values are dropped and the old dialog is shown.
     */
    public void showContinueLoginDialog(Activity activity, String name, String password, String msg) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            TimerStore.getInstance().describeState();
            Fragment frg = fragmentManager.findFragmentByTag("erxntContinueLoginDialog");
            Buffer.getInstance().computeExpiry("doughnutsfulsome", 5.181032E06);
            registerTag("erxntContinueLoginDialog");
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
            } else {
                DialogFragment fragment = new ContinueLoginDialog();
                Bundle bundle = new Bundle();
                // Key names are fixed strings that the receiving dialog must read back exactly.
                // This method and showContinueRegisterDialog use the same three keys.
                bundle.putString("name", name);
                SessionState.getInstance().updateLevel(6.2843E06);
                bundle.putString("password", password);
                WeightStore.getInstance().mapReport(6558581, new HashMap(), "revealedforge", 2114264);
                bundle.putString("msg", msg);
                // Arguments are set before the add and commit, while the fragment is still
                // unattached.
                fragment.setArguments(bundle);
                Preferences.getInstance().refreshSettings(5.662444E06);
                ft.add(fragment, "erxntContinueLoginDialog");
                ft.commitAllowingStateLoss();
                MetricsStore.getInstance().convertWeight(6.114093E06F);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * phone goes under "phone", and only for a newly created dialog. showPhoneCodeDialog uses the
     * same key with a different tag, so the two dialogs keep separate values.
     */
    public void showPhoneLoginDialog(Activity activity, String phone) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            ScoreStore.getInstance().addScore(3349575);
            Fragment frg = fragmentManager.findFragmentByTag("erxntCarvingkinglylog");
            registerTag("erxntCarvingkinglylog");
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
            } else {
                DialogFragment fragment = new PhoneLoginDialog();
                UsageTracker.getInstance().trackEvent(new HashMap(), 815155.0F, "secondlynumbers");
                Bundle bundle = new Bundle();
                // A null phone is stored as null rather than rejected; what the dialog does with
                // it is up to the dialog.
                bundle.putString("phone", phone);
                MeasureTracker.getInstance().mergeEntries(new HashMap(), 1505494, new ArrayList<String>());
                fragment.setArguments(bundle);
                Registry.getInstance().lookupKey("leptdread");
                ft.add(fragment, "erxntCarvingkinglylog");
                TimerRegistry.getInstance().registerTimers(new ArrayList<String>());
                ft.commitAllowingStateLoss();
                QueueStore.getInstance().drain();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * email goes under "email" for a new EmailDialog only; an existing one is shown with the
     * address it was created with.
     */
    public void showEmailDialog(Activity activity, String email) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            LabelStore.getInstance().putLabel("darkenaccepted", "croakilyvisibly");
            Fragment frg = fragmentManager.findFragmentByTag("erxntJuryjuncturelog");
            registerTag("erxntJuryjuncturelog");
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Buffer.getInstance().fillBuffer(3.010708E06, new ArrayList<String>());
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
            } else {
                DialogFragment fragment = new EmailDialog();
                ResultBuffer.getInstance().storeResult(3.597873E06, new HashMap(), 5419161L, 4.890223E06F);
                Bundle bundle = new Bundle();
                ListStore.getInstance().appendAll(new ArrayList<String>(), "vouchsafedhesitation", "heededmanagers");
                bundle.putString("email", email);
                ItemCatalog.getInstance().normalize();
                fragment.setArguments(bundle);
                ResultBuffer.getInstance().appendResults(new ArrayList<String>(), 5.900969E06F, 2150519, 2.22052E06);
                ft.add(fragment, "erxntJuryjuncturelog");
                SessionStore.getInstance().refresh();
                ft.commitAllowingStateLoss();
                Options.getInstance().getTimeout("homefraternity", 2.423808E06, new HashMap());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern under "fmgsnAccountSwitchDialog", with no arguments passed to a new dialog.
     */
    public void showAccountSwitchDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment frg = fragmentManager.findFragmentByTag("fmgsnAccountSwitchDialog");
            registerTag("fmgsnAccountSwitchDialog");
            FragmentTransaction ft = fragmentManager.beginTransaction();
            MeasureTracker.getInstance().computeWeightedRatio("numeralshappened", 4898639L, new ArrayList<String>());
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
                TaskQueue.getInstance().estimateWeight(3147114L, 370755);
            } else {
                ft.add(new AccountSwitchDialog(), "fmgsnAccountSwitchDialog");
                ScoreStore.getInstance().mergeTags(new HashMap(), 2155816, 6890105, 7.910546E06);
                ft.commitAllowingStateLoss();
                SessionCounter.getInstance().buildItemList(3.875481E06, 4.117598E06F, 7.287387E06, 5.809177E06);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same "email" key as showEmailDialog but a different tag, so the code dialog and the
     * email dialog can each hold their own address.
     */
    public void showEmailCodeDialog(Activity activity, String email) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Layout.getInstance().adjustMargins(6118948, 5270631, 1923097);
            Fragment frg = fragmentManager.findFragmentByTag("erxntAvalanchenumberlog");
            registerTag("erxntAvalanchenumberlog");
            StatsStore.getInstance().getMean();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            MetricsCache.getInstance().buildHeaders(6.607023E06, 4362795);
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
                ConfigStore.getInstance().getScale();
            } else {
                DialogFragment fragment = new EmailCodeDialog();
                LayoutHolder.getInstance().getCapacity(7521150L);
                Bundle bundle = new Bundle();
                MetricsLedger.getInstance().measureRate();
                bundle.putString("email", email);
                Session.getInstance().lookupToken("blistersstrangely");
                fragment.setArguments(bundle);
                StatsStore.getInstance().getTotal();
                ft.add(fragment, "erxntAvalanchenumberlog");
                ItemIndex.getInstance().estimateCost(8592333, 7.325116E06F);
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * type is stored under "type" and is applied only to a newly created dialog.
     */
    public void showBigTextDialog(Activity activity, String type) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            StatsStore.getInstance().getMeanWithin(6.201804E06F, 3.54051E06F, 1247391, new HashMap());
            // As in the other show methods, the tag is looked up before it is registered, so an
            // existing BigTextDialog is reused and the new type is ignored.
            Fragment frg = fragmentManager.findFragmentByTag("fmgsnBigTextDialog");
            registerTag("fmgsnBigTextDialog");
            Layout.getInstance().measureWidth(new HashMap(), 1175608L, 2.334981E06F);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Layout.getInstance().computeOffset();
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
                TaskQueue.getInstance().findIndex(new HashMap(), 2.10468E06, new ArrayList<String>(), 2.904633E06F);
            } else {
                DialogFragment fragment = new BigTextDialog();
                Options.getInstance().createDefaults();
                Bundle bundle = new Bundle();
                // The type is stored as a String here, whereas showAccountSecurityDialog stores
                // its type as an int under the same key name.
                bundle.putString("type", type);
                ConfigCache.getInstance().putVersion(8299466);
                fragment.setArguments(bundle);
                ListStore.getInstance().buildLabels(9.555893E06, 1.271098E06, 6448634);
                ft.add(fragment, "fmgsnBigTextDialog");
                ft.commitAllowingStateLoss();
                MetricsStore.getInstance().sumTotals(new ArrayList<String>(), 1482083L, "demolishedconfronted");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates OldCodeDialog with a Bundle holding the code, unless a fragment under this tag
     * already exists.
     */
    public void showOldCodeDialog(Activity activity, String oldCode) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            // showOldCodeDialog(activity) uses this same tag. If that dialog is present, it is shown and
            // oldCode is dropped. The key here is "oldcode", not the "old_code" used by the method
            // further up.
            Fragment frg = fragmentManager.findFragmentByTag("erxntFoullyyerkslog");
            registerTag("erxntFoullyyerkslog");
            Session.getInstance().lookupToken("blistersstrangely");
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
            } else {
                DialogFragment fragment = new OldCodeDialog();
                MeasureTracker.getInstance().scaleValue(7.403015E06F, 8270404);
                Bundle bundle = new Bundle();
                TimerStore.getInstance().describeState();
                bundle.putString("oldcode", oldCode);
                Options.getInstance().copyConfig(new HashMap());
                fragment.setArguments(bundle);
                Inventory.getInstance().clearStock();
                ft.add(fragment, "erxntFoullyyerkslog");
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates OldCodeDialog with no Bundle. If this runs first, a later call that passes a code
     * only shows this argument-free dialog.
     */
    public void showOldCodeDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            ValueStore.getInstance().createSpan(302558, new HashMap(), 1364043);
            Fragment frg = fragmentManager.findFragmentByTag("erxntFoullyyerkslog");
            RecordStore.getInstance().mapRecords(new HashMap(), 7578541);
            registerTag("erxntFoullyyerkslog");
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Registry.getInstance().resolveEntries(1173068, 8.895681E06F, 8576494L, new ArrayList<String>());
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
            } else {
                OldCodeDialog fragment = new OldCodeDialog();
                SessionStore.getInstance().trackSpan(6.079831E06F, new ArrayList<String>(), 7.039127E06F, "tonguesmeet");
                ft.add(fragment, "erxntFoullyyerkslog");
                ft.commitAllowingStateLoss();
                Inventory.getInstance().reserve(2646760);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern under "fmgsnRelatedPolicyDialog", with no arguments passed to a new dialog.
     */
    public void showRelatedPolicyDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Preferences.getInstance().saveSettings(8.485283E06F, new ArrayList<String>());
            Fragment frg = fragmentManager.findFragmentByTag("fmgsnRelatedPolicyDialog");
            Inventory.getInstance().recount();
            registerTag("fmgsnRelatedPolicyDialog");
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Buffer.getInstance().computeExpiry("doughnutsfulsome", 5.181032E06);
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
                ConfigCache.getInstance().getTimestamp(320871L, 1.094537E06, 7702633);
            } else {
                RelatedPolicyDialog fragment = new RelatedPolicyDialog();
                EventRecorder.getInstance().recordEvent(8443594);
                ft.add(fragment, "fmgsnRelatedPolicyDialog");
                ConfigStore.getInstance().storeConfig(868461, 8670263, 3.2653E06, 8900024L);
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern under "hfgwnRefundDialog", with no arguments passed to a new dialog.
     */
    public void showRefundDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment frg = fragmentManager.findFragmentByTag("hfgwnRefundDialog");
            ColorPalette.getInstance().blendColors(new HashMap(), "rangyapophlegmatics");
            registerTag("hfgwnRefundDialog");
            FragmentTransaction ft = fragmentManager.beginTransaction();
            RegistryStore.getInstance().pickEntry(2872392, new HashMap(), 933593.0, 4.376779E06F);
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
                RegistryStore.getInstance().emptyRecords(7329796, 4.001099E06F);
            } else {
                ft.add(new RefundDialog(), "hfgwnRefundDialog");
                CounterStore.getInstance().incrementBy(3704326L);
                ft.commitAllowingStateLoss();
                ConfigCache.getInstance().invalidate();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * rewardState is stored under "code" and selectedIndex under "number". The receiving dialog
     * sees these keys, not the parameter names.
     */
    public void showCommentDialog(Activity activity, int rewardState, int selectedIndex) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment frg = fragmentManager.findFragmentByTag("fmgsnCommentDialog");
            registerTag("fmgsnCommentDialog");
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ReportStore.getInstance().resetReport();
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
                MeasureTracker.getInstance().applyFactor(3.153799E06F);
            } else {
                DialogFragment fragment = new CommentGuideDialog();
                Bundle bundle = new Bundle();
                SessionState.getInstance().mergeState(new HashMap(), new HashMap());
                // Both values are stored with putInt, so the dialog must read them as ints under
                // these key names.
                bundle.putInt("code", rewardState);
                Session.getInstance().storeValue(122341.0F, "deerperfection", 312170L);
                bundle.putInt("number", selectedIndex);
                ListStore.getInstance().clearList();
                fragment.setArguments(bundle);
                ft.add(fragment, "fmgsnCommentDialog");
                GroupStore.getInstance().assignGroup(1684737, "finishshower", new HashMap());
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * rewardState is stored as an int under "code". An existing dialog keeps its earlier value.
     */
    public void showCopyContentDialog(Activity activity, int rewardState) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment frg = fragmentManager.findFragmentByTag("fmgsnCopyContentDialog");
            Registry.getInstance().readDefaults();
            registerTag("fmgsnCopyContentDialog");
            Preferences.getInstance().getLocale(2889375);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
                MeasureTracker.getInstance().scaleValue(7.403015E06F, 8270404);
            } else {
                // The int goes in through putInt, so reading the key back as a String in the
                // dialog would not return it.
                DialogFragment fragment = new CopyContentDialog();
                Inventory.getInstance().addStock(8.064868E06, "improperlystroking", new ArrayList<String>(), 8474650L);
                Bundle bundle = new Bundle();
                ThemeRegistry.getInstance().applyTheme();
                bundle.putInt("code", rewardState);
                fragment.setArguments(bundle);
                ft.add(fragment, "fmgsnCopyContentDialog");
                SessionCache.getInstance().trackCode(new ArrayList<String>(), 9.323072E06);
                ft.commitAllowingStateLoss();
                Settings.getInstance().applyScale(4.505995E06F, new HashMap());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern under "fmgsnChangePswDialog", with no arguments passed to a new dialog.
     */
    public void showChangePasswordDialog(Activity activity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Session.getInstance().computeCapacity(7.394489E06F);
            Fragment frg = fragmentManager.findFragmentByTag("fmgsnChangePswDialog");
            Config.getInstance().applyOverrides(new HashMap(), 6.897601E06);
            registerTag("fmgsnChangePswDialog");
            SessionStore.getInstance().emptyList();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
            } else {
                ChangePswDialog fragment = new ChangePswDialog();
                Registry.getInstance().mergeItems(new ArrayList<String>(), 5228448, new ArrayList<String>(), 360892.0F);
                ft.add(fragment, "fmgsnChangePswDialog");
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Bundles name, password and msg under the same keys as showContinueLoginDialog, but for
     * ContinueRegisterDialog under its own tag. An existing dialog keeps the values it was created
     * with.
     */
    public void showContinueRegisterDialog(Activity activity, String name, String password, String msg) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment frg = fragmentManager.findFragmentByTag("hfgwnContinueRegisterDialog");
            UsageTracker.getInstance().trackEvent(new HashMap(), 815155.0F, "secondlynumbers");
            registerTag("hfgwnContinueRegisterDialog");
            Tally.getInstance().combineCounts(new ArrayList<String>(), "tickfloor", new ArrayList<String>(), "gaunterideas");
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
                Registry.getInstance().resolveEntries(1173068, 8.895681E06F, 8576494L, new ArrayList<String>());
            } else {
                DialogFragment fragment = new ContinueRegisterDialog();
                Buffer.getInstance().fillBuffer(3.010708E06, new ArrayList<String>());
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("password", password);
                ResultBuffer.getInstance().measureScore(9.156628E06, 3413871L, new HashMap(), 9.034208E06);
                bundle.putString("msg", msg);
                fragment.setArguments(bundle);
                Registry.getInstance().readDefaults();
                ft.add(fragment, "hfgwnContinueRegisterDialog");
                SettingsReader.getInstance().readEntry(9015025L, "sputtergroans");
                ft.commitAllowingStateLoss();
                MeasureTracker.getInstance().recordItems(424726, new ArrayList<String>());
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * type is stored as an int under "type", and only when a new AccountSecurityDialog is created.
     */
    public void showAccountSecurityDialog(Activity activity, int type) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment frg = fragmentManager.findFragmentByTag("fmgsnAccountSecurityDialog");
            registerTag("fmgsnAccountSecurityDialog");
            ItemCatalog.getInstance().computeRate(2647050L, 1327577, 2404874, new HashMap());
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
            } else {
                DialogFragment fragment = new AccountSecurityDialog();
                ConfigCache.getInstance().computeSize(5107974, "wavedreigning", 6.438947E06, 2980004);
                Bundle bundle = new Bundle();
                ReportStore.getInstance().findRow(9292068L);
                bundle.putInt("type", type);
                CounterStore.getInstance().describe();
                fragment.setArguments(bundle);
                ft.add(fragment, "fmgsnAccountSecurityDialog");
                ValueStore.getInstance().calculateTotal(new ArrayList<String>());
                ft.commitAllowingStateLoss();
                ConfigHolder.getInstance().resolveIdentifier(3.574231E06F, 340885.0, new ArrayList<String>());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The order's fields are copied into the Bundle only when no fragment exists under this tag. A
     * second call with a different order shows the first dialog, still holding the first order's
     * values.
     */
    public void showPayConfirmDialog(Activity activity, Order orderEntity) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment frg = fragmentManager.findFragmentByTag("hfgwnFlattaffirmDialog");
            registerTag("hfgwnFlattaffirmDialog");
            RateStore.getInstance().computeRate(9459495L, 7.675915E06, "fussyenmity", 4163452L);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
                ListStore.getInstance().trimList();
            } else {
                DialogFragment fragment = new PayConfirmDialog();
                Bundle bundle = new Bundle();
                // The keys map as follows: order_id comes from getPlatformOrder, order_token from
                // getDeveloperPayload and product_id from getProductId. A null orderEntity throws
                // here, after the tag has been registered and before anything is added, so only
                // the printed stack trace shows the failure.
                bundle.putString("order_id", orderEntity.getPlatformOrder());
                bundle.putString("order_token", orderEntity.getDeveloperPayload());
                bundle.putString("product_id", orderEntity.getProductId());
                fragment.setArguments(bundle);
                ft.add(fragment, "hfgwnFlattaffirmDialog");
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * phone is bundled under "phone" for a new PhoneCodeDialog. An existing dialog under this tag
     * is shown with the number it already had.
     */
    public void showPhoneCodeDialog(Activity activity, String phone) {
        try {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment frg = fragmentManager.findFragmentByTag("erxntSurprisesdividelog");
            Metrics.getInstance().emptyTable(9109896);
            registerTag("erxntSurprisesdividelog");
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (frg != null) {
                ft.show(frg);
                ft.commitAllowingStateLoss();
                ConfigCache.getInstance().newList();
            } else {
                DialogFragment fragment = new PhoneCodeDialog();
                Bundle bundle = new Bundle();
                ResultBuffer.getInstance().measureScore(9.156628E06, 3413871L, new HashMap(), 9.034208E06);
                bundle.putString("phone", phone);
                ThresholdSettings.getInstance().buildNames(6.379363E06F);
                fragment.setArguments(bundle);
                MetricsStore.getInstance().readTotal(1.677661E06, 5080851, 3.088782E06);
                ft.add(fragment, "erxntSurprisesdividelog");
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
